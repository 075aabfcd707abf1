/*
 * Loading worker for buying a playlist as an album. After the progress dialog appears, it runs a
 * synchronous getAlbumMedias store request for page 1 using the playlist id, then disposes the
 * dialog. Once the dialog is gone, it shows CatalogBuyAlbumForm with the artist, price and album
 * title from info.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

import java.util.Hashtable;

class PurchasePlaylistAlbumThread extends Thread {
	private final Dialog dialog;
	private final String catalogPurchasePlaylistId;
	private final StateMachine machine;
	private final Hashtable info;

	PurchasePlaylistAlbumThread(StateMachine machine, Dialog dialog, String catalogPurchasePlaylistId, Hashtable info) {
		this.machine = machine;
		this.dialog = dialog;
		this.catalogPurchasePlaylistId = catalogPurchasePlaylistId;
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
		
	    // The playlist id is sent in the album-id slot of the getAlbumMedias request.
	    machine.common.performStoreRequestSync(
	    		1, "getAlbumMedias", null, catalogPurchasePlaylistId, null, null);

		dialog.dispose();
		// Waits until the dialog is no longer current before showing the form.
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		Form form = machine.showForm("CatalogBuyAlbumForm", null);
		// info must hold Strings under "artist", "price" and "album", or these casts fail.
		machine.findArtistName(form).setText((String)info.get("artist"));
		machine.findAlbumPrice(form).setText((String)info.get("price"));
		machine.findSubTitle(form).setText((String)info.get("album"));
	}
}
