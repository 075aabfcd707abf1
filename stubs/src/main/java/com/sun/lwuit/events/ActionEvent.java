// Stand-in for LWUIT 1.5's ActionEvent: the source of an action (component, command or form) and a key code.
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;
    private final int keyEvent;
    private boolean consumed;

    public ActionEvent(Object source) {
        this(source, -1);
    }

    public ActionEvent(Object source, int keyEvent) {
        this.source = source;
        this.keyEvent = keyEvent;
    }

    public Object getSource() {
        return source;
    }

    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
