/*
 * Keeps string properties in one file and creates the file and its parent directories on first
 * access. Every read loads the whole file again, and every write loads it, changes one key and
 * rewrites it. Values are never cached, so changes made through another instance on the same file
 * are seen at once.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

import app.util.StringChecks;

public class PropertiesFile implements PropertyStore {


    /**
     * The lock is static and so shared by every instance, which means reads and writes on all
     * property files in the process go through this one lock.
     */
    static Object lock = new Object();


    private  void loadProperties(Properties prop, File propFile) throws IOException {
        try (FileInputStream input = new FileInputStream(propFile)) {
            prop.load(input);
        }
    }

    private final File file;

    public PropertiesFile(File propFile) {
        this.file = propFile;
    }

    @Override
    public String getProperty(String name)   {
        return readProperties().getProperty(name);
    }

    @Override
    public Properties readProperties() {
        synchronized (lock) {
            try {
                ensureFile();

                Properties prop = new Properties();
                loadProperties(prop, file);
                return prop;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }


    }

    @Override
    public String readText() {
        try {
            // Unlike readProperties, this neither takes the lock nor creates the file, so a
            // missing file surfaces as an IOException wrapped in RuntimeException.
            return FileUtils.readFileToString(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean getBoolean(String name, boolean def) {
        String value = getPropertyOrDefault(name, null);
        if (StringChecks.isEmpty(value)) {
            return def;
        }

        // Only the exact text "1" means true, so "true" or "yes" gives false; an empty or missing
        // value gives the default.
        if ("1".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setProperty(String name, String value)  {
        synchronized (lock) {
            try {
                Properties prop = new Properties();
                ensureFile();
                loadProperties(prop, file);
                // A null value removes the key instead of storing it.
                if (value == null) {
                    prop.remove(name);
                } else {
                    prop.setProperty(name, value);
                }
                // Opening the output stream truncates the file before store writes it back, which
                // is why the whole read-modify-write sits inside the lock.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    prop.store(out, "");
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void ensureFile() throws IOException {
        if (file.exists()) {
            return;
        }

        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            boolean directoryCreated = dir.mkdirs();
            if (! directoryCreated) {
                throw new IOException("Could not create parent directory " + dir);
            }

        }

        boolean propFileCreated = file.createNewFile();
        if (! propFileCreated) {
            throw new IOException("Could not create property file " + file);
        }
    }

    @Override
    public String getPropertyOrDefault(String name, String def) {
        String value = getProperty(name);
        return value == null ? def: value;
    }



    public static PropertyStore defaultStore;

}
