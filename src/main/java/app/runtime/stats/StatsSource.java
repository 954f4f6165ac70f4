/*
 * Bound by AppModule to StatsCollector.
 */
package app.runtime.stats;

public interface StatsSource {
}
