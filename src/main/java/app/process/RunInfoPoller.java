/*
 * Writes <log folder>/<qualified name>.run with the process name, the revision and the time of
 * the update, once on start and then every ten seconds on a daemon thread.
 */
package app.process;

import java.io.File;

import app.core.ApplicationCoreName;
import app.core.PropertiesFile;
import app.env.CoreDirectories;
import app.env.Directory;
import app.runtime.Sleeper;
import app.util.RevisionInfo;

public class RunInfoPoller {

    private final PropertiesFile runFile;
    private final RevisionInfo revisionInfo;

    public RunInfoPoller(CoreDirectories directories, ApplicationCoreName coreName, RevisionInfo revisionInfo) {
        this.runFile = new PropertiesFile(new File(directories.locate(Directory.LOG), coreName.getQualifiedName() + ".run"));
        this.revisionInfo = revisionInfo;
    }

    public void start() {
        write();
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Sleeper.sleep(10 * 1000);
                    write();
                }
            }
        });
        poller.setDaemon(true);
        poller.setName("run-info-poller");
        poller.start();
    }

    private void write() {
        runFile.setProperty("process", ProcessInfo.getProcessName());
        runFile.setProperty("revision", revisionInfo.getInfo());
        runFile.setProperty("updated", String.valueOf(System.currentTimeMillis()));
    }
}
