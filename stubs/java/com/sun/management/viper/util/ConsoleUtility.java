// Stand-in for the console host (not the host's code): loads a tool's images.
package com.sun.management.viper.util;

import java.net.URL;

import javax.swing.ImageIcon;

public class ConsoleUtility {
    /** The image at path beside owner, or null when there is none. */
    public static ImageIcon loadImageIcon(String path, Class owner) {
        URL url = owner.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
