/*
 * Buys as demo with a driver built without a server argument. Every purchase must end in the
 * "Please make a purchase through" answer and add no song. The password must be asked once per
 * list kind. The driver goes into both StoreJobsTest.app and StorePurchaseTest.app so their
 * helpers act on it.
 */
package userclasses;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Buying against the stand-in server, which answers every purchase unpaid. */
public class StoreUnpaidPurchaseTest {
    static AppDriver app;

    @BeforeClass
    public static void logIn() throws Exception {
        app = new AppDriver();
        StoreJobsTest.app = app;
        StorePurchaseTest.app = app;
        app.login("demo", "demo123");
    }

    /** Buys the row and returns the answer; the password is asked only when its list kind has not had it. */
    static void buy(String form, String list, String row, boolean asked) {
        app.waitForForm(form);
        StoreJobsTest.app.choose(list, row);
        if (asked) {
            StorePurchaseTest.password("demo123");
        }
        app.waitForText("Please make a purchase through");
        app.order("OK");
    }

    @Test
    public void passwordAskedOncePerListKindAndPurchaseAnsweredUnpaid() {
        StoreJobsTest.openStore();
        app.order("staffPicksButton");
        buy("CatalogStaffPicksForm", "catalogStaffPicksTrack", "Night Sky", true);
        buy("CatalogStaffPicksForm", "catalogStaffPicksTrack", "Shooting Star", false);
        app.order("Albums");
        app.waitForForm("CatalogStaffPicksAlbumForm");
        StoreJobsTest.app.choose("staffPicksAlbums", "Starlight");
        app.waitForForm("CatalogBuyAlbumForm");
        app.waitForText("Night Sky");
        app.order("buyAlbumButton");
        StorePurchaseTest.password("demo123");
        app.waitForText("Please make a purchase through");
        app.order("OK");
        // A track row on the album page is bought without the password, after the album purchase
        // on that page gave it.
        buy("CatalogBuyAlbumForm", "catalogBuyAlbumList", "Shooting Star", false);
        app.order("My Music");
        app.waitForForm("MyMusicForm");
        // The regex keeps only the digits after "songCount: ". Demo showed 19 after login, so none
        // of the unpaid purchases added a song.
        assertEquals("19", app.screen().replaceAll("(?s).*songCount: (\\d+).*", "$1"));
    }
}
