package userclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydavia.cloud.MediaManager;
import com.cydavia.cloud.ProgressivePlayer;
import com.cydavia.cloud.ProgressivePlayerTest;
import com.sun.lwuit.Display;
import com.sun.lwuit.List;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The library, player and queue jobs of demo, each started from My Music. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LibraryJobsTest {
    /**
     * Static so that logIn, run once, and every test use the same driver and session.
     */
    static AppDriver app;

    @BeforeClass
    public static void logIn() throws Exception {
        app = new AppDriver();
        app.login("demo", "demo123");
    }

    @Before
    public void toMyMusic() {
        app.home();
    }

    /** Opens a section of My Music. */
    static void open(String button, String form) {
        app.order(button);
        app.waitForForm(form);
    }

    /**
     * The trailing newline keeps the title from matching a longer one that begins with it; the
     * screen is returned for further checks.
     */
    static String playing(String title) {
        app.waitForForm("PlayerForm");
        return app.waitForText("song: " + title + "\n");
    }

    /**
     * Returns the whole currentTime line, label included, so two readings are equal only while the
     * shown time has not moved.
     */
    static String time() {
        String s = app.screen();
        int at = s.indexOf("currentTime: ");
        return s.substring(at, s.indexOf('\n', at));
    }

    @Test
    public void a_allSongsPlayChosenSong() {
        open("allMusic", "AllSongsForm");
        // Splitting on the duration prefix "| 00:0" yields one piece more than its occurrences, so
        // 19 rows with such a duration give 20 pieces.
        assertEquals(19, app.screen().split("\\| 00:0").length - 1);
        app.choose("allSongsList", "Moonlit Night");
        playing("Moonlit Night");
        // Reaching 00:01 shows the song is actually advancing, not just shown.
        app.waitForText("currentTime: 00:01");
    }

    @Test
    public void b_playlistSongAndPlayPlaylist() {
        open("playlists", "PlaylistsForm");
        app.choose("allPlaylists", "Favourites");
        app.waitForForm("PlaylistForm");
        // The button names the playlist, which shows Favourites has loaded before a row is chosen.
        app.waitForText("playAllSongsButton: [Play Favourites]");
        app.choose("allPlaylistSongs", "Night Drive");
        playing("Night Drive");
        app.order("Back");
        app.waitForForm("PlaylistForm");
        app.order("playAllSongsButton");
        // Play Favourites is expected to start on Moonlit Night, not on the song played just
        // before.
        playing("Moonlit Night");
    }

    @Test
    public void c_artistAlbumsAlbumSongsPlayAll() {
        open("artists", "ArtistsForm");
        app.choose("allArtists", "Luna Vale");
        app.waitForForm("ArtistForm");
        app.waitForText("subTitle: Luna Vale");
        app.choose("allAlbums", "Starlight");
        app.waitForForm("AlbumForm");
        // The album's song list must hold Starry Night as a cell between separators.
        assertTrue(app.waitForText("subTitle: Starlight").contains("| Starry Night |"));
        app.order("Back");
        app.waitForForm("ArtistForm");
        // Play all from the artist form; the player must then show Luna Vale as the artist.
        app.order("playAllSongsButton");
        app.waitForForm("PlayerForm");
        app.waitForText("playerArtist: Luna Vale");
    }

    @Test
    public void d_genreAlbumsAlbumPlayGenre() {
        open("genres", "GenresForm");
        app.choose("allGenres", "Jazz");
        app.waitForForm("AlbumsByGenreForm");
        app.waitForText("playAllAlbums: [Play Jazz]");
        app.choose("allAlbumsByGenre", "Smoke and Velvet");
        app.waitForForm("AlbumForm");
        app.waitForText("| Smoke Rings |");
        app.order("Back");
        app.waitForForm("AlbumsByGenreForm");
        app.order("playAllAlbums");
        app.waitForForm("PlayerForm");
        app.waitForText("playerArtist: Velvet Quartet");
    }

    @Test
    public void e_albumSongsPlayAllAndOne() {
        open("albums", "AlbumsForm");
        app.choose("allAlbums", "Night Flight");
        app.waitForForm("AlbumForm");
        app.order("playAllSongsButton");
        playing("Night Flight");
        app.order("Back");
        app.choose("allSongsList", "Night Rider");
        playing("Night Rider");
    }

    @Test
    public void f_videoIsNotSupported() {
        open("videos", "VideosForm");
        app.choose("allVideos", "Live at Night");
        // Choosing a video opens a message instead of the player, and OK must return to the videos
        // list.
        app.waitForText("Not supported at this time");
        app.order("OK");
        app.waitForForm("VideosForm");
    }

    @Test
    public void g_ringtonePlaysThenStops() {
        open("ringtones", "RingtonesForm");
        app.choose("allRingtones", "Night Bell");
        // The first pick starts the ringtone and a second pick of the same row stops it; the pause
        // lets it play in between.
        waitRingtone(true);
        AppDriver.pause(700);
        app.choose("allRingtones", "Night Bell");
        waitRingtone(false);
    }

    /** Waits until the first ringtone row shows (or no longer shows) the playing icon. */
    static void waitRingtone(boolean on) {
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (true) {
            // The list is looked up again on each pass from the current form, and only row 0 is
            // read, so Night Bell is taken to be the first ringtone.
            List l = (List) StateMachine.instance.findByName("allRingtones", Display.getInstance().getCurrent());
            Hashtable row = (Hashtable) l.getModel().getItemAt(0);
            // A non-null playing value marks the icon; comparing the test with on serves both the
            // wait for start and the wait for stop.
            if ((row.get("playing") != null) == on) {
                return;
            }
            assertTrue("ringtone playing " + !on, System.currentTimeMillis() < end);
            AppDriver.pause(50);
        }
    }

    @Test
    public void h_playerControlsAndKeys() throws Exception {
        open("albums", "AlbumsForm");
        app.choose("allAlbums", "Night Flight");
        app.waitForForm("AlbumForm");
        app.order("playAllSongsButton");
        playing("Night Flight");
        app.waitForText("currentTime: 00:01");
        // After a second of play the progress slider must have left 0%.
        assertFalse(app.screen().contains("progress: slider 0%"));
        // After playPause the shown time must stay the same over 1.5 s; the 300 ms pause first
        // lets the pause take hold.
        app.order("playPause");
        AppDriver.pause(300);
        String paused = time();
        AppDriver.pause(1500);
        assertEquals(paused, time());
        app.order("playPause");
        // forward moves to the next entry, Owls at Night, and rewind, pressed early in that song,
        // goes back to Night Flight.
        app.order("forward");
        playing("Owls at Night");
        app.order("rewind");
        playing("Night Flight");
        // later than 11 s into a song, rewind restarts it: Owls at Night's downloaded file is made 14 s long
        File owls = new File(MediaManager.ROOT_FOLDER, "t2.mp3");
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (!owls.exists()) {
            assertTrue("Owls at Night downloaded", System.currentTimeMillis() < end);
            AppDriver.pause(50);
        }
        ProgressivePlayerTest.wav(owls, 14);
        // Key -4 acts as forward here, reaching Owls at Night again; key -3 below acts as rewind.
        app.order("key -4");
        playing("Owls at Night");
        // The seek is repeated until the player reports 12 s or more, under the same deadline set
        // before the download wait, not a fresh one.
        while (ProgressivePlayer.getInstance().getMediaTime() < 12) {
            assertTrue("the move to 12 s", System.currentTimeMillis() < end);
            ProgressivePlayer.getInstance().setMediaTime(12);
            AppDriver.pause(100);
        }
        app.order("rewind");
        // An empty callSeriallyAndWait returns once the EDT has run what was queued before it, so
        // the rewind has been handled when the checks run.
        Display.getInstance().callSeriallyAndWait(() -> { });
        // Past 11 s rewind keeps the same song and restarts it, so the title stays and the time
        // drops below 11.
        assertEquals("Owls at Night", MediaManager.getInstance().getCurrentlyPlaying().get("title"));
        assertTrue(ProgressivePlayer.getInstance().getMediaTime() < 11);
        app.order("key -3");
        playing("Night Flight");
        // Key -5 toggles pause: the first press freezes the shown time, the second resumes play.
        app.order("key -5");
        AppDriver.pause(300);
        paused = time();
        AppDriver.pause(1500);
        assertEquals(paused, time());
        app.order("key -5");
        // Mute toggles: the volume goes to 0, then back above 0.
        app.order("Mute");
        assertEquals(0, Display.getInstance().getVolume());
        app.order("Mute");
        assertTrue(Display.getInstance().getVolume() > 0);
        app.order("Queue");
        app.waitForForm("QueueForm");
        app.waitForText("playerQueueList:");
        Vector queue = MediaManager.getInstance().getPlaylistQueue();
        // Picks the queue's last row by index, so the song then playing must be the queue's last
        // entry.
        app.order("playerQueueList " + (queue.size() - 1));
        playing((String) ((Hashtable) queue.lastElement()).get("title"));
        // With Repeat on, forward from the last entry wraps to the first; the second Repeat turns
        // it off for later tests.
        app.order("Repeat");
        app.order("forward");
        playing((String) ((Hashtable) queue.firstElement()).get("title"));
        app.order("Repeat");
    }

    @Test
    public void i_volumeDialog() {
        app.order("Volume");
        app.waitForForm("VolumeDialog");
        // The slider starts at 100%; key -3 lowers it by 5 points and key -4 raises it back.
        app.waitForText("volumeSlider: slider 100%");
        app.order("key -3");
        app.waitForText("volumeSlider: slider 95%");
        app.order("key -4");
        app.waitForText("volumeSlider: slider 100%");
        app.order("OK");
        // OK closes the dialog back to My Music, where toMyMusic left the app.
        app.waitForForm("MyMusicForm");
    }

    @Test
    public void j_nowPlayingFromAnotherForm() {
        open("allMusic", "AllSongsForm");
        app.choose("allSongsList", "Starry Night");
        playing("Starry Night");
        // Going home leaves playback running, so Now Playing reopens the player on the same song.
        app.home();
        app.order("Now Playing");
        playing("Starry Night");
    }

    @Test
    public void k_queueMarksPlayingTrackAndPlaysChosen() {
        // No song is chosen here; the player opened by Now Playing still has the song an earlier
        // test started.
        app.order("Now Playing");
        app.waitForForm("PlayerForm");
        app.order("Queue");
        app.waitForForm("QueueForm");
        String title = (String) MediaManager.getInstance().getCurrentlyPlaying().get("title");
        String s = app.waitForText("playerQueueList:");
        // The playing row starts with > and ends with an image cell, and carries the title
        // MediaManager reports as current.
        assertTrue(s, s.matches("(?s).*\n  >\\d+ \\d+ \\| " + title + " \\|[^\n]*\\[\\[image\\]\\]\n.*"));
        // Row 1 when the current entry is at offset 0, otherwise row 0, so the chosen row is never
        // the one playing.
        int row = MediaManager.getInstance().getPlaylistQueueOffset() == 0 ? 1 : 0;
        app.order("playerQueueList " + row);
        playing((String) ((Hashtable) MediaManager.getInstance().getPlaylistQueue().elementAt(row)).get("title"));
    }

    @Test
    public void l_addRemoveAppliesOrDrops() {
        open("allMusic", "AllSongsForm");
        // In Add / Remove mode a pick only marks the row, shown as [ ] and disabled, and Cancel
        // drops the mark so the row shows [] again.
        app.order("Add / Remove");
        app.waitForText("menu: Cancel | Ok");
        app.choose("allSongsList", "Velvet Dawn");
        app.waitForText("Velvet Dawn | Velvet Quartet | 00:03 | [ ] (disabled)");
        app.order("Cancel");
        app.waitForText("Velvet Dawn | Velvet Quartet | 00:03 | []\n");
        app.home();
        open("albums", "AlbumsForm");
        app.order("Add / Remove");
        // Picking the album and pressing Ok applies the change: both its songs then show as
        // disabled in All Songs.
        app.choose("allAlbums", "Smoke and Velvet");
        app.order("Ok");
        app.waitForText("menu: Add / Remove");
        app.home();
        open("allMusic", "AllSongsForm");
        app.waitForText("Velvet Dawn | Velvet Quartet | 00:03 | [] (disabled)");
        assertTrue(app.screen().contains("Smoke Rings | Velvet Quartet | 00:06 | [] (disabled)"));
        app.choose("allSongsList", "Velvet Dawn");
        // The pause gives a play the time to start; the form must still be All Songs, as a
        // disabled row does not play.
        AppDriver.pause(500);
        assertEquals("AllSongsForm", app.current());
    }

    @Test
    public void m_addToQueueAndRemoveFromQueue() {
        open("allMusic", "AllSongsForm");
        app.order("Add to Queue");
        // Picks are appended on Ok in pick order, so Luna, picked last, ends the queue.
        app.choose("allSongsList", "Silver Night");
        app.choose("allSongsList", "Luna");
        app.order("Ok");
        app.waitForText("menu: Add / Remove");
        int size = MediaManager.getInstance().getPlaylistQueue().size();
        assertEquals("Luna", ((Hashtable) MediaManager.getInstance().getPlaylistQueue().elementAt(size - 1)).get("title"));
        app.order("Now Playing");
        app.waitForForm("PlayerForm");
        app.order("Queue");
        app.waitForForm("QueueForm");
        app.order("Add to Queue");
        app.waitForText("menu: Cancel | Ok");
        // a second pick of a row takes it back; the picked rows leave the queue
        app.choose("playerQueueList", "Silver Night");
        app.choose("playerQueueList", "Silver Night");
        app.choose("playerQueueList", "Silver Night");
        app.choose("playerQueueList", "Luna");
        // Taken from the queue before Ok; List.remove drops only the first match, so one Silver
        // Night and one Luna are removed.
        java.util.List<String> expected = titles();
        expected.remove("Silver Night");
        expected.remove("Luna");
        app.order("Ok");
        app.waitForText("menu: Add to Queue");
        assertEquals(expected, titles());
    }

    /**
     * The queue's titles in order, read from MediaManager rather than from the screen.
     */
    static java.util.List<String> titles() {
        java.util.List<String> titles = new java.util.ArrayList<String>();
        Vector queue = MediaManager.getInstance().getPlaylistQueue();
        for (int i = 0; i < queue.size(); i++) {
            titles.add((String) ((Hashtable) queue.elementAt(i)).get("title"));
        }
        return titles;
    }
}
