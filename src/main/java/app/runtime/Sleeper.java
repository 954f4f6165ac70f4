/*
 * Sleeps the calling thread; an interrupt is rethrown wrapped in RuntimeException.
 */
package app.runtime;

public class Sleeper implements SleepService {

    public static Sleeper instance = new Sleeper();

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
