// Stand-in for LWUIT 1.5's Graphics: a parameter type only; nothing is painted.
package com.sun.lwuit;

public class Graphics {
}
