// Stand-in for LWUIT 1.5's CheckBox: a Button with a checked state.
package com.sun.lwuit;

public class CheckBox extends Button {
    private volatile boolean selected;

    public CheckBox(String text) {
        super(text);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }
}
