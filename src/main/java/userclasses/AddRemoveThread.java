/*
 * Background worker for the add/remove command. Once the loading dialog is showing, it clears the
 * media manager's video, ringtone and album caches and its artist cache. It then applies every
 * pending song, video, genre, playlist, artist and album change collected on the state machine,
 * and closes the dialog. After the dialog is gone, it toggles add/remove mode on the UI thread and
 * starts an asynchronous client call on the parser.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.MediaManager;
import com.cydavia.cloud.Parser;

import java.util.Hashtable;

class AddRemoveThread extends Thread {
	private final Dialog dialog;
	/**
	 * Package-visible so AddRemoveDoneTask can reach the state machine through it.
	 */
	final AddRemoveCommand command;
	
	AddRemoveThread(AddRemoveCommand command, Dialog dialog) {
		this.command = command;
		this.dialog = dialog;
	}

	@Override
	public void run() {		
		// Polls every half second until the dialog is the current form, so the dispose below
		// cannot run before the dialog appears; an interrupt is swallowed and polling goes on.
		while(Display.getInstance().getCurrent() != dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		
		MediaManager.getInstance().clearVideos();
		MediaManager.getInstance().clearRingtones();
		MediaManager.getInstance().clearAlbums();
		MediaManager.getInstance().resetArtistCache();
		command.machine.common.addRemoveSongs(command.machine.songsToAddRemove);
		MediaManager.getInstance().removeAllInstancesFromQueue(command.machine.songsToAddRemove);
		command.machine.common.addRemoveVideos(command.machine.videosToAddRemove);
		// The genre, playlist, artist and album lists hold Hashtable entries and are applied one
		// entry at a time, in that order, after the song and video lists.
		for(int i=0; i<command.machine.genreToAddRemove.size(); i++) {
			command.machine.common.addRemoveGenre((Hashtable)command.machine.genreToAddRemove.elementAt(i));
		}
		for(int i=0; i<command.machine.playlistToAddRemove.size(); i++) {
			command.machine.common.addRemovePlaylist((Hashtable)command.machine.playlistToAddRemove.elementAt(i));
		}
		for(int i=0; i<command.machine.artistToAddRemove.size(); i++) {
			command.machine.common.addRemoveArtist((Hashtable)command.machine.artistToAddRemove.elementAt(i));
		}
		for(int i=0; i<command.machine.albumToAddRemove.size(); i++) {
			command.machine.common.addRemoveAlbum((Hashtable)command.machine.albumToAddRemove.elementAt(i));
		}
		
		dialog.dispose();
		// Waits until the dialog is no longer current, so the toggle below acts on the form
		// underneath it.
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		// callSeriallyAndWait runs the toggle on the LWUIT event thread and blocks this worker
		// until it returns, so the async client call starts only after the toggle.
		Display.getInstance().callSeriallyAndWait(new AddRemoveDoneTask(this));
		Parser.getInstance().asyncClient(StateMachine.instance);
	}
}
