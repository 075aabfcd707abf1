package com.cydavia.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The player through MediaManager's queue, driven the way StateMachine drives it, with WAV files
 * on the stand-in SD card played by the stand-in speaker.
 */
public class ProgressivePlayerTest {
    private static final ProgressivePlayer PLAYER = ProgressivePlayer.getInstance();

    @BeforeClass
    public static void setUp() throws Exception {
        if (System.getProperty("sdcard") == null) {
            System.setProperty("sdcard", Files.createTempDirectory("sdcard").toString());
        }
        if (System.getProperty("storage.dir") == null) {
            System.setProperty("storage.dir", Files.createTempDirectory("storage").toString());
        }
        System.setProperty("console.quiet", "true");
        Display.init(new Object());
        File folder = new File(MediaManager.ROOT_FOLDER);
        folder.mkdirs();
        wav(new File(folder, "pp1.mp3"), 2);
        wav(new File(folder, "pp2.mp3"), 3);
        wav(new File(folder, "pp3.mp3"), 2);
        wav(new File(folder, "pp4.mp3"), 14);
    }

    private static void wav(File f, int seconds) throws Exception {
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        byte[] pcm = new byte[8000 * 2 * seconds];
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, 8000 * seconds),
                AudioFileFormat.Type.WAVE, f);
    }

    private static Hashtable track(String pk, int seconds) {
        Hashtable h = new Hashtable();
        h.put("pk", pk);
        h.put("title", "Song " + pk);
        h.put("type", "AUDIO");
        h.put("sync", "true");
        h.put("duration", "" + seconds);
        return h;
    }

    /** A fresh queue of pp1 (2 s), pp2 (3 s), pp3 (2 s), pp4 (14 s), playing the entry at offset. */
    private static void playQueue(int offset) {
        final Vector v = new Vector();
        v.addElement(track("pp1", 2));
        v.addElement(track("pp2", 3));
        v.addElement(track("pp3", 2));
        v.addElement(track("pp4", 14));
        final int o = offset;
        onEdt(() -> {
            MediaManager.getInstance().setPlaylistQueue(new Vector());
            MediaManager.getInstance().addToQueue(v, o, true);
        });
        waitPlaying("pp" + (offset + 1));
    }

    private static void onEdt(Runnable r) {
        Display.getInstance().callSeriallyAndWait(r);
    }

    private static void waitFor(String what, long ms, BooleanSupplier c) {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the player plays pk's file and that is the queue's current entry. */
    private static void waitPlaying(final String pk) {
        waitFor(pk + " playing", 5000, () -> String.valueOf(PLAYER.getObjectCurrentlyPlaying()).endsWith("/" + pk + ".mp3")
                && pk.equals(current()) && PLAYER.getMediaTime() >= 0 && PLAYER.getMediaDuration() > 0);
    }

    private static String current() {
        Hashtable h = MediaManager.getInstance().getCurrentlyPlaying();
        return h == null ? null : (String) h.get("pk");
    }

    /** StateMachine's rewind button. */
    private static void rewind() {
        onEdt(() -> {
            int offset = PLAYER.getMediaTime();
            if (offset < 11 && offset > -1) {
                MediaManager.getInstance().playPreviousSongInQueue();
            } else {
                PLAYER.setMediaTime(0);
            }
        });
    }

    private static void forward() {
        onEdt(() -> MediaManager.getInstance().playNextSongInQueue());
    }

    @After
    public void tearDown() {
        onEdt(() -> {
            MediaManager.getInstance().setShuffleMode(false);
            MediaManager.getInstance().setRepeatMode(false);
            PLAYER.stop();
        });
    }

    @Test
    public void trackPlaysPausesAndResumes() throws Exception {
        playQueue(1);
        assertEquals(3, PLAYER.getMediaDuration());
        waitFor("time to advance", 3000, () -> PLAYER.getMediaTime() >= 1);

        PLAYER.setPaused(true);
        assertTrue(PLAYER.isPaused());
        int at = PLAYER.getMediaTime();
        Thread.sleep(1500);
        assertEquals(at, PLAYER.getMediaTime());
        assertEquals("pp2", current());

        PLAYER.setPaused(false);
        waitFor("time to advance after resume", 3000, () -> PLAYER.getMediaTime() >= 2);
        // the end of the track moves the queue on and logs the track as played
        waitPlaying("pp3");
        boolean logged = false;
        Vector log = Parser.readVec("playedLog");
        for (int i = 0; i < log.size(); i++) {
            logged |= "pp2".equals(((SynchronizationEntry) log.elementAt(i)).getId());
        }
        assertTrue(logged);

        PLAYER.stop();
        assertEquals(-1, PLAYER.getMediaTime());
        assertEquals(-1, PLAYER.getMediaDuration());
    }

    @Test
    public void forwardRewindAndEndMoveTheQueue() throws Exception {
        playQueue(0);
        forward();
        waitPlaying("pp2");
        // within the first seconds, rewind goes to the previous track
        rewind();
        waitPlaying("pp1");
        // pp1 (2 s) ends and pp2 follows
        waitPlaying("pp2");
        forward();
        waitPlaying("pp3");
        forward();
        waitPlaying("pp4");
        assertEquals(14, PLAYER.getMediaDuration());
        // later in a track, rewind restarts it
        PLAYER.setMediaTime(12);
        waitFor("the move to 12 s", 3000, () -> PLAYER.getMediaTime() >= 12);
        rewind();
        assertEquals("pp4", current());
        assertTrue(PLAYER.getMediaTime() < 2);
        assertTrue(String.valueOf(PLAYER.getObjectCurrentlyPlaying()).endsWith("/pp4.mp3"));
    }

    @Test
    public void repeatAndShuffle() throws Exception {
        // without repeat the last track ends and stays finished (time equals duration)
        playQueue(3);
        PLAYER.setMediaTime(12);
        waitFor("end of the queue", 5000, () -> PLAYER.getMediaTime() == 14);
        Thread.sleep(600);
        assertEquals("pp4", current());
        assertEquals(PLAYER.getMediaDuration(), PLAYER.getMediaTime());

        // with repeat the queue starts again from the first track
        onEdt(() -> MediaManager.getInstance().setRepeatMode(true));
        onEdt(() -> MediaManager.getInstance().playOffset(3));
        waitPlaying("pp4");
        PLAYER.setMediaTime(13);
        waitPlaying("pp1");

        // in shuffle mode the player follows MediaManager's shuffled order
        onEdt(() -> MediaManager.getInstance().setShuffleMode(true));
        for (int i = 0; i < 3; i++) {
            forward();
            String pk = current();
            assertTrue(pk != null && pk.startsWith("pp"));
            waitPlaying(pk);
        }
    }
}
