/*
 * The system's clock.
 */
package app.support;

public class SystemClock implements Clock {

    public static SystemClock instance;
}
