/*
 * The default ValueSource.
 */
package app.watch;

public class ValueSourceImpl implements ValueSource {
}
