/*
 * Watching a value for changes, and waiting for a condition to hold.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class WatchTest {

    @Test
    public void reportsChangesAndSkipsNullReadings() throws Exception {
        AtomicReference<Object> value = new AtomicReference<>(1);
        BlockingQueue<Object[]> changes = new LinkedBlockingQueue<>();
        // The watcher starts from the reading 1, so the first change it reports pairs 2 with 1.
        ValueWatcher<Object> watcher = new ValueWatcher<>("test", value::get, 20);
        watcher.setValueChangeListener((newValue, oldValue) -> changes.add(new Object[] {newValue, oldValue}));

        // A null reading is skipped rather than reported and does not replace the last value, so
        // nothing arrives within 200 ms and the later change still has 1 as its old value.
        value.set(null);
        Thread.sleep(200);
        assertTrue(changes.isEmpty());
        value.set(2);
        assertArrayEquals(new Object[] {2, 1}, changes.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void waiterRechecksUntilValid() {
        AtomicInteger checks = new AtomicInteger();
        // The condition fails on the first check and holds on the second, so a count of exactly
        // two shows the waiter stops at the first valid check.
        new ValidityWaiter("test", () -> checks.incrementAndGet() > 1).waitUntilValid();
        assertEquals(2, checks.get());
    }
}
