/*
 * Bound by AppModule to DefaultReporter.
 */
package app.runtime.stats;

public interface Reporter {
}
