/*
 * Bound by AppModule to NotifierImpl.
 */
package app.watch;

public interface Notifier {
}
