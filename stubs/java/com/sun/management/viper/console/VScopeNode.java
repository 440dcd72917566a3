// Stand-in for the console host (not the host's code): a node that the console shows, with its
// name, description, icons, popup menu and payload.
package com.sun.management.viper.console;

import com.sun.management.viper.Tool;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

public class VScopeNode extends DefaultMutableTreeNode {
    private JPopupMenu popupMenu;
    private ImageIcon smallIcon;
    private ImageIcon largeIcon;
    private String name;
    private String description;
    private Object payload;
    private VScopeNode internalRoot;

    public VScopeNode() {
    }

    /**
     * The arguments a1 to a5, a11 and a12 are the host's own and are not used by this stand-in.
     */
    public VScopeNode(Object a1, Object a2, Object a3, Object a4, Object a5,
                      JPopupMenu popupMenu, ImageIcon smallIcon, ImageIcon largeIcon,
                      String name, String description, Object a11, int a12, Object payload) {
        super(name);
        this.popupMenu = popupMenu;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.name = name;
        this.description = description;
        this.payload = payload;
    }

    /** The console stand-in keeps no link from a node back to its tool. */
    public void setTool(Tool tool) {
    }

    public void setInternalRoot(VScopeNode internalRoot) {
        this.internalRoot = internalRoot;
    }

    public VScopeNode getInternalRoot() {
        return internalRoot;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public ImageIcon getSmallIcon() {
        return smallIcon;
    }

    public ImageIcon getLargeIcon() {
        return largeIcon;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Object getPayload() {
        return payload;
    }
}
