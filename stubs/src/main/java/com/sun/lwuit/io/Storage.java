/*
 * Stand-in for LWUIT-IO's Storage: named objects written to files in a folder of this machine (property
 * storage.dir, else java.io.tmpdir/storage/<init name>). Every read deserializes a fresh copy.
 */
package com.sun.lwuit.io;

import com.sun.lwuit.Display;
import com.sun.lwuit.io.util.Log;
import com.sun.lwuit.io.util.Util;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Storage {
    private static Storage instance;
    private final File folder;

    private Storage(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    public static synchronized void init(Object name) {
        String dir = Display.getInstance().getProperty("storage.dir", null);
        File f;
        if (dir != null && dir.length() > 0) {
            f = new File(dir);
        } else {
            f = new File(new File(System.getProperty("java.io.tmpdir"), "storage"), String.valueOf(name));
        }
        instance = new Storage(f);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized Storage getInstance() {
        if (instance == null) {
            init("default");
        }
        return instance;
    }

    private File file(String key) {
        return new File(folder, URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    /** The object stored under key, a fresh copy; null when absent or unreadable. */
    public synchronized Object readObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            byte[] data = Files.readAllBytes(f.toPath());
            return Util.readObject(new DataInputStream(new ByteArrayInputStream(data)));
        } catch (Exception e) {
            Log.p("Storage: cannot read " + key + ": " + e);
            return null;
        }
    }

    /** Writes o under key; false (and nothing changed) when o cannot be written. */
    public synchronized boolean writeObject(String key, Object o) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bo);
            Util.writeObject(o, out);
            out.flush();
            folder.mkdirs();
            File f = file(key);
            File tmp = new File(folder, f.getName() + ".part");
            Files.write(tmp.toPath(), bo.toByteArray());
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (Exception e) {
            Log.p("Storage: cannot write " + key + ": " + e);
            return false;
        }
    }

    public synchronized void deleteStorageFile(String key) {
        file(key).delete();
    }

    /** Nothing is cached: every write goes to its file at once. */
    public void flushStorageCache() {
    }
}
