/*
 * Fetches the listStaffPicksAlbums results on a background thread while a dialog is showing, then
 * puts them into the given list and closes the dialog. run polls every 500 ms until the dialog is
 * the current form. It then issues the request through the state machine's common object and reads
 * back that object's current request results.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.Parser;

class StaffPicksAlbumsLoadThread extends Thread {
	private final Dialog dialog;
	
	private final com.sun.lwuit.List list;
	
	private final StateMachine stateMachine;
	
	StaffPicksAlbumsLoadThread(final StateMachine stateMachine, final Dialog dialog,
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
		stateMachine.common.performStoreRequestSync(1, "listStaffPicksAlbums", null,
				null, null, null);
		if (!Parser.getInstance().isOfflineMode()) {
			this.list
					.setModel(new com.sun.lwuit.list.DefaultListModel(
							stateMachine.common.getCurrentStoreRequest()
									.getResults()));
		} else {
			// Offline, the list is cleared with an empty model rather than filled from the
			// request.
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
