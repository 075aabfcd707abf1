// Stand-in for LWUIT 1.5's Button: a Label with action listeners or a command; pressing it (the console) fires it.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {
    private final Vector listeners = new Vector();
    private Command command;

    public Button() {
    }

    public Button(String text) {
        super(text);
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void setCommand(Command cmd) {
        this.command = cmd;
        if (cmd != null && (getText() == null || getText().length() == 0)) {
            setText(cmd.getCommandName());
        }
    }

    public void setDisabledIcon(Image icon) {
    }

    /** With a command: the component's form dispatches it; otherwise the action listeners get the event. */
    public void fireActionEvent() {
        if (command != null) {
            Form f = getComponentForm();
            ActionEvent ev = new ActionEvent(command);
            if (f != null) {
                f.dispatchCommand(command, ev);
            } else {
                command.actionPerformed(ev);
            }
            return;
        }
        Display.fire(listeners, new ActionEvent(this));
    }
}
