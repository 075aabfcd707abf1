/*
 * Stand-in for LWUIT-IO's ImageDownloadService: a GET request whose response becomes an EncodedImage put into a
 * list row (under a key) or onto a label.
 */
package com.sun.lwuit.io.services;

import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.util.Util;
import com.sun.lwuit.list.ListModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class ImageDownloadService extends ConnectionRequest {
    private List targetList;
    private int targetOffset;
    private String targetKey;
    private Label targetLabel;
    private EncodedImage result;

    public ImageDownloadService(String url, List targetList, int targetOffset, String targetKey) {
        setUrl(url);
        setPost(false);
        this.targetList = targetList;
        this.targetOffset = targetOffset;
        this.targetKey = targetKey;
    }

    public ImageDownloadService(String url, Label targetLabel) {
        setUrl(url);
        setPost(false);
        this.targetLabel = targetLabel;
    }

    /** Reads the image, then sets it into the list row (and repaints the list) or onto the label. */
    protected void readResponse(InputStream input) throws IOException {
        result = EncodedImage.create(Util.readInputStream(input));
        if (targetList != null) {
            ListModel m = targetList.getModel();
            if (m != null && targetOffset >= 0 && targetOffset < m.getSize() && m.getItemAt(targetOffset) instanceof Hashtable) {
                ((Hashtable) m.getItemAt(targetOffset)).put(targetKey, result);
            }
            targetList.repaint();
        } else if (targetLabel != null) {
            targetLabel.setIcon(result);
        }
    }

    public EncodedImage getResult() {
        return result;
    }
}
