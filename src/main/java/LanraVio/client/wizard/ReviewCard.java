/*
 * Wizard card that summarizes the task and, on a forward move, saves it through the CronService.
 * start reads ENTRY and the TASKDETAIL phrase left by the frequency card, builds the summary
 * sentence and raises the finish state; a backward stop lowers it again. A forward stop fetches
 * the current crontab list, puts the entry in the slot matching OLDENTRY or appends it, writes the
 * list back and restarts the tool from the LANRAVIO property.
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;
import LanraVio.server.CronService;

import com.sun.management.viper.Tool;
import com.sun.management.viper.console.gui.wizard.VWizardCard;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class ReviewCard extends VWizardCard {
    protected JTextArea sentence = null;
    protected JTextArea runinfo = null;
    private CrontabEntry cronEntry = null;
    
    public void init() {
	// get this once
        ResourceBundle res = (ResourceBundle) getProperty("RESOURCES");
	setTitle(ResourceManager.getString("reviewcard_title", res));
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	// Text is set in start, because the entry and the task detail are only known once earlier
	// cards have stopped; heights are pinned to the minimum as for finishText.
	sentence = new JTextArea("", 0, 0) {
	    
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
	
	JTextArea finishText = new JTextArea(
            ResourceManager.getString("reviewcard_finish", res), 0, 0) {
	    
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
	finishText.setEditable(false);
	finishText.setOpaque(false);
	finishText.setLineWrap(true);
	finishText.setWrapStyleWord(true);
	add(finishText);

	add(Box.createVerticalGlue());
    String html = ResourceManager.getLocalizedTextFile(
        "html/ReviewCard.html", (Class) getProperty("CRONTOOLCLASS"));
        super.setHelpHTML(html);
    }

    public void start() {
	super.start();
	cronEntry = (CrontabEntry) getProperty("ENTRY");
	// The time prints as the hour, then a two-digit minute, e.g. hour 9 and minute 5 give "9:05".
	// TASKDETAIL supplies the day part, as MonthlyTaskCard.stop sets it.
	sentence.setText(
	    "You have successfully scheduled the following task:\n\n" +
                "Task \"" + cronEntry.getName() + "\" will be performed at " + 
                String.format("%d:%02d", cronEntry.getHoursInt(), cronEntry.getMinutesInt()) +
	     " " + getProperty("TASKDETAIL"));
	// validate and repaint let the layout follow the new text, whose wrapped height can change.
	validate();
	repaint();
	setProperty("vwp.canmoveforward", "vwp.true");
	setProperty("vwp.canmovebackward", "vwp.true");
	// The finish state is raised only while this card is showing; stop clears it on Back.
	setProperty("vwp.finishstate", "vwp.true");
    }

    public boolean stop(boolean isForward) {
        if (!isForward) {
	    setProperty("vwp.finishstate", "vwp.false");
        } else {
            Vector newV = new Vector();
            CrontabEntry oldEntry = (CrontabEntry) getProperty("OLDENTRY");
            CronService cronService =
                    (CronService) getProperty("SERVICE");
            try {
                boolean done = false;
                // replace the edited entry in place, otherwise append
                int index = 0;
                // Fetched on each save, so the list written back is the service's current list
                // with only this entry replaced or added.
                newV = cronService.getCrontabEntries();
                if (oldEntry != null) {
                    for (Enumeration en = newV.elements();
                                en.hasMoreElements(); index++) {
                        CrontabEntry candidate = (CrontabEntry) en.nextElement();
                        // Matching relies on CrontabEntry.equals; index counts the elements
                        // visited, so setElementAt writes into the matched slot.
                        if (candidate.equals(oldEntry)) {
                            newV.setElementAt(cronEntry, index);
                            done = true;
                            break;
                        }
                    }
                }
                // New tasks have no OLDENTRY until they are first saved, so they are appended. So
                // is an edit whose original is no longer in the list.
                if (!done) {
                    newV.addElement(cronEntry);
                }
                cronService.setCrontabEntries(newV);
                // The saved entry is the one to replace if this card moves forward again.
                setProperty("OLDENTRY", new CrontabEntry(cronEntry));
                // update the tool
                Tool lanraVio = (Tool) getProperty("LANRAVIO");
                // The tool is restarted only after setCrontabEntries returns without an exception.
                lanraVio.start();
            } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, ex.getMessage(),
                        "Error Message", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
	return true;
    }

    public void reset() {
        // do nothing
    }

    public boolean isSubStep() {
	return false;
    }
}
