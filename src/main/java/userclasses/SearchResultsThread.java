/*
 * Search worker. Once the progress dialog is current, it runs a synchronous store request whose
 * page, operation and search text come from the info table, puts the results into the given list
 * and the state machine's search model, and then closes the dialog. An empty online result instead
 * closes the dialog and shows a No Search Results message, leaving the list's model and selection
 * unchanged.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.List;
import com.sun.lwuit.list.DefaultListModel;
import com.cydavia.cloud.Parser;

import java.util.Hashtable;

class SearchResultsThread extends Thread {
	private final Dialog dialog;
	private final Hashtable info;
	private final List list;
	private final StateMachine machine;
	
	SearchResultsThread(StateMachine machine, Dialog dialog, Hashtable info, List list) {
		this.machine = machine;
		this.dialog = dialog;
		this.info = info;
		this.list = list;
	}

	@Override
	public void run() {
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		// info must hold an Integer under $page and Strings under $operation and $search; the
		// search text goes in the sixth argument.
		machine.common.performStoreRequestSync(((Integer)info.get("$page")).intValue(), (String)info.get("$operation"),
				null, null, null, (String)info.get("$search"));
		if (Parser.getInstance().isOfflineMode() == false) {
			// An empty online result ends the run early, with its own dispose and wait, so the
			// message dialog opens only after the progress dialog is gone.
			if (machine.common.getCurrentStoreRequest().getResults().size() == 0) {
				dialog.dispose();
				while(Display.getInstance().getCurrent() == dialog) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
				}
				Dialog.show(null, "No Search Results", "OK", null);
				return;
			} else {
				machine.catalogSearchResults = new DefaultListModel(machine.common.getCurrentStoreRequest().getResults());
			}
			list.setModel(machine.catalogSearchResults);
			// Reads a Boolean under $prev-next: when it is true, the selection goes to the
			// second-to-last row, otherwise to row 1. For 12 results that is row 10 or row 1.
			list.setSelectedIndex(((Boolean)info.get("$prev-next")).booleanValue() ? (machine.catalogSearchResults.getSize() - 2) : 1);
		} else {
			// When offline, the list is given a fresh empty model and no selection is set.
			machine.catalogSearchResults = new DefaultListModel();
			list.setModel(machine.catalogSearchResults);
		}

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}
}
