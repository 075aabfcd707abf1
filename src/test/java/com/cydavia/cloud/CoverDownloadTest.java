/*
 * Checks that CoverDownload.installImagePreview, given a one-row list whose row has pk "al1",
 * fetches that cover from a local CloudServer, writes it to the file named by
 * CoverDownload.fileName for 60 by 60 and puts an EncodedImage under the row's "icon" key. The
 * fetch finishes on its own time, so the test polls for both results.
 */
package com.cydavia.cloud;

import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.List;
import com.sun.lwuit.list.DefaultListModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import server.CloudServer;

/** Album covers fetched from the stand-in server into list rows and cached on the memory card. */
public class CoverDownloadTest {
    @Test
    public void previewFetchesTheRowsCover() throws Exception {
        // Port 0 lets the server take any free port; the port it returns goes into server_url.
        int port = new CloudServer().start(0);
        System.setProperty("server_url", "http://127.0.0.1:" + port);
        System.setProperty("sdcard", Files.createTempDirectory("sdcard").toString());
        System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        System.setProperty("console.quiet", "true");
        Display.init(new Object());
        new File(MediaManager.ROOT_FOLDER).mkdirs();
        Hashtable row = new Hashtable();
        row.put("pk", "al1");
        Vector rows = new Vector();
        rows.addElement(row);
        List list = new List(new DefaultListModel(rows));

        CoverDownload.installImagePreview(list, 0, "pk", "al1");
        File cover = new File(CoverDownload.fileName("al1", 60, 60));
        // Polls every 50 ms for up to 5000 ms, about 100 rounds; the assert fails the test once
        // the deadline passes with the file or the icon still missing.
        long end = System.currentTimeMillis() + 5000;
        while (!(cover.exists() && row.get("icon") instanceof EncodedImage)) {
            assertTrue("cover of al1 in the row", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
