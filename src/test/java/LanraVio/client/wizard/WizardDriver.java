/*
 * Lets tests work the wizard window through Swing as a user would, finding components by type or
 * by button text in the window tree. The constructor waits for a wizard to show. click and type
 * put input on the event thread, and flush waits for it to be handled, so after each call the test
 * thread sees the resulting state. dialog reads the message box a step opened and closes it.
 */
package LanraVio.client.wizard;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.management.viper.console.gui.wizard.VWizard;
import com.sun.management.viper.console.gui.wizard.VWizardCard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Drives the wizard window that is showing as a user would: its buttons, fields and dialogs. */
public class WizardDriver {
    /**
     * The wizard the constructor found; button and card lookups search inside it.
     */
    public VWizard wizard;

    /** Waits for a wizard window to show its first card. */
    public WizardDriver() throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, for a showing frame whose content is
        // a VWizard with the vwp.canmoveforward deck property set; a wizard without that property
        // yet is passed over until a later round.
        for (int i = 0; i < 100 && wizard == null; i++) {
            Thread.sleep(50);
            flush();
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && f instanceof JFrame
                    && ((JFrame) f).getContentPane().getComponent(0) instanceof VWizard) {
                    VWizard w = (VWizard) ((JFrame) f).getContentPane().getComponent(0);
                    if (w.getDeckProperty("vwp.canmoveforward") != null)
                        wizard = w;
                }
        }
        assertTrue("no wizard showing", wizard != null);
    }

    public static void flush() throws Exception {
        // An empty task run with invokeAndWait returns only after every event queued before it has
        // run; called from the event thread, it throws instead.
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    public VWizardCard card() {
        for (VWizardCard card : all(wizard, VWizardCard.class))
            if (card.isVisible())
                return card;
        return null;
    }

    public static <T> List<T> all(Component root, Class<T> type) {
        // Searches depth-first with the root first, and still searches the children of a match.
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof Container)
            for (Component c : ((Container) root).getComponents())
                found.addAll(all(c, type));
        return found;
    }

    public AbstractButton button(Component in, String text) {
        for (AbstractButton b : all(in, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        fail("no button " + text);
        return null;
    }

    public boolean enabled(String text) {
        return button(wizard, text).isEnabled();
    }

    /** Clicks a button of the wizard or of the current card. */
    public void click(String text) throws Exception {
        AbstractButton b = button(wizard, text);
        assertTrue(text + " is disabled", b.isEnabled());
        // The click is queued rather than waited on, because a click that opens a modal dialog
        // returns only when that dialog closes; flush's empty task still runs inside the dialog's
        // event loop, so the test goes on and can close the dialog with dialog().
        SwingUtilities.invokeLater(() -> b.doClick());
        flush();
    }

    public void next() throws Exception {
        click("Next >");
    }

    /** Next on a schedule card, then Finish on the review and the result cards. */
    public void save() throws Exception {
        next();
        click("Finish");
        click("Finish");
    }

    /** The message of the dialog showing, which is then closed. */
    public String dialog() throws Exception {
        // Polls for about five seconds for a showing JDialog and takes the message of its first
        // option pane.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    String message = all(w, JOptionPane.class).get(0).getMessage().toString();
                    w.dispose();
                    flush();
                    return message;
                }
            Thread.sleep(50);
        }
        fail("no dialog");
        return null;
    }

    /** Types text into the field, one key press, typed and release at a time. */
    public void type(JTextComponent field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char c : text.toCharArray()) {
                int code = KeyEvent.getExtendedKeyCodeForChar(c);
                long now = System.currentTimeMillis();
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, now, 0, code, c));
                // A KEY_TYPED event must carry VK_UNDEFINED as its key code, so the character
                // itself, backspace included, travels in the key char.
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, now, 0,
                                                 KeyEvent.VK_UNDEFINED, c));
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, now, 0, code, c));
            }
        });
    }
}
