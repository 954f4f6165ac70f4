/*
 * Bound by AppModule to PollerImpl.
 */
package app.watch;

public interface Poller {
}
