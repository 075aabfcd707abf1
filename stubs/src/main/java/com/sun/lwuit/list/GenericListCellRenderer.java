// Stand-in for LWUIT 1.5's GenericListCellRenderer: fills the named children of a renderer container from a
// Hashtable row: each named Label/Button/CheckBox/TextArea gets the row value of the same name (an Image becomes
// the icon, a Boolean the check state); "$number" gets the row index + 1; names ending in "fixed" are left as they
// are; the row key "$$ENABLED$$" (Boolean.FALSE) disables the container and its children, else they are enabled.
package com.sun.lwuit.list;

import com.sun.lwuit.Button;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TextArea;

import java.util.Hashtable;

public class GenericListCellRenderer implements ListCellRenderer {
    private final Component selected;
    private final Component unselected;
    private final Hashtable originalIcons = new Hashtable();

    /**
     * Takes the same instance for both here; LWUIT rejects selected == unselected with an
     * IllegalArgumentException, so both must stay distinct for the real class.
     */
    public GenericListCellRenderer(Component selected, Component unselected) {
        this.selected = selected;
        this.unselected = unselected;
    }

    public Component getSelected() {
        return selected;
    }

    public Component getUnselected() {
        return unselected;
    }

    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
        // The returned component never gets focus here; LWUIT sets focus on the selected renderer,
        // so focus-based selected styling does not show.
        Component c = isSelected ? selected : unselected;
        if (value instanceof Hashtable) {
            Hashtable row = (Hashtable) value;
            fill(c, row, index);
            setEnabled(c, !Boolean.FALSE.equals(row.get("$$ENABLED$$")));
        }
        return c;
    }

    public Component getListFocusComponent(List list) {
        return selected;
    }

    private void fill(Component c, Hashtable row, int index) {
        String name = c.getName();
        if (name != null && !name.toLowerCase().endsWith("fixed")) {
            Object v = "$number".equals(name) ? String.valueOf(index + 1) : row.get(name);
            if (c instanceof Label) {
                Label l = (Label) c;
                if (!originalIcons.containsKey(l)) {
                    originalIcons.put(l, l.getIcon() == null ? (Object) Boolean.FALSE : l.getIcon());
                }
                if (v instanceof Image) {
                    l.setIcon((Image) v);
                } else {
                    Object icon = originalIcons.get(l);
                    l.setIcon(icon instanceof Image ? (Image) icon : null);
                    if (v instanceof Boolean && c instanceof CheckBox) {
                        ((CheckBox) c).setSelected(((Boolean) v).booleanValue());
                    } else if (v instanceof Boolean && c instanceof RadioButton) {
                        ((RadioButton) c).setSelected(((Boolean) v).booleanValue());
                    } else if (!(c instanceof Button) || v != null) {
                        l.setText(v == null ? "" : v.toString());
                    }
                }
            } else if (c instanceof TextArea) {
                ((TextArea) c).setText(v == null ? "" : v.toString());
            }
        }
        if (c instanceof Container) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                fill(cnt.getComponentAt(i), row, index);
            }
        }
    }

    private static void setEnabled(Component c, boolean enabled) {
        c.setEnabled(enabled);
        if (c instanceof Container) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                setEnabled(cnt.getComponentAt(i), enabled);
            }
        }
    }
}
