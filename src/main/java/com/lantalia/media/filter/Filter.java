/*
 * Sentinel constants for unset lengths, times, bitrates, indexes and sizes, plus an immutable
 * audio format of sample rate and channel count; the private constructor only blocks
 * instantiation.
 */
package com.lantalia.media.filter;

public class Filter {
    public static final long LENGTH_UNSET = -1;
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final int BITRATE_UNSET = -1;
    public static final int INDEX_UNSET = -1;
    public static final int SIZE_UNSET = -1;

    public static class FormatBase { };

    public final static int STREAM_ID_UNDEFINED = -1;
    public static final class AudioFormat extends FormatBase {
        private final int sampleRate;
        private final int channelCount;

        /**
         * Stores both values unchecked, so zero or negative rates and counts pass through.
         */
        public AudioFormat(int sampleRate, int channelCount) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }
    }

    private Filter() { }
}
