/*
 * Final wizard card, showing a fixed success message and the ResultCard help page after the review
 * card has saved the task. start allows Back but disables Next, and stop accepts a move in either
 * direction.
 */
package LanraVio.client.wizard;

import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JTextArea;

public class ResultCard extends VWizardCard {
    public void init() {
	// get this once
        ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");
	setTitle(ResourceManager.getString("resultcard_title", res));
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	
	String description = ResourceManager.getString(
                "resultcard_success", res);
	// Width may shrink to 0 so the text wraps; heights are held at the minimum so the Y-axis
	// BoxLayout does not stretch the text.
	JTextArea sentence = new JTextArea(description, 0, 0) {
	    
	    public Dimension getMinimumSize() {
	        return new Dimension(0, super.getMinimumSize().height);
	            }
	    
	    public Dimension getPreferredSize() {
	        return new Dimension(super.getPreferredSize().width,
		    super.getMinimumSize().height);
	    }
	    
	    public Dimension getMaximumSize() {
	        return new Dimension(super.getMaximumSize().width,
		    super.getMinimumSize().height);
	    }
	};
	sentence.setEditable(false);
	sentence.setOpaque(false);
	sentence.setLineWrap(true);
	sentence.setWrapStyleWord(true);
	add(sentence);
    String html = ResourceManager.getLocalizedTextFile(
        "html/ResultCard.html", (Class) getProperty("CRONTOOLCLASS"));
        super.setHelpHTML(html);
    }
    
    public void start() {
	super.start();
	setProperty("vwp.canmovebackward", "vwp.true");
	// Next is off because ScheduleTaskWizard sets no next card after resultcard.
	setProperty("vwp.canmoveforward", "vwp.false");
    }

    public boolean stop(boolean isForward) {
	return true;
    }

    public void reset() {
        // do nothing
    }

    public boolean isSubStep() {
	return false;
    }
}
