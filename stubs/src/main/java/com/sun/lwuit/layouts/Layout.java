// Stand-in for LWUIT 1.5's Layout: a type only, nothing is laid out.
package com.sun.lwuit.layouts;

public abstract class Layout {
}
