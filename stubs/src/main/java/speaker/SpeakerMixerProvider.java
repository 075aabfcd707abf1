// Stand-in for the phone's speaker: the Java Sound mixer provider that offers the one mixer, SpeakerMixer.
// Registered in META-INF/services/javax.sound.sampled.spi.MixerProvider, so AudioSystem finds it on a machine
// without a sound device (add -Djavax.sound.sampled.Clip=speaker.SpeakerMixerProvider to prefer it where one exists).
package speaker;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SpeakerMixerProvider extends MixerProvider {
    private static final SpeakerMixer MIXER = new SpeakerMixer();

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {MIXER.getMixerInfo()};
    }

    public Mixer getMixer(Mixer.Info info) {
        if (info == null || info.equals(MIXER.getMixerInfo())) {
            return MIXER;
        }
        throw new IllegalArgumentException("not this provider's mixer: " + info);
    }
}
