/*
 * Loading worker for an artist's albums. After the progress dialog appears, it runs a synchronous
 * getAlbumsByArtist store request for page 1 and stores the results as the state machine's
 * artist-album list model. It then closes the dialog and opens CatalogAlbumsByArtistForm.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.list.DefaultListModel;
import com.cydavia.cloud.Parser;

class ArtistAlbumsLoadThread extends Thread {
	private final String artistId;
	private final Dialog dialog;
	private final StateMachine machine;

	ArtistAlbumsLoadThread(StateMachine machine, Dialog dialog, String artistId) {
		this.machine = machine;
		this.dialog = dialog;
		this.artistId = artistId;
	}

	@Override
	public void run() {		
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		// The artist id goes in the third argument; the album, genre and search slots are null.
		machine.common.performStoreRequestSync(1, "getAlbumsByArtist", artistId, null, null, null);
		// When offline, the request's results are not read, and the model is set to a new empty
		// one instead.
		if (Parser.getInstance().isOfflineMode() == false) {
			machine.catalogSearchArtistAlbumResults = new DefaultListModel(machine.common.getCurrentStoreRequest().getResults());
		} else {
			machine.catalogSearchArtistAlbumResults = new DefaultListModel();
		}

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		// The model is assigned before the form is shown and after the dialog has gone.
		machine.showForm("CatalogAlbumsByArtistForm", null);
	}
}
