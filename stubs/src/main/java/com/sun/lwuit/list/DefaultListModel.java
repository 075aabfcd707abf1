// Stand-in for LWUIT 1.5's DefaultListModel: rows kept in the Vector given to it (shared, not copied).
package com.sun.lwuit.list;

import java.util.Vector;

public class DefaultListModel implements ListModel {
    private final Vector items;

    public DefaultListModel() {
        this(null);
    }

    public DefaultListModel(Vector items) {
        this.items = items == null ? new Vector() : items;
    }

    public Object getItemAt(int index) {
        return index >= 0 && index < items.size() ? items.elementAt(index) : null;
    }

    public int getSize() {
        return items.size();
    }

    public void setItem(int index, Object item) {
        items.setElementAt(item, index);
    }
}
