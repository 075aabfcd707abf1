/*
 * Checks offline playback for alice in two tests that NAME_ASCENDING runs in order, a_ before b_,
 * sharing one driver that logs in once. The first test waits for two synced tracks to land on the
 * memory card. The second test relies on those files: it stops the server, restarts the app and
 * expects only a downloaded song to open the player.
 */
package userclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** alice's synced songs download to the memory card after login; with the server gone only they play. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfflineTest {
    static AppDriver app;

    @BeforeClass
    public static void logIn() throws Exception {
        app = new AppDriver();
        app.login("alice", "alice123");
    }

    /**
     * Walks the whole tree under the driver's card directory, so a file counts in any subfolder.
     * Try-with-resources closes the stream.
     */
    static boolean onCard(String name) throws Exception {
        try (Stream<java.nio.file.Path> files = Files.walk(app.sdcard.toPath())) {
            return files.anyMatch(p -> p.getFileName().toString().equals(name));
        }
    }

    @Test
    public void a_syncedSongsDownloadToMemoryCard() throws Exception {
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        // Polls every 100 ms until both files exist or AppDriver.WAIT ms pass. The assert below
        // then reports the outcome.
        while (!(onCard("t5.mp3") && onCard("t12.mp3")) && System.currentTimeMillis() < end) {
            AppDriver.pause(100);
        }
        assertTrue(onCard("t5.mp3") && onCard("t12.mp3"));
        assertTrue(!onCard("t13.mp3"));
    }

    @Test
    public void b_serverGoneOnlyDownloadedSongsPlay() throws Exception {
        app.server.stop();
        app.start();
        app.waitForText("switches to offline mode");
        app.order("OK");
        app.waitForForm("MyMusicForm");
        app.order("allMusic");
        app.waitForForm("AllSongsForm");
        app.choose("allSongsList", "Beach Night");
        // Choosing a song that is not on the card must leave the list form current. The pause
        // gives any form change time to show before the check.
        AppDriver.pause(700);
        assertEquals("AllSongsForm", app.current());
        app.choose("allSongsList", "Harbor Lights");
        app.waitForForm("PlayerForm");
        app.waitForText("song: Harbor Lights");
        app.waitForText("currentTime: 00:01");
    }
}
