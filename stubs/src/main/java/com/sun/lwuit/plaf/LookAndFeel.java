// Stand-in for LWUIT 1.5's LookAndFeel: holds the MenuBar class that forms instantiate for getMenuBar().
package com.sun.lwuit.plaf;

public class LookAndFeel {
    private Class menuBarClass;

    public void setMenuBarClass(Class menuBarClass) {
        this.menuBarClass = menuBarClass;
    }

    public Class getMenuBarClass() {
        return menuBarClass;
    }
}
