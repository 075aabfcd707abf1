/*
 * Exercises MediaManager's filters, library views and play queue over demo's library, which setUp
 * syncs once from a local CloudServer. Every test works on the one shared MediaManager and its
 * stored queue, so the queue tests begin with newQueue, which clears the queue before filling it.
 * The filter, t1's sync flag, shuffle mode and offline mode are put back in finally blocks so
 * later tests see the library as synced. Results are compared as pk or title strings built by
 * field.
 */
package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.io.NetworkManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import server.CloudServer;

/**
 * Library views and the play queue in MediaManager, over demo's library synced from the server
 * stand-in. Every song has a (silent, unplayable) local file, so a queue move never downloads.
 */
public class MediaManagerTest {
    /**
     * Set once in setUp and shared by every test, so queue, filter and mode changes carry over
     * between tests unless undone.
     */
    private static MediaManager MM;

    @BeforeClass
    public static void setUp() throws Exception {
        int port = new CloudServer().start(0);
        System.setProperty("server_url", "http://127.0.0.1:" + port);
        System.setProperty("sdcard", Files.createTempDirectory("sdcard").toString());
        System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        System.setProperty("console.quiet", "true");
        Display.init(new Object());
        MM = MediaManager.getInstance();
        NetworkManager.getInstance().addDefaultHeader("USERNAME", "demo");
        NetworkManager.getInstance().addDefaultHeader("PASSWORD", "demo123");
        // Every method of this proxy returns null, so dialogs and player lookups the sync triggers
        // show and find nothing.
        Parser.getInstance().syncClient((StateMachineCommon.ImplementationCallback) Proxy.newProxyInstance(
                MediaManagerTest.class.getClassLoader(), new Class[] {StateMachineCommon.ImplementationCallback.class},
                (p, m, a) -> null));
        // Each file is named by the entry's pk plus ".mp3", in the same folder as the song's local
        // file.
        Vector audio = Parser.readVec("audio");
        for (int i = 0; i < audio.size(); i++) {
            new File(MediaManager.ROOT_FOLDER, ((Hashtable) audio.elementAt(i)).get("pk") + ".mp3").createNewFile();
        }
    }

    /**
     * Joins the key's value from each row with a trailing '|', e.g. rows t1 and t2 give "t1|t2|";
     * an empty vector gives "" and a row without the key adds "null|".
     */
    private static String field(Vector v, String key) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < v.size(); i++) {
            b.append(((Hashtable) v.elementAt(i)).get(key)).append('|');
        }
        return b.toString();
    }

    private static Hashtable song(String pk) {
        return StateMachineCommon.duplicate(MediaManager.findMediaEntry(pk, Parser.readVec("audio")));
    }

    private static Vector songs(String... pks) {
        Vector v = new Vector();
        for (String pk : pks) {
            v.addElement(song(pk));
        }
        return v;
    }

    /**
     * Emptying the queue first keeps addToQueue from adding to whatever an earlier test left;
     * current is the index within v of the song that becomes current.
     */
    private static void newQueue(Vector v, int current) {
        MM.setPlaylistQueue(new Vector());
        MM.addToQueue(v, current, false);
    }

    @Test
    public void filtersByAlbumArtistAndGenre() {
        // Limits getAllSongs to songs whose albumId is al1; reset in finally so a failed assert
        // cannot leave the filter on for other tests.
        MM.setMediaFilter("al1", "albumId");
        try {
            assertEquals("t1|t2|t3|t4|t41|", field(MM.getAllSongs(), "pk"));
        } finally {
            MM.setMediaFilter(null, null);
        }
        assertEquals("Moon Songs|Starlight|", field(MM.getAlbumsByArtist("Luna Vale", MM.getAlbums()), "title"));
        assertEquals("The Night Owls|", field(MM.getArtistsByGenre("Rock", MM.getAlbums()), "title"));
        assertEquals(4, MM.getArtists(MM.getAlbums()).size());
        assertEquals(4, MM.getGenreSongs("Jazz").size());
        assertEquals(6, MM.getAllGenreSongs("Pop", MM.getAlbums()).size());
    }

    @Test
    public void songTakenOffDeviceIsLeftOutOfQueueAndPlaylistPlay() {
        Hashtable t1 = song("t1");
        t1.put("sync", "false");
        // true means the changed flag was stored; the finally block sets it back to "true" so
        // later tests can queue t1 again.
        assertTrue(MM.addRemoveSong(t1));
        try {
            // the queue refuses unsynced songs
            newQueue(songs("t9"), 0);
            // t1 is unsynced and is dropped, t8 goes in after t9.
            MM.addToQueue(songs("t1", "t8"), 0);
            assertEquals("t9|t8|", field(MM.getPlaylistQueue(), "pk"));
            // "Play <playlist>" takes only the playlist's songs on the device
            Hashtable favourites = (Hashtable) MM.getPlaylists().elementAt(0);
            // The first playlist holds t8, t1, t22 and t31 after the sync; t1 is left out while it
            // is off the device.
            assertEquals("t8|t22|t31|", field(Parser.getInstance().getPlaylistEntries(favourites, true), "pk"));
        } finally {
            t1.put("sync", "true");
            MM.addRemoveSong(t1);
        }
    }

    @Test
    public void videoChangeIsStored() {
        Hashtable v = StateMachineCommon.duplicate((Hashtable) Parser.readVec("video").elementAt(0));
        // Flips the stored flag whichever way it is, so the call always stores a change; the flag
        // is not set back afterwards.
        v.put("sync", "false".equals(v.get("sync")) ? "true" : "false");
        assertTrue(MM.addRemoveVideo(v));
        assertEquals(v.get("sync"), MediaManager.findMediaEntry((String) v.get("pk"), Parser.readVec("video")).get("sync"));
    }

    @Test
    public void queueAddInsertRemoveIsPersisted() {
        // Queue t1, t2, t3 with offset 1, so t2 is current; the single-song addToQueue below
        // appends t8 without moving the offset.
        newQueue(songs("t1", "t2", "t3"), 1);
        MM.addToQueue(song("t8"));
        assertEquals("t1|t2|t3|t8|", field(MM.getPlaylistQueue(), "pk"));
        assertEquals(1, MM.getPlaylistQueueOffset());
        // inserted songs become the current one and later entries are renumbered
        MM.addToQueue(songs("t9"), 2, false);
        MM.removeFromQueue(0);
        MM.removeAllInstancesFromQueue(songs("t3"));
        Vector q = MM.getPlaylistQueue();
        assertEquals("t2|t9|t8|", field(q, "pk"));
        assertEquals(1, MM.getPlaylistQueueOffset());
        assertEquals("t9", MM.getCurrentlyPlaying().get("pk"));
        StringBuffer sb = new StringBuffer();
        MM.appendQueueState(sb);
        // The written pos is 2 while the offset is 1, one above the zero-based offset here.
        assertTrue(sb.toString(), sb.toString().startsWith("<queue pos=\"2\""));
        assertTrue(sb.toString(), sb.toString().matches(".*id=\"t2\".*id=\"t9\".*id=\"t8\".*"));
    }

    @Test
    public void nextAndPreviousSkipUnsyncedSongs() {
        // t21 and t23 are synced, t22 and t24 are not; the queue starts on t21.
        Vector v = songs("t21", "t22", "t23", "t24");
        ((Hashtable) v.elementAt(1)).put("sync", "false");
        ((Hashtable) v.elementAt(3)).put("sync", "false");
        newQueue(v, 0);
        // Skips t22 and stops on t23.
        MM.playNextSongInQueue();
        assertEquals("t23", MM.getCurrentlyPlaying().get("pk"));
        // only unsynced songs left: the offset stays on the song that plays
        MM.playNextSongInQueue();
        assertEquals("t23", MM.getCurrentlyPlaying().get("pk"));
        // From t23 back, t22 is skipped, so t21 plays; a second step back has nothing earlier and
        // stays on t21.
        MM.playPreviousSongInQueue();
        assertEquals("t21", MM.getCurrentlyPlaying().get("pk"));
        MM.playPreviousSongInQueue();
        assertEquals("t21", MM.getCurrentlyPlaying().get("pk"));

        // offline, songs without a local file are skipped too
        Parser.getInstance().setOfflineMode(true);
        try {
            newQueue(songs("t8", "t9", "t10"), 0);
            // With t9's local file gone and offline on, moving on from t8 skips t9 and lands on
            // t10.
            new File(MediaManager.ROOT_FOLDER, "t9.mp3").delete();
            MM.playNextSongInQueue();
            assertEquals("t10", MM.getCurrentlyPlaying().get("pk"));
        } finally {
            Parser.getInstance().setOfflineMode(false);
        }
    }

    @Test
    public void delayedNextAndPreviousPlayTheSongMovedTo() throws Exception {
        // The delayed moves do not switch the player at once, so waitForPlayer waits for the
        // player to report the song moved to.
        newQueue(songs("t21", "t22"), 0);
        MM.playNextSongInQueueDelayed();
        waitForPlayer("t22");
        MM.playPreviousSongInQueueDelayed();
        waitForPlayer("t21");
    }

    /**
     * Polls up to 40 times at 50 ms, about two seconds, until the player's current object equals
     * the song's media URL; the final assert reports what the player holds if it never matches.
     */
    private static void waitForPlayer(String pk) throws Exception {
        String url = MM.getMediaURL(song(pk));
        for (int i = 0; i < 40 && !url.equals(ProgressivePlayer.getInstance().getObjectCurrentlyPlaying()); i++) {
            Thread.sleep(50);
        }
        assertEquals(url, ProgressivePlayer.getInstance().getObjectCurrentlyPlaying());
    }

    @Test
    public void shuffleTakesTheNextPlayableSongOfTheShuffledOrder() {
        // only t8, before the current song, can play: the queue's order finds nothing after the
        // current song, the shuffled order (of every song) finds t8
        Vector v = songs("t8", "t9", "t10", "t11");
        for (int i = 1; i < 4; i++) {
            ((Hashtable) v.elementAt(i)).put("sync", "false");
        }
        // Offset 1 makes t9 current; t9, t10 and t11 are unsynced.
        newQueue(v, 1);
        // Reset in finally so the other tests keep the queue's own order.
        MM.setShuffleMode(true);
        try {
            MM.playNextSongInQueue();
            assertEquals("t8", MM.getCurrentlyPlaying().get("pk"));
        } finally {
            MM.setShuffleMode(false);
        }
    }
}
