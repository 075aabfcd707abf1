// Stand-in for LWUIT 1.5's Animation: a form ticks animate() about every 100 ms while it is current; paint is never called.
package com.sun.lwuit.animations;

import com.sun.lwuit.Graphics;

public interface Animation {
    boolean animate();

    void paint(Graphics g);
}
