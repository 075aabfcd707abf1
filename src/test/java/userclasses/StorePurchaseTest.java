/*
 * Buys a track and an album as demo against a CloudServer subclass whose charge returns true, then
 * reads All Songs to find the purchases. The driver is also stored in StoreJobsTest.app, because
 * openStore and the choose calls below act on that static field.
 */
package userclasses;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import server.CloudServer;

/** Buying from the store against a server that takes the payment. */
public class StorePurchaseTest {
    static AppDriver app;

    @BeforeClass
    public static void logIn() throws Exception {
        app = new AppDriver(new CloudServer() {
            // Accepts every charge, whatever the user or item.
            protected boolean charge(String user, String itemId) {
                return true;
            }
        });
        StoreJobsTest.app = app;
        app.login("demo", "demo123");
    }

    /**
     * Answers the password dialog that a purchase raises.
     */
    static void password(String text) {
        app.waitForForm("PasswordDialog");
        app.order("password=" + text);
        app.order("OK");
    }

    /** Dismisses the answer and returns what All Songs shows. */
    static String allSongs() {
        // The first OK dismisses the purchase answer. Back then returns to My Music, so the next
        // openStore starts there.
        app.order("OK");
        app.order("My Music");
        app.waitForForm("MyMusicForm");
        app.order("allMusic");
        app.waitForForm("AllSongsForm");
        String s = app.screen();
        app.order("Back");
        app.waitForForm("MyMusicForm");
        return s;
    }

    @Test
    public void buyTrack() {
        StoreJobsTest.openStore();
        app.order("top25Button");
        app.waitForForm("CatalogTop25Form");
        StoreJobsTest.app.choose("catalogTop25Tracks", "Summer Nights");
        // A wrong password gives an error dialog and returns to Top 25, where the same row is
        // chosen again.
        password("wrong");
        app.waitForText("Invalid password!");
        app.order("OK");
        app.waitForForm("CatalogTop25Form");
        StoreJobsTest.app.choose("catalogTop25Tracks", "Summer Nights");
        password("demo123");
        app.waitForText("Songs Added Successfully");
        String s = allSongs();
        assertTrue(s, s.contains("Summer Nights | Sunny Daze"));
    }

    @Test
    public void buyAlbum() {
        StoreJobsTest.openStore();
        app.order("newReleasesButton");
        app.waitForForm("CatalogNewReleasesForm");
        app.waitForText("Circuit Nights");
        app.order("Albums");
        app.waitForForm("CatalogNewReleasesAlbumForm");
        StoreJobsTest.app.choose("catalogNewReleasesAlbum", "Harbor Lights");
        app.waitForForm("CatalogBuyAlbumForm");
        app.waitForText("Red Sails");
        app.order("buyAlbumButton");
        password("demo123");
        app.waitForText("Songs Added Successfully");
        String s = allSongs();
        assertTrue(s, s.contains("Red Sails | Crimson Harbor") && s.contains("Goodnight | Crimson Harbor"));
    }
}
