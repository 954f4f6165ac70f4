/*
 * The Directory folders under the codebase root; init creates all of them.
 */
package app.env;

import java.io.File;

public class CoreDirectories implements DirectoryProvider {

    public static CoreDirectories instance;

    private final Codebase codebase;

    public CoreDirectories(Codebase codebase) {
        this.codebase = codebase;
    }

    @Override
    public File locate(Directory directory) {
        return new File(codebase.getRoot(), directory.name().toLowerCase());
    }

    public void init() {
        for (Directory directory : Directory.values()) {
            locate(directory).mkdirs();
        }
    }
}
