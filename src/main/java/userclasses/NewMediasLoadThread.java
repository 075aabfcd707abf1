/*
 * Worker that waits for the progress dialog, runs a synchronous listNewMedias store request for
 * page 1, then disposes the dialog and waits until it is gone. It opens no form and sets no model.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;

class NewMediasLoadThread extends Thread {
	private final Dialog dialog;
	private final StateMachine machine;
	
	NewMediasLoadThread(StateMachine machine, Dialog dialog) {
		this.machine = machine;
		this.dialog = dialog;
	}

	@Override
	public void run() {		
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		// Every lookup argument is null; only the page and operation name are sent.
		machine.common.performStoreRequestSync(1, "listNewMedias", null, null, null, null);

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}
}
