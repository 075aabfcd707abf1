// Stand-in for LWUIT 1.5's BoxLayout: the axis is ignored, nothing is laid out.
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {
    public static final int Y_AXIS = 2;

    public BoxLayout(int axis) {
    }
}
