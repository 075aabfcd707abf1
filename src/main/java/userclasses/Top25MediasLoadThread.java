/*
 * Loads the listTop25Medias results on a background thread while a dialog is showing, then fills
 * the given list and closes the dialog. run polls every 500 ms until the dialog is the current
 * form. It then makes the request through the state machine's common object and wraps that
 * object's current request results in a list model.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.Parser;

class Top25MediasLoadThread extends Thread {
	private final Dialog dialog;

	private final com.sun.lwuit.List list;

	private final StateMachine stateMachine;

	Top25MediasLoadThread(final StateMachine stateMachine,
			final Dialog dialog, final com.sun.lwuit.List list) {
		this.stateMachine = stateMachine;
		this.dialog = dialog;
		this.list = list;
	}

	public void run() {
		while (Display.getInstance().getCurrent() != this.dialog) {
			try {
				Thread.sleep(500);
			} catch (final InterruptedException e) {
			}
		}
		this.stateMachine.common.performStoreRequestSync(1, "listTop25Medias",
				null, null, null, null);
		if (!Parser.getInstance().isOfflineMode()) {
			this.list
					.setModel(new com.sun.lwuit.list.DefaultListModel(
							this.stateMachine.common.getCurrentStoreRequest()
									.getResults()));
		} else {
			this.list.setModel(new com.sun.lwuit.list.DefaultListModel());
		}
		this.dialog.dispose();
		// After dispose, run waits in 500 ms steps until the dialog is no longer current.
		while (Display.getInstance().getCurrent() == this.dialog) {
			try {
				Thread.sleep(500);
			} catch (final InterruptedException e) {
			}
		}
	}
}
