/*
 * String properties by name, with a getter that takes a default, a boolean getter, and
 * whole-content reads as Properties or as raw text.
 */
package app.core;

import java.util.Properties;

public interface PropertyStore {


    public String getProperty(String name);

    public void setProperty(String name, String value);

    public String getPropertyOrDefault(String name, String def);

    Properties readProperties();

    String readText();

    public boolean getBoolean(String name, boolean def);

}
