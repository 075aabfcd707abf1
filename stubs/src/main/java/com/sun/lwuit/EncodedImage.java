// Stand-in for LWUIT 1.5's EncodedImage: an image kept as its encoded (PNG/JPEG) bytes; the size is read with
// javax.imageio when it can be, else 0.
package com.sun.lwuit;

import java.io.ByteArrayInputStream;

public class EncodedImage extends Image {
    private final byte[] data;

    protected EncodedImage(byte[] data, int width, int height) {
        super(width, height);
        this.data = data;
    }

    public static EncodedImage create(byte[] data) {
        int w = 0;
        int h = 0;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) {
                w = img.getWidth();
                h = img.getHeight();
            }
        } catch (Throwable t) {
            // unreadable or headless trouble: the size stays 0
        }
        return new EncodedImage(data, w, h);
    }

    public byte[] getImageData() {
        return data;
    }
}
