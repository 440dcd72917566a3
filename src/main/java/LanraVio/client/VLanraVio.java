/*
 * A management-console tool that lists the crontab entries supplied by a CronService as scope
 * nodes and opens a scheduling wizard for them. The constructor builds the node the console sees
 * and loads its icons and strings. init then looks up the service and creates the internal root,
 * an "add task" node and a delete popup. start rebuilds the children, and later opening or
 * deleting acts on them, so the calls must come in that order. Each change to the tree is reported
 * to the registered listeners with an updatescope event on the exposed node.
 */
package LanraVio.client;

import LanraVio.CrontabEntry;
import LanraVio.client.wizard.ScheduleTaskWizard;
import LanraVio.server.CronService;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.VException;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.MutableTreeNode;

public class VLanraVio
    implements Tool, PropertyChangeListener, VConsoleActionListener
{

    protected VConsoleProperties properties;
    protected ToolInfrastructure inf;
    protected VScopeNode exposedNode;
    protected VScopeNode rootNode;
    protected Vector listeners;
    protected ImageIcon lgObjIcon;
    protected ImageIcon smObjIcon;
    protected CronService cronService;
    protected VScopeNode addNewNode;
    protected JPopupMenu popup;
    protected ResourceBundle toolBundle;

    public VLanraVio() {
        toolBundle = ResourceManager.getBundle("LanraVio.client.VLanraVioResources", getClass());
        lgObjIcon = ConsoleUtility.loadImageIcon(getString("LARGEICON"), getClass());
        smObjIcon = ConsoleUtility.loadImageIcon(getString("SMALLICON"), getClass());
        // This node is what getScopeNode hands to the console; init attaches rootNode below it as
        // its internal root.
        exposedNode = new VScopeNode(null, null, null, null, null, null, smObjIcon, lgObjIcon, getString("BEANNAME"), getString("DESCRIPTION"), null, -1, null);
        exposedNode.setTool(this);
    }

    public void init(ToolInfrastructure inf) {
        this.inf = inf;
        try {
            // If this lookup fails, rootNode, addNewNode and popup stay null, and start() then
            // lists nothing.
            cronService = (CronService)inf.getServiceByName("LanraVio.server.CronServiceImpl");
        } catch(Exception e) {
            System.out.println(e);
            e.printStackTrace();
            return;
        }
        rootNode = new VScopeNode();
        addNewNode = new VScopeNode(null, null, null, null, null, null, smObjIcon, lgObjIcon, getString("add_task_name"), getString("add_task_desc"), null, -1, null);
        exposedNode.setInternalRoot(rootNode);
        JMenuItem MIdelete = new JMenuItem(getString("delete_task"));
        MIdelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                removeSelectedEntries();
            }
        }
);
        popup = new JPopupMenu();
        popup.add(MIdelete);
    }

    public void start() {
        if(rootNode == null)
            return;
        // Clearing first lets start run again without duplicating nodes. addNewNode is always
        // child 0, so entry i of the service list becomes child i + 1, which removeSelectedEntries
        // relies on.
        rootNode.removeAllChildren();
        rootNode.add(addNewNode);
        try {
            Vector entries = cronService.getCrontabEntries();
            Enumeration entEnum = entries.elements();
            while(entEnum.hasMoreElements()) {
                CrontabEntry entry = (CrontabEntry)entEnum.nextElement();
                String taskname = entry.getName();
                if(taskname == null)
                    taskname = getString("unknown_task_name");
                String description = entry.getCommand();
                if(description == null)
                    description = getString("unknown_task_desc");
                // Only entry nodes get the delete popup, and each carries its CrontabEntry as
                // payload for the wizard. The add node has neither.
                VScopeNode node = new VScopeNode(null, null, null, null, null, popup, smObjIcon, lgObjIcon, taskname, description, null, -1, entry);
                rootNode.add(node);
            }
        } catch(RemoteException e) {
            System.out.println(e);
            e.printStackTrace();
            return;
        }
        notifyListeners(new VConsoleEvent(this, "vconsole.updatescope", exposedNode));
    }

    public void stop()
        throws CriticalStopException
    {
    }

    public void destroy()
        throws CriticalStopException
    {
        try {
            // Any VException raised while releasing the service is ignored.
            inf.releaseService(cronService);
        }
        catch(VException ve) { }
    }

    public void setProperties(VConsoleProperties properties) {
        this.properties = properties;
        if(properties != null)
            properties.addPropertyChangeListener(this);
    }

    public void setToolContext(ToolContext context)
    {
    }

    public void propertyChange(PropertyChangeEvent e) {
    }

    /**
     * The list is created on first use; null listeners are skipped, and the same listener can be
     * added twice.
     */
    public void addConsoleActionListener(VConsoleActionListener listener) {
        if(listeners == null)
            listeners = new Vector();
        if(listener != null)
            listeners.addElement(listener);
    }

    /**
     * Always returns -1; the tool does no command-line work.
     */
    public int runCommandLine(String args[], InputStream input, PrintStream output, PrintStream error) {
        return -1;
    }

    protected void notifyListeners(VConsoleEvent e) {
        if(e != null && listeners != null) {
            for(int x = 0; x < listeners.size(); x++)
                ((VConsoleActionListener)listeners.elementAt(x)).consoleAction(e);

        }
    }

    public void consoleAction(VConsoleEvent event) {
        String eventID = event.getID();
        // Only opening a direct child of rootNode starts the wizard. For the add node the payload
        // is null, so the wizard gets no ENTRY and starts empty.
        if(eventID.equals("vconsole.scopechildopened"))
            try {
                VScopeNode node = (VScopeNode)event.getPayload();
                if(node.getParent() == rootNode) {
                    launchWizard(node);
                } 
            } catch(Exception e) {
                e.printStackTrace();
            }
    }

    public VScopeNode getScopeNode() {
        return exposedNode;
    }

    private String getString(String key) {
        return ResourceManager.getString(key, toolBundle);
    }

    protected void launchWizard(VScopeNode node) {
        launcher t = new launcher(node);
        t.start();
    }

    protected void removeSelectedEntries() {
        // Needs setProperties to have been called with a display model present. The selected
        // indexes are read as positions in rootNode, so the service is expected to return entries
        // in the same order as when start built the nodes.
        VDisplayModel model = (VDisplayModel)properties.getPropertyObject("vconsole.displaymodel");
        int indexes[] = model.getSelectedIndexes();
        Vector entries = null;
        try {
            entries = cronService.getCrontabEntries();
        }
        catch(RemoteException e) {
            System.out.println(e);
            return;
        }
        if(entries == null) {
            System.out.println("Removing entries: entries is null");
            return;
        }
        Vector removedNodes = new Vector(indexes.length);
        Vector removedEntries = new Vector(indexes.length);
        // Index 0 is the "add new task" node; the entries start at index 1.
        for(int i = 0; i < indexes.length; i++)
            if(indexes[i] != 0) {
                removedNodes.add(rootNode.getChildAt(indexes[i]));
                removedEntries.add(entries.elementAt(indexes[i] - 1));
            }

        // All selected entries are removed from the list in one step, and then the whole list is
        // written back to the service.
        entries.removeAll(removedEntries);
        try {
            cronService.setCrontabEntries(entries);
        }
        catch(RemoteException e) {
            System.out.println(e);
            return;
        }
        // Tree nodes are removed only after the service write succeeds, so a RemoteException
        // leaves the tree unchanged.
        Enumeration en = removedNodes.elements();
        while(en.hasMoreElements()) 
            rootNode.remove((MutableTreeNode)en.nextElement());
        notifyListeners(new VConsoleEvent(this, "vconsole.updatescope", exposedNode));
    }

    /**
     * Runs the wizard on its own thread so the console caller can return; the working flag is set
     * before the wizard is built and reset after stw.start() returns.
     */
    private class launcher extends Thread
    {

        private VScopeNode node;

        public launcher(VScopeNode node)
        {
            this.node = node;
        }

        public void run() {
            properties.setProperty("vconsole.working", "true");
            notifyListeners(new VConsoleEvent(this, "vconsole.updatestatus", getString("launching_message")));
            ScheduleTaskWizard stw = new ScheduleTaskWizard(getString("wizard_title"));
            // The wizard pages get the tool, its class, the service and the resource bundle
            // through deck properties, and the entry only when an existing task was opened.
            stw.setDeckProperty("LANRAVIO", VLanraVio.this);
            stw.setDeckProperty("CRONTOOLCLASS", VLanraVio.this.getClass());
            CrontabEntry entry = (CrontabEntry)node.getPayload();
            if(entry != null)
                stw.setDeckProperty("ENTRY", entry);
            stw.setDeckProperty("SERVICE", cronService);
            stw.setDeckProperty("RESOURCES", toolBundle);
            stw.init();
            VFrame vf = new VFrame();
            stw.setContainer(vf);
            vf.showCenter((Component)properties.getPropertyObject("vconsole.frame"));
            stw.start();
            properties.setProperty("vconsole.working", "false");
        }
    }

}
