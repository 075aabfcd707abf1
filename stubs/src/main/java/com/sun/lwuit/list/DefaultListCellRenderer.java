// Stand-in for LWUIT 1.5's DefaultListCellRenderer: a Label showing the row's command name or text.
package com.sun.lwuit.list;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;

public class DefaultListCellRenderer extends Label implements ListCellRenderer {
    private boolean showNumbers = true;

    public DefaultListCellRenderer() {
    }

    public void setShowNumbers(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }

    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
        String text = value instanceof Command ? ((Command) value).getCommandName() : String.valueOf(value);
        setText(showNumbers ? (index + 1) + ". " + text : text);
        return this;
    }

    /**
     * Null in this stub, unlike LWUIT, which returns a focus Label of its own.
     */
    public Component getListFocusComponent(List list) {
        return null;
    }
}
