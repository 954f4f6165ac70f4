/*
 * The codebase root: the folder named by the system property codebase.dir, else the working
 * directory. The core id is read from core.properties on every call, so it is null until the core
 * is registered.
 */
package app.env;

import java.io.File;

import app.core.CoreIdentity;

public class Codebase implements CodebaseInfo {

    public static Codebase instance;

    private final File root = new File(System.getProperty("codebase.dir", System.getProperty("user.dir")));

    public File getRoot() {
        return root;
    }

    @Override
    public String getCoreId() {
        return new CoreIdentity(new CoreDirectories(this)).getId();
    }
}
