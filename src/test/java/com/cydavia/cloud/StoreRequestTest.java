/*
 * Calls StateMachineCommon's store methods against a CloudServer on a free local port, with every
 * request carrying demo's name and password as NetworkManager default headers, and reads back the
 * rows each call puts in a List. setUp sets the properties and Display before StateMachineCommon
 * is built, and the one instance is shared, so the store state one call leaves is seen by the
 * next.
 */
package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.List;
import com.sun.lwuit.io.NetworkManager;

import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import server.CloudServer;

/**
 * The store branches the store jobs do not reach (a middle search page, an error answer), through
 * StateMachineCommon's store calls and StoreRequest, against the server stand-in as user demo.
 */
public class StoreRequestTest {
    private static StateMachineCommon common;

    @BeforeClass
    public static void setUp() throws Exception {
        // start(0) takes any free port and returns it, and the URL below uses that port.
        int port = new CloudServer().start(0);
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
        // Hidden first, so the visibility check in this method proves the store call reached the
        // list.
        list.setVisible(false);
        common.performStoreRequestSync(type, method, null, search, null, list, null);
        assertTrue(list.isVisible());
        Vector v = new Vector();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            v.addElement(list.getModel().getItemAt(i));
        }
        return v;
    }

    private static String titles(Vector rows) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            Hashtable h = (Hashtable) rows.elementAt(i);
            // Paging rows print as their $prev-next value in angle brackets, other rows as their
            // titles, each followed by |.
            b.append(h.containsKey("$prev-next") ? "<" + h.get("$prev-next") + ">" : h.get("title")).append('|');
        }
        return b.toString();
    }

    @Test
    public void middleSearchPageHasBothPagingRowsAndANewSearchStartsOnTheFirst() {
        // The page size is static, so it is shrunk here to give several pages and set back to 25
        // in finally whatever the outcome.
        StoreRequest.setDefaultPageSize(2);
        try {
            rows(StoreRequest.SEARCH_LIST, "searchAlbumByName", "NIGHT");
            // The search just run gives the null-method call below a stored search to repeat;
            // after setStorePage(false, false) that page has paging rows on both sides.
            Parser.getInstance().setStorePage(false, false);
            assertEquals("<true>|After Midnight|Circuit Nights|<false>|",
                    titles(rows(StoreRequest.SEARCH_LIST, null, null)));
            // A new method and search must start again on page one, so no paging row leads.
            String first = titles(rows(StoreRequest.SEARCH_LIST, "searchMediaByName", "night"));
            assertFalse(first, first.startsWith("<"));
        } finally {
            StoreRequest.setDefaultPageSize(25);
        }
    }

    @Test
    public void errorAnswerGivesNoRows() throws Exception {
        // An unknown method still shows the list but leaves it empty, and the direct call returns
        // false.
        assertEquals(0, rows(StoreRequest.GENRE_LIST, "noSuchMethod", null).size());
        assertFalse(common.performServerRequest(0, "noSuchMethod", new Hashtable(), null, null, null, null, 0, 1));
        assertEquals(0, common.getCurrentStoreRequest().getResults().size());
    }
}
