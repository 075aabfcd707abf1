/*
 * Worker that waits for the progress dialog to show, runs a synchronous listGenres store request
 * for page 1, then disposes the dialog and waits until it is gone. It opens no form and sets no
 * model itself.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;

class GenresLoadThread extends Thread {
	private final Dialog dialog;
	private final StateMachine machine;
	
	GenresLoadThread(StateMachine machine, Dialog dialog) {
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
		machine.common.performStoreRequestSync(1, "listGenres", null, null, null, null);

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}
}
