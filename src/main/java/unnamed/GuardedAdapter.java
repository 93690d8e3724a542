/*
 * Static helpers build messages and throw them as IllegalArgument, IllegalState, Assertion,
 * GeneralSecurity or MalformedData exceptions, or cast and test Android platform types. Instances
 * implement several single-method interfaces. The kind set by the constructor matters only to
 * apply(Object), which quotes strings, copies multisets, reads segment fields or serializes a
 * messaging event; the other instance methods ignore it. The corner-size operator clamps absolute
 * sizes, the consumer shuts down an executor, and score favours software codec names.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.media.MediaRoute2Info;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class GuardedAdapter implements Checkable2, androidx.media3.common.util.Consumer, DaoOperation, Mapper, com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator {

    public final int kind;

    public GuardedAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * These are unchecked casts: a wrong type throws ClassCastException, and null passes through
     * unchanged.
     */
    public static ForegroundServiceStartNotAllowedException castForegroundServiceStartNotAllowed(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint castPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static MediaRoute2Info castMediaRoute2Info(Object obj) {
        return (MediaRoute2Info) obj;
    }

    /**
     * Example: index 2 and value x give the message "Source subfield 2 is present but null: x".
     */
    public static void throwNullSubfield(int index, Object value) {
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    /**
     * The message is the prefix, then the index, then the value, with no separators; prefix "bad "
     * with index 3 and value y gives "bad 3y".
     */
    public static void throwIndexedArgument(Object value, int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * raiseMalformedData below builds and throws the same message the same way.
     */
    public static void throwMalformedData(Object value, String prefix) throws java.io.IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new MalformedDataException(message);
    }

    public static void throwGeneralSecurity(String message) {
        // GeneralSecurityException is checked. Catching it and passing it to rethrow lets it leave
        // this method, which declares nothing, with its original type.
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws a GeneralSecurityException with the message, undeclared like throwGeneralSecurity
     * (the crypto key parsers and primitive sets call it).
     */
    public static void throwChecked(String message) {
        throwGeneralSecurity(message);
    }

    public static void throwAssertion(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new AssertionError(message);
    }

    public static void throwArgumentOfThree(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwFormattedArgument(String format, Object[] args) {
        // A format that doesn't fit the args throws an IllegalFormatException (itself an
        // IllegalArgumentException) before the message is built.
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwBuiltArgument(StringBuilder builder, Object first, Object second) {
        // The caller's builder is appended to in place, so after the throw it holds the extended
        // message.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void raiseMalformedData(Object value, String prefix) throws java.io.IOException {
        throw new MalformedDataException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwArgumentOfTwo(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * shutdown stops new tasks from being accepted but lets queued ones finish, and it does not
     * wait for them.
     */
    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * Clamps an absolute corner size (a ClampedCornerSize of the same size); relative and other
     * corner sizes pass unchanged.
     */
    @Override
    public final com.google.android.material.shape.CornerSize apply(com.google.android.material.shape.CornerSize source) {
        if (source instanceof com.google.android.material.shape.AbsoluteCornerSize) {
            com.google.android.material.shape.AbsoluteCornerSize wrapped = (com.google.android.material.shape.AbsoluteCornerSize) source;
            return new com.google.android.material.shape.ClampedCornerSize(wrapped.getCornerSize());
        }
        return source;
    }

    public final boolean apply(int i, int i2, int i3, int i4, int i5) {
        // Returns true for two fixed patterns in i2 to i4, and the fifth value must also match
        // unless i is 2. So apply(2, 67, 79, 77, 0) is true while apply(1, 67, 79, 77, 0) is
        // false.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        if (i2 == 77 && i3 == 76 && i4 == 76) {
            return i5 == 84 || i == 2;
        }
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 19 -> {
                String value = (String) obj;
                // The HTTP token characters (Guava MediaType's token matcher).
                com.google.common.base.CharMatcher tokenChars = com.google.common.base.CharMatcher.ascii().and(com.google.common.base.CharMatcher.javaIsoControl().negate())
                        .and(com.google.common.base.CharMatcher.isNot(' ')).and(com.google.common.base.CharMatcher.noneOf("()<>@,;:\\\"/[]?="));
                boolean allTokenChars = true;
                // Scans from the end and stops at the first non-token character; for example, "a
                // b" fails on the space.
                for (int index = value.length() - 1; index >= 0; index--) {
                    if (!tokenChars.matches(value.charAt(index))) {
                        allTokenChars = false;
                        break;
                    }
                }
                // Values that are empty or contain non-token characters are quoted and escaped
                if (!allTokenChars || value.isEmpty()) {
                    StringBuilder sb = new StringBuilder(value.length() + 16);
                    sb.append('\"');
                    for (int index = 0; index < value.length(); index++) {
                        char charAt = value.charAt(index);
                        // Only carriage return, backslash and double quote get a backslash. So a"b
                        // becomes "a\"b" inside quotes, and an empty value becomes two quotes.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                    }
                    value = sb.append('\"').toString();
                }
                return value;
            }
            case 20 -> {
                // Returns an existing ImmutableMultiset unchanged; any other collection is copied
                // with its element counts into a new one (Guava ImmutableMultiset.copyOf; an empty
                // input gives the shared empty instance).
                return com.google.common.collect.ImmutableMultiset.copyOf((Iterable) (Collection) obj);
            }
            case 21 -> {
                // Kinds 21 and 22 return the segment's offsetUs and durationUs fields, boxed to
                // Object.
                return ((TimedSegment) obj).offsetUs;
            }
            case 22 -> {
                return ((TimedSegment) obj).durationUs;
            }
            case 23 -> {
                throw new IllegalStateException("GuardedAdapter.apply case 23 (Guava transformed-list copy of a media3 config's entries) is a library lambda: see GuardedAdapterLibraryCopy.java");
            }
            default -> {
                // Every kind outside 19 to 23, including 27 from the fragment constructor,
                // serializes a MessagingClientEventExtension to bytes.
                return ((MessagingClientEventExtension) obj).toByteArray();
            }
        }
    }

    public final int score(Object obj) {
        // The cast targets media3's MediaCodecInfo, not android.media's. Names starting with
        // OMX.google or c2.android score 1, and all others score 0.
        String str = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj).name;
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled, whatever the kind.
        return false;
    }

    @Override
    public final Object execute(MessageDao handle) {
        throw new IllegalStateException("GuardedAdapter.execute (Sendbird chat SDK: message database clear / VACUUM) is a library lambda: see GuardedAdapterLibraryCopy.java");
    }

    public GuardedAdapter(ShortsFragment host, FragmentShortsBinding binding) {
        this.kind = 27;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
