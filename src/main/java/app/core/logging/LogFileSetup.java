/*
 * Points the log4j root logger at one file appender, in place of any it had, at the given level.
 */
package app.core.logging;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import app.core.LogLayout;

public class LogFileSetup {

    private final File logFile;
    private final String rootLevel;

    public LogFileSetup(File logFile, String rootLevel) {
        this.logFile = logFile;
        this.rootLevel = rootLevel;
    }

    public LogFileSetup configure() {
        try {
            Logger root = Logger.getRootLogger();
            root.removeAllAppenders();
            root.setLevel(Level.toLevel(rootLevel));
            root.addAppender(new FileAppender(LogLayout.layout, logFile.getPath()));
            return this;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
