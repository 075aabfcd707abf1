/*
 * Logs in as alice, opens the exit dialog twice, and checks that Cancel returns to My Music
 * without exiting while Exit ends the program.
 */
package userclasses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import org.junit.Test;

/** Exit asks first: Cancel stays, Exit quits. */
public class ExitTest {

    @Test
    public void exitDialogCancelStaysExitQuits() throws Exception {
        AppDriver app = new AppDriver();
        app.login("alice", "alice123");
        app.order("Exit");
        app.waitForForm("ExitDialog");
        app.waitForText("Do you want to exit?");
        app.order("Cancel");
        app.waitForForm("MyMusicForm");
        assertFalse(Display.getInstance().isExited());
        app.order("Exit");
        app.waitForForm("ExitDialog");
        app.order("Exit");
        // Exiting can finish after the order returns, so isExited is polled up to AppDriver.WAIT
        // before the final check.
        long end = System.currentTimeMillis() + AppDriver.WAIT;
        while (!Display.getInstance().isExited() && System.currentTimeMillis() < end) {
            AppDriver.pause(50);
        }
        assertTrue(Display.getInstance().isExited());
    }
}
