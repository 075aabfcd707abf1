// Stand-in for LWUIT 1.5's ActionListener: the callback of buttons, lists, commands and key listeners.
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
