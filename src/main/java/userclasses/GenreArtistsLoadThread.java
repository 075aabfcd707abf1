/*
 * Loading worker for a genre's artists. Once the progress dialog is current, it runs a synchronous
 * getArtistsByGenre store request for page 1 and stores the results as the state machine's
 * artists-by-genre model, or an empty model when offline. It then closes the dialog, shows
 * CatalogArtistsByGenreForm and sets the form's subtitle to the genre name.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.list.DefaultListModel;
import com.cydavia.cloud.Parser;

class GenreArtistsLoadThread extends Thread {
	private final Dialog dialog;
	/**
	 * Identifies the genre in the store request; genreName is only used for the subtitle.
	 */
	private final String genreId;
	private final String genreName;
	private final StateMachine machine;
	
	GenreArtistsLoadThread(StateMachine machine, Dialog dialog, String genreId, String genreName) {
		this.machine = machine;
		this.dialog = dialog;
		this.genreId = genreId;
		this.genreName = genreName;
	}

	@Override
	public void run() {		
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		// The genre id goes in the fifth argument; the artist, album and search slots are null.
		machine.common.performStoreRequestSync(1, "getArtistsByGenre", null, null, genreId, null);
		// When offline, the request's results are not read and an empty model is used.
		if (Parser.getInstance().isOfflineMode() == false) {
			machine.catalogArtistsByGenre = new DefaultListModel(machine.common.getCurrentStoreRequest().getResults());
		} else {
			machine.catalogArtistsByGenre = new DefaultListModel();
		}

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		Form form = machine.showForm("CatalogArtistsByGenreForm", null);
		// The subtitle is set after showForm returns, on the form it returned.
		machine.findSubTitle(form).setText(genreName);
	}
}
