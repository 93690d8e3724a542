/*
 * Carries audio codec settings for a command: two flags plus an index into a fixed table of four
 * sample rates in hertz.
 */
package unnamed;

public final class AudioCodecConfig extends CommandBase {
    public static final int[] SAMPLE_RATES;
    public boolean hasFrames;
    public boolean isStreaming;
    public int sampleRateIndex;

    public AudioCodecConfig(Object source, int type) {
        super(source, type);
    }

    static {
        int[] arr = new int[]{5512, 11025, 22050, 44100};
        SAMPLE_RATES = arr;
    }
}
