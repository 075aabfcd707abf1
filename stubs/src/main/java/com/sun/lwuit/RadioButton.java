// Stand-in for LWUIT 1.5's RadioButton: a Button with a selected state; selecting one clears the other radio
// buttons of the same group in the same form (or the same detached tree).
package com.sun.lwuit;

public class RadioButton extends Button {
    private volatile boolean selected;
    private String group;

    public RadioButton(String text) {
        super(text);
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected && group != null) {
            Component root = this;
            while (root.getParent() != null) {
                root = root.getParent();
            }
            clearGroup(root);
        }
        repaint();
    }

    private void clearGroup(Component c) {
        if (c != this && c instanceof RadioButton && group.equals(((RadioButton) c).group)) {
            ((RadioButton) c).selected = false;
        }
        if (c instanceof Container) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                clearGroup(cnt.getComponentAt(i));
            }
        }
    }
}
