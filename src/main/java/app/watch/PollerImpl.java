/*
 * The default Poller.
 */
package app.watch;

public class PollerImpl implements Poller {
}
