/*
 * Background worker for the add-to-queue command. After the loading dialog shows, it expands each
 * pending playlist, artist, genre, song and album selection on the state machine into songs and
 * adds them to the media manager's queue. It then removes the queue positions that were marked,
 * closes the dialog and toggles add-to-queue mode. Playlist entries come from the parser, artist
 * and genre songs are matched by name across the media manager's albums, and album songs are found
 * by the album's pk.
 */
package userclasses;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.cydavia.cloud.MediaManager;
import com.cydavia.cloud.Parser;

import java.util.Hashtable;
import java.util.Vector;

class AddToQueueThread extends Thread {
	private final Dialog dialog;
	private final AddRemoveCommand command;

	AddToQueueThread(AddRemoveCommand command, Dialog dialog) {
		this.command = command;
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
		
		for(int i=0; i<command.machine.playlistToAddQueue.size(); i++) {
			Hashtable playlist = (Hashtable)command.machine.playlistToAddQueue.elementAt(i);
			Vector playlistEntries =  Parser.getInstance().getPlaylistEntries(playlist);
			MediaManager.getInstance().addToQueue(playlistEntries, 0);
		}
		
		for(int i=0; i<command.machine.artistToAddQueue.size(); i++) {
			// Artist entries are read by their "artist" key; genre entries below are read by
			// "title".
			String artist = (String) ((Hashtable)command.machine.artistToAddQueue.elementAt(i)).get("artist");
			Vector allArtistSongs = MediaManager.getInstance().getAllArtistSongs(
					artist, MediaManager.getInstance().getAlbums());
			MediaManager.getInstance().addToQueue(allArtistSongs, 0);
		}
		
		for(int i=0; i<command.machine.genreToAddQueue.size(); i++) {
			String genre = (String) ((Hashtable)command.machine.genreToAddQueue.elementAt(i)).get("title");
			Vector allGenreSongs = MediaManager.getInstance().getAllGenreSongs(
					genre, MediaManager.getInstance().getAlbums());
			MediaManager.getInstance().addToQueue(allGenreSongs, 0);
		}

		for(int i=0; i<command.machine.songsToAddQueue.size(); i++) {
			Hashtable song = (Hashtable)command.machine.songsToAddQueue.elementAt(i);
			// Single songs go through the one-argument addToQueue, while every other group adds a
			// Vector with a second argument of 0.
			MediaManager.getInstance().addToQueue(song);
		}
		
		for(int i=0; i<command.machine.albumToAddQueue.size(); i++) {
			Hashtable album = (Hashtable)command.machine.albumToAddQueue.elementAt(i);
			Vector allAlbumSongs = MediaManager.getInstance().getAllAlbumSongs((String)album.get("pk"));
			MediaManager.getInstance().addToQueue(allAlbumSongs, 0);
		}
		
		// Removals run after all additions; each stored index moves down by one for every earlier
		// removal of a lower index.
		for(int i=0; i<command.machine.songsToRemoveFromQueue.size(); i++) {
			// Example: stored indices 3, 1, 5 remove position 3, then 1 (no earlier index is
			// lower), then 5 - 2 = 3, since both 3 and 1 were lower and already gone.
			int songIndex = ((Integer)command.machine.songsToRemoveFromQueue.elementAt(i)).intValue();
			int shift = 0;
			for(int j=0; j<i; j++) {
				if(((Integer)command.machine.songsToRemoveFromQueue.elementAt(j)).intValue() < songIndex) {
					shift++;
				}
			}
			MediaManager.getInstance().removeFromQueue(songIndex - shift);
		}
				
		dialog.dispose();
		while(Display.getInstance().getCurrent() == dialog) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		// Here the toggle is called directly from this worker thread, not through
		// callSeriallyAndWait as in the add/remove path.
		command.machine.toggleAddToQueue();
	}
}
