/*
 * Bound by AppModule to GateImpl.
 */
package app.gate;

public interface Gate {
}
