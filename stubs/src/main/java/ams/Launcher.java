/*
 * Stand-in for the phone's application manager: creates the MIDlet class named on the command line and
 * calls its startApp(), then hands the console (the phone's screen and keypad, see com.sun.lwuit.Display)
 * this process's standard input. When the MIDlet ends (Display.exitApplication) the process ends.
 */
package ams;

import com.sun.lwuit.Display;
import java.lang.reflect.Method;
import javax.microedition.midlet.MIDlet;

public class Launcher {

    public static void main(String[] args) throws Exception {
        Display.getInstance().setExitHandler(() -> System.exit(0));
        try {
            start(args.length > 0 ? args[0] : "userclasses.CloudMIDlet");
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        Display.getInstance().startConsole(System.in);
    }

    /** Creates the MIDlet and calls startApp() as the application manager would. */
    public static MIDlet start(String midletClass) throws Exception {
        MIDlet midlet = (MIDlet) Class.forName(midletClass).getDeclaredConstructor().newInstance();
        Method startApp = MIDlet.class.getDeclaredMethod("startApp");
        startApp.setAccessible(true);
        startApp.invoke(midlet);
        return midlet;
    }
}
