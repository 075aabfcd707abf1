// Stand-in for LWUIT 1.5's FocusListener: nothing has focus in the stand-in, so it is never called.
package com.sun.lwuit.events;

import com.sun.lwuit.Component;

public interface FocusListener {
    void focusGained(Component cmp);

    void focusLost(Component cmp);
}
