package LanraVio.server;

import LanraVio.CrontabEntry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Writes (installs) crontab entries The crontab entries are installed by way
 * of the system utility "crontab"
 * <p>
 * Java does make a call to check to see if the user is currently root, which
 * restricts it to Solaris at present. This will need to be abstracted into
 * a wrapper class.
 * <p>
 * (This may need to be a singleton class)
 *
 *
 */
public class CrontabWriter{

    private boolean isRoot;
    private String user;

    public CrontabWriter(String user){
        this.user = user;

        isRoot = checkUIDIsRoot();
    }

    public void setCrontabEntries(Vector entries){

        Vector rawEntries = uncookEntries(entries);

        writeCrontabFile(rawEntries);
    }

    private Vector uncookEntries(Vector entries) {
        Vector rawEntries = new Vector();

        Enumeration en = entries.elements();
        while (en.hasMoreElements()) {
            CrontabEntry entry = (CrontabEntry)en.nextElement();
            String line = entry.getEntryAsString();

            rawEntries.addElement(line);
        }
        return rawEntries;
    }

    /* Use the crontab command to write the crontab file. Be sure to pass in
     * the username if we are running as root. Pass in the cron entries from
     * a Vector. When passing in the data, be sure to append the newline
     * character so that crontab will use the data.
     */
    private void writeCrontabFile(Vector rawEntries){
        Process process = null;

        try{
            if(isRoot){
                process = Runtime.getRuntime().exec(
                        new String[] {"su", String.valueOf(user), "-c", "crontab"});
            }
            else {
                process = Runtime.getRuntime().exec("crontab");
            }
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        try{
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
                                                process.getOutputStream()));
            Enumeration en = rawEntries.elements();
            while(en.hasMoreElements()){
                bw.write((String) en.nextElement() + "\n");
                                    // Important to append the newline character
            }
            bw.close();
        }
        catch (IOException e){
            System.out.println(e);
        }

        try {
            int status;
            if ((status = process.waitFor()) != 0) {
                throw new IllegalStateException("Crontab execution failed with status " +
                                                                    status);
            }
        } catch (InterruptedException e) {
            System.out.println(e);
        }
    }

    /* Determines if the user currently running Java is the Solaris root user.
     * If the user is not root, returns false. If the user is root, returns
     * true.
     */
    protected boolean checkUIDIsRoot() {
        boolean isRoot = true;

        try{
            Process process = Runtime.getRuntime().exec("/usr/xpg4/bin/id -u");

            BufferedReader br =
                new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = br.readLine();

            br.close();

            isRoot = line.equals("0");
        }
        catch (IOException e){
            System.out.println(e);
            isRoot = false;
        }

        return isRoot;
    }

    /**
     * Testing for CrontabWriter happens through here...
     */

    public static void main(String args[]){
        CrontabWriter cw = new CrontabWriter("cronuser");

        CrontabReader cr = new CrontabReader("cronuser");

        // The code below orchestrates a quick test of the CrontabWriter class
        // without having to use a GUI.  This reads in the entries currently
        // present, and adds a new entry to the list. The list then uncooked and
        // installed.
        Vector entries = cr.getCrontabEntries();

        CrontabEntry entry = new CrontabEntry("/bin/ls", "5,10-15,30",
                                                    "4", "1-5", "*", "*",
                                    null, "Test addition from CrontabWriter");

        entries.addElement(entry);

        cw.setCrontabEntries(entries);
    }
}
