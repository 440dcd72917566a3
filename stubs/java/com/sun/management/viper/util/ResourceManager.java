// Stand-in for the console host (not the host's code): finds a tool's texts, fonts and files.
package com.sun.management.viper.util;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceManager {
    public static final Font bodyFont = new Font("Dialog", Font.PLAIN, 12);
    public static final Font menuFont = new Font("Dialog", Font.PLAIN, 12);

    public static ResourceBundle getBundle(String name, Class owner) {
        return ResourceBundle.getBundle(name, Locale.getDefault(), owner.getClassLoader());
    }

    /** Without a bundle the key itself is the text. */
    public static String getString(String key, ResourceBundle bundle) {
        return bundle == null ? key : bundle.getString(key);
    }

    public static String getFormattedString(String key, Object[] args, ResourceBundle bundle) {
        return MessageFormat.format(getString(key, bundle), args);
    }

    /** The text of the file at path beside owner, or null when there is none. */
    public static String getLocalizedTextFile(String path, Class owner) {
        InputStream in = owner == null ? null : owner.getResourceAsStream(path);
        if (in == null)
            return null;
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
