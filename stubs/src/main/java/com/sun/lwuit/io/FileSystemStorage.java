/*
 * Stand-in for LWUIT-IO's FileSystemStorage: files on local folders. Paths are plain paths or file:// URLs;
 * the folder of the "sdcard" property is a root of type SD card.
 */
package com.sun.lwuit.io;

import com.sun.lwuit.Display;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileSystemStorage {
    public static final int ROOT_TYPE_UNKNOWN = 0;
    public static final int ROOT_TYPE_MAINSTORAGE = 1;
    public static final int ROOT_TYPE_SDCARD = 2;

    private static final FileSystemStorage INSTANCE = new FileSystemStorage();

    private FileSystemStorage() {
    }

    public static FileSystemStorage getInstance() {
        return INSTANCE;
    }

    private static File file(String path) {
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        return new File(path);
    }

    private static String sdcardRoot() {
        String sd = Display.getInstance().getProperty("sdcard", null);
        if (sd == null || sd.length() == 0) {
            return null;
        }
        String p = file(sd).getAbsolutePath();
        return p.endsWith("/") ? p : p + "/";
    }

    /** The SD-card folder (the "sdcard" property), when set. */
    public String[] getRoots() {
        String sd = sdcardRoot();
        return sd == null ? new String[0] : new String[] {sd};
    }

    public int getRootType(String root) {
        String sd = sdcardRoot();
        if (sd != null && file(root).getAbsoluteFile().equals(file(sd).getAbsoluteFile())) {
            return ROOT_TYPE_SDCARD;
        }
        return ROOT_TYPE_UNKNOWN;
    }

    public boolean exists(String path) {
        return file(path).exists();
    }

    /** Length in bytes; 0 when the file does not exist. */
    public long getLength(String path) {
        return file(path).length();
    }

    public void mkdir(String path) {
        file(path).mkdirs();
    }

    public void delete(String path) {
        file(path).delete();
    }

    /** Deletes, trying up to retries times. */
    public void deleteRetry(String path, int retries) {
        File f = file(path);
        for (int i = 0; i < Math.max(1, retries) && f.exists(); i++) {
            if (f.delete()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Renames the file; newName is a bare name in the same folder. */
    public void rename(String path, String newName) {
        File f = file(path);
        int slash = newName.lastIndexOf('/');
        if (slash > -1) {
            newName = newName.substring(slash + 1);
        }
        try {
            Files.move(f.toPath(), new File(f.getAbsoluteFile().getParentFile(), newName).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException("Cannot rename " + path + " to " + newName + ": " + e);
        }
    }

    public InputStream openInputStream(String path) throws IOException {
        return new FileInputStream(file(path));
    }

    /** Creates or truncates the file. */
    public OutputStream openOutputStream(String path) throws IOException {
        return new FileOutputStream(file(path));
    }

    /** Writes from offset on: the file is cut at offset and new bytes follow. */
    public OutputStream openOutputStream(String path, int offset) throws IOException {
        final RandomAccessFile raf = new RandomAccessFile(file(path), "rw");
        if (raf.length() > offset) {
            raf.setLength(offset);
        }
        raf.seek(offset);
        return new OutputStream() {
            public void write(int b) throws IOException {
                raf.write(b);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                raf.write(b, off, len);
            }

            public void close() throws IOException {
                raf.close();
            }
        };
    }
}
