// Stand-in for the console host (not the host's code): the console's list of a node's children,
// one row each in child order (small icon, name, description), several selectable at once.
package com.sun.management.viper.console.gui;

import com.sun.management.viper.console.VScopeNode;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class VDisplayModel extends JList {
    public VDisplayModel() {
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index,
                                                          boolean selected, boolean focused) {
                VScopeNode node = (VScopeNode) value;
                JLabel row = (JLabel) super.getListCellRendererComponent(list,
                    node.getName() + "   " + node.getDescription(), index, selected, focused);
                row.setIcon(node.getSmallIcon());
                return row;
            }
        });
    }

    /** Shows the children of root. */
    public void showChildren(VScopeNode root) {
        DefaultListModel rows = new DefaultListModel();
        for (int i = 0; i < root.getChildCount(); i++)
            rows.addElement(root.getChildAt(i));
        setModel(rows);
    }

    public int[] getSelectedIndexes() {
        return getSelectedIndices();
    }
}
