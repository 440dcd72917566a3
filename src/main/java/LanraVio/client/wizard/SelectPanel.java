/*
 * Wizard card where the user types the command the task runs. start shows the current command when
 * editing and enables Back for new tasks, where the start card comes first. updateStatus enables
 * Next only while the field holds text and runs again on every key release. A forward stop stores
 * the trimmed text as the entry's command; going back stores nothing.
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SelectPanel extends VWizardCard {

    private String description = null;
    private JTextArea sentence = null;
    private JTextField appField = null;
    private CrontabEntry entry;

    public void init() {
	ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");
	setTitle(ResourceManager.getString("selectpanel_title", res));
	description = ResourceManager.getString("selectpanel_description", res);
	// Minimum width 0 lets the text wrap at any card width; here the maximum height is left as the
	// superclass gives it rather than pinned.
	sentence = new JTextArea(description, 0, 0) {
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
	
	appField = new JTextField(20);
    // update the Next button as the user types
	appField.addKeyListener(new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
		    updateStatus();
		}
	    });
	
	setLayout(new BorderLayout());
	
	JPanel content = new JPanel();
	content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
	content.add(sentence);
	content.add(Box.createVerticalStrut(10));
	content.add(appField);
	
	JPanel empty = new JPanel();
	
	// The content sits at the top while the empty centre panel takes the remaining space, so the
	// field is not stretched.
	add(content, BorderLayout.NORTH);
	add(empty, BorderLayout.CENTER);
    String html = ResourceManager.getLocalizedTextFile(
        "html/SelectPanel.html", (Class) getProperty("CRONTOOLCLASS"));
    super.setHelpHTML(html);
    }

    public void start() {
	super.start();
	entry = (CrontabEntry) getProperty("ENTRY");
	// A new task has no command to show yet, and Back leads to the start card.
	if(getProperty("NEWTASK").equals("vwp.true")){
		setProperty("vwp.canmovebackward", "vwp.true");
		updateStatus();
		return;
	}
	// Edits prefill the field, so Next is enabled at once if the entry already has a command.
	appField.setText(entry.getCommand());
	
	updateStatus();
    }

    public boolean stop(boolean movingForward) {
	if (movingForward)
	    entry.setCommand(appField.getText().trim());
	return true;
    }

    public void reset() {
        // do nothing
    }

    public boolean isSubStep() {
	return false;
    }

    protected void updateStatus() {
	if (appField.getText() != null && appField.getText().length() > 0) {
	    setProperty("vwp.canmoveforward", "vwp.true");
	} else {
	    setProperty("vwp.canmoveforward", "vwp.false");
	}
    }
}
