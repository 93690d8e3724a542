// Stand-in for Gaudio Lab's SOL SDK (com.gaudiolab.sol.android, not served): its native loudness engine
// can't be had, so setup and update report that the engine is unavailable, and the caller takes its
// own path for a failed setup (the audio passes through unprocessed).
package com.gaudiolab.sol.android;

public class SolMusicOne {
    /** The result code of every call that would need the native engine. */
    public static final int ERROR_UNAVAILABLE = -1;

    public enum SamplesPerBlock {
        kAuto(0), k512(512);

        public final int raw;

        SamplesPerBlock(int raw) {
            this.raw = raw;
        }
    }

    public enum Format { kS16leI }

    public enum Feature { kLoudness, kLimiter }

    public enum LoudnessType { kOff, kLSC_Basic }

    public SolMusicOne(Object settings) {
    }

    public int setup(Configuration configuration, Parameters parameters) {
        return ERROR_UNAVAILABLE;
    }

    public int update(Parameters parameters) {
        return ERROR_UNAVAILABLE;
    }

    public int process(short[] input, short[] output, int samplesPerBlock) {
        return ERROR_UNAVAILABLE;
    }

    public int reset() {
        return ERROR_UNAVAILABLE;
    }

    public int flush() {
        return ERROR_UNAVAILABLE;
    }

    public int setParameter(String name, int value) {
        return ERROR_UNAVAILABLE;
    }

    public float getFloatParameter(String name) {
        return 0.0f;
    }
}
