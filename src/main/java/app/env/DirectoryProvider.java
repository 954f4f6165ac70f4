/*
 * Locates the folder of a Directory.
 */
package app.env;

import java.io.File;

public interface DirectoryProvider {
    File locate(Directory directory);
}
