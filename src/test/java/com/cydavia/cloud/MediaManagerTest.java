package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        Parser.getInstance().syncClient((StateMachineCommon.ImplementationCallback) Proxy.newProxyInstance(
                MediaManagerTest.class.getClassLoader(), new Class[] {StateMachineCommon.ImplementationCallback.class},
                (p, m, a) -> null));
        Vector audio = Parser.readVec("audio");
        for (int i = 0; i < audio.size(); i++) {
            new File(MediaManager.ROOT_FOLDER, ((Hashtable) audio.elementAt(i)).get("pk") + ".mp3").createNewFile();
        }
    }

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

    private static Hashtable album(String title) {
        Vector albums = MM.getAlbums();
        for (int i = 0; i < albums.size(); i++) {
            if (title.equals(((Hashtable) albums.elementAt(i)).get("title"))) {
                return (Hashtable) albums.elementAt(i);
            }
        }
        return null;
    }

    private static void newQueue(Vector v, int current) {
        MM.setPlaylistQueue(new Vector());
        MM.addToQueue(v, current, false);
    }

    @Test
    public void libraryViewsAndCounts() {
        MM.resetCountsOnSync();
        assertEquals(19, MM.getSongCount());
        assertEquals(2, MM.getRingtoneCount());
        assertEquals(2, MM.getVideoCount());
        assertEquals(4, MM.getArtistCount());
        assertEquals(4, MM.getGenereCount());
        assertEquals(2, MM.getPlaylistCount());
        Vector all = MM.getAllSongs();
        assertEquals(19, all.size());
        assertEquals("Circuit Nights", ((Hashtable) all.elementAt(0)).get("title"));
        assertEquals("Velvet Night", ((Hashtable) all.elementAt(18)).get("title"));
        assertEquals("Electronic|Jazz|Pop|Rock|", field(MM.getGenres(), "title"));
        // the views share one artist cache; My Music resets it before each list
        MM.resetArtistCache();
        Vector artists = MM.getArtists(MM.getAlbums());
        assertEquals("Luna Vale|Pulse Engine|The Night Owls|Velvet Quartet|", field(artists, "title"));
        assertEquals("2|2|1|1|", field(artists, "albumCount"));
        Vector playlists = MM.getPlaylists();
        assertEquals("Favourites|Late Night|", field(playlists, "title"));
        assertEquals("al3|al1|", field(playlists, "albumId"));
    }

    @Test
    public void filtersByAlbumArtistAndGenre() {
        MM.setMediaFilter("al1", "albumId");
        try {
            assertEquals("t1|t2|t3|t4|t41|", field(MM.getAllSongs(), "pk"));
        } finally {
            MM.setMediaFilter(null, null);
        }
        assertEquals("Moon Songs|Starlight|", field(MM.getAlbumsByArtist("Luna Vale", MM.getAlbums()), "title"));
        assertEquals("The Night Owls|", field(MM.getArtistsByGenre("Rock", MM.getAlbums()), "title"));
        assertEquals(4, MM.getGenreSongs("Jazz").size());
        assertEquals(6, MM.getAllGenreSongs("Pop", MM.getAlbums()).size());
    }

    @Test
    public void albumTakenOffDeviceShowsUnsyncedAndLeavesPlayback() {
        Hashtable nightFlight = StateMachineCommon.duplicate(album("Night Flight"));
        nightFlight.put("sync", "false");
        assertTrue(MM.addRemoveAlbum(nightFlight));
        try {
            assertEquals("false", MediaManager.findMediaEntry("t2", Parser.readVec("audio")).get("sync"));
            assertEquals(5, Parser.readVec("syncLog").size());
            assertFalse(new File(MediaManager.ROOT_FOLDER, "t2.mp3").exists());
            MM.clearAlbums();
            assertEquals(Boolean.FALSE, album("Night Flight").get("$$ENABLED$$"));
            assertEquals(Boolean.TRUE, album("Moon Songs").get("$$ENABLED$$"));
            MM.resetArtistCache();
            assertEquals(Boolean.FALSE, MediaManager.findMediaEntry("The Night Owls", MM.getArtists(MM.getAlbums())).get("$$ENABLED$$"));
            // the queue refuses unsynced songs
            Vector v = songs("t1", "t8");
            newQueue(songs("t9"), 0);
            MM.addToQueue(v, 0);
            assertEquals("t9|t8|", field(MM.getPlaylistQueue(), "pk"));
            // "Play <playlist>" takes only the playlist's songs on the device
            Hashtable favourites = (Hashtable) MM.getPlaylists().elementAt(0);
            assertEquals("t8|t22|t31|", field(Parser.getInstance().getPlaylistEntries(favourites, true), "pk"));
        } finally {
            nightFlight.put("sync", "true");
            MM.addRemoveAlbum(nightFlight);
            MM.clearAlbums();
        }
        assertEquals(Boolean.TRUE, album("Night Flight").get("$$ENABLED$$"));
    }

    @Test
    public void queueAddInsertRemoveIsPersisted() {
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
        assertTrue(sb.toString(), sb.toString().startsWith("<queue pos=\"2\""));
        assertTrue(sb.toString(), sb.toString().matches(".*id=\"t2\".*id=\"t9\".*id=\"t8\".*"));
    }

    @Test
    public void nextAndPreviousSkipUnsyncedSongsAndRepeatWraps() {
        Vector v = songs("t21", "t22", "t23", "t24");
        ((Hashtable) v.elementAt(1)).put("sync", "false");
        ((Hashtable) v.elementAt(3)).put("sync", "false");
        newQueue(v, 0);
        MM.playNextSongInQueue();
        assertEquals("t23", MM.getCurrentlyPlaying().get("pk"));
        // only unsynced songs left: the offset stays on the song that plays
        MM.playNextSongInQueue();
        assertEquals("t23", MM.getCurrentlyPlaying().get("pk"));
        MM.playPreviousSongInQueue();
        assertEquals("t21", MM.getCurrentlyPlaying().get("pk"));
        MM.playPreviousSongInQueue();
        assertEquals("t21", MM.getCurrentlyPlaying().get("pk"));

        MM.setRepeatMode(true);
        try {
            MM.playOffset(2);
            MM.playNextSongInQueue();
            assertEquals("t21", MM.getCurrentlyPlaying().get("pk"));
        } finally {
            MM.setRepeatMode(false);
        }
        // offline, songs without a local file are skipped too
        Parser.getInstance().setOfflineMode(true);
        try {
            newQueue(songs("t8", "t9", "t10"), 0);
            new File(MediaManager.ROOT_FOLDER, "t9.mp3").delete();
            MM.playNextSongInQueue();
            assertEquals("t10", MM.getCurrentlyPlaying().get("pk"));
        } finally {
            Parser.getInstance().setOfflineMode(false);
        }
    }

    @Test
    public void shuffleTakesTheNextPlayableSongOfTheShuffledOrder() {
        Vector v = songs("t8", "t9", "t10", "t11");
        ((Hashtable) v.elementAt(1)).put("sync", "false");
        ((Hashtable) v.elementAt(2)).put("sync", "false");
        newQueue(v, 0);
        MM.setShuffleMode(true);
        try {
            MM.playNextSongInQueue();
            String pk = (String) MM.getCurrentlyPlaying().get("pk");
            assertTrue(pk, pk.equals("t8") || pk.equals("t11"));
        } finally {
            MM.setShuffleMode(false);
        }
    }
}
