// Stand-in for LWUIT 1.5's Command: a named, numbered action of a form; actionPerformed is the overridable hook.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * Unlike LWUIT's Command, which compares equal by name, icon and id, this stub keeps Object
 * identity for equality.
 */
public class Command implements ActionListener {
    private final String commandName;
    private final int id;
    private volatile boolean enabled = true;

    public Command(String commandName) {
        this(commandName, 0);
    }

    public Command(String commandName, int id) {
        this.commandName = commandName;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void actionPerformed(ActionEvent evt) {
    }

    public String toString() {
        return commandName;
    }
}
