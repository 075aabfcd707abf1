/*
 * Runs a catalog search on a background thread while a dialog is showing, then fills a list with
 * the results and closes the dialog. run polls every 500 ms until the dialog is the current form.
 * It then sends the search through the state machine's common object and reads that object's
 * current request results. Non-empty online results are stored in the state machine's
 * catalogSearchResults field.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.Parser;

class CatalogSearchThread extends Thread {
	private final Dialog dialog;

	private final com.sun.lwuit.List list;

	private final String searchType;

	private final String searchString;

	private final StateMachine stateMachine;

	CatalogSearchThread(final StateMachine stateMachine,
			final Dialog dialog, final String searchType,
			final String searchString, final com.sun.lwuit.List list) {
		this.stateMachine = stateMachine;
		this.dialog = dialog;
		this.searchType = searchType;
		this.searchString = searchString;
		this.list = list;
	}

	public void run() {
		// An interrupt only restarts the 500 ms wait, so the search begins once the dialog is the
		// displayed form.
		while (Display.getInstance().getCurrent() != this.dialog) {
			try {
				Thread.sleep(500);
			} catch (final InterruptedException e) {
			}
		}
		this.stateMachine.common.performStoreRequestSync(1,
				this.searchType, null, null, null, this.searchString);
		if (!Parser.getInstance().isOfflineMode()) {
			if (this.stateMachine.common.getCurrentStoreRequest()
					.getResults().size() == 0) {
				// With zero results the list model is left unchanged. Waiting for the dialog to
				// leave the screen keeps the message from opening while the dialog is still
				// current.
				this.dialog.dispose();
				while (Display.getInstance().getCurrent() == this.dialog) {
					try {
						Thread.sleep(500);
					} catch (final InterruptedException e) {
					}
				}
				Dialog.show(null, "No Search Results", "OK", null);
				return;
			}

			this.stateMachine.catalogSearchResults = new com.sun.lwuit.list.DefaultListModel(
					this.stateMachine.common.getCurrentStoreRequest()
							.getResults());
			this.list.setModel(this.stateMachine.catalogSearchResults);
			this.list.setVisible(true);

		} else {
			this.stateMachine.catalogSearchResults = new com.sun.lwuit.list.DefaultListModel();
			this.list.setModel(this.stateMachine.catalogSearchResults);
			this.list.setVisible(true);
		}
		this.dialog.dispose();
		while (Display.getInstance().getCurrent() == this.dialog) {
			try {
				Thread.sleep(500);
			} catch (final InterruptedException e) {
			}
		}
	}
}
