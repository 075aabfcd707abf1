// Stand-in for LWUIT 1.5's Image: a size only; pixels are not kept and nothing is drawn.
package com.sun.lwuit;

public class Image {
    private final int width;
    private final int height;

    protected Image(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Image createImage(int[] rgb, int width, int height) {
        return new Image(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
