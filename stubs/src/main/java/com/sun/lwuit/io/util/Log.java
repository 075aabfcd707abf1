/*
 * Stand-in for LWUIT-IO's Log: prints a line to standard error.
 */
package com.sun.lwuit.io.util;

public class Log {
    private Log() {
    }

    public static void p(String text) {
        System.err.println(text);
    }
}
