// Stand-in for the phone's speaker: a Java Sound mixer whose only line is SpeakerClip (what microemu's
// MMAPI player asks AudioSystem for). It has no controls and cannot synchronize lines.
package speaker;

import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;

/**
 * Offers one kind of line, a Clip: getLine returns a new SpeakerClip for each supported request,
 * and other queries report no target lines, controls or synchronization.
 */
public class SpeakerMixer implements Mixer {
    private static final Line.Info CLIP_INFO = new Line.Info(Clip.class);
    private final Mixer.Info info = new Mixer.Info("Speaker", "stand-in", "the phone's speaker (sound is discarded)", "1") {
    };

    public Mixer.Info getMixerInfo() {
        return info;
    }

    public Line.Info[] getSourceLineInfo() {
        return new Line.Info[] {CLIP_INFO};
    }

    public Line.Info[] getTargetLineInfo() {
        return new Line.Info[0];
    }

    public Line.Info[] getSourceLineInfo(Line.Info i) {
        return isLineSupported(i) ? getSourceLineInfo() : new Line.Info[0];
    }

    public Line.Info[] getTargetLineInfo(Line.Info i) {
        return new Line.Info[0];
    }

    /** Any request a Clip satisfies (Clip, DataLine, Line), whatever the audio format. */
    public boolean isLineSupported(Line.Info i) {
        return i.getLineClass().isAssignableFrom(Clip.class);
    }

    public Line getLine(Line.Info i) {
        if (!isLineSupported(i)) {
            throw new IllegalArgumentException("the speaker offers only clips: " + i);
        }
        return new SpeakerClip();
    }

    public int getMaxLines(Line.Info i) {
        return isLineSupported(i) ? -1 : 0; // -1 = AudioSystem.NOT_SPECIFIED (no limit)
    }

    public Line[] getSourceLines() {
        return new Line[0];
    }

    public Line[] getTargetLines() {
        return new Line[0];
    }

    public void synchronize(Line[] lines, boolean maintainSync) {
        throw new IllegalArgumentException("no synchronization");
    }

    public void unsynchronize(Line[] lines) {
        throw new IllegalArgumentException("no synchronization");
    }

    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
        return false;
    }

    public Line.Info getLineInfo() {
        return new Line.Info(Mixer.class);
    }

    public void open() {
    }

    public void close() {
    }

    /**
     * Always true, as open and close do nothing, whereas a Java Sound mixer's isOpen follows those
     * calls.
     */
    public boolean isOpen() {
        return true;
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
    }

    public void removeLineListener(LineListener listener) {
    }
}
