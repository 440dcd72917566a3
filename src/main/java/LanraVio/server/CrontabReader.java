package LanraVio.server;

import LanraVio.CrontabEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Reads and parses crontab entries The crontab entries are read from the
 * system utility "crontab." A Vector of CrontabEntry objects representing
 * these entries is then returned to the caller.
 *
 *
 */
public class CrontabReader {

	private String user;

	public CrontabReader(String user){
		this.user = user;
	}

	public Vector getCrontabEntries() {
		Vector rawEntries = readCrontabFile();

		Vector entries = cookEntries(rawEntries);

		return entries;
	}

	/* Read all of the available entries out of the crontab Vector, but
	 * throw away blank lines and collect comments. Once this is done
	 * return a Vector of CrontabEntries that have been created from the
	 * cooked crontab lines.
	 */
	private Vector cookEntries(Vector rawEntries) {
		Vector cookedEntries = new Vector();
		Enumeration en = rawEntries.elements();
		StringBuffer comments = new StringBuffer();
		String name = null;

		while (en.hasMoreElements()) {
			String line = (String) en.nextElement();

			if (line.trim().length() == 0) {
				// Throwing away blank lines...
				continue;
			} else if (line.startsWith("#")) {
				// Entry is a comment.  Check to see if name info...
				if (line.startsWith(CrontabEntry.NAMEPREFIX)) {
					name = line.substring(CrontabEntry.NAMEPREFIX.length());
					continue;
				}
				if (name != null) {
					// Convert previous NAMEPREFIX comment to regular comment...
					comments.append(CrontabEntry.NAMEPREFIX + name + "\n");
					name = null;
				}
				// Accrue these comments...
				if (line.length() < 2) {
					comments.append("\n");
				} else {
					comments.append(line.substring(line.startsWith("# ") ? 2 : 1) + "\n");
				}
			} else {
				// Entry is not a comment. Create a CrontabEntry
				CrontabEntry entry = new CrontabEntry(line);
				if (comments.length() > 0) {
					entry.setComments(comments.deleteCharAt(comments.length()
							- 1).toString());
				}
				entry.setName(name);

				//We have an entry, so we should add it to the list...
				cookedEntries.addElement(entry);

				name=null;

				// Reset the comment buffer...
				comments  = new StringBuffer();
			}
		}

		return cookedEntries;
	}

	/* Use the crontab command to read the crontab file, passing in the
	 * username. Capture the output from the command and place it into a
	 * Vector.
	 */
	private Vector readCrontabFile() {
		Process process = null;
		Vector rawEntries = new Vector();

		try {
			process = Runtime.getRuntime().exec(
					new String[] {"crontab", "-l", String.valueOf(user)});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		// Get the output from the crontab command and store it in a Vector.
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					process.getInputStream()));

			String line;
			while ((line = br.readLine()) != null) {
				rawEntries.addElement(line);
			}

			br.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		try {
			int status;
			if ((status = process.waitFor()) != 0) {
				System.out.println("Crontab execution failed with status " +
						status);
			}
		} catch (InterruptedException e) {
			System.out.println(e);
		}
		return rawEntries;
	}

	/**
	 * Testing of CrontabReader class happens through here...
	 */

	public static void main(String args[]) {
		CrontabReader cr = new CrontabReader(args[0]);

		Vector entries = cr.getCrontabEntries();

		Enumeration e = entries.elements();

		while (e.hasMoreElements()) {
			CrontabEntry entry = (CrontabEntry) e.nextElement();

			System.out.println(entry);
		}
	}
}
