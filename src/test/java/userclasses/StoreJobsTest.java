/*
 * Opens each browsing section of the store as demo and checks the rows the snapshot shows, such as
 * ">0 title | artist | time | [price]". In a row, ">" marks the selected row and " (disabled)" a
 * disabled one. No test order is fixed, so every test begins with openStore. StorePurchaseTest and
 * StoreUnpaidPurchaseTest put their own drivers into the static app before calling openStore.
 */
package userclasses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import org.junit.BeforeClass;
import org.junit.Test;

/** The music store's browsing jobs, as demo opens them from My Music. */
public class StoreJobsTest {
    static AppDriver app;

    @BeforeClass
    public static void logIn() throws Exception {
        app = new AppDriver();
        app.login("demo", "demo123");
    }

    /** Goes to My Music (if not there) and opens the store. */
    static void openStore() {
        // The previous test may have left any form current. My Music is ordered only when it is
        // not already current.
        if (!"MyMusicForm".equals(app.current())) {
            app.order("My Music");
            app.waitForForm("MyMusicForm");
        }
        app.order("Music Store");
        app.waitForForm("CatalogForm");
    }

    @Test
    public void storeOpensFromMyMusicAndGoesBack() {
        openStore();
        // A button shows in the snapshot as its text in brackets.
        assertTrue(app.screen().contains("newReleasesButton: [New Releases]"));
        app.order("myMusicBtn");
        app.waitForForm("MyMusicForm");
    }

    @Test
    public void newReleasesTracksAndAlbums() {
        openStore();
        app.order("newReleasesButton");
        app.waitForForm("CatalogNewReleasesForm");
        String s = app.waitForText("Overnight | Sunny Daze | 00:04 | [$0.99]");
        // The selected first row must be disabled, while the row waited for is enabled.
        assertTrue(s, s.contains(">0 Circuit Nights | Pulse Engine | 00:04 | [$1.29] (disabled)"));
        app.order("Albums");
        app.waitForForm("CatalogNewReleasesAlbumForm");
        s = app.waitForText("Neon Skyline | Neon Drift | Free");
        assertTrue(s, s.contains(">0 Circuit Nights | Pulse Engine | $6.99 (disabled)"));
    }

    @Test
    public void top25TracksAndAlbums() {
        openStore();
        app.order("top25Button");
        app.waitForForm("CatalogTop25Form");
        String s = app.waitForText(">0 Summer Nights | Sunny Daze | 00:04 | [$0.99]");
        // Rows are printed as three spaces plus the index when unselected. Row 24 must exist and
        // no "   25 " line may follow, so the list has at most 25 entries (0 to 24).
        assertTrue(s, s.contains("24 Drift by Night") && !s.contains("\n   25 "));
        app.order("Albums");
        app.waitForForm("CatalogTop25AlbumForm");
        app.waitForText(">0 Night Flight | The Night Owls | $9.99 (disabled)");
    }

    @Test
    public void staffPicksTracksAndAlbums() {
        openStore();
        app.order("staffPicksButton");
        app.waitForForm("CatalogStaffPicksForm");
        String s = app.waitForText("Midnight Sun | Luna Vale");
        assertFalse(s, s.contains("Summer Nights"));
        app.order("Albums");
        app.waitForForm("CatalogStaffPicksAlbumForm");
        s = app.waitForText("Starlight | Luna Vale | $2.99");
        assertFalse(s, s.contains("Harbor Lights"));
    }

    @Test
    public void genreAlbumsOpenTheAlbumPage() {
        openStore();
        app.order("genresButton");
        app.waitForForm("CatalogGenresForm");
        app.choose("storeGenresList", "Rock");
        // The genre path reuses the under-$5.99 form, yet a $9.99 album must appear on it here.
        app.waitForForm("CatalogAlbumsUnder599Form");
        String s = app.waitForText("subTitle: Rock");
        assertTrue(s, s.contains("Night Flight | The Night Owls | $9.99"));
        app.choose("allAlbumsUnder599", "Harbor Lights");
        app.waitForForm("CatalogBuyAlbumForm");
        s = app.waitForText("Goodnight | Crimson Harbor");
        // On the album page the labels follow in this order: subtitle, artist, price, then the
        // enabled buy button.
        assertTrue(s, s.contains("subTitle: Harbor Lights\nartistName: Crimson Harbor\nalbumPrice: $4.99\nbuyAlbumButton: [Buy album]\n"));
    }

    @Test
    public void clearanceAlbumsUnder599OpenTheAlbumPage() {
        openStore();
        app.order("clearanceButton");
        app.waitForForm("CatalogGenresUnder599Form");
        app.choose("genresList", "Rock");
        app.waitForForm("CatalogAlbumsUnder599Form");
        String s = app.waitForText("Live at Night | Crimson Harbor | $4.49");
        // The clearance path must drop Night Flight ($9.99) and Late Night Sessions ($5.99 in the
        // search test), so $5.99 itself is excluded.
        assertTrue(s, s.contains("subTitle: Rock") && !s.contains("Night Flight") && !s.contains("Late Night Sessions"));
        app.choose("allAlbumsUnder599", "Harbor Lights");
        app.waitForForm("CatalogBuyAlbumForm");
        app.waitForText("Red Sails | Crimson Harbor");
    }

    @Test
    public void clearanceLoadThreadAsksItsGenre() {
        openStore();
        // This drives the load thread directly. The progress dialog comes from
        // StateMachine.instance, and callSerially shows it on the EDT because Dialog.show blocks
        // its caller until disposed. The subtitle Rock and the price filter show that the thread
        // used the genre it was given.
        Dialog p = (Dialog) StateMachine.instance.createContainer("StoreLoadingProgress");
        new GenreAlbumsUnder599Thread(StateMachine.instance, p, "Rock").start();
        Display.getInstance().callSerially(p::show);
        app.waitForForm("CatalogAlbumsUnder599Form");
        String s = app.waitForText("subTitle: Rock");
        assertTrue(s, s.contains("Live at Night | Crimson Harbor | $4.49") && !s.contains("Night Flight"));
    }

    @Test
    public void artistsByGenreOpenTheArtistsAlbums() {
        openStore();
        app.order("genresButton");
        app.waitForForm("CatalogGenresForm");
        // Waiting for the Rock row first ensures the genres have loaded before Artists is ordered.
        app.waitForText("Rock");
        app.order("Artists");
        app.waitForForm("CatalogArtistsByGenreForm");
        String s = app.waitForText("Crimson Harbor");
        assertTrue(s, s.contains("subTitle: Rock") && s.contains("The Night Owls"));
        app.choose("artistsByGenreList", "Crimson Harbor");
        s = app.waitForText("Live at Night");
        // Choosing an artist narrows the albums to that artist.
        assertTrue(s, s.contains("Harbor Lights") && !s.contains("The Night Owls"));
    }

    @Test
    public void searchSongsAlbumsArtists() {
        openStore();
        app.order("searchButton");
        app.waitForForm("CatalogSearchForm");
        app.order("searchField=n");
        app.order("Search");
        // A one-letter query is refused with a dialog, and OK returns to the search form.
        app.waitForText("At least two characters are required for search");
        app.order("OK");
        app.waitForForm("CatalogSearchForm");
        app.order("searchField=night");
        app.order("Search");
        // "night" yields two pages. The first page holds Night Flight but not Overnight. The
        // second page has no [Next page] row, so it is the last.
        String s = app.waitForText("[Next page]");
        assertTrue(s, s.contains("Night Flight | The Night Owls") && !s.contains("Overnight"));
        app.choose("catalogSearchResults", "[Next page]");
        s = app.waitForText("[Previous page]");
        assertTrue(s, s.contains("Overnight | Sunny Daze") && !s.contains("[Next page]"));
        app.choose("catalogSearchResults", "[Previous page]");
        app.waitForText("[Next page]");
        // Switching to albums reruns the query, and its results fit on one page.
        app.order("albumRadioButton");
        s = app.waitForText("Late Night Sessions | The Night Owls | $5.99");
        assertFalse(s, s.contains("Next page"));
        app.order("artistRadioButton");
        s = app.waitForText("The Night Owls | []");
        app.choose("catalogSearchResults", "The Night Owls");
        app.waitForForm("CatalogAlbumsByArtistForm");
        app.waitForText("Late Night Sessions | The Night Owls | $5.99");
        // Leaving the store and reopening search must keep the query text, the Artists choice and
        // its results.
        openStore();
        app.order("searchButton");
        app.waitForForm("CatalogSearchForm");
        s = app.waitForText("The Night Owls | []");
        assertTrue(s, s.contains("searchField: \"night\"") && s.contains("(o) Artists"));
    }

    @Test
    public void freeAlbumPageCannotBeBought() {
        openStore();
        app.order("newReleasesButton");
        app.waitForForm("CatalogNewReleasesForm");
        app.waitForText("Circuit Nights");
        app.order("Albums");
        app.waitForForm("CatalogNewReleasesAlbumForm");
        app.choose("catalogNewReleasesAlbum", "Neon Skyline");
        app.waitForForm("CatalogBuyAlbumForm");
        String s = app.waitForText("City Nights | Neon Drift | 00:05 | [$0.99]");
        assertTrue(s, s.contains("icon: [image]\nsubTitle: Neon Skyline\nartistName: Neon Drift\nalbumPrice: Free\n"
                + "buyAlbumButton: [Buy album] (disabled)"));
    }
}
