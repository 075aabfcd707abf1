/*
 * Walks one app through a first start, with a single driver started once in startApp.
 * NAME_ASCENDING runs a_ to d_ in order, and each test begins on the form the previous one left.
 * c_ fails a login before logging in as demo and checking the My Music counts. d_ restarts the app
 * and expects My Music without entering credentials.
 */
package userclasses;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** A new user's first start: the login form, registering, a wrong password, a login, and the next start. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartLoginTest {
    static AppDriver app;

    @BeforeClass
    public static void startApp() throws Exception {
        app = new AppDriver();
        app.start();
    }

    @Test
    public void a_startShowsLoginFormWithVersion() {
        app.waitForForm("LoginForm");
        String s = app.screen();
        // The trailing newline makes the version match only a whole line, so "v1.0.1" would fail.
        assertTrue(s, s.contains("version: v1.0\n") && s.contains("menu: Login | Register"));
    }

    @Test
    public void b_registerDialogOkCloses() {
        app.order("Register");
        app.waitForForm("RegisterDialog");
        app.waitForText("register on the web site");
        app.order("Ok");
        app.waitForForm("LoginForm");
    }

    @Test
    public void c_wrongPasswordThenLoginShowsCounts() {
        app.order("username=demo");
        app.order("password=wrong");
        app.order("Login");
        app.waitForText("Login failed. Please check your username and password");
        app.order("OK");
        app.waitForForm("LoginForm");
        app.order("password=demo123");
        app.order("Login");
        app.waitForForm("MyMusicForm");
        String s = app.screen();
        for (String count : new String[] {"songCount: 19", "playlistCount: 2", "artistCount: 4", "genreCount: 4",
                "albumsCount: 6", "videoCount: 2", "ringtoneCount: 2"}) {
            // Each count must end its line, so "songCount: 190" would not pass for 19.
            assertTrue(s, s.contains(count + "\n"));
        }
    }

    @Test
    public void d_nextStartLogsInByItself() throws Exception {
        app.order("allMusic");
        app.waitForForm("AllSongsForm");
        // Restarting while logged in, with no credentials typed, must land on MyMusicForm.
        app.start();
        app.waitForForm("MyMusicForm");
        app.waitForText("songCount: 19");
    }
}
