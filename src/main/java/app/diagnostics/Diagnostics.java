/*
 * Keeps the lines recorded before the log is set up; flush writes them to the log at INFO once.
 */
package app.diagnostics;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Diagnostics {

    private static final Diagnostics instance = new Diagnostics();

    private static final Logger log = LoggerFactory.getLogger(Diagnostics.class);

    private final List<String> lines = new ArrayList<>();

    public static Diagnostics getInstance() {
        return instance;
    }

    public synchronized void add(String line) {
        lines.add(line);
    }

    public synchronized void flush() {
        for (String line : lines) {
            log.info(line);
        }
        lines.clear();
    }
}
