/*
 * Bound by AppModule to ValueSourceImpl.
 */
package app.watch;

public interface ValueSource {
}
