/*
 * Checks run on the calling thread, and the first check comes before any sleep, so an already
 * valid condition returns at once. Otherwise a ten-second sleep follows each failed check.
 */
package app.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Blocks until a condition holds, checking every 10 seconds.
 */
public class ValidityWaiter {

    private static final Logger log = LoggerFactory.getLogger(ValidityWaiter.class);
    private String name;

    public interface Condition {
        boolean check();
    }

    private final Condition condition;

    public ValidityWaiter(String name, Condition condition) {
        this.name = name;
        this.condition = condition;
    }

    public void waitUntilValid() {
        waitUntilValidLogging(true);
    }

    public void waitUntilValidLogging(boolean logError) {
        while (! condition.check()) {
            if (logError) {
                log.error("{} is not valid. wait 10 seconds", name);
            }
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                // An interrupt ends the wait by rethrowing it wrapped in an unchecked
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }

    }
}
