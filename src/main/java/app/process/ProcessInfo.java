/*
 * Facts about the running process.
 */
package app.process;

import java.lang.management.ManagementFactory;

public class ProcessInfo {

    public static String getProcessName() {
        // The runtime's name, pid@host.
        return ManagementFactory.getRuntimeMXBean().getName();
    }
}
