package com.cydavia.cloud;

import com.sun.lwuit.io.Externalizable;
import com.sun.lwuit.io.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An id with an optional name (or value), kept in the id-to-name maps and in the logs sent with
 * the next sync. Two entries are equal when both their ids and their names are equal.
 */
public class SynchronizationEntry implements Externalizable {
    private String id;
    private String name;

    public SynchronizationEntry() {
    }

    public SynchronizationEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        if(!(o instanceof SynchronizationEntry)) {
            return false;
        }
        SynchronizationEntry se = (SynchronizationEntry)o;
        return same(id, se.id) && same(name, se.name);
    }

    private static boolean same(String a, String b) {
        if(a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public int hashCode() {
        int h = 0;
        if(id != null) {
            h = id.hashCode();
        }
        if(name != null) {
            h = h * 31 + name.hashCode();
        }
        return h;
    }

    /**
     * {@inheritDoc}
     */
    public int getVersion() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    public void externalize(DataOutputStream out) throws IOException {
        Util.writeUTF(id, out);
        Util.writeUTF(name, out);
    }

    /**
     * {@inheritDoc}
     */
    public void internalize(int version, DataInputStream in) throws IOException {
        id = Util.readUTF(in);
        name = Util.readUTF(in);
    }

    /**
     * {@inheritDoc}
     */
    public String getObjectId() {
        return "SyncEntry";
    }
}
