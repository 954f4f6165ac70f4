/*
 * Keeps the path of a log.
 */
package app.support;

public class LogPath implements LogPathProvider {

    public static LogPath instance;

    private final String path;

    public LogPath(String path) {
        this.path = path;
    }
}
