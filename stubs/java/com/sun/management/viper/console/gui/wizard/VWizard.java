// Stand-in for the console host (not the host's code): a deck of cards that the user steps
// through with Back, Next and Finish, showing each card's title and help beside it.
package com.sun.management.viper.console.gui.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class VWizard extends JPanel {
    protected VWizardManager manager = new VWizardManager();
    private final String title;
    private final Map deck = new Hashtable();
    private final Map cards = new HashMap();
    private final CardLayout layout = new CardLayout();
    private final JPanel cardPanel = new JPanel(layout);
    private final JLabel cardTitle = new JLabel(" ");
    private final JEditorPane help = new JEditorPane("text/html", "");
    private final JButton back = new JButton("< Back");
    private final JButton next = new JButton("Next >");
    private final JButton finish = new JButton("Finish");
    private final JButton cancel = new JButton("Cancel");
    private final CountDownLatch closed = new CountDownLatch(1);
    private String first;
    private JFrame frame;

    public VWizard(String title) {
        super(new BorderLayout());
        this.title = title;
        help.setEditable(false);
        cardPanel.setPreferredSize(new Dimension(440, 340));
        cardPanel.setBorder(new EmptyBorder(6, 8, 6, 8));
        JScrollPane helpPane = new JScrollPane(help);
        helpPane.setPreferredSize(new Dimension(220, 340));
        JSplitPane body = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, cardPanel, helpPane);
        body.setResizeWeight(0.7);
        cardTitle.setFont(cardTitle.getFont().deriveFont(Font.BOLD, 16f));
        cardTitle.setBorder(new EmptyBorder(8, 8, 8, 8));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(back);
        buttons.add(next);
        buttons.add(finish);
        buttons.add(cancel);
        add(cardTitle, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        ActionListener move = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                move(e.getSource() != back);
            }
        };
        back.addActionListener(move);
        next.addActionListener(move);
        finish.addActionListener(move);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        updateButtons();
    }

    public void addCard(String name, VWizardCard card) {
        card.wizard = this;
        cards.put(name, card);
        manager.order.add(name);
        cardPanel.add(card, name);
    }

    public void setFirst(String name) {
        first = name;
    }

    public Object getDeckProperty(String key) {
        return deck.get(key);
    }

    public void setDeckProperty(String key, Object value) {
        deck.put(key, value);
        updateButtons();
    }

    /** Sets up every card, in the order added. */
    public void init() {
        for (Iterator i = manager.order.iterator(); i.hasNext();) {
            VWizardCard card = (VWizardCard) cards.get(i.next());
            card.initialized = true;
            card.init();
        }
    }

    public void setContainer(JFrame frame) {
        this.frame = frame;
        frame.setTitle(title);
        frame.getContentPane().add(this);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
    }

    public void setVisible(boolean b) {
        super.setVisible(b);
        if (frame != null) {
            if (b)
                frame.pack();
            frame.setVisible(b);
        }
    }

    /** Shows the first card and returns when the wizard is closed. */
    public void start() {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    show(first);
                }
            });
            closed.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show(String name) {
        VWizardCard card = (VWizardCard) cards.get(name);
        manager.current = name;
        layout.show(cardPanel, name);
        cardTitle.setText(card.title);
        help.setText(card.helpHTML == null ? "" : card.helpHTML);
        help.setCaretPosition(0);
        card.start();
    }

    private void move(boolean forward) {
        String current = manager.getCurrent();
        if (!((VWizardCard) cards.get(current)).stop(forward))
            return;
        String to = forward ? manager.getNext(current) : manager.getPrevious(current);
        if (to != null)
            show(to);
        else if (forward)
            close();
    }

    private void close() {
        if (frame != null)
            frame.dispose();
        closed.countDown();
    }

    private void updateButtons() {
        back.setEnabled("vwp.true".equals(deck.get("vwp.canmovebackward")));
        next.setEnabled("vwp.true".equals(deck.get("vwp.canmoveforward")));
        finish.setEnabled("vwp.true".equals(deck.get("vwp.finishstate")));
    }
}
