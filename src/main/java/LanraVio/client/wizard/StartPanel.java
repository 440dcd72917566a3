/*
 * First card of the wizard for a new task, showing three introductory paragraphs from the bundle
 * and a help page. Back is disabled because no card precedes it, Next is always enabled, and stop
 * accepts either direction, so the card keeps no state beyond its texts.
 */
package LanraVio.client.wizard;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StartPanel extends VWizardCard {

    /**
     * Texts for keys startpanel_desc1 to startpanel_desc3, in display order.
     */
    private String[] description = new String[3];
    private JTextArea sentence = null;

    public void init() {
        ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");
        setTitle(ResourceManager.getString("startpanel_title", res));
        description[0] = ResourceManager.getString("startpanel_desc1", res);
        description[1] = ResourceManager.getString("startpanel_desc2", res);
        description[2] = ResourceManager.getString("startpanel_desc3", res);
        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        // One wrapping text area per paragraph, each followed by a 20-pixel gap; after the loop
        // sentence refers only to the last one.
        for (int i = 0; i <= 2; i++) {
            sentence = new JTextArea(description[i], 0, 0) {
                // Width may shrink to 0 for wrapping, while the maximum size is left as the
                // superclass gives it.
                public Dimension getMinimumSize() {
                    return new Dimension(0, super.getMinimumSize().height);
                }
                
                public Dimension getPreferredSize() {
                    return new Dimension(super.getPreferredSize().width,
                    super.getMinimumSize().height);
                }
                
                public Dimension getMaximumSize() {
                    return new Dimension(super.getMaximumSize().width,
                    super.getMaximumSize().height);
                }
            };
            sentence.setEditable(false);
            sentence.setOpaque(false);
            sentence.setLineWrap(true);
            sentence.setWrapStyleWord(true);
            content.add(sentence);
            content.add(Box.createVerticalStrut(20));
        }
        JPanel empty = new JPanel();
        setLayout(new BorderLayout());
        // Paragraphs sit at the top while the empty centre panel takes any extra height.
        add(content, BorderLayout.NORTH);
        add(empty, BorderLayout.CENTER);
        String html = ResourceManager.getLocalizedTextFile(
                "html/StartPanel.html", (Class) getProperty("CRONTOOLCLASS"));
        super.setHelpHTML(html);
    }
    
    public void start() {
        super.start();
        setProperty("vwp.canmoveforward", "vwp.true");
        // ScheduleTaskWizard adds this card only for new tasks and starts them here, so Back has
        // nowhere to go.
        setProperty("vwp.canmovebackward", "vwp.false");
    }
    
    public boolean stop(boolean movingForward) {
        return true;
    }
    
    public void reset() {
        // do nothing
    }
    
    public boolean isSubStep() {
        return false;
    }
}
