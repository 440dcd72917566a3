/*
 * Sets up the task-scheduling wizard. It decides between creating and editing from the ENTRY deck
 * property, registers the cards, and links the frequency cards, review and result in order. Edits
 * skip the start card and begin at the select card. The OLDENTRY built here is the entry
 * ReviewCard later looks for in the crontab list.
 */
package LanraVio.client.wizard;

import LanraVio.CrontabEntry;

import com.sun.management.viper.console.gui.wizard.VWizard;

import javax.swing.JFrame;

public class ScheduleTaskWizard extends VWizard {

    public ScheduleTaskWizard(String title) {
        super(title);
    }

    public void init() {

        CrontabEntry entry = (CrontabEntry) getDeckProperty("ENTRY");
        
	// An ENTRY already in the deck means an existing task is being edited; TASKDETAIL holds a
	// placeholder until a frequency card's stop replaces it.
	if (entry != null) { /* changing */
	    setDeckProperty("NEWTASK", "vwp.false");
	    setDeckProperty("ENTRY", entry);
            // keep a copy of the original to find it again when saving
            setDeckProperty("OLDENTRY", new CrontabEntry(entry));
	    setDeckProperty("TASKDETAIL", "Task Detail");
	} else {
	    setDeckProperty("NEWTASK", "vwp.true");
	    // A new task gets a blank CrontabEntry and no OLDENTRY, so ReviewCard appends it on the
	    // first save.
	    setDeckProperty("ENTRY", new CrontabEntry());
	    
	    // Create the startcard
	    addCard("startcard", new StartPanel());
	}

	// Create the cards
	addCard("selectcard", new SelectPanel());
	
	// Create the cards
	addCard("choosecard", new TimeChooserCard());
	addCard("dailycard", new DailyTaskCard());
	addCard("weeklycard", new WeeklyTaskCard());
	addCard("monthlycard", new MonthlyTaskCard());
	addCard("advancedcard", new AdvancedTaskCard());
	
	// Create the reviewcard
	addCard("reviewcard", new ReviewCard());
	
	// Create the resultcard
	addCard("resultcard", new ResultCard());

	if (entry != null) {
	    setFirst("selectcard");
	} else {
	    setFirst("startcard");
	}
        // card flow
	
	manager.setPrevious("dailycard", "choosecard");
	manager.setNext("dailycard", "reviewcard");
	manager.setPrevious("weeklycard", "choosecard");
	manager.setNext("weeklycard", "reviewcard");
	manager.setPrevious("monthlycard", "choosecard");
	manager.setNext("monthlycard", "reviewcard");
	manager.setPrevious("advancedcard", "choosecard");
	manager.setNext("advancedcard", "reviewcard");

	manager.setPrevious("resultcard", "reviewcard");
	manager.setNext("reviewcard", "resultcard");
        
        // Called last, after every card and link is in place.
        super.init();
    }

   
    /**
     * Standalone launch: no ENTRY is set, so it runs as a new task starting at startcard.
     */
    public static void main(String[] args) {
		ScheduleTaskWizard stw = new ScheduleTaskWizard("Schedule Task Wizard");
		stw.init();
		JFrame frame = new JFrame();
		stw.setContainer(frame);
		stw.setVisible(true);
		stw.start();
    }
}
