/*
 * Properties files in a temporary folder.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsPropertiesInAFileItCreates() {
        // The folders a/b do not exist yet; reading a default already creates the file along with
        // them.
        File file = new File(tmp.getRoot(), "a/b/app.properties");
        PropertiesFile props = new PropertiesFile(file);
        assertEquals("def", props.getPropertyOrDefault("key", "def"));
        assertTrue(file.exists());

        props.setProperty("key", "value");
        // A new PropertiesFile on the same path sees the value, so setProperty writes through to
        // disk.
        assertEquals("value", new PropertiesFile(file).getProperty("key"));
        // Setting null removes the key instead of storing an empty value.
        props.setProperty("key", null);
        assertFalse(props.readProperties().containsKey("key"));
    }

    @Test
    public void createsAFileNamedWithoutADirectory() {
        // A bare name has no parent folder, so creation must work without one; the file lands in
        // the working directory and is deleted afterwards.
        File file = new File("PropertiesFileTest.properties");
        try {
            new PropertiesFile(file).setProperty("key", "value");
            assertEquals("value", new PropertiesFile(file).getProperty("key"));
        } finally {
            file.delete();
        }
    }

    @Test
    public void takesOnlyOneAsTrue() {
        PropertiesFile props = new PropertiesFile(new File(tmp.getRoot(), "app.properties"));
        props.setProperty("one", "1");
        props.setProperty("true", "true");
        props.setProperty("empty", "");
        // Only the text 1 reads as true; the text true reads as false, and an empty or missing
        // value falls back to the default.
        assertTrue(props.getBoolean("one", false));
        assertFalse(props.getBoolean("true", true));
        assertTrue(props.getBoolean("empty", true));
        assertTrue(props.getBoolean("missing", true));
    }

    @Test
    public void readTextOfAMissingFileThrows() {
        PropertiesFile props = new PropertiesFile(new File(tmp.getRoot(), "missing.properties"));
        // readText of a missing file throws a RuntimeException rather than returning empty text.
        assertThrows(RuntimeException.class, props::readText);
    }
}
