// Stand-in for the phone's speaker: a Java Sound Clip that takes the samples, counts their frames and discards
// them. While started, its position advances in real time (frames / frame rate) from the wall clock; when it
// reaches the last frame the clip stops by itself and sends LineEvent STOP to its listeners (on a thread of its own).
// stop() pauses without an event: microemu's MMAPI player takes every STOP for the end of the media and closes
// itself, so an event there would turn each pause into an end of track. loop() plays once.
package speaker;

import java.io.IOException;
import java.util.Vector;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;

public class SpeakerClip implements Clip {
    private final Vector<LineListener> listeners = new Vector<>();
    private AudioFormat format;
    private boolean open;
    private boolean running;
    private long frames;
    private float frameRate;
    /** Position when the clip was last started, moved or stopped, and the clock reading of that moment. */
    private long baseFrame;
    private long baseNanos;
    /** Bumped on every start, stop, move and close; the end watcher of an older run gives up. */
    private int run;

    public void open(AudioInputStream stream) throws LineUnavailableException, IOException {
        AudioFormat f = stream.getFormat();
        long bytes = 0;
        byte[] b = new byte[16384];
        for (int n = stream.read(b); n > -1; n = stream.read(b)) {
            bytes += n;
        }
        openFrames(f, bytes / Math.max(1, f.getFrameSize()));
    }

    public void open(AudioFormat f, byte[] data, int offset, int length) throws LineUnavailableException {
        openFrames(f, length / Math.max(1, f.getFrameSize()));
    }

    private synchronized void openFrames(AudioFormat f, long frameCount) {
        format = f;
        frames = frameCount;
        frameRate = f.getFrameRate() > 0 ? f.getFrameRate() : f.getSampleRate();
        baseFrame = 0;
        running = false;
        open = true;
    }

    public void open() throws LineUnavailableException {
        throw new IllegalStateException("a clip opens with its samples");
    }

    public synchronized void close() {
        open = false;
        running = false;
        run++;
        notifyAll();
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void start() {
        if (!open || running) {
            return;
        }
        running = true;
        baseNanos = System.nanoTime();
        watchEnd();
    }

    public synchronized void stop() {
        if (running) {
            baseFrame = frame();
            running = false;
            run++;
            notifyAll();
        }
    }

    public void loop(int count) {
        start();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized boolean isActive() {
        return running;
    }

    public synchronized void setFramePosition(int position) {
        setPosition(position);
    }

    public synchronized void setMicrosecondPosition(long microseconds) {
        setPosition((long) (microseconds * (double) frameRate / 1000000.0));
    }

    private void setPosition(long position) {
        baseFrame = Math.max(0, Math.min(frames, position));
        baseNanos = System.nanoTime();
        if (running) {
            run++;
            notifyAll();
            watchEnd();
        }
    }

    /** The position now: frames played since the last start at the clip's frame rate, up to the last frame. */
    private long frame() {
        if (!running) {
            return baseFrame;
        }
        long played = (long) ((System.nanoTime() - baseNanos) * (double) frameRate / 1e9);
        return Math.min(frames, baseFrame + played);
    }

    /** Starts a thread that waits until the last frame is due, then stops the clip and sends STOP. */
    private void watchEnd() {
        final int myRun = ++run;
        Thread t = new Thread("speaker") {
            public void run() {
                synchronized (SpeakerClip.this) {
                    while (myRun == run && frame() < frames) {
                        long left = (long) ((frames - frame()) * 1000.0 / frameRate) + 1;
                        try {
                            SpeakerClip.this.wait(left);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (myRun != run) {
                        return;
                    }
                    baseFrame = frames;
                    running = false;
                    run++;
                }
                LineEvent e = new LineEvent(SpeakerClip.this, LineEvent.Type.STOP, frames);
                for (LineListener l : new Vector<>(listeners)) {
                    l.update(e);
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    public synchronized int getFramePosition() {
        return (int) frame();
    }

    public synchronized long getLongFramePosition() {
        return frame();
    }

    public synchronized long getMicrosecondPosition() {
        return frameRate > 0 ? (long) (frame() * 1000000.0 / frameRate) : 0;
    }

    public synchronized int getFrameLength() {
        return (int) frames;
    }

    public synchronized long getMicrosecondLength() {
        return frameRate > 0 ? (long) (frames * 1000000.0 / frameRate) : 0;
    }

    public void setLoopPoints(int start, int end) {
    }

    public void drain() {
    }

    public void flush() {
    }

    public synchronized AudioFormat getFormat() {
        return format;
    }

    public synchronized int getBufferSize() {
        return format == null ? 0 : (int) (frames * format.getFrameSize());
    }

    public int available() {
        return 0;
    }

    public float getLevel() {
        return -1; // AudioSystem.NOT_SPECIFIED
    }

    public Line.Info getLineInfo() {
        return new DataLine.Info(Clip.class, format);
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public boolean isControlSupported(Control.Type control) {
        return false;
    }

    public Control getControl(Control.Type control) {
        throw new IllegalArgumentException("no controls");
    }

    public void addLineListener(LineListener listener) {
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeLineListener(LineListener listener) {
        listeners.removeElement(listener);
    }
}
