/*
 * A source of time; bound for injection.
 */
package app.support;

public interface Clock {
}
