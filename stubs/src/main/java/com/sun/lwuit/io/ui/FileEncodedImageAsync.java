/*
 * Stand-in for LWUIT-IO's FileEncodedImageAsync: an encoded image of a given size whose bytes are read from a
 * file when asked for (the placeholder's bytes when the file cannot be read).
 */
package com.sun.lwuit.io.ui;

import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.io.FileSystemStorage;
import com.sun.lwuit.io.util.Util;
import java.io.IOException;
import java.io.InputStream;

public class FileEncodedImageAsync extends EncodedImage {
    private final String file;
    private final byte[] placeholder;

    private FileEncodedImageAsync(String file, byte[] placeholder, int w, int h) {
        super(null, w, h);
        this.file = file;
        this.placeholder = placeholder;
    }

    public static FileEncodedImageAsync create(String file, byte[] placeholder, int w, int h) {
        return new FileEncodedImageAsync(file, placeholder, w, h);
    }

    public byte[] getImageData() {
        try {
            InputStream in = FileSystemStorage.getInstance().openInputStream(file);
            try {
                return Util.readInputStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return placeholder;
        }
    }
}
