// Stand-in for LWUIT 1.5's BorderLayout: the constraint constant only, nothing is laid out.
package com.sun.lwuit.layouts;

public class BorderLayout extends Layout {
    public static final String CENTER = "Center";

    public BorderLayout() {
    }
}
