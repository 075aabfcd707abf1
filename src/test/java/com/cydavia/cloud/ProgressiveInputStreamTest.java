package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The stream a progressive download feeds and the player reads, over the download's temp file. */
public class ProgressiveInputStreamTest {
    /**
     * A download resumed after an earlier partial one ends while the player still reads the bytes
     * on disk: the file then holds the whole song, and is renamed as MediaFileConnectionRequest does.
     */
    @Test
    public void resumedDownloadEndingBeforeThePlayerIsWholeOnDisk() throws Exception {
        File dir = Files.createTempDirectory("pis").toFile();
        File temp = new File(dir, "t1.tmp");
        File done = new File(dir, "t1.mp3");
        Files.write(temp.toPath(), "abc".getBytes());
        ProgressiveInputStream in = ProgressiveInputStream.create(temp.getPath());
        in.append("defg".getBytes(), 3);
        in.finishedAppending();
        Files.move(temp.toPath(), done.toPath());

        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] b = new byte[2];
        for (int n = in.read(b); n > -1; n = in.read(b)) {
            read.write(b, 0, n);
        }
        assertEquals("abcdef", read.toString());
        assertEquals("abcdef", new String(Files.readAllBytes(done.toPath())));
        assertFalse(temp.exists());
    }
}
