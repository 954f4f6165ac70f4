/*
 * The default Reporter.
 */
package app.runtime.stats;

public class DefaultReporter implements Reporter {
}
