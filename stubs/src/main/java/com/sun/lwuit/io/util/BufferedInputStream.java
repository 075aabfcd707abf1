/*
 * Stand-in for LWUIT-IO's BufferedInputStream: the stream handed to ConnectionRequest.readResponse. With
 * buffering disabled every read passes on what the underlying stream has at that moment.
 */
package com.sun.lwuit.io.util;

import java.io.IOException;
import java.io.InputStream;

public class BufferedInputStream extends InputStream {
    private final InputStream in;
    private final byte[] buf = new byte[8192];
    private int pos, count;
    private boolean disableBuffering;

    public BufferedInputStream(InputStream in) {
        this.in = in;
    }

    public void setDisableBuffering(boolean disableBuffering) {
        this.disableBuffering = disableBuffering;
    }

    public int read() throws IOException {
        if (pos >= count) {
            if (disableBuffering) {
                return in.read();
            }
            count = Math.max(0, in.read(buf, 0, buf.length));
            pos = 0;
            if (count == 0) {
                return -1;
            }
        }
        return buf[pos++] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (pos < count) {
            int n = Math.min(len, count - pos);
            System.arraycopy(buf, pos, b, off, n);
            pos += n;
            return n;
        }
        if (disableBuffering || len >= buf.length) {
            return in.read(b, off, len);
        }
        int r = in.read(buf, 0, buf.length);
        if (r <= 0) {
            return r;
        }
        pos = 0;
        count = r;
        int n = Math.min(len, r);
        System.arraycopy(buf, 0, b, off, n);
        pos = n;
        return n;
    }

    public int available() throws IOException {
        return (count - pos) + in.available();
    }

    public void close() throws IOException {
        in.close();
    }
}
