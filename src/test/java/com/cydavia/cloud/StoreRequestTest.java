package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.List;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.NetworkManager;

import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import server.CloudServer;

/**
 * Store rows and paging through StateMachineCommon's store calls, StoreRequest and Parser's store
 * requests, against the server stand-in as user demo.
 */
public class StoreRequestTest {
    private static int port;
    private static StateMachineCommon common;

    @BeforeClass
    public static void setUp() throws Exception {
        port = new CloudServer().start(0);
        System.setProperty("server_url", "http://127.0.0.1:" + port);
        System.setProperty("sdcard", Files.createTempDirectory("sdcard").toString());
        System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        System.setProperty("console.quiet", "true");
        Display.init(new Object());
        NetworkManager.getInstance().addDefaultHeader("USERNAME", "demo");
        NetworkManager.getInstance().addDefaultHeader("PASSWORD", "demo123");
        common = new StateMachineCommon(null);
    }

    /** The rows the list shows after the store call. */
    private static Vector rows(int type, String method, String search) {
        List list = new List();
        list.setVisible(false);
        common.performStoreRequestSync(type, method, null, search, null, list, null);
        assertTrue(list.isVisible());
        Vector v = new Vector();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            v.addElement(list.getModel().getItemAt(i));
        }
        return v;
    }

    private static Hashtable row(Vector rows, String pk) {
        return MediaManager.findMediaEntry(pk, rows);
    }

    private static String titles(Vector rows) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            Hashtable h = (Hashtable) rows.elementAt(i);
            b.append(h.containsKey("$prev-next") ? "<" + h.get("$prev-next") + ">" : h.get("title")).append('|');
        }
        return b.toString();
    }

    @Test
    public void rowsCarryPriceDurationAndOwnedFlag() {
        Vector tracks = rows(StoreRequest.CAT_TOP_TRACK_LIST, "getCatTopTracks", null);
        assertEquals(25, tracks.size());
        Hashtable owned = row(tracks, "t1");
        assertEquals(Boolean.FALSE, owned.get("$$ENABLED$$"));
        assertEquals("00:04", owned.get("durationTime"));
        assertEquals("0.99", owned.get("priceOnly"));
        assertEquals("The Night Owls", owned.get("artist"));
        assertEquals(Boolean.TRUE, row(tracks, "t12").get("$$ENABLED$$"));
        // lists other than the search list have no paging rows
        assertFalse(titles(tracks).contains("<"));

        Vector albums = rows(StoreRequest.CAT_NEW_ALBUMS_LIST, "getCatNew50Albums", null);
        assertEquals("0", row(albums, "al8").get("priceOnly"));
        assertNull(row(albums, "al8").get("durationTime"));
    }

    @Test
    public void searchPagesCarryPreviousAndNextRows() {
        StoreRequest.setDefaultPageSize(2);
        try {
            assertEquals("Night Flight|Summer Nights|<false>|",
                    titles(rows(StoreRequest.SEARCH_LIST, "searchAlbumByName", "NIGHT")));
            Parser.getInstance().setStorePage(false, false);
            assertEquals("<true>|After Midnight|Circuit Nights|<false>|",
                    titles(rows(StoreRequest.SEARCH_LIST, null, null)));
            Parser.getInstance().setStorePage(false, false);
            assertEquals("<true>|Late Night Sessions|Live at Night|",
                    titles(rows(StoreRequest.SEARCH_LIST, null, null)));
            Parser.getInstance().setStorePage(true, false);
            assertEquals("<true>|After Midnight|Circuit Nights|<false>|",
                    titles(rows(StoreRequest.SEARCH_LIST, null, null)));
            // a new search starts again on its first page
            String first = titles(rows(StoreRequest.SEARCH_LIST, "searchMediaByName", "night"));
            assertFalse(first, first.startsWith("<"));
            assertTrue(first, first.endsWith("<false>|"));
        } finally {
            StoreRequest.setDefaultPageSize(25);
        }
    }

    @Test
    public void errorAnswerGivesNoRows() throws Exception {
        assertEquals(0, rows(StoreRequest.GENRE_LIST, "noSuchMethod", null).size());
        assertFalse(common.performServerRequest(0, "noSuchMethod", new Hashtable(), null, null, null, null, 0, 1));
        assertEquals(0, common.getCurrentStoreRequest().getResults().size());
    }

    @Test
    public void albumPathThenAlbumTracks() throws Exception {
        common.performStoreRequestSync(StoreRequest.GET_ALBUM_PATH, "getStoreFullPath", (com.sun.lwuit.Dialog) null, "", null, null, null);
        assertEquals("127.0.0.1:" + port, common.getCurrentStoreRequest().getObject());
        Hashtable params = new Hashtable();
        params.put("albumId", "al2");
        params.put("type", "0");
        params.put("form", "$$SEARCH_ARTIST_ALBUMS$$");
        assertTrue(common.performServerRequest(0, "getStoreAlbumTracks", params, null, null, null, null, 0, 1));
        assertEquals("Harbor Lights|Night Tide|Red Sails|Goodnight|", titles(common.getCurrentStoreRequest().getResults()));
    }

    @Test
    public void parserRequestsUnder599AndByUrl() {
        Hashtable h = new Hashtable();
        h.put("genre", "Rock");
        ConnectionRequest r = Parser.getInstance().performRequest(h);
        NetworkManager.getInstance().addToQueueAndWait(r);
        Vector post = (Vector) Parser.getInstance().getResponse(r).get("post");
        assertEquals("Harbor Lights|Live at Night|", titles(post));

        h = new Hashtable();
        h.put("url", "http://127.0.0.1:" + port + "/TMusic/mobileapi/storeService?method=getArtistAlbumsByUrl&artistId=ar1");
        r = Parser.getInstance().performRequest(h);
        NetworkManager.getInstance().addToQueueAndWait(r);
        assertEquals(2, ((Vector) Parser.getInstance().getResponse(r).get("post")).size());

        h.put("url", "http://127.0.0.1:" + port + "/nothing-here");
        r = Parser.getInstance().performRequest(h);
        NetworkManager.getInstance().addToQueueAndWait(r);
        assertNull(Parser.getInstance().getResponse(r).get("post"));
    }
}
