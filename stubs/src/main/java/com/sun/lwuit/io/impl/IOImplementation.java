/*
 * Stand-in for LWUIT-IO's IOImplementation: only the access-point queries; this machine has no access points.
 */
package com.sun.lwuit.io.impl;

public class IOImplementation {
    private static final IOImplementation INSTANCE = new IOImplementation();
    private String currentAccessPoint;

    public static IOImplementation getInstance() {
        return INSTANCE;
    }

    public boolean isAPSupported() {
        return false;
    }

    public String[] getAPIds() {
        return new String[0];
    }

    public void setCurrentAccessPoint(String id) {
        currentAccessPoint = id;
    }
}
