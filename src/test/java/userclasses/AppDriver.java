package userclasses;

import ams.Launcher;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import java.io.File;
import java.nio.file.Files;
import server.CloudServer;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 and the program through its own MIDlet with a
 * temporary memory card, then drives it with console orders as a person at the keypad would.
 */
public class AppDriver {
    public static final long WAIT = 20000;
    public final CloudServer server;
    public final File sdcard;

    public AppDriver(CloudServer server) throws Exception {
        this.server = server;
        int port = server.start(0);
        sdcard = Files.createTempDirectory("sdcard").toFile();
        System.setProperty("server_url", "http://127.0.0.1:" + port);
        System.setProperty("sdcard", sdcard.getAbsolutePath());
        System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        System.setProperty("console.quiet", "true");
        System.setProperty("splash.wait", "100");
        System.setProperty("AppVersion", "1.0");
        System.setProperty("MIDlet-Version", "1.0");
    }

    public AppDriver() throws Exception {
        this(new CloudServer());
    }

    public void start() throws Exception {
        Launcher.start("userclasses.CloudMIDlet");
    }

    /** Starts the program and logs in, waiting for My Music. */
    public void login(String user, String password) throws Exception {
        start();
        waitForForm("LoginForm");
        order("username=" + user);
        order("password=" + password);
        order("Login");
        waitForForm("MyMusicForm");
    }

    public void order(String line) {
        Display.getInstance().order(line);
        pause(150);
    }

    public String screen() {
        return Display.getInstance().snapshot();
    }

    public String current() {
        Form f = Display.getInstance().getCurrent();
        return f == null ? null : f.getName();
    }

    public void waitForForm(String name) {
        long end = System.currentTimeMillis() + WAIT;
        while (!name.equals(current())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + name + " but screen is:\n" + screen());
            }
            pause(50);
        }
    }

    /** Waits until the current screen shows the text, and returns the screen. */
    public String waitForText(String text) {
        long end = System.currentTimeMillis() + WAIT;
        String s;
        while (!(s = screen()).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected \"" + text + "\" on screen:\n" + s);
            }
            pause(50);
        }
        return s;
    }

    /** Waits for a row of the list with a cell equal to the text, then selects and fires it. */
    public void choose(String list, String text) {
        waitForText(list + ":");
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            int row = row(list, text);
            if (row >= 0) {
                order(list + " " + row);
                return;
            }
            pause(50);
        }
        throw new AssertionError("no row \"" + text + "\" in " + list + ":\n" + screen());
    }

    /** The index of the list's first row with a cell equal to the text, or -1. */
    public int row(String list, String text) {
        String s = screen();
        int at = s.indexOf("\n" + list + ":\n");
        if (at < 0) {
            return -1;
        }
        for (String l : s.substring(at + list.length() + 3).split("\n")) {
            if (!l.startsWith("  ")) {
                break;
            }
            String[] cells = l.trim().replaceFirst("^>", "").split(" \\| |^\\d+ ");
            for (String c : cells) {
                if (c.replace(" (disabled)", "").equals(text)) {
                    return Integer.parseInt(l.trim().replaceFirst("^>", "").split(" ")[0]);
                }
            }
        }
        return -1;
    }

    /** Goes back form by form until My Music is shown. */
    public void home() {
        for (int i = 0; i < 8 && !"MyMusicForm".equals(current()); i++) {
            order("Back");
        }
        waitForForm("MyMusicForm");
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
