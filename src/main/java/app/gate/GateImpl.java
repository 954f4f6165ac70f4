/*
 * The default Gate.
 */
package app.gate;

public class GateImpl implements Gate {
}
