package userclasses;

import com.sun.lwuit.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The application's MIDlet: the phone's application manager creates it and calls startApp.
 */
public class CloudMIDlet extends MIDlet {

    protected void startApp() {
        Display.init(this);
        new StateMachine("/cloud.res");
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
