/*
 * Gives the log path; bound for injection.
 */
package app.support;

public interface LogPathProvider {
}
