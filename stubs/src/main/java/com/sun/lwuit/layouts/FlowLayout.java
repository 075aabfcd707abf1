// Stand-in for LWUIT 1.5's FlowLayout: alignment setters are no-ops, nothing is laid out.
package com.sun.lwuit.layouts;

public class FlowLayout extends Layout {
    public FlowLayout() {
    }

    public void setAlign(int align) {
    }

    public void setValign(int valign) {
    }
}
