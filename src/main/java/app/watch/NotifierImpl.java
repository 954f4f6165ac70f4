/*
 * The default Notifier.
 */
package app.watch;

public class NotifierImpl implements Notifier {
}
