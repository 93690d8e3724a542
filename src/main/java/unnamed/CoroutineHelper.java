/*
 * Implements several unrelated interfaces in one class, and the int given at construction decides
 * what each interface method does. provide() returns a new empty collection, apply() turns a cue,
 * a timed segment or a Crashlytics report into a value, and getExtractorConstructor() looks up an
 * extractor constructor by reflection. reset() returns normally only for one kind, and the two
 * player output callbacks ignore their input. The static helpers each cast a value, read an inset
 * or build and throw an exception whose message is the given parts joined in order.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.Bundle;
import android.text.Spanned;
import android.view.contentcapture.ContentCaptureSession;

import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CoroutineHelper implements ValueProvider3, Mapper, HelperFactory, Resettable, TextOutput, MetadataOutput {
  /**
   * Fixed at construction; every switch below branches on it, so one instance always takes the
   * same branch in each method.
   */
  private final int kind;

  public CoroutineHelper(int type) {
    this.kind = type;
  }

  public static int insetLeft(Insets insets) {
    return insets.left;
  }

  /**
   * Unchecked cast: a value of any other type causes a ClassCastException here.
   */
  public static ContentCaptureSession asContentCaptureSession(Object value) {
    return (ContentCaptureSession) value;
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  public static void throwIllegalArgument(Object e, String message) {
    // The message is followed directly by the string form of e, with no separator.
    String m = message + e;
    throw new IllegalArgumentException(m);
  }

  public static void throwIllegalState(String message, Object first, Object second) {
    // Joined in the order message, first, second, with nothing between the parts.
    String text = message + first + second;
    throw new IllegalStateException(text.toString());
  }

  public static void throwIllegalArgumentDetailed(String message, Object x1, Object x2, Object x3, Object x4) {
    String m  = message + x1 + x2 + x3 + x4;
    throw new IllegalArgumentException(m);
  }

  /**
   * Always throws, and the exception is a KotlinNothingValueException rather than an index
   * exception.
   */
  public static void throwIndexError() {
    throw new kotlin.KotlinNothingValueException();
  }

  @Override
  public void reset() {
    // Only kind 18 returns normally; every other kind throws an IllegalStateException.
    switch (kind) {
      case 18:
        break;
      default:
        throw new IllegalStateException("CoroutineHelper.reset default case (media3 DownloadHelper's default entry read) is a library lambda: see CoroutineHelperLibraryCopy2.java");
    }
  }

  private final void noop() {
  }

  @Override
  public Object apply(Object cue) {
    // The argument must be of the type the kind expects (Cue for 8 and 9, TimedSegment for 10,
    // CrashlyticsReport otherwise), or the cast throws ClassCastException.
    switch (this.kind) {
      case 8:
        // The cue's serializable bundle (media3 Cue.toSerializableBundle: text with its custom
        // spans, alignments, line/position/size fields, window colour, z-index and the bitmap as
        // PNG bytes).
        return ((Cue) cue).toSerializableBundle();
      case 9:
        // The int z-index is returned boxed as an Integer.
        return ((Cue) cue).zIndex;

      case 10:
        long timestamp = ((TimedSegment)cue).offsetUs;
        // the "unset" sentinel is reported as zero
        return timestamp == -9223372036854775807L ? 0L : timestamp;

      case 12:
        throw new IllegalStateException("CoroutineHelper.apply case 12 (Crashlytics report batch as an immutable list) is a library lambda: see CoroutineHelperLibraryCopy2.java");

      default:
        // Any kind other than 8, 9, 10 and 12 serialises the report to JSON and returns its UTF-8
        // bytes.
        return new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport)cue).getBytes(java.nio.charset.Charset.forName("UTF-8"));
    }
  }

  @Override
  public androidx.media3.exoplayer.trackselection.DefaultTrackSelector createHelper(Context context) {
    // Builds a new selector on each call, so callers don't share selection state.
    return new androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context);
  }

  public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Constructor constructor = null;
    // Reflection failures propagate to the caller, and kind 15 returns null when the FLAC library
    // reports itself unavailable.
    switch (kind) {
      case 15:
        // the FLAC extractor is only offered when its native library is available
        Class<?> libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        Method isAvailableMethod = libraryClass.getMethod("isAvailable");
        // The invoked method is static, so the receiver is null; comparing with Boolean.TRUE makes
        // a false or null result leave the constructor null.
        Object result = isAvailableMethod.invoke(null);
        if (Boolean.TRUE.equals(result)) {
          constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
              .asSubclass(androidx.media3.extractor.Extractor.class)
              .getConstructor(int.class);
        }
        break;
      default:
        // Every other kind looks up the MIDI extractor's no-argument constructor without any
        // availability check.
        constructor = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(androidx.media3.extractor.Extractor.class)
            .getConstructor();
        break;
    }
    return constructor;
  }

  @Override
  public void onCues(CueGroup cues) {
  }

  @Override
  public void onMetadata(Metadata metadata) {
  }

  @Override
  public Object provide() {
    // Each call returns a fresh empty collection: 0 a sorted set, 1 a deque, 3 an
    // insertion-ordered map, 2 throws, and any other kind a sorted map.
    switch (kind) {
      case 0:
        return new TreeSet<>();
      case 1:
        return new ArrayDeque<>();
      case 2:
        throw new IllegalStateException("CoroutineHelper case 2 (a library's concurrent set) is a library lambda: see CoroutineHelperLibraryCopy2.java");
      case 3:
        return new LinkedHashMap<>();
      default:
        return new TreeMap<>();
    }
  }
}
