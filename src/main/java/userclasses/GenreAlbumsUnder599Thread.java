package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.list.DefaultListModel;
import com.cydavia.cloud.Parser;
import com.cydavia.cloud.StoreRequest;

import java.util.Hashtable;

/**
 * Loads listAlbumsUnder599ByGenre results into catalogGenresUnder599AlbumResults, then opens
 * CatalogAlbumsUnder599Form.
 */
class GenreAlbumsUnder599Thread extends Thread {
	private final Dialog dialog;
	private final String genreName;
	private final StateMachine machine;
	
	GenreAlbumsUnder599Thread(StateMachine machine, Dialog dialog, String genreName) {
		this.machine = machine;
		this.dialog = dialog;
		// genreName is the genre asked for, by name as the clearance genre list asks it, and the
		// subtitle of the form.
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
		
		Hashtable h = new Hashtable();
		h.put("genre", genreName);
		StoreRequest r = (StoreRequest)Parser.getInstance().performRequest(h);
		// When offline, nothing is sent and the form still opens, with an empty list.
		if (Parser.getInstance().isOfflineMode() == false) {
			NetworkManager.getInstance().addToQueueAndWait(r);
			machine.catalogGenresUnder599AlbumResults = new DefaultListModel(r.getResults());
		} else {
			machine.catalogGenresUnder599AlbumResults = new DefaultListModel();
		}

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		// Opened only after the dialog has left the screen.
		Form form = machine.showForm("CatalogAlbumsUnder599Form", null);
		machine.findSubTitle(form).setText(genreName);
	}
}
