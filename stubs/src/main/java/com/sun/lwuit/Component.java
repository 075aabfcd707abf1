// Stand-in for LWUIT 1.5's Component: name, parent, visible and enabled state; repaint() asks the console for a
// snapshot when the component is on the current form. Nothing is painted, nothing has focus.
package com.sun.lwuit;

import com.sun.lwuit.events.FocusListener;

public class Component {
    public static final int CENTER = 4;

    private String name;
    private Container parent;
    private volatile boolean visible = true;
    private volatile boolean enabled = true;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Container getParent() {
        return parent;
    }

    void setParent(Container parent) {
        this.parent = parent;
    }

    /** The form holding this component (a form gives itself), or null when detached. */
    public Form getComponentForm() {
        Component c = this;
        while (c != null && !(c instanceof Form)) {
            c = c.parent;
        }
        return (Form) c;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        repaint();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void repaint() {
        Display.getInstance().repaintRequest(this);
    }

    public void setUIID(String uiid) {
    }

    public void setShouldCalcPreferredSize(boolean shouldCalc) {
    }

    public void addFocusListener(FocusListener l) {
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void keyRepeated(int keyCode) {
    }
}
