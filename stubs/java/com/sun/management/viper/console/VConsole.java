// Stand-in for the console host (not the host's code): a window that loads one tool, lists the
// children of the tool's node and hands the user's actions to the tool.
// Start: java com.sun.management.viper.console.VConsole LanraVio.client.VLanraVio
package com.sun.management.viper.console;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.VFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class VConsole extends VFrame implements VConsoleActionListener {
    private final Tool tool;
    private final VDisplayModel list = new VDisplayModel();
    private final JLabel status = new JLabel(" ");

    public VConsole(Tool tool, ToolInfrastructure inf) {
        this.tool = tool;
        VConsoleProperties properties = new VConsoleProperties();
        properties.setPropertyObject("vconsole.frame", this);
        properties.setPropertyObject("vconsole.displaymodel", list);
        tool.setProperties(properties);
        tool.addConsoleActionListener(this);
        tool.init(inf);

        VScopeNode node = tool.getScopeNode();
        setTitle(node.getName());
        getContentPane().add(new JLabel(node.getName(), node.getLargeIcon(), JLabel.LEFT),
                             BorderLayout.NORTH);
        JScrollPane rows = new JScrollPane(list);
        rows.setPreferredSize(new Dimension(520, 300));
        getContentPane().add(rows, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                    open(list.locationToIndex(e.getPoint()));
            }

            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }
        });
        list.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    open(list.getLeadSelectionIndex());
            }
        });
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    VConsole.this.tool.stop();
                    VConsole.this.tool.destroy();
                } catch (CriticalStopException ex) {
                    ex.printStackTrace();
                }
                dispose();
            }
        });
        tool.start();
    }

    private VScopeNode row(int index) {
        if (index < 0 || index >= list.getModel().getSize())
            return null;
        return (VScopeNode) list.getModel().getElementAt(index);
    }

    private void open(int index) {
        VScopeNode node = row(index);
        if (node != null && tool instanceof VConsoleActionListener)
            ((VConsoleActionListener) tool).consoleAction(
                new VConsoleEvent(this, "vconsole.scopechildopened", node));
    }

    private void popup(MouseEvent e) {
        int index = list.locationToIndex(e.getPoint());
        VScopeNode node = row(index);
        if (!e.isPopupTrigger() || node == null)
            return;
        if (!list.isSelectedIndex(index))
            list.setSelectedIndex(index);
        JPopupMenu menu = node.getPopupMenu();
        if (menu != null)
            menu.show(list, e.getX(), e.getY());
    }

    public void consoleAction(VConsoleEvent event) {
        final Object payload = event.getPayload();
        if (event.getID().equals("vconsole.updatescope"))
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    list.showChildren(tool.getScopeNode().getInternalRoot());
                }
            });
        else if (event.getID().equals("vconsole.updatestatus"))
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    status.setText(String.valueOf(payload));
                }
            });
    }

    public static void main(String[] args) throws Exception {
        Tool tool = (Tool) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        VConsole console = new VConsole(tool, new ToolInfrastructure());
        console.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                System.exit(0);
            }
        });
        console.showCenter(null);
    }
}
