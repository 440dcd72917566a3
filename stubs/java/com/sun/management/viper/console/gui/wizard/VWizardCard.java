// Stand-in for the console host (not the host's code): one card of a wizard. Its properties are
// the wizard's deck properties. A card shown alone, with no wizard, sets itself up when shown.
package com.sun.management.viper.console.gui.wizard;

import javax.swing.JPanel;

public class VWizardCard extends JPanel {
    VWizard wizard;
    boolean initialized;
    String title;
    String helpHTML;

    public void init() {
    }

    public void start() {
    }

    public boolean stop(boolean isForward) {
        return true;
    }

    public void reset() {
    }

    public boolean isSubStep() {
        return false;
    }

    public Object getProperty(String key) {
        return wizard == null ? null : wizard.getDeckProperty(key);
    }

    public void setProperty(String key, Object value) {
        if (wizard != null)
            wizard.setDeckProperty(key, value);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHelpHTML(String html) {
        helpHTML = html;
    }

    public VWizardManager getManager() {
        return wizard.manager;
    }

    public void addNotify() {
        super.addNotify();
        if (!initialized) {
            initialized = true;
            init();
        }
    }
}
