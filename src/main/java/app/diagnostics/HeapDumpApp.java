/*
 * Makes the JVM dump its heap on OutOfMemoryError to <log folder>/<qualified name>.hprof.
 */
package app.diagnostics;

import java.io.File;
import java.lang.management.ManagementFactory;

import com.sun.management.HotSpotDiagnosticMXBean;

import app.core.ApplicationCoreName;
import app.env.CoreDirectories;
import app.env.Directory;

/**
 * Both VM options apply to the whole JVM, so one install covers every thread of the process.
 */
public class HeapDumpApp {

    private final CoreDirectories directories;
    private final ApplicationCoreName coreName;

    public HeapDumpApp(CoreDirectories directories, ApplicationCoreName coreName) {
        this.directories = directories;
        this.coreName = coreName;
    }

    /**
     * Turns on dumping first and then sets the path; with qualified name pos-s1, the dump goes to
     * log/pos-s1.hprof under the codebase root.
     */
    public void install() {
        HotSpotDiagnosticMXBean bean = ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class);
        bean.setVMOption("HeapDumpOnOutOfMemoryError", "true");
        // The qualified name is read once, at install, so a later change of core id does not move
        // the dump file.
        File dump = new File(directories.locate(Directory.LOG), coreName.getQualifiedName() + ".hprof");
        bean.setVMOption("HeapDumpPath", dump.getPath());
    }
}
