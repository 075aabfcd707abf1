// Stand-in for LWUIT 1.5's MenuBar: a form's menu; the console lists the form's commands through
// createCommandList, so subclasses can filter them. Nothing is painted.
package com.sun.lwuit;

import com.sun.lwuit.list.DefaultListCellRenderer;
import com.sun.lwuit.list.DefaultListModel;

import java.util.Vector;

public class MenuBar extends Container {
    public MenuBar() {
    }

    protected void initMenuBar(Form parent) {
    }

    protected List createCommandList(Vector commands) {
        List l = new List(new DefaultListModel(commands));
        l.setRenderer(new DefaultListCellRenderer());
        return l;
    }
}
