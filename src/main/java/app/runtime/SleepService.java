/*
 * Sleeps the calling thread; bound for injection.
 */
package app.runtime;

public interface SleepService {
}
