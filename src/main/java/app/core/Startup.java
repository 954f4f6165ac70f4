/*
 * Records the start facts into Diagnostics; they reach the log when it is set up.
 */
package app.core;

import app.diagnostics.Diagnostics;

public class Startup {

    public static void run() {
        Diagnostics.getInstance().add("Started at " + CommonCore.startedAt);
        Diagnostics.getInstance().add("Java version " + System.getProperty("java.version"));
    }
}
