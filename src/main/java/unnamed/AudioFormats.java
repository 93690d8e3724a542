package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.Util;

import com.google.common.math.LongMath;

import java.io.Closeable;
import java.io.File;
import java.math.RoundingMode;

/** Media3's Util under the names the compiled player code calls; the string reads only load Util. */
public final class AudioFormats {
    private AudioFormats() {
    }

    public static final String TAG = Util.DEVICE_DEBUG_INFO;
    public static final String LABEL = TAG;
    public static final String DEFAULT_TAG = TAG;
    public static final String DEFAULT_VALUE = TAG;
    public static final String UNSET = TAG;
    public static final String defaultName = TAG;
    public static final String info = TAG;
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;
    public static final byte[] EMPTY_BYTE_ARRAY = Util.EMPTY_BYTE_ARRAY;
    public static final byte[] DEFAULT_BYTE_ARRAY = Util.EMPTY_BYTE_ARRAY;
    public static final long[] EMPTY_LONG_ARRAY = Util.EMPTY_LONG_ARRAY;

    public static long usToMs(long timeUs) { return Util.usToMs(timeUs); }
    public static long msToUs(long timeMs) { return Util.msToUs(timeMs); }
    public static long framesToDurationUs(int sampleRate, long frames) { return Util.sampleCountToDurationUs(frames, sampleRate); }
    public static long mediaDurationForPlayout(float speed, long playoutDurationUs) { return Util.getMediaDurationForPlayoutDuration(playoutDurationUs, speed); }
    public static long playoutDurationForMedia(float speed, long mediaDurationUs) { return Util.getPlayoutDurationForMediaDuration(mediaDurationUs, speed); }
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) { return Util.scaleLargeValue(value, multiplier, divisor, mode); }
    public static long scaleTimestamp(long value, long multiplier, long divisor, RoundingMode mode) { return Util.scaleLargeValue(value, multiplier, divisor, mode); }
    public static long saturatedAdd(long a, long b) { return LongMath.saturatedAdd(a, b); }
    public static long clamp(long value, long min, long max) { return Util.constrainValue(value, min, max); }
    public static long constrainValue(long value, long min, long max) { return Util.constrainValue(value, min, max); }
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) { return Util.binarySearchFloor(array, value, inclusive, false); }
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) { return Util.binarySearchFloor(array, value, inclusive, stayInBounds); }
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) { return Util.binarySearchFloor(array, value, inclusive, stayInBounds); }
    public static int searchIndex(long[] array, long value, boolean inclusive) { return Util.binarySearchFloor(array, value, inclusive, false); }
    public static int floorIndex(long[] array, long value, boolean inclusive) { return Util.binarySearchFloor(array, value, inclusive, true); }
    public static int channelConfigFor(int channelCount) { return Util.getAudioTrackChannelConfig(channelCount); }
    public static int apiLevelForEncoding(int encoding) { return Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding); }
    public static boolean isLinearPcm(int encoding) { return Util.isEncodingLinearPcm(encoding); }
    public static boolean isSupportedEncoding(int encoding) { return Util.isEncodingLinearPcm(encoding); }
    public static Handler createHandler(Handler.Callback callback) { return Util.createHandlerForCurrentOrMainLooper(callback); }
    public static Handler createMainHandler(Handler.Callback callback) { return Util.createHandler(Looper.getMainLooper(), callback); }
    public static void closeQuietly(Closeable closeable) { Util.closeQuietly(closeable); }
    public static void deleteRecursively(File file) { Util.recursiveDelete(file); }
}
