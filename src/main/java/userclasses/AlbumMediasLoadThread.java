/*
 * Worker that loads an album's media before showing its purchase screen. After the progress dialog
 * appears, it issues a synchronous getAlbumMedias store request for page 1 of albumId and disposes
 * the dialog. Once the dialog is gone, it opens CatalogBuyAlbumForm and labels it with the artist,
 * price and album from info.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

import java.util.Hashtable;

class AlbumMediasLoadThread extends Thread {
	private final Dialog dialog;
	private final String albumId;
	private final Hashtable info;
	private final StateMachine machine;
	
	AlbumMediasLoadThread(StateMachine machine, Dialog dialog, String albumId, Hashtable info) {
		this.machine = machine;
		this.dialog = dialog;
		this.albumId = albumId;
		this.info = info;
	}

	@Override
	public void run() {		
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		// Blocks this worker, not the UI thread, until the store request completes.
		machine.common.performStoreRequestSync(1, "getAlbumMedias", null, albumId, null, null);

		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		Form form = machine.showForm("CatalogBuyAlbumForm", null);
		// Each value is cast to String, so info must hold Strings under "artist", "price" and
		// "album".
		machine.findArtistName(form).setText((String)info.get("artist"));
		machine.findAlbumPrice(form).setText((String)info.get("price"));
		machine.findSubTitle(form).setText((String)info.get("album"));
	}
}
