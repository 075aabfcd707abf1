/*
 * Drives Parser's sync and login through two local HTTP servers: CloudServer, holding demo's
 * library, and a canned server made in setUp that answers every request with whatever cannedXml
 * holds, framed in its handler. syncWithServer and answer switch Parser's default URL between the
 * two, so a test can choose its source per call. Tests share the Parser and MediaManager
 * singletons and Storage, so libraryFromServer reloads demo's library when a test has replaced it.
 * CALLBACK keeps dialog texts and join requests in messages, and lastRequest keeps the body of the
 * last request the canned server got.
 */
package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.Slider;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.Storage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import server.CloudServer;

/**
 * Sync answers through Parser's own request path (syncClient, and StateMachineCommon.login for the
 * statuses), against the server stand-in or, for answers it never gives, a canned framed answer;
 * the results are read back from Storage.
 */
public class ParserSyncTest {
    /** A sync that fails shows a modal dialog on the network thread; fail instead of waiting on it. */
    @Rule
    public Timeout timeout = Timeout.seconds(30);
    /**
     * Ports are chosen by the system and kept so the default server URL can be pointed at either
     * server.
     */
    private static int cloudPort;
    private static int cannedPort;
    /**
     * Written by the test thread and read on the HTTP server's handler thread, hence volatile.
     */
    private static volatile String cannedXml;
    /** When set, the canned answer after the next one. */
    private static volatile String thenXml;
    /**
     * Set by the handler on each request so tests can check what Parser sent in its last call.
     */
    private static volatile String lastRequest;
    /**
     * Collects the texts passed to both dialog methods and "join" from showJoinForm, in call
     * order; tests clear it before each login they check.
     */
    private static final Vector messages = new Vector();
    /**
     * Every method returning a form, label or slider returns null, so the sync has no screen to
     * update; only the message and join methods record anything.
     */
    private static final StateMachineCommon.ImplementationCallback CALLBACK = new StateMachineCommon.ImplementationCallback() {
        public void showNegativeMessageDialog(String str) { messages.addElement(str); }
        public void showPositiveMessageDialog(String str) { messages.addElement(str); }
        public Form createContainer(String id) { return null; }
        public Label findPlayerSong() { return null; }
        public Label findPlayerArtist() { return null; }
        public Label findPlayerAlbum() { return null; }
        public Label findPlayerCurrentTime() { return null; }
        public Label findPlayerTotalTime() { return null; }
        public Slider findPlayerProgress() { return null; }
        public Label findPlayerAlbumCoverImage() { return null; }
        public void updatePlayPauseState() { }
        public void onSync(ConnectionRequest n) { }
        public void showJoinForm() { messages.addElement("join"); }
    };

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("sdcard", Files.createTempDirectory("sdcard").toString());
        System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        System.setProperty("console.quiet", "true");
        Display.init(new Object());
        cloudPort = new CloudServer().start(0);
        // Port 0 takes a free port and backlog 0 leaves the queue length to the system default.
        HttpServer canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            // Reads the whole body as UTF-8 before answering, so lastRequest is set by the time
            // Parser's call returns.
            lastRequest = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // as a server would, copyright deletions are no longer listed once the client sent its deletes
            String xml = lastRequest.contains("<deletes>")
                    ? cannedXml.replaceAll("<copyrightDeletion>.*</copyrightDeletion>", "") : cannedXml;
            // The answer for this request is already chosen in xml, so the swap only changes the
            // next request's answer, e.g. a malformed answer first and the well-formed one on the
            // retry.
            if (thenXml != null) {
                cannedXml = thenXml;
                thenXml = null;
            }
            byte[] body = xml.getBytes(StandardCharsets.UTF_8);
            // The frame is "004sync", the body's UTF-8 byte count as eight zero-padded digits, the
            // body, then "000"; a 95-byte body gets "00000095", and non-ASCII text counts by
            // bytes, not chars.
            byte[] framed = ("004sync" + String.format("%08d", body.length) + xml + "000").getBytes(StandardCharsets.UTF_8);
            // The length given is that of the whole frame, so the response ends right after the
            // trailing "000".
            ex.sendResponseHeaders(200, framed.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(framed);
            }
        });
        canned.start();
        cannedPort = canned.getAddress().getPort();
        // Default headers go with every request, to both servers, so each sync is made as demo.
        NetworkManager.getInstance().addDefaultHeader("USERNAME", "demo");
        NetworkManager.getInstance().addDefaultHeader("PASSWORD", "demo123");
    }

    private static void syncWithServer() {
        Parser.setDefaultServerUrl("http://127.0.0.1:" + cloudPort);
        Parser.getInstance().syncClient(CALLBACK);
    }

    /** Points Parser at the canned answer: the root element's content after a SUCCESS status unless given. */
    private static void answer(String inner) {
        // The milliseconds attribute takes the current time; a SUCCESS status is put first unless
        // inner has its own, so answer("") gives a response holding only that status.
        cannedXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response milliseconds=\"" + System.currentTimeMillis()
                + "\">" + (inner.contains("<status>") ? "" : "<status>SUCCESS</status>") + inner + "</response>\n";
        Parser.setDefaultServerUrl("http://127.0.0.1:" + cannedPort);
    }

    private static void syncWithAnswer(String inner) {
        answer(inner);
        Parser.getInstance().syncClient(CALLBACK);
    }

    private static Hashtable entry(String key, String pk) {
        return MediaManager.findMediaEntry(pk, Parser.readVec(key));
    }

    /**
     * Also checks that each queued entry's queueOffset equals its index, so every test using it
     * checks the renumbering too.
     */
    private static Vector queuePks() {
        Vector pks = new Vector();
        Vector q = MediaManager.getInstance().getPlaylistQueue();
        for (int i = 0; i < q.size(); i++) {
            Hashtable h = (Hashtable) q.elementAt(i);
            assertEquals(Integer.valueOf(i), h.get("queueOffset"));
            pks.addElement(h.get("pk"));
        }
        return pks;
    }

    /** Queues library songs pks (as the lists do, from library copies) with the given one current. */
    private static void queue(int current, String... pks) {
        Vector v = new Vector();
        for (String pk : pks) {
            v.addElement(StateMachineCommon.duplicate(entry("audio", pk)));
        }
        // Clears the queue first so the songs are not added to what an earlier test left.
        MediaManager.getInstance().setPlaylistQueue(new Vector());
        MediaManager.getInstance().addToQueue(v, current, false);
    }

    /**
     * A test that syncs canned data replaces the library, so t1 missing means demo's library is
     * gone; logging off makes the next sync a full one from CloudServer.
     */
    private static void libraryFromServer() {
        if (entry("audio", "t1") == null) {
            Parser.getInstance().logoff();
            syncWithServer();
        }
    }

    @Test
    public void fullSyncThenDeltaFromServer() {
        Parser.getInstance().logoff();
        syncWithServer();
        Parser p = Parser.getInstance();
        assertTrue(p.isLoggedIn());
        assertTrue(p.hasLoggedIn());
        // Demo's library holds 23 media entries, audio and video together.
        assertEquals(23, Parser.readVec("audio").size() + Parser.readVec("video").size());
        Hashtable t1 = entry("audio", "t1");
        assertEquals("Night Flight", t1.get("title"));
        assertEquals("The Night Owls", t1.get("artist"));
        assertEquals("Rock", t1.get("genre"));
        assertEquals("al1", t1.get("albumId"));
        assertEquals("Night Flight", t1.get("album"));
        assertEquals("00:04", t1.get("durationTime"));
        assertEquals("true", t1.get("sync"));
        assertEquals(Boolean.TRUE, t1.get("$$ENABLED$$"));
        assertEquals("[t1, t2, t3, t4, t41]", entry("albums", "al1").get("pks").toString());
        assertEquals("[t8, t1, t22, t31]", entry("playlist", "p1").get("pks").toString());

        // a delta: the song taken off this device comes back unsynced and replaces its entry
        int songs = Parser.readVec("audio").size();
        Hashtable t2 = StateMachineCommon.duplicate(entry("audio", "t2"));
        t2.put("sync", "false");
        MediaManager.getInstance().addRemoveSong(t2);
        // The flag change is logged once; the next sync sends the log and empties it.
        assertEquals(1, Parser.readVec("syncLog").size());
        syncWithServer();
        assertEquals(0, Parser.readVec("syncLog").size());
        // The returned t2 replaces the old entry, so the song count is unchanged.
        assertEquals(songs, Parser.readVec("audio").size());
        // the server keeps the flag: a full sync after a log-off still has it
        p.logoff();
        syncWithServer();
        assertEquals("false", entry("audio", "t2").get("sync"));
        assertEquals(Boolean.FALSE, entry("audio", "t2").get("$$ENABLED$$"));
        assertEquals("true", entry("audio", "t3").get("sync"));
    }

    @Test
    public void queueEchoedByServerIsRebuiltFromLibrary() {
        libraryFromServer();
        // Queue t1, t3, t8 with t8 current at offset 2; the first sync sends it to the server.
        queue(2, "t1", "t3", "t8");
        syncWithServer();
        // the device forgets its queue; the server still keeps it and sends it back
        Storage.getInstance().deleteStorageFile("queue");
        MediaManager.getInstance().setPlaylistQueue(new Vector());
        syncWithServer();
        assertEquals("[t1, t3, t8]", queuePks().toString());
        // Offset 2 is t8, whose title is "Moonlit Night".
        assertEquals(2, MediaManager.getInstance().getPlaylistQueueOffset());
        assertEquals("Moonlit Night", MediaManager.getInstance().getCurrentlyPlaying().get("title"));
    }

    @Test
    public void queueRebuildSkipsIdsNotInLibraryAndKeepsCurrentSong() {
        libraryFromServer();
        // pos 3 points at the third id sent, t8; "gone" is not in the library and is dropped, so
        // t8 stays current at offset 1.
        syncWithAnswer("<queue max=\"300\" pos=\"3\" ts=\"1\"><userMedia id=\"t1\"/><userMedia id=\"gone\"/>"
                + "<userMedia id=\"t8\"/></queue>");
        assertEquals("[t1, t8]", queuePks().toString());
        assertEquals("t8", MediaManager.getInstance().getCurrentlyPlaying().get("pk"));
    }

    @Test
    public void queueSequenceInsertsAndAbsentQueueEmptiesDeviceQueue() {
        libraryFromServer();
        syncWithAnswer("<queue max=\"5\" pos=\"1\" ts=\"1\"><userMedia id=\"t1\"/><userMedia id=\"t3\"/>"
                + "<userMedia id=\"t8\" sequence=\"1\"/></queue>");
        // sequence="1" puts t8 first, ahead of t1 and t3 in the order sent; the offset ends at 0,
        // on t8.
        assertEquals("[t8, t1, t3]", queuePks().toString());
        assertEquals(0, MediaManager.getInstance().getPlaylistQueueOffset());
        // The queue's max attribute sets the device's limit, so it is put back to 300 for later
        // tests.
        assertEquals(5, MediaManager.getInstance().getMaxSongsInTheQueue());
        MediaManager.getInstance().setMaxSongsInTheQueue(300);

        syncWithAnswer("<clientDataResponse>OK</clientDataResponse>");
        // The device's queue still went out in the request, but an answer with no queue empties
        // it: offset -1 and nothing playing.
        assertTrue(lastRequest.contains("<queue pos=\"1\""));
        assertEquals(0, queuePks().size());
        assertEquals(-1, MediaManager.getInstance().getPlaylistQueueOffset());
        assertNull(MediaManager.getInstance().getCurrentlyPlaying());
    }

    @Test
    public void deletionsRemoveMediaAlbumsAndPlaylists() throws Exception {
        Parser.getInstance().logoff();
        // After the log-off this answer is the whole library: songs m1 and m2 on album x1, m3 on
        // x2 with isSynced 0, playlist q holding m1 and p holding m3 then m1.
        syncWithAnswer("<genres><genre id=\"g\" name=\"Folk\"/></genres><artists><artist id=\"a\" name=\"Ann\"/></artists>"
                + "<albums><album id=\"x1\" name=\"One\" artistID=\"a\"><userMedia id=\"m1\"/><userMedia id=\"m2\"/></album>"
                + "<album id=\"x2\" name=\"Two\" artistID=\"a\"><userMedia id=\"m3\"/></album></albums>"
                + "<medias><userMedia id=\"m1\" mediaType=\"AUDIO\" name=\"S1\" artistID=\"a\" albumID=\"x1\" genreID=\"g\" length=\"61\" isSynced=\"1\"/>"
                + "<userMedia id=\"m2\" mediaType=\"AUDIO\" name=\"S2\" artistID=\"a\" albumID=\"x1\" genreID=\"g\" length=\"62\" isSynced=\"1\"/>"
                + "<userMedia id=\"m3\" mediaType=\"AUDIO\" name=\"S3\" artistID=\"a\" albumID=\"x2\" genreID=\"g\" length=\"63\" isSynced=\"0\"/></medias>"
                + "<playlists><userPlaylist id=\"q\" name=\"Solo\"><userMedia id=\"m1\"/></userPlaylist>"
                + "<userPlaylist id=\"p\" name=\"Mix\"><userMedia id=\"m3\"/><userMedia id=\"m1\"/></userPlaylist></playlists>");
        assertEquals(3, Parser.readVec("audio").size());
        // isSynced="0" comes through as sync "false".
        assertEquals("false", entry("audio", "m3").get("sync"));
        File file = new File(MediaManager.ROOT_FOLDER, "m1.mp3");
        assertTrue(file.createNewFile());

        // Deleting m1 removes its local file and entry, takes it out of album x1 and playlist p,
        // and removes q, whose only song it was.
        syncWithAnswer("<medias><userMedia id=\"m1\" deleted=\"1\"/></medias>");
        assertFalse(file.exists());
        assertNull(entry("audio", "m1"));
        assertEquals("[m2]", entry("albums", "x1").get("pks").toString());
        assertEquals("[m3]", entry("playlist", "p").get("pks").toString());
        assertNull(entry("playlist", "q"));
        // a playlist sent again is rebuilt from its children, a deleted one among them
        syncWithAnswer("<playlists><userPlaylist id=\"p\" name=\"Mix\"><userMedia id=\"m3\" deleted=\"1\"/>"
                + "<userMedia id=\"m2\"/></userPlaylist></playlists>");
        assertEquals("[m2]", entry("playlist", "p").get("pks").toString());

        syncWithAnswer("<albums><album id=\"x2\" name=\"Two\" deleted=\"1\"/></albums>"
                + "<playlists><userPlaylist id=\"p\" deleted=\"1\"/></playlists>");
        // Only the album marked deleted goes; x1 stays.
        assertNull(entry("albums", "x2"));
        assertNotNull(entry("albums", "x1"));
        assertEquals(0, Parser.readVec("playlist").size());
    }

    @Test
    public void deletingSeveralSongsKeepsWhatTheSyncBrings() {
        syncWithAnswer("<medias><userMedia id=\"d1\" mediaType=\"AUDIO\" name=\"D1\" length=\"60\"/>"
                + "<userMedia id=\"d2\" mediaType=\"AUDIO\" name=\"D2\" length=\"60\"/></medias>");
        // Queued for the sync that deleteAndSync makes, bringing d3 while d1 and d2 are deleted.
        answer("<clientDataResponse>OK</clientDataResponse>"
                + "<medias><userMedia id=\"d3\" mediaType=\"AUDIO\" name=\"D3\" length=\"60\"/></medias>");
        // d1 stays gone after that sync and d3 is added to the library.
        Parser.getInstance().deleteAndSync(new String[] {"d1", "d2"}, CALLBACK);
        assertNull(entry("audio", "d1"));
        assertNotNull(entry("audio", "d3"));
    }

    @Test
    public void malformedAnswerIsAskedForAgain() {
        // The well-formed answer is built first and saved in thenXml, so the retry after the
        // malformed one gets it.
        answer("<medias><userMedia id=\"n9\" mediaType=\"AUDIO\" name=\"S9\" length=\"60\"/></medias>");
        thenXml = cannedXml;
        // The userMedia tag lacks its closing '>', so this answer cannot be parsed and Parser asks
        // again; n9 is only there if the retry was made.
        syncWithAnswer("<medias><userMedia id=\"n9\" mediaType=\"AUDIO\" name=\"S9\" length=\"60\"</medias>");
        assertNotNull(entry("audio", "n9"));
    }

    @Test
    public void loginStatusesReachTheUser() throws Exception {
        // A fresh StateMachineCommon over CALLBACK, so login's dialogs land in messages.
        StateMachineCommon common = new StateMachineCommon(CALLBACK);
        // an upgrade comes before any other answer: the user is told and the login fails
        answer("<upgradeURL>http://127.0.0.1/upgrade.jad</upgradeURL>");
        messages.removeAllElements();
        assertFalse(common.login());
        assertEquals("[m.UPGRADE_APP]", messages.toString());

        answer("<status>FAILED_SERVICE_SUBSCRIPTION</status><error>INVALID_DEVICE_ID</error>");
        messages.removeAllElements();
        assertFalse(common.login());
        // The error text is mapped to Parser's INVALID_DEVICE_ID type and the dialog explains it.
        assertEquals(Parser.ERROR_INVALID_DEVICE_ID, Parser.getInstance().getErrorType());
        assertTrue(messages.toString(), messages.elementAt(0).toString().contains("already authorized another mobile device"));
        // After the failed login nothing is saved under "parser" in Storage.
        assertNull(Storage.getInstance().readObject("parser"));

        // terms to view: the app goes on, but the next request still logs in; copyright deletions are
        // listed by title, their files deleted and the login repeated with them in <deletes>
        Parser.getInstance().logoff();
        // A local file for c1 exists before the login, so its deletion can be checked.
        File file = new File(MediaManager.ROOT_FOLDER, "c1.mp3");
        assertTrue(file.createNewFile());
        answer("<status>SUCCESS_DISPLAY_TERMS</status>"
                + "<medias><userMedia id=\"c1\" mediaType=\"AUDIO\" name=\"Taken Down\" length=\"60\"/></medias>"
                + "<copyrightDeletion><userMedia id=\"c1\"/></copyrightDeletion>");
        messages.removeAllElements();
        assertTrue(common.login());
        assertEquals("[m.copyrightDeletions\nTaken Down, m.viewTerms]", messages.toString());
        assertFalse(file.exists());
        assertTrue(lastRequest, lastRequest.contains("<deletes><usermedia id=\"c1\"/></deletes>"));
        // The login succeeded but the session is not marked logged in; the next sync sends a fresh
        // login and only then is it.
        assertFalse(Parser.getInstance().isLoggedIn());
        syncWithAnswer("<status>SUCCESS</status>");
        assertTrue(lastRequest.contains("<login "));
        assertTrue(Parser.getInstance().isLoggedIn());
    }

    @Test
    public void clientDataOkTrimsOnlyTheLogEntriesSent() {
        libraryFromServer();
        // 80 plays from 1000 to 1079, plus a second play of 1000 below: 81 log entries.
        for (int i = 0; i < 80; i++) {
            Parser.getInstance().addToPlayedLog("played-track-" + (1000 + i));
        }
        // a second play of the first song, sent with it
        Parser.getInstance().addToPlayedLog("played-track-1000");
        // t5 stays pending until an answer carries clientDataResponse.
        Parser.getInstance().purchaseMedia("t5");
        syncWithAnswer("");
        // no clientDataResponse: nothing is trimmed and the purchase is sent again
        assertEquals(81, Parser.readVec("playedLog").size());
        assertEquals(1, Parser.readVec("pendingPurchaseMedia").size());

        // The plays sent are trimmed from the front of the log, with the repeat of 1000 taken out
        // with it.
        syncWithAnswer("<clientDataResponse>OK</clientDataResponse>");
        assertTrue(lastRequest.contains("<purchase><medias><media id=\"t5\">"));
        String plays = lastRequest.substring(lastRequest.indexOf("<plays>"), lastRequest.indexOf("</plays>"));
        // Splitting on "<usermedia " yields one piece more than the tags found, hence the minus
        // one.
        int sent = plays.split("<usermedia ").length - 1;
        assertTrue(sent > 0 && sent < 80);
        Vector left = Parser.readVec("playedLog");
        // 81 entries less the sent ones and the repeat of 1000 leave 80 minus sent, starting at
        // the first play not sent and ending at 1079.
        assertEquals(80 - sent, left.size());
        assertEquals("played-track-" + (1000 + sent), ((SynchronizationEntry) left.firstElement()).getId());
        assertEquals("played-track-1079", ((SynchronizationEntry) left.lastElement()).getId());
        assertEquals(0, Parser.readVec("pendingPurchaseMedia").size());
    }
}
