// Stand-in for the console host (not the host's code): a window that opens centred over another.
package com.sun.management.viper.console.gui;

import java.awt.Component;

import javax.swing.JFrame;

public class VFrame extends JFrame {
    public void showCenter(Component parent) {
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
