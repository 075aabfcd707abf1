package com.cydavia.cloud;

import com.sun.lwuit.Display;
import com.sun.lwuit.io.FileSystemStorage;
import com.cydavia.cloud.exception.TimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * Singleton that plays one media at a time through the phone's media API (MMAPI). Each play
 * stops what played before and opens the new media on a thread of its own, because creating a
 * player reads the stream, which may still be downloading. Times are in seconds. At the end of a
 * track the queue moves on through MediaManager, which decides next, shuffle and repeat.
 */
public class ProgressivePlayer implements PlayerListener {
    private static ProgressivePlayer instance;
    private Player player;
    private Object objectCurrentlyPlaying;
    /**
     * Bumped by every play and stop; a thread opening an older media drops its player.
     */
    private int run;
    private boolean loading;
    private boolean paused;
    /**
     * Set at the end of media; time and duration then both report endTime.
     */
    private boolean ended;
    private int endTime = -1;
    private boolean decryptionStage;
    /**
     * Volume last given to the player's VolumeControl, -1 for none yet.
     */
    private int volume = -1;
    private TimeoutCallback timeoutCallback;
    private Observable observable;
    private PlayerCallback playerCallback;
    private int totalPendingSize = -1;
    private int[] tempFilePercentages = new int[]{100};

    private ProgressivePlayer() {
    }

    public static synchronized ProgressivePlayer getInstance() {
        if (instance == null) {
            instance = new ProgressivePlayer();
        }
        return instance;
    }

    /**
     * Plays a stream that may still be growing: a ProgressiveInputStream, or an EncryptionPlayer
     * over one (decryptionStage is true until the player is ready).
     */
    public void play(InputStream in, String ext) {
        String mime;
        if (".3gp".equals(ext)) {
            mime = "video/3gpp";
        } else {
            mime = Display.getInstance().getProperty("mime", "audio/mpeg");
        }
        load(in, null, mime, in instanceof EncryptionPlayer);
    }

    /**
     * Plays a file already on the device; ".em3" files are decrypted while read.
     */
    public void play(String url, String mime, String ext) {
        load(null, url, mime, url.endsWith(".em3"));
    }

    private void load(final InputStream in, final String url, final String mime, final boolean encrypted) {
        final int myRun;
        synchronized (this) {
            closePlayer();
            myRun = run;
            if (url != null) {
                objectCurrentlyPlaying = url;
            } else {
                objectCurrentlyPlaying = in;
            }
            loading = true;
            paused = false;
            decryptionStage = encrypted;
            volume = -1;
        }
        new Thread("ProgressivePlayer") {
            public void run() {
                open(myRun, in, url, mime, encrypted);
            }
        }.start();
    }

    /**
     * Creates, starts and then watches the player of one play. Runs on its own thread.
     */
    private void open(int myRun, InputStream in, String url, String mime, boolean encrypted) {
        Reader r = null;
        Player p = null;
        try {
            int total = -1;
            if (url != null) {
                total = (int) FileSystemStorage.getInstance().getLength(url);
                if (encrypted) {
                    EncryptionPlayer e = new EncryptionPlayer();
                    e.init(url, Parser.getInstance().getEncryptionKey());
                    in = e;
                } else {
                    in = FileSystemStorage.getInstance().openInputStream(url);
                }
            }
            r = new Reader(in, total);
            p = Manager.createPlayer(r, mime);
            if (p == null) {
                throw new MediaException("No player for " + mime);
            }
            p.addPlayerListener(this);
            p.realize();
            p.prefetch();
        } catch (Exception e) {
            if (p != null) {
                discard(p);
                p = null;
            }
            if (!(e instanceof TimeoutException)) {
                e.printStackTrace();
            }
        } finally {
            if (r != null) {
                r.stopObservable();
            }
            if (url != null) {
                Utils.cleanup(in);
            }
        }
        boolean startPaused;
        synchronized (this) {
            if (myRun != run) {
                if (p != null) {
                    discard(p);
                }
                return;
            }
            loading = false;
            decryptionStage = false;
            if (r != null && r.timedOut && p != null) {
                discard(p);
                p = null;
            }
            player = p;
            startPaused = paused;
        }
        if (p == null) {
            // The media player reads the stream inside createPlayer and keeps its failure to
            // itself, so a timed out read is known from the reader.
            if (r != null && r.timedOut && timeoutCallback != null) {
                timeoutCallback.timeout();
            }
            return;
        }
        applyVolume(p);
        if (!startPaused) {
            try {
                p.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
            if (playerCallback != null) {
                playerCallback.started();
            }
        }
        // The volume set through Display (mute, the volume dialog) follows what plays.
        while (isRun(myRun)) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            applyVolume(p);
        }
    }

    private synchronized boolean isRun(int myRun) {
        return myRun == run && !ended;
    }

    private void applyVolume(Player p) {
        int v = Display.getInstance().getVolume();
        if (v != volume) {
            volume = v;
            VolumeControl vc = (VolumeControl) p.getControl("VolumeControl");
            if (vc != null) {
                vc.setMute(v == 0);
                vc.setLevel(v);
            }
        }
    }

    private void discard(Player p) {
        p.removePlayerListener(this);
        try {
            p.stop();
        } catch (Exception e) {
        }
        p.close();
    }

    /**
     * Drops the current player, if any, and ends the current run.
     */
    private synchronized void closePlayer() {
        run++;
        if (player != null) {
            discard(player);
            player = null;
        }
        loading = false;
        ended = false;
        endTime = -1;
        decryptionStage = false;
    }

    /**
     * Stops playback. The object currently playing is kept; a ringtone stops being current.
     */
    public void stop() {
        synchronized (this) {
            closePlayer();
            paused = false;
        }
        MediaManager.getInstance().clearCurrentRingtone();
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean pause) {
        Player p;
        synchronized (this) {
            if (paused == pause) {
                return;
            }
            paused = pause;
            p = player;
            if (ended) {
                p = null;
            }
        }
        if (p != null) {
            try {
                if (pause) {
                    p.stop();
                } else {
                    applyVolume(p);
                    p.start();
                }
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
        if (playerCallback != null) {
            if (pause) {
                playerCallback.paused();
            } else {
                playerCallback.started();
            }
        }
    }

    /**
     * Seconds played; 0 while the media is being opened, and -1 when nothing is loaded.
     */
    public synchronized int getMediaTime() {
        if (ended) {
            return endTime;
        }
        if (player == null) {
            if (loading) {
                return 0;
            }
            return -1;
        }
        return (int) (player.getMediaTime() / 1000000);
    }

    public void setMediaTime(int seconds) {
        Player p;
        synchronized (this) {
            p = player;
            if (ended) {
                p = null;
            }
        }
        if (p != null) {
            try {
                p.setMediaTime(seconds * 1000000L);
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds, from the player when it knows the length; otherwise the "duration" of the entry
     * being played (the current ringtone, else the queue's current song). -1 when nothing is
     * loaded or the length is unknown.
     */
    public int getMediaDuration() {
        Player p;
        synchronized (this) {
            if (ended) {
                return endTime;
            }
            if (player == null && !loading) {
                return -1;
            }
            p = player;
        }
        if (p != null) {
            long d = p.getDuration();
            if (d > 0) {
                return (int) (d / 1000000);
            }
        }
        return entryDuration();
    }

    private int entryDuration() {
        Hashtable h = MediaManager.getInstance().getCurrentRingtone();
        if (h == null) {
            h = MediaManager.getInstance().getCurrentlyPlaying();
        }
        if (h != null) {
            try {
                return Integer.parseInt((String) h.get("duration"));
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public synchronized Object getObjectCurrentlyPlaying() {
        return objectCurrentlyPlaying;
    }

    public synchronized void setObjectCurrentlyPlaying(Object objectCurrentlyPlaying) {
        this.objectCurrentlyPlaying = objectCurrentlyPlaying;
    }

    public synchronized boolean isDecryptionStage() {
        return decryptionStage;
    }

    public void setTimeoutCallback(TimeoutCallback timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    /**
     * The observable is shown the progress of the next media read (start, percent, stop) once.
     */
    public synchronized void setObservable(Observable observable) {
        this.observable = observable;
    }

    private synchronized Observable takeObservable() {
        Observable o = observable;
        observable = null;
        return o;
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * Bytes the stream being played will hold in all (the download's length plus the bytes
     * already on disk).
     */
    public synchronized void setTotalPendingSize(int totalPendingSize) {
        this.totalPendingSize = totalPendingSize;
    }

    private synchronized int getTotalPendingSize() {
        return totalPendingSize;
    }

    /**
     * The first value is the percentage of the media read at which the progress shown to the
     * observable is complete.
     */
    public synchronized void setTempFilePercentages(int[] tempFilePercentages) {
        this.tempFilePercentages = tempFilePercentages;
    }

    private synchronized int getReadyPercentage() {
        return tempFilePercentages[0];
    }

    /**
     * MMAPI events: at the end of media the track is logged as played and the queue moves on, on
     * the EDT.
     */
    public void playerUpdate(final Player p, String event, Object eventData) {
        if (!END_OF_MEDIA.equals(event)) {
            return;
        }
        synchronized (this) {
            if (p != player || ended) {
                return;
            }
        }
        long d = p.getDuration();
        int duration = d > 0 ? (int) (d / 1000000) : entryDuration();
        int time = (int) (p.getMediaTime() / 1000000);
        synchronized (this) {
            if (p != player || ended) {
                return;
            }
            ended = true;
            // Time and duration then match, which the player form reads as "finished".
            endTime = duration > 0 ? duration : time;
        }
        Display.getInstance().callSerially(new Runnable() {
            public void run() {
                trackEnded(p);
            }
        });
    }

    private void trackEnded(Player p) {
        synchronized (this) {
            if (p != player) {
                return;
            }
        }
        MediaManager mm = MediaManager.getInstance();
        if (mm.getCurrentRingtone() != null) {
            mm.clearCurrentRingtone();
        } else {
            Hashtable h = mm.getCurrentlyPlaying();
            if (h != null && h.get("pk") != null) {
                Parser.getInstance().addToPlayedLog((String) h.get("pk"));
            }
            mm.playNextSongInQueue();
        }
        if (playerCallback != null) {
            playerCallback.finished();
        }
    }

    /**
     * Passes the media's bytes to the media player, notes a timed out read and shows the read
     * progress to the observable.
     */
    private class Reader extends InputStream {
        private InputStream in;
        private int total;
        private int count;
        private int percent = -1;
        private Observable obs;
        private boolean obsTaken;
        boolean timedOut;

        Reader(InputStream in, int total) {
            this.in = in;
            this.total = total;
        }

        public int read() throws IOException {
            byte[] b = new byte[1];
            if (read(b, 0, 1) < 1) {
                return -1;
            }
            return b[0] & 0xff;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            int n;
            try {
                n = in.read(b, off, len);
            } catch (TimeoutException e) {
                timedOut = true;
                throw e;
            }
            if (n > 0) {
                count += n;
            }
            progress(n < 0);
            return n;
        }

        public int available() throws IOException {
            int a = in.available();
            if (a < 0) {
                return 0;
            }
            return a;
        }

        private void progress(boolean end) {
            if (!obsTaken) {
                obsTaken = true;
                obs = takeObservable();
                if (obs != null) {
                    obs.start();
                }
            }
            if (obs == null) {
                return;
            }
            int t = total;
            if (t <= 0) {
                t = getTotalPendingSize();
            }
            if (t > 0) {
                int p = (int) (count * 100L / t);
                if (p != percent) {
                    percent = p;
                    obs.valueChanged(Math.min(100, p));
                }
                if (p >= getReadyPercentage()) {
                    end = true;
                }
            }
            if (end) {
                stopObservable();
            }
        }

        void stopObservable() {
            if (obs != null) {
                Observable o = obs;
                obs = null;
                o.stop();
            }
        }
    }
}
