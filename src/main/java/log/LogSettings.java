/*
 * Keeps what the logs are set up with: the log path, the app's name on its core and the clock.
 */
package log;

import app.core.CoreNameProvider;
import app.support.Clock;
import app.support.LogPathProvider;

public class LogSettings {

    public static LogSettings instance;

    private final LogPathProvider logPath;
    private final CoreNameProvider coreName;
    private final Clock clock;

    public LogSettings(LogPathProvider logPath, CoreNameProvider coreName, Clock clock) {
        this.logPath = logPath;
        this.coreName = coreName;
        this.clock = clock;
    }
}
