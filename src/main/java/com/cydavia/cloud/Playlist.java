/*
 * Keeps a named playlist of media entries (Hashtables keyed by "pk") together with the list of
 * their pk strings, plus a play cursor. Only id, name, pks and artistId are written out. On
 * internalize, entries are rebuilt by looking up each pk in the "audio" list held in Storage, so
 * pks absent from that list stay in pks but get no entry. getNext and getPrevious move the cursor
 * with wrap-around and return only entries whose "sync" is "true"; in offline mode the entry's
 * file must also be fully downloaded. setSynced changes the sync flags and writes them back into
 * the stored "audio" list.
 */
package com.cydavia.cloud;

import com.sun.lwuit.io.Externalizable;
import com.sun.lwuit.io.Storage;
import com.sun.lwuit.io.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Vector;

public class Playlist implements Externalizable {
    private String id;
    private String name;
    private WeakReference iconCache;
    private String artistId;
    private Vector pks;
    /**
     * -1 means no entry chosen yet, so the first getNext moves to index 0 and the first
     * getPrevious wraps to the last index.
     */
    private int position = -1;
    private Vector entries;

    /**
     * Creates a new instance of Playlist
     */
    public Playlist(Vector entries, String name) {
        this.name = name;
        this.entries = entries;
    }

    public Playlist(String name) {
        this.name = name;
    }

    public Playlist() {
    }

    public String getName() {
        return name;
    }

    /**
     * Sets the persistable name
     *
     * @param name persistable name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * {@inheritDoc}
     */
    public int getVersion() {
        return 1;
    }

    public Vector getPKs() {
        return pks;
    }

    /**
     * {@inheritDoc}
     */
    public void externalize(DataOutputStream out) throws IOException {
        Util.writeUTF(id, out);
        Util.writeUTF(name, out);
        // A null or empty pks both write a count of 0, so internalize always ends with a non-null,
        // possibly empty, pks vector.
        if (pks == null || pks.size() == 0) {
            out.writeInt(0);
        } else {
            out.writeInt(pks.size());
            for (int iter = 0; iter < pks.size(); iter++) {
                out.writeUTF((String) pks.elementAt(iter));
            }
        }
        Util.writeUTF(artistId, out);
    }

    /**
     * {@inheritDoc}
     */
    public void internalize(int version, DataInputStream in) throws IOException {
        // Read before the stream is parsed; assumes the stored "audio" list exists and each of its
        // Hashtables has a "pk".
        Vector list = (Vector) Storage.getInstance().readObject("audio");
        id = Util.readUTF(in);
        name = Util.readUTF(in);
        entries = new Vector();
        pks = new Vector();
        int size = in.readInt();
        for (int iter = 0; iter < size; iter++) {
            String pk = in.readUTF();
            pks.addElement(pk);
            for (int i = 0; i < list.size(); i++) {
                Hashtable h = (Hashtable) list.elementAt(i);
                // The first stored entry with this pk is taken, so entries follow the saved pk
                // order.
                if (h.get("pk").equals(pk)) {
                    entries.addElement(h);
                    break;
                }
            }
        }
        artistId = Util.readUTF(in);
    }

    /**
     * {@inheritDoc}
     */
    public String getObjectId() {
        return "Playlist";
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        // Equality and hashCode rest only on id, so id must be set before playlists are compared
        // or hashed.
        return obj instanceof Playlist && ((Playlist) obj).id.equals(id);
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * @return the artistId
     */
    public String getArtistId() {
        return artistId;
    }

    /**
     * @param artistId the artistId to set
     */
    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public Hashtable getNext() {
        if (entries == null || entries.size() == 0) {
            return null;
        }
        Hashtable h = null;
        int start = position;
        int size = entries.size();
        position++;
        // With one entry it is returned whatever its sync flag or download state.
        if (size == 1) {
            return (Hashtable) entries.elementAt(0);
        }
        // The scan stops on coming back to the start index, which is not rechecked. With size 3
        // and position 2, it checks 0 and 1, then stops at 2 and returns null.
        while (start != position) {
            if (position == size) {
                // Starting from -1 there is nothing to wrap back to. Every index has been checked,
                // so it returns null and leaves position at size.
                if (start == -1) {
                    return null;
                }
                position = 0;
            }
            h = (Hashtable) entries.elementAt(position);
            if ("true".equals(h.get("sync"))) {
                // in offline mode we need to make sure we only get files that are 100% downloaded
                if (Parser.getInstance().isOfflineMode()) {
                    if(MediaManager.getInstance().isFileDownloaded(h)) {
                        return h;
                    }
                } else {
                    return h;
                }
            }
            position++;
        }
        return null;
    }

    public Hashtable getPrevious() {
        if (entries == null || entries.size() == 0) {
            return null;
        }
        Hashtable h = null;
        int start = position;
        int size = entries.size();
        position--;
        if (size == 1) {
            return (Hashtable) entries.elementAt(0);
        }
        // From -1 the first step wraps to size - 1 and the scan runs down to 0. Reaching -1 again
        // equals start and ends the loop. From index k it checks k-1 down to 0, then wraps and
        // goes down to k+1.
        while (start != position) {
            if (position < 0) {
                position = size - 1;
            }
            h = (Hashtable) entries.elementAt(position);
            if ("true".equals(h.get("sync"))) {
                if (Parser.getInstance().isOfflineMode()) {
                    if(MediaManager.getInstance().isFileDownloaded(h)) {
                        return h;
                    }
                } else {
                    return h;
                }
            }
            position--;
        }
        return null;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Removes only the first entry whose pk matches, then drops the pk string from pks as well.
     */
    public void removeEntry(String pk) {
        if (entries != null) {
            for(int i = 0 ; i < entries.size() ; i++) {
                Hashtable h = (Hashtable)entries.elementAt(i);
                if(h.get("pk").equals(pk)) {
                    entries.removeElement(h);
                    break;
                }
            }
        }
        if (pk != null && pks != null) {
            pks.removeElement(pk);
        }
    }

    /**
     * Records the entry's pk and adds the entry unless it is already present.
     */
    public void addEntry(Hashtable entry) {
        // The pk is recorded even when the entry itself is already present. entries.contains
        // compares Hashtables by content.
        addEntry((String) entry.get("pk"));
        if (entries == null) {
            entries = new Vector();
        }
        if (entries.contains(entry)) {
            return;
        }
        entries.addElement(entry);
    }

    public void addEntry(String pk) {
        if (pks == null) {
            pks = new Vector();
        }
        if (pks.contains(pk)) {
            return;
        }
        pks.addElement(pk);
    }

    public void setEntries(Vector data) {
        entries = data;
    }

    public Vector getEntries() {
        if(entries == null) {
            entries = new Vector();
        }
        return entries;
    }

    /**
     * True as soon as any one entry is marked synced.
     */
    public boolean isSynced() {
        for (int i = 0; i < getEntries().size(); i++) {
            Hashtable h = (Hashtable) getEntries().elementAt(i);
            if ("true".equals(h.get("sync"))) {
                return true;
            }
        }
        return false;
    }

    public void setSynced(boolean val) {
        // The whole stored list is loaded once, updated for every entry and written back once at
        // the end.
        Vector data = (Vector) Storage.getInstance().readObject("audio");
        for (int i = 0; i < getEntries().size(); i++) {
            Hashtable h = (Hashtable) getEntries().elementAt(i);
            if (val) {
                h.put("sync", "true");
            } else {
                h.put("sync", "false");
            }
            // replace the stored entry with the updated one
            int index = MediaManager.findMediaEntryIndex((String) h.get("pk"), data);
            // The updated Hashtable takes the place of the stored one at the same index, so the
            // stored list keeps its order.
            data.removeElementAt(index);
            data.insertElementAt(h, index);
        }
        Storage.getInstance().writeObject("audio", data);
    }

    public String toString() {
        return name;
    }
}
