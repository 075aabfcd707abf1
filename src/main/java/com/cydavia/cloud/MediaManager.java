/*
 * Holds the app's single media manager, which builds counts and browse lists (songs, playlists,
 * albums, artists, genres, videos, ringtones) from the vectors Parser reads, caching counts and
 * some lists until they are cleared. It keeps a play queue of entry Hashtables plus a current
 * offset and an optional shuffled copy, and stores it in Storage under "queue" as a one-key
 * Hashtable mapping the offset to the entry vector. Playback goes through ProgressivePlayer,
 * either from a local file under ROOT_FOLDER or by queuing a progressive network request whose
 * timeout calls back into timeout(). A background thread repeatedly asks nextSongToDownload for
 * the next missing file, and the addRemove methods write changed sync flags back to the stored
 * "audio" and "video" vectors.
 */
package com.cydavia.cloud;

import com.sun.lwuit.Display;
import com.sun.lwuit.Image;
import com.sun.lwuit.io.FileSystemStorage;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.Storage;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * Implements TimeoutCallback because each progressive request is created with this instance as its
 * callback, so a stalled request lands in timeout(), which rebuilds it from the media and URL
 * fields.
 */
public class MediaManager implements TimeoutCallback {
    /* Playlist attributes:
    *   playing - marks the entry that is currently playing
    *   queueOffset - The position of the song in the current queue
    *   ts - The timestamp of adding the song to the queue
    */
    public static final String ROOT_FOLDER = createFolders();
    /**
     * Created on the first getInstance call; the constructor is private, so every caller shares
     * this one object and its queue state.
     */
    private static MediaManager INSTANCE;
    private String currentlyDownloadFile;
    /**
     * Each entry is a media Hashtable that addToQueue stamps with "queueOffset" (its position) and
     * "ts" (insertion time), and one entry also carries "playing".
     */
    private Vector playlistQueue = new Vector();
    /**
     * -1 means no current entry; getCurrentlyPlaying returns null for it and for any offset past
     * the end.
     */
    private int playlistQueueOffset = -1;
    /**
     * -1 means the next shuffled advance reads index 0, because nextSongInPlaylistQueue increments
     * before reading.
     */
    private int shuffleQueueOffset = -1;
    private int [] shuffleArray;
    /**
     * A reordering of the entry objects playlistQueue held when shuffle ran; saveQueue later swaps
     * the queue's entries for copies, so the two vectors are matched by "pk" and not by identity.
     */
    private Vector shuffleQueue;
    /**
     * Result of getArtists, reused until resetCountsOnSync or resetArtistCache sets it back to
     * null.
     */
    private Vector artistCacheVec;
    
    /**
     * Chooses whether the unfiltered song lists are ordered by "pk" or by "title".
     */
    private boolean sortById;
    /**
     * Upper bound on queue length that addToQueue keeps by dropping the oldest entries by "ts".
     */
    private int maxSongsInTheQueue = 300;
    
    /**
     * Entry of the last network play() call, kept so timeout() can request the same media again.
     */
    private Hashtable media;
    /**
     * Optional URL passed to the last network play() call, reused by timeout().
     */
    private String specificDownloadURL;
    /**
     * The progressive request currently queued for playback; timeout() kills it before queuing a
     * replacement.
     */
    private MediaFileConnectionRequest mc;
    /**
     * Handed to ProgressivePlayer when timeout() restarts a download.
     */
    private Observable observable;
    /**
     * Asked to repaint after playNextSongInQueue has moved to a new song.
     */
    private RepaintCallback repaintCallback;
    /**
     * Album list shared by getAlbums and getAlbumsByGenre; whichever runs first while it is null
     * fills it.
     */
    private Vector albums;
    /**
     * Ringtone entry most recently played or requested through playRingtone.
     */
    private Hashtable currentRingtone;
    /**
     * Cached ringtone entries; the index-based ringtone setters index into this vector, so
     * getRingtones has to have filled it first.
     */
    private Vector ringtones;
    /**
     * Cached copies of the video entries, built once by getVideos and dropped by clearVideos.
     */
    private Vector videos;
    private Vector catalogGenreUnder599Items = new Vector();
    private Vector catalogArtistByGenreItems = new Vector();
   
    /**
     * Counts the entries passed over during one advance so that, when the end is reached without
     * repeat, the offset can be moved back by that many.
     */
    private int skippedSongs;
    /**
     * Entries in this vector are never offered by nextSongToDownload from the pending list or the
     * playlist and album scans.
     */
    private Vector failLog = new Vector();
    /**
     * Songs queued by flushPendingSongs; nextSongToDownload consumes them from the front.
     */
    private Vector pendingSongsToDownload = new Vector();
    
    private boolean shuffleMode;
    private boolean repeatMode;

    
    /**
     * Value that getAllSongs matches against attribute filterMediaType; null disables filtering.
     */
    private String filterMedia;
    private String filterMediaType;

    /**
     * Each count is -1 until first computed, then reused until resetCountsOnSync sets it back to
     * -1.
     */
    private int songCount = -1;
    private int playlistCount = -1;
    private int albumCount = -1;
    private int genreCount = -1;
    private int artistCount = -1;
    private int videoCount = -1;
    private int ringtoneCount = -1;



    /**
     * Appends a queue element built from the stored queue, not from playlistQueue, so it reflects
     * the last saveQueue; nothing is appended when no queue is stored or it is empty.
     */
    public void appendQueueState(StringBuffer sb) {
        StringBuffer q = new StringBuffer("");
        Hashtable queue = (Hashtable)Storage.getInstance().readObject("queue");
        if (queue != null && (!queue.isEmpty())) {
            // The stored Hashtable has a single key, the saved offset, so the first key is the
            // current position; "pos" is written one-based, e.g. a saved offset 4 gives pos="5".
            long pos = ((Integer)queue.keys().nextElement()).intValue() + 1;
            Vector qSongs = (Vector)queue.elements().nextElement();
            // The "ts" attribute shifts the queue-change time by the gap between Parser's server
            // and mobile timestamps, e.g. changed 10,000, mobile 9,000, server 50,000 gives
            // 51,000.
            q.append("<queue pos=\"").append(pos).append("\" ")
                    .append("ts=\"")
                    .append(Parser.getInstance().getTimestampQueueChanged() - Parser.getInstance()
                    .getTimestampMobile() + Parser.getInstance().getTimestampServer()).append("\">");
            for (int i = 0; i < qSongs.size(); i++) {
                Hashtable entry = (Hashtable)qSongs.elementAt(i);
                // Each stored entry must hold a String "pk" and an Integer "queueOffset"; a
                // missing value fails the cast or the append.
                q.append("<usermedia id=\"")
                        .append((String)entry.get("pk")).append("\" ")
                        .append("seq=\"").append(((Integer)entry.get("queueOffset")).intValue()).append("\"")
                        .append("/>");
            }
            q.append("</queue>");
            sb.append(q.toString());
        }
    }
    
    
        
    /**
     * Lazily creates the shared instance on first use.
     */
    public static MediaManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new MediaManager();
        }
        return INSTANCE;
    }

    public void clearAlbums() {
        albums = null;
    }

    /**
     * Forces all seven counts and the artist list to be rebuilt on next access; the album, video
     * and ringtone lists have their own clear methods and are not touched here.
     */
    public void resetCountsOnSync() {
        songCount = -1;
        playlistCount = -1;
        albumCount = -1;
        genreCount = -1;
        artistCount = -1;
        videoCount = -1;
        ringtoneCount = -1;
        artistCacheVec = null;
    }

    public void resetArtistCache() {
        artistCacheVec = null;
    }

    /**
     * Counts audio entries whose "type" is AUDIO in any letter case; entries of other types, such
     * as ringtones, are left out.
     */
    public int getSongCount() {
        if(songCount > -1) {
            return songCount;
        }
        // Set to zero before counting, so a library with no songs caches 0 and is not scanned
        // again.
        songCount = 0;
        Vector audio = Parser.readVec("audio");
        for(int i = 0 ; i < audio.size() ; i++) {
            String type = (String)((Hashtable)audio.elementAt(i)).get("type");
            if(type != null && "AUDIO".equalsIgnoreCase(type)) {
                songCount++;
            }
        }
        return songCount;
    }

    /**
     * Counts only playlists whose first "pks" value resolves to an audio entry, plus one for a
     * non-empty playlist-to-go.
     */
    public int getPlaylistCount() {
        if(playlistCount > -1) {
            return playlistCount;
        }
        Vector playlists = Parser.readVec("playlist");
        Vector audio = Parser.readVec("audio");
        
        playlistCount = 0;
        int ps = playlists.size();
        for(int i = 0 ; i < ps ; i++) {
            // don't count bad playlists
            Vector pks = (Vector)((Hashtable)playlists.elementAt(i)).get("pks");
            // Only the first pk is looked up; a playlist whose later entries are missing still
            // counts.
            if(pks != null && pks.size() > 0 && findMediaEntry((String)pks.elementAt(0), audio) != null) {
                playlistCount++;
            }
        }
        if(Parser.getInstance().getPlaylistToGo().size() > 0) {
            // playlist to go!
            playlistCount++;
        }
        return playlistCount;    
    }

    /**
     * Counts distinct non-null "albumId" values across all audio entries, ringtones included.
     */
    public int getAlbumCount() {
        if(albumCount > -1) {
            return albumCount;
        }
        albumCount = calcSize("albumId");
        return albumCount;
    }

    /**
     * Builds a new vector by inserting each element at a uniformly random position among the
     * size+1 slots, which makes every ordering equally likely; the input vector is left as it was
     * and the same objects are reused.
     */
    public Vector shuffle(Vector vec) {
        Random r = new Random();
        int sz = vec.size();
        Vector shuffled = new Vector();
        for (int i = 0; i < sz; i++) {
            Object obj = vec.elementAt(i);
            int pos = 0;
            if (shuffled.size() > 0) {
                // Example: with A, B, C, A goes to 0, B to 0 or 1, and C to any of 0, 1 or 2.
                pos = r.nextInt(shuffled.size() + 1);
            }
            shuffled.insertElementAt(obj, pos);
        }
        return shuffled;
    }

    /**
     * Counts distinct non-null "genre" values across all audio entries.
     */
    public int getGenreCount() {
        if(genreCount > -1) {
            return genreCount;
        }
        genreCount = calcSize("genre");
        return genreCount;
    }

    /**
     * Fills the video cache as a side effect when it is empty.
     */
    public int getVideoCount() {
        if(videoCount > -1) {
            return videoCount;
        }
        videoCount = getVideos().size();
        return videoCount;
    }

    /**
     * Each video entry is passed through StateMachineCommon.duplicate before caching, and the list
     * is kept until clearVideos.
     */
    public Vector getVideos() {
        if(videos == null) {
            videos = new Vector();
            Vector vids = Parser.readVec("video");
            for (int i = 0; i < vids.size(); i++) {
                Hashtable h = (Hashtable)vids.elementAt(i);
                Hashtable hc = StateMachineCommon.duplicate(h);
                videos.addElement(hc);
            }
        }
        return videos;
    }

    /**
     * Same scan as getSongCount but for type RINGTONE, compared without regard to case.
     */
    public int getRingtoneCount() {
        if(ringtoneCount > -1) {
            return ringtoneCount;
        }
        Vector audio = Parser.readVec("audio");
        int l = audio.size();
        ringtoneCount = 0;
        for(int i = 0 ; i < l ; i++) {
            String type = (String)((Hashtable)audio.elementAt(i)).get("type");
            if(type != null && "RINGTONE".equalsIgnoreCase(type)) {
                ringtoneCount++;
            }
        }
        return ringtoneCount;
    }

    /**
     * Keeps the entries as readVec returned them, not duplicated, so the flags set by the ringtone
     * setters are put on those objects.
     */
    public Vector getRingtones() {
        if(ringtones == null) {
            Vector audio = Parser.readVec("audio");
            int l = audio.size();
            ringtones = new Vector();
            for(int i = 0 ; i < l ; i++) {
                Hashtable ht = (Hashtable)audio.elementAt(i);
                String type = (String)ht.get("type");
                if(type != null && "RINGTONE".equalsIgnoreCase(type)) {
                    ringtones.addElement(ht);
                }
            }
        }
        return ringtones;
    }

    public void clearVideos() {
        videos = null;
    }

    public void clearRingtones() {
        ringtones = null;
    }

    /**
     * A negative index does nothing; otherwise the cached entry gets the given image and loses its
     * "playing" mark.
     */
    public void clearSelectedRingtone(int index, Image image) {
        if(index > - 1) {
            Hashtable h = (Hashtable)ringtones.elementAt(index);
            h.put("addDelete", image);
            h.remove("playing");
        }
    }

    /**
     * Marks the new index as playing and unmarks the old one; when both indexes are equal only the
     * new image and mark are applied.
     */
    public void setSelectedRingtone(int index, int oldIndex, Image image, Image oldImage) {
        if(index > - 1) {
            Hashtable h = (Hashtable)ringtones.elementAt(index);
            h.put("addDelete", image);
            h.put("playing", "true");
        }
        
        if(oldIndex > -1 && oldIndex != index) {
            Hashtable h = (Hashtable)ringtones.elementAt(oldIndex);
            h.put("addDelete", oldImage);
            h.remove("playing");
        }
    }

    public int getArtistCount() {
        if(artistCount > -1) {
            return artistCount;
        }
        artistCount = calcSize("artist");
        return artistCount;
    }

    /**
     * Counts distinct non-null values of one attribute, comparing with equals through
     * Vector.contains; e.g. a1, a1, a2 and a missing value give 2.
     */
    private int calcSize(String key) {
        Vector audio = Parser.readVec("audio");
        Vector values = new Vector();
        for(int i = 0 ; i < audio.size() ; i++) {
            Object value = ((Hashtable)audio.elementAt(i)).get(key);
            if(value != null && (!values.contains(value))) {
                values.addElement(value);
            }
        }
        return values.size();
    }
    /**
     * The "aac" display property set to true switches local audio files to .aac; otherwise .mp3 is
     * used.
     */
    private String getFileExtension() {
        if(Display.getInstance().getProperty("aac", "false").equalsIgnoreCase("true")) {
            return ".aac";
        }
        return ".mp3";
    }
    
    
    public Hashtable getCurrentlyPlaying() {
        // Both bounds are checked because removals and overflow trimming can leave the offset
        // outside the queue.
        if(playlistQueueOffset > -1 && playlistQueueOffset < playlistQueue.size()) {
            return (Hashtable)playlistQueue.elementAt(playlistQueueOffset);
        }
        return null;
    }
    
    /**
     * Starts a thread that loops forever: every four seconds, when not offline, it picks the next
     * file to download and blocks in addToQueueAndWait, so at most one background download runs
     * per thread; each call starts another such thread.
     */
    public void startBackgroundDownloadProcess() {
        new Thread() {
            public void run() {
                for(;;) {
                    try {
                        if(!Parser.getInstance().isOfflineMode()) {
                            Hashtable h = nextSongToDownload();
                            if(h != null) {
                                MediaFileConnectionRequest mmc = MediaFileConnectionRequest.createBackgroundDownloader(h);
                                if(mmc != null) {
                                    // Waiting here keeps the next pick from seeing the same file
                                    // as missing while it is still downloading.
                                    NetworkManager.getInstance().addToQueueAndWait(mmc);
                                }
                            }
                            try {
                                Thread.sleep(4000);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Offline, the thread only sleeps and checks the mode again.
                            Thread.sleep(4000);
                        }
                    } catch(Throwable t) {
                    }
                }
            }
        }.start();
    }

    public void startBackgroundDownloading() {
        String val = Display.getInstance().getProperty("bgdownload", null);
        if(val != null && "false".equals(val)) {
            return;
        }
        Hashtable h = nextSongToDownload();
        if(h != null) {
            
        }
    }

    /**
     * Replaces the in-memory queue with a fresh vector holding the stored entries and takes the
     * stored offset; with nothing stored it returns an empty queue and leaves the offset as it
     * was.
     */
    public Vector getPlaylistQueue() {
        Hashtable queue = (Hashtable)Storage.getInstance().readObject("queue");
        playlistQueue = new Vector();
        if(queue == null || queue.isEmpty()) {
            return playlistQueue;
        }
        // The stored Hashtable's only key is the saved offset and its only value the saved entry
        // vector.
        playlistQueueOffset = ((Integer)queue.keys().nextElement()).intValue();
        Vector newQueue = (Vector)queue.elements().nextElement();
        for(int i = 0 ; i < newQueue.size() ; i++) {
            playlistQueue.addElement(newQueue.elementAt(i));
        }
        return playlistQueue;
    }


    public int getPlaylistQueueOffset() {
        return playlistQueueOffset;
    }

    public void setPlaylistQueueOffset(int playlistQueueOffset) {
        this.playlistQueueOffset = playlistQueueOffset;
    }
    
    /**
     * Inserts the song right after the current entry and plays it, e.g. offset 3 puts it at 4;
     * with no current entry the offset passed on is 0.
     */
    public void playSong(Hashtable song) {
        Vector v = new Vector();
        v.addElement(song);       
        int offset = playlistQueueOffset;
        if(playlistQueueOffset > -1) {
            offset++;
        } else {
            offset = 0;
        }
        addToQueue(v, offset, true);
    }
    
    /**
     * Uses the caller's vector itself as the queue and starts the given index; the queue is not
     * saved here and the shuffle copy is not rebuilt.
     */
    public void play(Vector newQueue, int songOffset) {
        this.playlistQueue = newQueue;
        this.playlistQueueOffset = songOffset;
        play((Hashtable)newQueue.elementAt(songOffset));
    }

    /**
     * Adds entries to the queue: newSongOffset 0 appends them at the end and keeps the current
     * entry, any other value inserts them there and makes the first one current, and an empty
     * queue simply becomes the new entries. The queue is then saved and, with playNow, the current
     * entry is played.
     */
    public void addToQueue(Vector v, int newSongOffset, boolean playNow) {
        // Remembers the current entry so it can be restored at the head if trimming below removes
        // it.
        Hashtable currentPlaying = null;
        if(playlistQueueOffset > -1 && playlistQueue != null && playlistQueue.size() > 0) {
            currentPlaying = (Hashtable)playlistQueue.elementAt(playlistQueueOffset);
        }
        
        // Empty queue: take at most maxSongsInTheQueue entries; "ts" is now plus i so entries
        // added in one call have strictly increasing stamps.
        if(playlistQueue == null || playlistQueue.isEmpty()) {
            playlistQueue = new Vector();
            int sz = v.size();
            if(sz > maxSongsInTheQueue) {
                sz = maxSongsInTheQueue;
            }
            for(int i = 0 ; i < sz ; i++) {
                Hashtable m = (Hashtable)v.elementAt(i);
                m.put("queueOffset", new Integer(playlistQueue.size()));
                m.put("ts", new Long(System.currentTimeMillis() + i));
                playlistQueue.addElement(m);
            }
            // newSongOffset must fall inside the entries just added, since that entry is marked
            // playing right away.
            playlistQueueOffset = newSongOffset;
            ((Hashtable)playlistQueue.elementAt(playlistQueueOffset)).put("playing", new Boolean(true));
        } else {
            // Overflow: sort by "ts" so the oldest entries come first, drop from the front until
            // the new entries fit, then sort back by "queueOffset" and renumber positions 0..n-1.
            if(playlistQueue.size() + v.size() > maxSongsInTheQueue) {
                QuickSort.sort(playlistQueue, 0, playlistQueue.size() - 1, "ts");
                while(playlistQueue.size() + v.size() > maxSongsInTheQueue) {
                    playlistQueue.removeElementAt(0);
                }
                QuickSort.sort(playlistQueue, 0, playlistQueue.size() - 1, "queueOffset");
                // Offsets move down by the number of incoming entries only while the result stays
                // above zero; e.g. with two incoming entries, offset 10 becomes 8 and offset 1
                // stays 1.
                if(newSongOffset - v.size() > 0) {
                    newSongOffset = newSongOffset - v.size();
                }
                if(playlistQueueOffset - v.size() > 0) {
                    playlistQueueOffset = playlistQueueOffset - v.size();
                }
                for(int i = 0 ; i < playlistQueue.size() ; i++) {
                    ((Hashtable)playlistQueue.elementAt(i)).put("queueOffset", new Integer(i));
                }
            }
            // A non-zero offset inserts the block there; only the first entry is appended when the
            // offset lies past the end.
            if(newSongOffset != 0) {
                for(int i = 0 ; i < v.size() ; i++) {
                    if(newSongOffset > playlistQueue.size() - 1 && i == 0) {
                        Hashtable m = (Hashtable)v.elementAt(i);
                        m.put("queueOffset", new Integer(playlistQueue.size()));
                        m.put("ts", new Long(System.currentTimeMillis() + i));
                        playlistQueue.addElement(m);
                    } else {
                        Hashtable m = (Hashtable)v.elementAt(i);
                        m.put("queueOffset", new Integer(newSongOffset + i));
                        m.put("ts", new Long(System.currentTimeMillis() + i));
                        playlistQueue.insertElementAt(m, newSongOffset + i);
                    }
                }
                // unmark the existing playing
                ((Hashtable)playlistQueue.elementAt(playlistQueueOffset)).remove("playing");
                playlistQueueOffset = newSongOffset;
                ((Hashtable)playlistQueue.elementAt(playlistQueueOffset)).put("playing", new Boolean(true));
                // map offsets
                for(int i = newSongOffset + v.size() ; i < playlistQueue.size() ; i++) {
                    ((Hashtable)playlistQueue.elementAt(i)).put("queueOffset", new Integer(i));
                }
            } else {
                // add all to the end
                for(int i = 0 ; i < v.size() ; i++) {
                    Hashtable m = (Hashtable)v.elementAt(i);
                    m.put("queueOffset", new Integer(playlistQueue.size()));
                    m.put("ts", new Long(System.currentTimeMillis() + i));
                    playlistQueue.addElement(m);
                }
            }
        }
        
        // if we were previously playing but something was force inserted before
        if(currentPlaying != null && (!songInTheQueue(currentPlaying))) {
            // put the previously playing song back at the head of the queue
            if(newSongOffset == 0) {
                currentPlaying.put("queueOffset", new Integer(0));
                playlistQueue.setElementAt(currentPlaying, 0);
                playlistQueueOffset = 0;
                ((Hashtable)playlistQueue.elementAt(playlistQueueOffset)).put("playing", new Boolean(true));
            }
        }
        
        // The shuffle order is rebuilt from the whole queue and restarts from its first element on
        // the next advance.
        if(shuffleMode) {
            shuffleQueue = shuffle(playlistQueue);
            shuffleQueueOffset = -1;
        }
        
        // Saved before playing, so the entry passed to play is the copy saveQueue put into the
        // queue.
        saveQueue();
        if(playNow) {
            play((Hashtable)playlistQueue.elementAt(playlistQueueOffset));
        }
   }

    /**
     * Compares "pk" strings, so a copy of an entry counts as present; every queue entry must have
     * a "pk".
     */
    private boolean songInTheQueue(Hashtable currentPlaying) {
        for(int i = 0 ; i < playlistQueue.size() ; i++) {
            if(((String)((Hashtable)playlistQueue.elementAt(i)).get("pk")).equals((String)currentPlaying.get("pk"))) {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Appends one entry at the end without changing what is playing.
     */
    public void addToQueue(Hashtable h) {
        Vector v = new Vector();
        v.addElement(h);
        addToQueue(v, 0, false);
    }

    /**
     * Removes every queue entry whose "pk" matches any given song, keeping the offset on the same
     * current song; e.g. pks a,b,a,c with offset 3 and song a leave b,c with offset 1.
     */
    public void removeAllInstancesFromQueue(Vector songs) {
        for(int i = 0 ; i < songs.size() ; i++) {
            Hashtable song = (Hashtable)songs.elementAt(i);
            // iterate over the playlist and remove all instances of the song
            for(int j = 0 ; j < playlistQueue.size() ; j++) {
                if(((String)((Hashtable)playlistQueue.elementAt(j)).get("pk")).equals((String)song.get("pk"))) {
                    playlistQueue.removeElementAt(j);
                    // keep the offset on the current song
                    if(j < playlistQueueOffset) {
                        playlistQueueOffset--;
                    }
                    // Steps back so the entry that shifted into index j is checked too.
                    j--;
                }
            }
        }
        saveQueue();
    }
    
    /**
     * Removes one position and keeps the offset on the same current entry when the removed one was
     * before it.
     */
    public void removeFromQueue(int pos) {
        playlistQueue.removeElementAt(pos);
        if(pos < playlistQueueOffset) {
            playlistQueueOffset--;
        }
        saveQueue();
    }
    
    /**
     * Drops entries whose "sync" is "false" from the caller's vector itself, then appends or
     * inserts the rest without playing; each entry must have a String "sync".
     */
    public void addToQueue(Vector v, int newSongOffset) {
        // remove all songs that are marked as unsync
        for(int i = 0 ; i < v.size() ; i++) {
            if(((String)((Hashtable)v.elementAt(i)).get("sync")).equals("false")) {
                v.removeElementAt(i);
                i--;
            }
        }
        addToQueue(v, newSongOffset, false);
    }

    /**
     * Replaces each queue entry with a duplicate stripped of the attributes
     * Parser.removeInvalidAttributes removes, then stores the queue keyed by the offset and
     * records the change time that appendQueueState reports.
     */
    private void saveQueue() {
        Hashtable queue = new Hashtable();
        for(int i = 0 ; i < playlistQueue.size() ; i++) {
            Hashtable h = (Hashtable)playlistQueue.elementAt(i);
            // After this, earlier references to queue entries, such as those in shuffleQueue, are
            // no longer the same objects as the queue entries.
            h = StateMachineCommon.duplicate(h);
            // prevent saving too many attributes
            Parser.removeInvalidAttributes(h);
            playlistQueue.setElementAt(h, i);
        }
        // An empty queue forces the offset to -1 so the stored key never points into an empty
        // vector.
        if(playlistQueue.isEmpty()) {
            playlistQueueOffset = -1;
        }
        queue.put(new Integer(playlistQueueOffset), playlistQueue);
        Storage.getInstance().writeObject("queue", queue);
        Parser.getInstance().setTimestampQueueChanged(System.currentTimeMillis());
        Parser.getInstance().save();
    }
    
    /**
     * Resets the skip counter before advancing because the advance adds to it for every entry it
     * passes over.
     */
    public void playNextSongInQueue() {
        skippedSongs = 0;
        Hashtable h = nextSongInPlaylistQueue();
        if(h != null) {
            // Saving before playing makes the new offset the stored one even if playback fails.
            saveQueue();
            play(h);
            if(repaintCallback != null) {
                repaintCallback.repaint();
            }
        }
    }
    
    /**
     * Stops playback at once, then polls on the EDT until 400 ms have passed and plays only if the
     * given entry is still the current one by identity; e.g. a skip at 0 ms and another at 200 ms
     * make the first runnable see a different entry and end, so only the last one plays.
     */
    private void playWithDelay(final Hashtable h) {
        // stop current song
        ProgressivePlayer.getInstance().stop();
        if(h != null) {
            final long time = System.currentTimeMillis();
            Display.getInstance().callSerially(new Runnable() {
                public void run() {
                    if(h == getCurrentlyPlaying()) {
                        // if the new next song is still in place... play
                        // otherwise ignore
                        if(System.currentTimeMillis() - 400 > time) {
                            play(h);
                        } else {
                            // if it isn't time yet recall this method
                            Display.getInstance().callSerially(this);
                        }
                    }
                }
            });
        }
    }
    
    
    /**
     * saveQueue replaces the queue's entries, so the saved current entry is the one waited on.
     */
    public void playNextSongInQueueDelayed() {
        skippedSongs = 0;
        // nextSongInPlaylistQueue moves the offset; its return value only tells whether a playable
        // entry was found.
        Hashtable h = nextSongInPlaylistQueue();
        saveQueue();
        playWithDelay(h == null ? null : getCurrentlyPlaying());
    }

    /**
     * Moves back one playable entry, saves, and plays the current entry after the same delay as
     * the forward skip.
     */
    public void playPreviousSongInQueueDelayed() {
        Hashtable h = previousSongInPlaylistQueue();
        saveQueue();
        playWithDelay(h == null ? null : getCurrentlyPlaying());
    }


    /**
     * Moves back to the previous playable entry and plays it at once, saving the new offset first.
     */
    public void playPreviousSongInQueue() {
        Hashtable h = previousSongInPlaylistQueue();
        if(h != null) {
            saveQueue();
            play(h);
        }
    }
    
    /**
     * Returns false only when playlistQueueOffset is 1 or more.
     */
    public boolean hasNoPreviousSong() {
        if(playlistQueue != null) {
            int p = playlistQueueOffset;
            if(p >= 0) {
                if(p > 0) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Steps the offset back, passing over entries whose "sync" is not "true" and, offline, entries
     * with no local file, by recursing; falling off the start sets the offset to 0 and returns
     * null. Example: offset 2, entry 1 unsynced, entry 0 synced returns entry 0 at offset 0.
     */
    private Hashtable previousSongInPlaylistQueue() {
        if(playlistQueue != null) {
            playlistQueueOffset--;
            if(playlistQueueOffset >= 0) {
                if(playlistQueue.size() > 0) {
                    Hashtable h = (Hashtable)playlistQueue.elementAt(playlistQueueOffset);
                    if("true".equals((String)h.get("sync"))) {
                        if(Parser.getInstance().isOfflineMode()) {
                            if(Parser.getInstance().isOfflineMode() && getInstance().isFileDownloaded(h)) {
                                return h;
                            }
                            return previousSongInPlaylistQueue();
                        }
                        return h;
                    }
                    return previousSongInPlaylistQueue();
                }
            }
            playlistQueueOffset = 0;
        }
        return null;
    }
    
    /**
     * Finds an entry's index by "pk"; a miss also returns 0, which cannot be told apart from a
     * match at index 0.
     */
    private int getOffset(Hashtable h, Vector list) {
        for(int i = 0 ; i < list.size() ; i++) {
            if(((String)((Hashtable)list.elementAt(i)).get("pk")).equals((String)h.get("pk"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Advances to the next playable entry and returns it, or returns null at the end. Entries
     * whose "sync" is not "true", and offline entries with no local file, are counted in
     * skippedSongs and passed over by recursion.
     */
    private Hashtable nextSongInPlaylistQueue() {
        if(playlistQueue != null) {
            playlistQueueOffset++;
            if(playlistQueueOffset >= 0) {
                // In shuffle mode this bound still uses the linear offset, so the shuffled pick
                // happens only while that offset has not run past the end.
                if (playlistQueueOffset < playlistQueue.size()) {
                    Hashtable h = null;
                    if (shuffleMode) {
                        shuffleQueueOffset++;
                        // The shuffle position wraps to 0 when it runs past the end.
                        if(shuffleQueueOffset > shuffleQueue.size() - 1) {
                            shuffleQueueOffset = 0;
                        }
                        h = (Hashtable) shuffleQueue.elementAt(shuffleQueueOffset);
                        // Walks forward through the shuffle order past unsynced or, offline,
                        // undownloaded entries; reaching its end here parks the offset on the last
                        // entry and returns null.
                        while("false".equals((String) h.get("sync")) || 
                                (Parser.getInstance().isOfflineMode() && 
                                !getInstance().isFileDownloaded(h))) {
                            if(shuffleQueueOffset + 1 > shuffleQueue.size() - 1) {
                                shuffleQueueOffset = 0;
                                playlistQueueOffset = playlistQueue.size() - 1;
                                return null;
                            }
                            h = (Hashtable)shuffleQueue.elementAt(++shuffleQueueOffset);
                        }
                        // The shuffled pick is mapped back to the queue by "pk", because saveQueue
                        // has replaced the queue's entry objects.
                        playlistQueueOffset = getOffset(h, playlistQueue);
                    } else {
                        h = (Hashtable) playlistQueue.elementAt(playlistQueueOffset);
                    }
                    if ("true".equals((String) h.get("sync"))) {
                        if(Parser.getInstance().isOfflineMode() && 
                                !getInstance().isFileDownloaded(h)) {
                            skippedSongs++;
                            return nextSongInPlaylistQueue();
                        }
                        return h;
                    }
                    skippedSongs++;
                    return nextSongInPlaylistQueue();
                } else {
                    // With repeat, the offset wraps to 0 and the first entry is returned without
                    // the sync or download checks.
                    if(repeatMode) {
                        playlistQueueOffset = 0;
                        if(playlistQueue.size() > 0) {
                            return (Hashtable)playlistQueue.elementAt(0);
                        }
                    } else {
                        // Moves back by the skipped count; e.g. from offset 2 in a five-entry
                        // queue with entries 3 and 4 unsynced, two skips reach 5, and 4 - 2 puts
                        // the offset back on 2.
                        playlistQueueOffset = playlistQueue.size() - 1;
                        playlistQueueOffset -= skippedSongs;
                    }
                }
            }
        }
        return null;
    }
    
    
    /**
     * Sets the filter getAllSongs applies: filterMediaType names the attribute and filterMedia the
     * value it must equal.
     */
    public void setMediaFilter(String filterMedia, String filterMediaType) {
        this.filterMedia = filterMedia;
        this.filterMediaType = filterMediaType;
    }
    
    private Vector filterMedia(Vector audio, String filterMediaType, String filterMedia) {
        return filterMedia(audio, filterMediaType, filterMedia, false);
    }
    
    /**
     * Keeps AUDIO entries whose attribute equals the value, in input order and unsorted; with
     * syncOnly an entry also needs "sync" equal to "true".
     */
    private Vector filterMedia(Vector audio, String filterMediaType, String filterMedia, boolean syncOnly) {
        Vector v = new Vector();
        int sz = audio.size();
        for(int i = 0 ; i < sz ; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            String val = (String)song.get(filterMediaType);
            if(val != null && val.equals(filterMedia)) {
                String type = (String)song.get("type");
                if(type != null && "AUDIO".equalsIgnoreCase(type)) {
                    String syncSong = (String)song.get("sync");
                    if(!syncOnly || (syncOnly && "true".equals(syncSong))) {
                        v.addElement(song);
                    }
                }
            }
        }
        return v;
    }

    /**
     * Uses the caller's vector as the queue and always rebuilds the shuffle order, whatever the
     * shuffle mode; the offset stays as it was.
     */
    public void setPlaylistQueue(Vector playlistQueue) {
        this.playlistQueue = playlistQueue;
        shuffleQueue = shuffle(this.playlistQueue);
        shuffleQueueOffset = -1;
    }

    /**
     * The tag's "pk" is the value matched against the named attribute.
     */
    public Vector getGenreSongs(Hashtable tag, String filterMediaType) {
        String filterMedia = (String)tag.get("pk");
        Vector audio = Parser.readVec("audio");
        return filterMedia(audio, filterMediaType, filterMedia);
    }
    
    /**
     * Returns synced AUDIO entries of the named genre in library order; every entry must have
     * String "sync" and "genre" values, since both are compared with equals.
     */
    public Vector getGenreSongs(String genreName) {
        Vector newList = new Vector();
        Vector audio = Parser.readVec("audio");
        for (int i = 0; i < audio.size(); i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            if (((String)song.get("sync")).equals("true")) {
                String type = (String)song.get("type");
                if (type != null && "AUDIO".equalsIgnoreCase(type)) {
                    if (((String)song.get("genre")).equals(genreName)) {
                        newList.addElement(song);
                    }
                }
            }
        }
        return newList;
    }
    
    public Vector getArtistSongs(Hashtable tag, String filterMediaType) {
        String filterMedia = (String)tag.get("pk");
        Vector audio = Parser.readVec("audio");
        return filterMedia(audio, filterMediaType, filterMedia);
    }

    /**
     * Replaces the queue with the entries matching the tag's "pk" and starts the first of them.
     */
    public void playEntry(Hashtable tag, String filterMediaType) {
        String filterMedia = (String)tag.get("pk");
        Vector audio = Parser.readVec("audio");
        play(filterMedia(audio, filterMediaType, filterMedia), 0);
    }

    public Vector getAllAlbumSongs(String albumId) {
        return getAllSongsByFilter(albumId, "albumId");
    }
    
    /**
     * A null filter returns every audio entry, of any type, sorted by "pk" or "title" as sortById
     * says; otherwise only matching AUDIO entries in library order.
     */
    public Vector getAllSongsByFilter(String filter, String filterType) {
        Vector audio = Parser.readVec("audio");
        Vector songs;
        if(filter != null) {
            songs = filterMedia(audio, filterType, filter);
        } else {
            if(sortById) {
                songs = sortSongsCopyById(audio);
            } else {
                songs = sortSongsCopy(audio);
            }
        }
        return songs;
    }
    
    public Vector getAllSongs() {
        return getAllSongs(false);
    }

    /**
     * Only AUDIO entries are considered; syncOnly applies only when a media filter is set, because
     * the unfiltered path just sorts.
     */
    public Vector getAllSongs(boolean syncOnly) {
        Vector audio = Parser.readVec("audio");
        Vector v = new Vector();
        // remove non-audio files
        for (int i = 0; i < audio.size(); i++) {
            Hashtable h = (Hashtable)audio.elementAt(i);
            String type = (String)h.get("type");
            if (type != null && "AUDIO".equalsIgnoreCase(type)) {
                v.addElement(h);
            }
        }
        Vector songs;
        if(filterMedia != null) {
            songs = filterMedia(v, filterMediaType, filterMedia, syncOnly);
        } else {
            if(sortById) {
                songs = sortSongsCopyById(v);
            } else {
                songs = sortSongsCopy(v);
            }
        }
        return songs;
    }

    /**
     * True as soon as one entry of the playlist is synced; the loop stops there, and an empty
     * playlist gives false.
     */
    public boolean isPlaylistSync(Hashtable h) {
        Vector audio = Parser.getInstance().getPlaylistEntries(h);
        boolean anySync = false;
        for(int i = 0 ; i < audio.size() && anySync == false ; i++) {
            anySync = isSongSync((Hashtable)audio.elementAt(i));
        }
        return anySync;
    }

    /**
     * Same any-synced test over the songs whose "albumId" equals the album's "pk".
     */
    public boolean isAlbumSync(Hashtable album) {
        Vector audio = MediaManager.getInstance().getAllAlbumSongs((String)album.get("pk"));
        boolean anySync = false;
        for(int i = 0 ; i < audio.size() && anySync == false ; i++) {
            anySync = isSongSync((Hashtable)audio.elementAt(i));
        }
        return anySync;
    }

    /**
     * Goes through the artist's albums and their songs, so it costs a scan of the library per
     * album.
     */
    public boolean isArtistSync(Hashtable artist, Vector cloudAlbums) {
        String artistName = (String)artist.get("artist");
        Vector audio = MediaManager.getInstance().getAllArtistSongs(artistName, cloudAlbums);
        boolean anySync = false;
        for(int i = 0 ; i < audio.size() && anySync == false ; i++) {
            anySync = isSongSync((Hashtable)audio.elementAt(i));
        }
        return anySync;
    }

    /**
     * Uses the genre's "title" as the genre name and the same any-synced test over every song on
     * the genre's artists' albums.
     */
    public boolean isGenreSync(Hashtable genre, Vector cloudAlbums) {
        String genreName = (String)genre.get("title");
        Vector audio = MediaManager.getInstance().getAllGenreSongs(genreName, cloudAlbums);
        boolean anySync = false;
        for(int i = 0 ; i < audio.size() && anySync == false ; i++) {
            anySync = isSongSync((Hashtable)audio.elementAt(i));
        }
        return anySync;
    }


    /**
     * A missing "sync" counts as synced; a String value counts unless it is exactly "false"; any
     * other value is cast to Boolean.
     */
    public boolean isItemSync(Hashtable song) {
        Object val = song.get("sync");
        if(val != null) {
            if(val instanceof String) {
                return !"false".equals(val);
            }
            return ((Boolean)val).booleanValue();
        }
        return true;
    }

    public boolean isSongSync(Hashtable song) {
        return isItemSync(song);
    }

    /**
     * Returns playlists sorted by title with their sync flags set; playlists without "pks" are
     * removed, and synced ones whose first pk is missing from the library are removed too.
     */
    public Vector getPlaylists() {
        Vector c = Parser.readVec("playlist");
        Vector audio = Parser.readVec("audio");
        c = sortSongsCopy(c);
        int size = c.size();
        for (int i = 0; i < size; i++) {
            Hashtable t = (Hashtable) c.elementAt(i);
            Vector pks = (Vector)t.get("pks");
            if(pks == null || pks.size() == 0) {
                c.removeElementAt(i);
                size--;
                i--;
                continue;
            }
            // Flags and "albumId" are written onto the playlist Hashtables readVec returned;
            // "albumId" comes from the first entry.
            if(isPlaylistSync(t)) {
                t.put("$$ENABLED$$", Boolean.TRUE);
                t.put("sync", "true");
                Hashtable ht = MediaManager.findMediaEntry((String)pks.elementAt(0), audio);
                if(ht == null) {
                    // first entry isn't in the library
                    c.removeElementAt(i);
                    size--;
                    i--;
                } else {
                    t.put("albumId", ht.get("albumId"));
                }
            } else {
                t.put("sync", "false");
                t.put("$$ENABLED$$", Boolean.FALSE);
            }
        }
        
        // The playlist-to-go is appended last and is not part of the title sort.
        Hashtable h = Parser.getInstance().getPlaylistToGo();
        if(h != null && h.size() > 0) {
            c.addElement(h);
        }
        return c;
    }


    /**
     * Collects the album titles used by songs of the genre, then returns each album entry with a
     * matching title, flagged enabled if any of its songs is synced; every album entry with a
     * matching title is added.
     */
    public Vector getAlbumsByGenre(String genreName){
        Vector alb = new Vector();
        Vector audio = Parser.readVec("audio");
        // Fills the shared album cache straight from readVec when it is empty, and getAlbums
        // returns the cache as it finds it.
        if(albums == null) {
            albums = Parser.readVec("albums");
        }
        Vector albumsNotInCloud = new Vector();
        int audioSize = audio.size();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            if (genreName.equals((String)song.get("genre"))) {
                String albumName = (String)song.get("album");
                if (!albumsNotInCloud.contains(albumName)) {
                    albumsNotInCloud.addElement(albumName);
                }
            }
        }
        for (int s = 0; s < albumsNotInCloud.size(); s++) {
            String albumName = (String)albumsNotInCloud.elementAt(s);
            for (int i = 0; i < albums.size(); i++) {
                Hashtable a = (Hashtable)albums.elementAt(i);
                if (((String)a.get("title")).equals(albumName)) {
                    if (isAlbumSync(a)) {
                        a.put("$$ENABLED$$", Boolean.TRUE);
                    } else {
                        a.put("$$ENABLED$$", Boolean.FALSE);
                    }
                    alb.addElement(a);
                }
            }
        }
        return alb;
    }

    /**
     * Sorts the albums by title and flags each as synced when any of its songs is, caching the
     * result until clearAlbums.
     */
    public Vector getAlbums(){
        Vector alb = null;
        if(albums == null) {
            alb = Parser.readVec("albums");
            alb = sortSongsCopy(alb);
            for (int i = 0; i < alb.size(); i++) {
                Hashtable a = (Hashtable)alb.elementAt(i);
                if (isAlbumSync(a)) {
                    a.put("sync", "true");
                    a.put("$$ENABLED$$", Boolean.TRUE);
                } else {
                    a.put("sync", "false");
                    a.put("$$ENABLED$$", Boolean.FALSE);
                }
            }
            albums = alb;
        }
        return albums;
    }
    
    /**
     * Returns the distinct "albumId" values of the artist's songs among the first audioSize
     * entries; a missing albumId can appear as null.
     */
    private Vector getAlbumsByArtistFast(String artist, Vector allSongs, int audioSize) {
        Vector al = new Vector();
        for (int j = 0; j < audioSize; j++) {
            Hashtable song = (Hashtable)allSongs.elementAt(j);
            if (artist.equals(song.get("artist"))) {
                Object albumId = song.get("albumId");
                if (!al.contains(albumId)) {
                    al.addElement(albumId);
                    continue;
                }
            }
        }
        return al;
    }

    
    /**
     * Collects every song on each album of each artist with a song in the genre, so songs of other
     * genres on those albums are included.
     */
    public Vector getAllGenreSongs(String genre, Vector cloudAlbums){
        Vector v = new Vector();
        Vector artists = MediaManager.getInstance().getArtistsByGenre(genre, cloudAlbums);
        for(int i = 0 ; i < artists.size() ; i++) {
            String artistName = (String)((Hashtable)artists.elementAt(i)).get("artist");
            Vector songs = MediaManager.getInstance().getAllArtistSongs(artistName, cloudAlbums);
            for(int j = 0 ; j < songs.size() ; j++) {
                v.addElement(songs.elementAt(j));
            }
        }
        return v;
    }

    public Vector getAllArtistSongs(String artist, Vector cloudAlbums){
        return getAllArtistSongs(artist, false, cloudAlbums);
    }

    /**
     * Walks the artist's albums, looked up by title in cloudAlbums, and gathers songs whose
     * "albumId" equals each album's "pk"; each album must have been found.
     */
    public Vector getAllArtistSongs(String artist, boolean syncOnly, Vector cloudAlbums){
        Vector v = new Vector();
        Vector albums = MediaManager.getInstance().getAlbumsByArtist(artist, cloudAlbums);
        for(int i = 0 ; i < albums.size() ; i++) {
            Hashtable album = (Hashtable)albums.elementAt(i);
            String albumId = (String)album.get("pk");
            Vector songs = MediaManager.getInstance().getAllAlbumSongs(albumId);
            for(int j = 0 ; j < songs.size() ; j++) {
                Hashtable song = (Hashtable)songs.elementAt(j);
                if(!syncOnly || (syncOnly && isSongSync(song))) {
                    v.addElement(song);
                }
            }
        }
        return v;
    }
    
    
    /**
     * Returns cloud album entries for every distinct album title the artist's songs use; a title
     * with no matching cloud album yields null in its slot.
     */
    public Vector getAlbumsByArtist(String artistName, Vector cloudAlbums){
        Vector audio = Parser.readVec("audio");
        int audioSize = audio.size();

        Vector albumsNotInCloud = new Vector();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            if (artistName.equals(song.get("artist"))) {
                Object albumName = song.get("album");
                if (!albumsNotInCloud.contains(albumName)) {
                    albumsNotInCloud.addElement(albumName);
                }
            }
        }

        return albumNamesToHashes(albumsNotInCloud, cloudAlbums);
    }
    
    
    /**
     * Swaps each title for the first cloud album with that title, in place, so the returned vector
     * is the same one passed in.
     */
    private Vector albumNamesToHashes(Vector albumsNotInCloud, Vector cloudAlbums){
        for (int s = 0; s < albumsNotInCloud.size(); s++) {
            String albumName = (String)albumsNotInCloud.elementAt(s);
            albumsNotInCloud.setElementAt(findAlbumByName(cloudAlbums, albumName), s);
        }
        return albumsNotInCloud;
    }

    /**
     * Same as getAlbumsByArtist, matching songs on "genre" instead of "artist".
     */
    public Vector getAlbumsByGenre(String genreName, Vector cloudAlbums){
        Vector audio = Parser.readVec("audio");
        int audioSize = audio.size();

        Vector albumsNotInCloud = new Vector();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            if (genreName.equals(song.get("genre"))) {
                Object albumName = song.get("album");
                if (!albumsNotInCloud.contains(albumName)) {
                    albumsNotInCloud.addElement(albumName);
                }
            }
        }

        return albumNamesToHashes(albumsNotInCloud, cloudAlbums);
    }


   /**
    * First album whose "title" equals the name; the name must be non-null.
    */
   private Hashtable findAlbumByName(Vector fullAlbum, String album) {
        for(int i = 0 ; i < fullAlbum.size() ; i++) {
            Hashtable al = (Hashtable)fullAlbum.elementAt(i);
            if(album.equals(al.get("title"))) {
                return al;
            }
        }
        return null;
    }

    /**
     * Builds one entry per distinct non-null artist with "title", "pk" and "artist" all set to the
     * name, the album count as a String and the first albumId, then flags sync and sorts by title;
     * the result is cached.
     */
    public Vector getArtists(Vector cloudAlbums){
        if(artistCacheVec != null) {
            return artistCacheVec;
        }
        Vector audio = Parser.readVec("audio");
        int audioSize = audio.size();
        Vector artists = new Vector();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            Object artist = song.get("artist");
            if (artist != null && (!artists.contains(artist))) {
                artists.addElement(artist);
            }
        }
        
        int artistsSize = artists.size();
        for(int i = 0 ;  i < artistsSize; i++) {
            Object artist = artists.elementAt(i);
            Hashtable h = new Hashtable();
            h.put("title", artist);
            h.put("pk", artist);
            h.put("artist", artist);
            h.put("albumCount", "0");
            Vector v = getAlbumsByArtistFast((String)artist, audio, audioSize);        
            // Album count is the number of distinct albumIds among that artist's songs, e.g. ids
            // a1, a1, a2 give "2".
            h.put("albumCount", v.size() + "");
            if(v.size() > 0 && v.elementAt(0) != null){
                h.put("albumId", v.elementAt(0));
            }
            artists.setElementAt(h, i);
            // The sync test walks every album and song of the artist, which makes building this
            // list the slowest part.
            if(getInstance().isArtistSync(h, cloudAlbums)) {
                h.put("sync", "true");
                h.put("$$ENABLED$$", Boolean.TRUE);
            } else {
                h.put("sync", "false");
                h.put("$$ENABLED$$", Boolean.FALSE);
            }
        }
        
        
        Vector sortedArtists = sortSongsCopy(artists);
        artistCacheVec = sortedArtists;
        return artistCacheVec;
    }


    /**
     * Same shape as getArtists, limited to songs of the given genre. Not cached, so getArtists
     * still gives every artist.
     */
    public Vector getArtistsByGenre(String genreName, Vector cloudAlbums){
        Vector audio = Parser.readVec("audio");
        int audioSize = audio.size();
        Vector artists = new Vector();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            if (genreName.equals(song.get("genre"))) {
                Object artist = song.get("artist");
                if (!artists.contains(artist)) {
                    artists.addElement(artist);
                }
            }
        }
        
        int artistsSize = artists.size();
        for(int i = 0 ;  i < artistsSize; i++) {
            Object artist = artists.elementAt(i);
            Hashtable h = new Hashtable();
            h.put("title", artist);
            h.put("pk", artist);
            h.put("artist", artist);
            h.put("albumCount", "0");
            // Album counts and the first albumId come from the whole library, not just the genre's
            // songs.
            Vector v = getAlbumsByArtistFast((String)artist, audio, audioSize);        
            h.put("albumCount", v.size() + "");
            if(v.size() > 0) {
                h.put("albumId", v.elementAt(0));
            }
            artists.setElementAt(h, i);
            if(getInstance().isArtistSync(h, cloudAlbums)) {
                h.put("$$ENABLED$$", Boolean.TRUE);
            } else {
                h.put("$$ENABLED$$", Boolean.FALSE);
            }
        }
        
        
        Vector sortedArtists = sortSongsCopy(artists);
        return sortedArtists;
    }

    /**
     * Builds one entry per distinct non-null genre with "title" and "pk" set to its name and an
     * enabled flag when any song reachable through the genre's artists is synced, sorted by title.
     */
    public Vector getGenres(){
        // Loads and caches the sorted album list, which the per-genre sync test looks albums up
        // in.
        Vector cloudAlbums = getAlbums();
        Vector audio = Parser.readVec("audio");
        int audioSize = audio.size();
        Vector genres = new Vector();
        Vector genreAlbumIds = new Vector();
        for (int i = 0; i < audioSize; i++) {
            Hashtable song = (Hashtable)audio.elementAt(i);
            Object genre = song.get("genre");
            if (genre != null && (!genres.contains(genre))) {
                genres.addElement(genre);
                genreAlbumIds.addElement(song.get("albumId"));
            }
        }
        for(int i = 0 ;  i < genres.size(); i++) {
            Object genre = genres.elementAt(i);
            Hashtable h = new Hashtable();
            h.put("title", genre);
            h.put("pk", genre);
            genres.setElementAt(h, i);
            if(getInstance().isGenreSync(h, cloudAlbums)) {
                h.put("$$ENABLED$$", Boolean.TRUE);
            } else {
                h.put("$$ENABLED$$", Boolean.FALSE);
            }
        }
        return sortSongsCopy(genres);
    }

    /**
     * Returns a sorted copy ordered by "title", compared without regard to case; it is used for
     * playlists, albums, artists and genres as well as songs.
     */
    public Vector sortSongsCopy(Vector songs) {
        return Utils.sortCopy(songs, new Utils.CaseInsensitiveComparator() {
            public int compare(Object o1, Object o2) {
                Hashtable m1 = (Hashtable) o1;
                Hashtable m2 = (Hashtable) o2;
                return super.compare(m1.get("title"), m2.get("title"));
            }
        });        
    }
    
    /**
     * Same as sortSongsCopy but ordered by "pk".
     */
    public Vector sortSongsCopyById(Vector songs) {
        return Utils.sortCopy(songs, new Utils.CaseInsensitiveComparator() {
            public int compare(Object o1, Object o2) {
                Hashtable m1 = (Hashtable) o1;
                Hashtable m2 = (Hashtable) o2;
                return super.compare(m1.get("pk"), m2.get("pk"));
            }
        });        
    }

    /**
     * Checks that the local file exists, naming it pk plus an extension: for videos, the mime type
     * Parser last received; otherwise .em3 when encrypted or the audio extension. Ringtones may
     * live in the tones folder.
     */
    public boolean isFileDownloaded(Hashtable h) {
        boolean downloaded = false;
        String url = null;
        if("video".equals(h.get("type"))) {
            url = ROOT_FOLDER + h.get("pk") + "." + Parser.getInstance().getLastReceivedMimeType();
        } else {
            if(Parser.getInstance().isEncrypted()) {
                url = getRootFolder(h) + h.get("pk") + ".em3";
            } else {
                url = getRootFolder(h) + h.get("pk") + getFileExtension();
            }
        }
        if(FileSystemStorage.getInstance().exists(url)) {
            downloaded = true;
        }
        return downloaded;
    }

    /**
     * Entries typed exactly "ringtone" use the tones folder system property when it is non-empty;
     * everything else uses ROOT_FOLDER.
     */
    private String getRootFolder(Hashtable h) {
        if("ringtone".equals(h.get("type"))) {
            String root = System.getProperty("fileconn.dir.tones");
            if(root != null && root.length() > 0) {
                return root;
            }
        }
        return ROOT_FOLDER;
    }
    
    /**
     * Deletes the pk's audio file, or its .3gp file if there is no audio file, under ROOT_FOLDER;
     * a missing file does nothing and any error is swallowed.
     */
    public void deleteFile(String pk) {
        try {
            String url;
            if(Parser.getInstance().isEncrypted()) {
                url = ROOT_FOLDER + pk + ".em3";
            } else {
                url = ROOT_FOLDER + pk + getFileExtension();
            }
            if(!FileSystemStorage.getInstance().exists(url)) {
                url = ROOT_FOLDER  + pk + ".3gp";
                if(!FileSystemStorage.getInstance().exists(url)) {
                    return;
                }
            }
            FileSystemStorage.getInstance().delete(url);
        } catch(Throwable t) {
        }
    }

    private MediaManager() {
    }
    
    private static String getLogFileURL() {
        return ROOT_FOLDER + "logfile.log";
    }
    
    /**
     * Creates two nested folders under the given root, adding a separator when the root lacks a
     * trailing slash, and returns the inner path ending in "/" so file names can be appended
     * directly.
     */
    private static String mkdirsInSdCard(String rootDir) {
        String folder;
        if(rootDir.endsWith("/")) {
            folder = rootDir + "Musix/";
        } else {
            folder = rootDir + "/Musix/";
        }
            
        if(!FileSystemStorage.getInstance().exists(folder)) {
            FileSystemStorage.getInstance().mkdir(folder);
        }
        folder = folder + "l287341ab7/";
        if(!FileSystemStorage.getInstance().exists(folder)) {
            FileSystemStorage.getInstance().mkdir(folder);
        }
        return folder;
    }
    
    /**
     * Runs during class initialization, so Display and FileSystemStorage are queried when
     * MediaManager is first used; the "sdcard" property wins over the first root reported as an SD
     * card.
     */
    private static String createFolders() {
        String userDir = Display.getInstance().getProperty("sdcard", null);
        if(userDir != null) {
                return mkdirsInSdCard(userDir);
        }
        String root[] = FileSystemStorage.getInstance().getRoots();
        if(root != null) {
            for(int i = 0 ; i < root.length ; i++) {
                if(FileSystemStorage.getInstance().getRootType(root[i]) == FileSystemStorage.ROOT_TYPE_SDCARD) {
                    return mkdirsInSdCard(root[i]);
                }
            }
        }
        return null;
    }

    public boolean isDownloading() {
        return currentlyDownloadFile != null;
    } 

    
    /**
     * Replaces the pending download list with the given songs, in array order.
     */
    public void flushPendingSongs(Hashtable[] songs) {
        pendingSongsToDownload.removeAllElements();
        for(int i = 0 ; i < songs.length ; i++) {
            pendingSongsToDownload.addElement(songs[i]);
        }
    }
    
    /**
     * Picks the next missing file, in priority order: the next one or two entries of the active
     * queue (shuffled or linear), then the pending list, then the first entries of playlists, then
     * of albums, and finally, when the "downloadEverything" property is true, any synced audio
     * entry.
     */
    final Hashtable nextSongToDownload() {
        Hashtable h;
        if(shuffleMode) {
            // Prefetch runs when at least one entry follows the current one. Example: with 10
            // entries, offset 7 checks 8 and 9; offset 8 checks 9; offset 9 prefetches nothing here.
            if (shuffleQueue != null && shuffleQueueOffset > -1 && shuffleQueueOffset < shuffleQueue.size() - 1) {
                h = (Hashtable) shuffleQueue.elementAt(shuffleQueueOffset + 1);
                if (!isFileDownloaded(h)) {
                    return h;
                }
                if (shuffleQueue.size() > shuffleQueueOffset + 2) {
                    h = (Hashtable) shuffleQueue.elementAt(shuffleQueueOffset + 2);
                    if (!isFileDownloaded(h)) {
                        return h;
                    }
                }
            }
        } else {
            if (playlistQueue != null && playlistQueueOffset > -1 && playlistQueueOffset < playlistQueue.size() - 1) {
                h = (Hashtable) playlistQueue.elementAt(playlistQueueOffset + 1);
                if (!isFileDownloaded(h)) {
                    return h;
                }
                if (playlistQueue.size() > playlistQueueOffset + 2) {
                    h = (Hashtable) playlistQueue.elementAt(playlistQueueOffset + 2);
                    if (!isFileDownloaded(h)) {
                        return h;
                    }
                }
            }
        }

        // A suitable front entry is returned but left in place, so it is offered again until its
        // file exists or it is in failLog; unsynced, downloaded or failed ones are dropped.
        while(pendingSongsToDownload.size() > 0) {
            h = (Hashtable)pendingSongsToDownload.elementAt(0);
            if("true".equals((String)h.get("sync")) && !isFileDownloaded(h) && !failLog.contains(h)) {
                return h;
            }
            pendingSongsToDownload.removeElementAt(0);
        }
        
        Vector audio = Parser.readVec("audio");

        // Playlist and album vectors both carry a "pks" list, so the same helper scans both.
        h = findUnsyncPlaylistFileInVector(Parser.readVec("playlist"), audio);
        if(h != null && !failLog.contains(h)) {
            return h;
        }
        
        h = findUnsyncPlaylistFileInVector(Parser.readVec("albums"), audio);
        if(h != null && !failLog.contains(h)) {
            return h;
        }
        
        
        // get all synced files that were not previously downloaded 
        if(Display.getInstance().getProperty("downloadEverything", "false").equalsIgnoreCase("true")) {
            int size = audio.size();
            for(int i = 0 ; i < size ; i++) {
                h = (Hashtable)audio.elementAt(i);
                if("true".equals((String)h.get("sync")) && !isFileDownloaded(h)) {
                    return h;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Sorts the passed vector in place. Only the first element of each "pks" list is
     * considered. It is looked up by "pk" in the second argument and returned only when it is
     * synced and not yet downloaded.
     */
    private Hashtable findUnsyncPlaylistFileInVector(Vector playlists, Vector audio) {
        Utils.sort(playlists, new Utils.CaseInsensitiveComparator());
        for(int i = 0 ; i < playlists.size() ; i++) {
            Hashtable playlist = (Hashtable)playlists.elementAt(i);
            Vector pks = (Vector)playlist.get("pks");
            if(pks != null && pks.size() > 0) {
                Hashtable h = MediaManager.findMediaEntry((String)pks.elementAt(0), audio);
                if(h != null) {
                    if("true".equals((String)h.get("sync")) && !isFileDownloaded(h)) {
                        return h;
                    }
                }
            }
        }
        return null;
    }

    
    /**
     * Linear search by "pk"; null entries give null, and pk must be non-null.
     */
    public static Hashtable findMediaEntry(String pk, Vector entries) {
        if(entries == null) {
            return null;
        }
        int s = entries.size();
        for(int t = 0 ; t < s ; t++) {
            Hashtable h = (Hashtable)entries.elementAt(t);
            if (pk.equals(h.get("pk"))) {
                return h;
            }
        }
        return null;
    }
    
    /**
     * Accepts vectors of entry Hashtables or plain pk values, even mixed, and returns -1 when
     * nothing matches.
     */
    public static int findMediaEntryIndex(String pk, Vector entries) {
        int s = entries.size();
        for(int t = 0 ; t < s ; t++) {
            Object o = entries.elementAt(t);
            if(o instanceof Hashtable) {
                Hashtable h = (Hashtable)o;
                if (pk.equals(h.get("pk"))) {
                    return t;
                }
            } else {
                if (pk.equals(o)) {
                    return t;
                }
            }
        }
        return -1;
    }


    /**
     * Builds ROOT_FOLDER plus pk plus an extension: .3gp for videos, .em3 when encrypted,
     * otherwise the audio extension.
     */
    public String getMediaURL(Hashtable media) {
        String url = ROOT_FOLDER + media.get("pk");
        if(isVideo(media)) {
            return url + ".3gp";
        }
        if(Parser.getInstance().isEncrypted()) {
            url += ".em3";
        } else {
            url += getFileExtension();
        }
        return url;
    }

    /**
     * Same naming as getMediaURL without the folder.
     */
    public String getMediaFileName(Hashtable media) {
        String url = (String)media.get("pk");
        if(isVideo(media)) {
            return url + ".3gp";
        }
        if(Parser.getInstance().isEncrypted()) {
            url += ".em3";
        } else {
            url += getFileExtension();
        }
        return url;
    }

    /**
     * Partial downloads use pk plus ".tmp" under ROOT_FOLDER.
     */
    public String getMediaTempURL(Hashtable media) {
        return ROOT_FOLDER + media.get("pk") + ".tmp";
    }

    /**
     * Plays the entry at the given offset, then saves; play receives the entry object from before
     * saveQueue replaced it.
     */
    public void playOffset(int playlistQueueOffset) {
         this.playlistQueueOffset = playlistQueueOffset;
         play((Hashtable)playlistQueue.elementAt(playlistQueueOffset));
         saveQueue();
    }
    
    public void play(Hashtable media) {
        play(media, null);
    }
    
    /**
     * Plays a local ringtone directly or, online, requests it progressively; offline with no local
     * file it only stops playback.
     */
    public void playRingtone(Hashtable media) {
        ProgressivePlayer.getInstance().stop();
        if(isFileDownloaded(media)) {
            ProgressivePlayer.getInstance().play(getMediaURL(media), getMimeType(media), getPlaybackExtension(media));
            currentRingtone = media;
        } else {
            if(!Parser.getInstance().isOfflineMode()) {
                try {
                    // Unlike play(), this leaves media and specificDownloadURL unchanged, so a
                    // timeout retries the last play() request.
                    currentRingtone = media;
                    mc = MediaFileConnectionRequest.createProgressivePlayer(media, null, this);
                    if(mc != null) {
                        NetworkManager.getInstance().addToQueue(mc);
                    }
                } catch (IOException ex) {
                    Parser.handleException(ex, null);
                }
            }
        }
    }
    
    public Hashtable getCurrentRingtone() {
        return currentRingtone;
    }
    
    public void clearCurrentRingtone() {
        currentRingtone = null;
    }
    
    /**
     * Stops current playback, then plays the local file if present; online it remembers media and
     * URL for timeout() and queues a progressive request; offline with no file it pauses and moves
     * on through the queue.
     */
    public void play(Hashtable media, String url) {
        ProgressivePlayer.getInstance().stop();
        if(isFileDownloaded(media)) {
            ProgressivePlayer.getInstance().play(getMediaURL(media), getMimeType(media), getPlaybackExtension(media));                            
        } else {
            if(!Parser.getInstance().isOfflineMode()) {
                try {
                    this.media = media;
                    this.specificDownloadURL = url;
                    mc = MediaFileConnectionRequest.createProgressivePlayer(media, url, this);
                    if(mc != null) {
                        NetworkManager.getInstance().addToQueue(mc);
                    }
                } catch (IOException ex) {
                    Parser.handleException(ex, null);
                }
            } else {
                // The next-song advance skips undownloaded entries when offline, so this jump ends
                // on a playable entry or stops at the end.
                ProgressivePlayer.getInstance().setPaused(true);
                if(playlistQueueOffset < playlistQueue.size()) {
                    MediaManager.getInstance().playNextSongInQueue();
                }
            }
        }
    }

    /**
     * Restarts a stalled download: kills the current request and waits, clears the request class's
     * shared state, marks the temp file as fully buffered, then queues a new request for the same
     * media and URL.
     */
    public void timeout() {
        try {
            ProgressivePlayer.getInstance().setObservable(observable);
            NetworkManager.getInstance().killAndWait(mc);
            MediaFileConnectionRequest.clear();
            ProgressivePlayer.getInstance().setTempFilePercentages(new int[]{100});
            MediaFileConnectionRequest mmc = MediaFileConnectionRequest.createProgressivePlayer(media, specificDownloadURL, this);
            if(mmc != null) {
                NetworkManager.getInstance().addToQueue(mmc);
            }
        } catch (IOException ex) {
            Parser.handleException(ex, null);
        }
    }  

    /**
     * Wraps one song in a vector and sets its sync value.
     */
    private boolean syncSong(Hashtable song, String syncOn) {
        Vector v = new Vector();
        v.addElement(song);
        return syncSongs(v, syncOn);
    }

    /**
     * Applies each video's own "sync" value, informs Parser, and swaps matching stored entries by
     * "pk"; videos not already stored are not added, and the stored vector is always written back.
     */
    private boolean syncVideos(Vector v) {
        Vector s = (Vector)Storage.getInstance().readObject("video");
        Parser.removeInvalidAttributes(v);
        int size = v.size();
        for(int i = 0 ; i < size ; i++) {
            Hashtable h = (Hashtable)v.elementAt(i);
            int index = getIndexOf(s, h);
            if(((String)h.get("sync")).equals("true")) {
                h.put("$$ENABLED$$", Boolean.TRUE);
                Parser.getInstance().syncMedia((String)h.get("pk"), true);
            } else {
                h.put("$$ENABLED$$", Boolean.FALSE);
                Parser.getInstance().syncMedia((String)h.get("pk"), false);
            }
            if(index >= 0) {
                // replace the cached entry with the changed one
                s.setElementAt(h, index);
            }
        }
        Storage.getInstance().writeObject("video", s);
        return true;
    }    
    
    /**
     * Sets the given sync value on the video, informs Parser, and puts the video in place of the
     * stored entry with the same "pk".
     */
    private boolean syncVideo(Hashtable song, String syncOn) {
        Vector s = (Vector)Storage.getInstance().readObject("video");
        int index = getIndexOf(s, song);
        song.put("sync", syncOn);
        if(syncOn.equals("true")) {
            song.put("$$ENABLED$$", Boolean.TRUE);
            Parser.getInstance().syncMedia((String)song.get("pk"), true);
        } else {
            song.put("$$ENABLED$$", Boolean.FALSE);
            Parser.getInstance().syncMedia((String)song.get("pk"), false);
        }
        if(index >= 0) {
            // remove the song from the local cache!
            s.removeElementAt(index);
            // add the changed song!
            s.insertElementAt(song, index);
        }
        Storage.getInstance().writeObject("video", s);
        return true;        
    }

    /**
     * Index of the stored entry with the same "pk", or -1; every stored entry needs a "pk".
     */
    private int getIndexOf(Vector s, Hashtable song) {
        for(int i = 0 ; i < s.size() ; i++) {
            if(((String)((Hashtable)s.elementAt(i)).get("pk")).equals((String)song.get("pk"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses each entry's own "sync" value; "changed" becomes true for any non-empty input, so an
     * empty vector skips the write and returns false.
     */
    private boolean syncSongs(Vector v) {
        Vector s = (Vector)Storage.getInstance().readObject("audio");
        boolean changed = false;
        Parser.removeInvalidAttributes(v);
        int size = v.size();
        for(int i = 0 ; i < size ; i++) {
            changed = true;
            Hashtable h = (Hashtable)v.elementAt(i);
            int index = getIndexOf(s, h);
            if(((String)h.get("sync")).equals("true")) {
                h.put("$$ENABLED$$", Boolean.TRUE);
                Parser.getInstance().syncMedia((String)h.get("pk"), true);
            } else {
                h.put("$$ENABLED$$", Boolean.FALSE);
                Parser.getInstance().syncMedia((String)h.get("pk"), false);
            }
            if(index >= 0) {
                // replace the cached entry with the changed one
                s.setElementAt(h, index);
            }
        }
        if(changed) {
            Storage.getInstance().writeObject("audio", s);
        }
        return changed;
    }

    /**
     * Like syncSongs(Vector) but first overwrites every entry's "sync" with syncOn, which must be
     * non-null.
     */
    private boolean syncSongs(Vector v, String syncOn) {
        Vector s = (Vector)Storage.getInstance().readObject("audio");
        Parser.removeInvalidAttributes(v);
        boolean changed = false;
        int size = v.size();
        for(int i = 0 ; i < size ; i++) {
            changed = true;
            Hashtable h = (Hashtable)v.elementAt(i);
            int index = getIndexOf(s, h);
            h.put("sync", syncOn);
            if(syncOn.equals("true")) {
                h.put("$$ENABLED$$", Boolean.TRUE);
                Parser.getInstance().syncMedia((String)h.get("pk"), true);
            } else {
                h.put("$$ENABLED$$", Boolean.FALSE);
                Parser.getInstance().syncMedia((String)h.get("pk"), false);
            }
            if(index >= 0) {
                // replace the cached entry with the changed one
                s.setElementAt(h, index);
            }
        }
        if(changed) {
            Storage.getInstance().writeObject("audio", s);
        }
        return changed;
    }

    /**
     * Saves the sync value each song already carries.
     */
    public boolean addRemoveSongs(Vector h) {
        return syncSongs(h);
    }

    public boolean addRemoveVideos(Vector h) {
        return syncVideos(h);
    }
    
    /**
     * Saves the song with the sync value it already carries.
     */
    public boolean addRemoveSong(Hashtable h) {
        String syncOn = (String)h.get("sync");
        return syncSong(h, syncOn);
    }

    public boolean addRemoveVideo(Hashtable h) {
        String syncOn = (String)h.get("sync");
        return syncVideo(h, syncOn);
    }


    /**
     * Applies the playlist's own "sync" value to every song in it.
     */
    public boolean addRemovePlaylist(Hashtable h) {
        Vector v = Parser.getInstance().getPlaylistEntries(h);
	String syncOn = (String)h.get("sync");
        return syncSongs(v, syncOn);
    }

    /**
     * Applies the album's "sync" value to all songs whose "albumId" equals the album's "pk".
     */
    public boolean addRemoveAlbum(Hashtable album) {
        Vector songs = getInstance().getAllAlbumSongs((String)album.get("pk"));
	String syncOn = (String)album.get("sync");
        return syncSongs(songs, syncOn);
    }
    
    /**
     * Applies the artist's "sync" value to every song on the artist's albums, looked up in the
     * cached album list.
     */
    public boolean addRemoveArtist(Hashtable h) {
        String artist = (String)h.get("artist");
        Vector songs = getInstance().getAllArtistSongs(artist, getAlbums());
	String syncOn = (String)h.get("sync");
        return syncSongs(songs, syncOn);
    }
    
    /**
     * Applies the genre's "sync" value to every song reachable through the genre's artists and
     * their albums.
     */
    public boolean addRemoveGenre(Hashtable h) {
        String genre = (String)h.get("title");
        Vector songs = getInstance().getAllGenreSongs(genre, getAlbums());
	String syncOn = (String)h.get("sync");
        return syncSongs(songs, syncOn);
    }

    /**
     * Videos always use .3gp; audio follows the "aac" property.
     */
    public String getPlaybackExtension(Hashtable media) {
        if(isVideo(media)) {
            return ".3gp";
        }
        return getFileExtension();
    }

    /**
     * Audio mime type comes from the "mime" property, defaulting to audio/mpeg.
     */
    public String getMimeType(Hashtable media) {
        if(isVideo(media)) {
            return "video/3gpp";
        }
        return Display.getInstance().getProperty("mime", "audio/mpeg");
    }

    /**
     * ROOT_FOLDER plus "prog"; a null ROOT_FOLDER would make this begin with the text "null".
     */
    public String getProgressiveBaseURL() {
        return ROOT_FOLDER + "prog";
    }
    
    /**
     * Only the exact lowercase type "video" counts.
     */
    public boolean isVideo(Hashtable media) {
        return media != null && "video".equals(media.get("type"));
    }
    
    public boolean isShuffleMode() {
        return shuffleMode;
    }

    /**
     * The shuffle order is rebuilt only when shuffle turns on; its offset is left as it was.
     */
    public void setShuffleMode(boolean shuffleMode) {
        if(this.shuffleMode != shuffleMode) {
            this.shuffleMode = shuffleMode;
            if(shuffleMode) {
                shuffleQueue = shuffle(playlistQueue);
            }
        }
    }

    public boolean isRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(boolean repeatMode) {
        this.repeatMode = repeatMode;
    }

    public boolean isSortById() {
        return sortById;
    }

    public void setSortById(boolean sortById) {
        this.sortById = sortById;
    }

    public int getMaxSongsInTheQueue() {
        return maxSongsInTheQueue;
    }

    /**
     * The new cap is applied on the next addToQueue; an existing longer queue is not trimmed here.
     */
    public void setMaxSongsInTheQueue(int maxSongsInTheQueue) {
        this.maxSongsInTheQueue = maxSongsInTheQueue;
    }
    
    public void setObservable(Observable o) {
        observable = o;
    }
    
    public void setRepaintCallback(RepaintCallback r) {
        repaintCallback = r;
    }

    /**
     * Keeps the store's albums under 5.99 of the chosen genre, replacing the earlier ones
     */
    public void addCatalogGenreUnder599Items(Vector items) {
        catalogGenreUnder599Items = items;
    }

    /**
     * Keeps the store's rows of the chosen artists-by-genre link, replacing the earlier ones
     */
    public void addCatalogArtistByGenreItems(Vector items) {
        catalogArtistByGenreItems = items;
    }

    public Vector getCatalogGenreUnder599Items() {
        return catalogGenreUnder599Items;
    }

    public Vector getCatalogArtistByGenreItems() {
        return catalogArtistByGenreItems;
    }

}
