/*
 * The default StatsSource.
 */
package app.runtime.stats;

public class StatsCollector implements StatsSource {
}
