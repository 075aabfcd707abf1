/*
 * Loads the listGenresUnder599 results on a background thread while a dialog is showing, then
 * fills the given list and closes the dialog. run polls every 500 ms until the dialog is the
 * current form. It then makes the request through the state machine's common object and wraps that
 * object's current request results in a new list model.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.Parser;

class GenresUnder599LoadThread extends Thread {
	private final Dialog dialog;
	
	private final com.sun.lwuit.List list;
	
	private final StateMachine stateMachine;
	
	GenresUnder599LoadThread(final StateMachine stateMachine, final Dialog dialog,
			final com.sun.lwuit.List list) {
		this.stateMachine = stateMachine;
		this.dialog = dialog;
		this.list = list;
	}
	
	@Override
	public void run() {
		while (Display.getInstance().getCurrent() != this.dialog) {
			try {
				Thread.sleep(500);
			} catch (final InterruptedException e) {
			}
		}
		stateMachine.common.performStoreRequestSync(1, "listGenresUnder599",
				null, null, null, null);
		if (!Parser.getInstance().isOfflineMode()) {
			this.list
					.setModel(new com.sun.lwuit.list.DefaultListModel(
							stateMachine.common.getCurrentStoreRequest()
									.getResults()));
		} else {
			// In offline mode the results are not read and the list gets an empty model.
			this.list.setModel(new com.sun.lwuit.list.DefaultListModel());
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
