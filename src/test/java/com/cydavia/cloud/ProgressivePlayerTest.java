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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ends of tracks in the player, through MediaManager's queue as StateMachine fills it, with WAV
 * files on the stand-in SD card played by the stand-in speaker.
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
        wav(new File(folder, "pp2.mp3"), 2);
    }

    /** A silent PCM WAV of the given length, which the stand-in speaker plays in real time. */
    public static void wav(File f, int seconds) throws Exception {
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

    @Test
    public void trackEndMovesTheQueueOnAndTheLastStaysFinished() throws Exception {
        final Vector v = new Vector();
        v.addElement(track("pp1", 2));
        v.addElement(track("pp2", 2));
        Display.getInstance().callSeriallyAndWait(() -> {
            MediaManager.getInstance().setPlaylistQueue(new Vector());
            MediaManager.getInstance().addToQueue(v, 0, true);
        });
        waitPlaying("pp1");
        // the end of the track moves the queue on and logs the track as played
        waitPlaying("pp2");
        boolean logged = false;
        Vector log = Parser.readVec("playedLog");
        for (int i = 0; i < log.size(); i++) {
            logged |= "pp1".equals(((SynchronizationEntry) log.elementAt(i)).getId());
        }
        assertTrue(logged);

        // without repeat the last track ends and stays finished (time equals duration)
        waitFor("end of the queue", 5000, () -> PLAYER.getMediaTime() == 2);
        Thread.sleep(600);
        assertEquals("pp2", current());
        assertEquals(PLAYER.getMediaDuration(), PLAYER.getMediaTime());

        PLAYER.stop();
        assertEquals(-1, PLAYER.getMediaTime());
        assertEquals(-1, PLAYER.getMediaDuration());
    }
}
