// Stand-in for LWUIT 1.5's UIManager: the localization bundle and the look and feel; themes are ignored.
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
    private static final UIManager INSTANCE = new UIManager();

    private final LookAndFeel lookAndFeel = new LookAndFeel();
    private volatile Hashtable bundle;

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setResourceBundle(Hashtable bundle) {
        this.bundle = bundle;
    }

    public String localize(String key, String defaultValue) {
        Hashtable b = bundle;
        if (b != null && key != null) {
            Object v = b.get(key);
            if (v != null) {
                return v.toString();
            }
        }
        return defaultValue;
    }

    /**
     * Does nothing here; LWUIT installs these theme props as the components' styles.
     */
    public void setThemeProps(Hashtable theme) {
    }

    public LookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }
}
