/*
 * Reads the properties file once when constructed. Each getter that meets a missing key stores its
 * default as text and rewrites the whole file.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Host part: the server.properties settings. A missing file is written with the defaults asked for.
 */
public class PropertyManager {
    private final Properties properties = new Properties();
    private final File file;

    public PropertyManager(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                this.properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getStringProperty(String key, String defaultValue) {
        if (!this.properties.containsKey(key)) {
            this.properties.setProperty(key, defaultValue);
            save();
        }
        return this.properties.getProperty(key);
    }

    public int getIntProperty(String key, int defaultValue) {
        try {
            return Integer.parseInt(getStringProperty(key, "" + defaultValue).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanProperty(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getStringProperty(key, "" + defaultValue).trim());
    }

    private void save() {
        try (OutputStream out = new FileOutputStream(this.file)) {
            this.properties.store(out, "Server properties");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
