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

/**
 * One class serves many single-method interfaces; kind picks the behaviour where an interface
 * method branches on it, and any other value falls to the default branch.
 */
public final class GuardedAdapter implements Checkable2, SegmentConsumer, RequestInterceptor, ObjectConsumer, Mapper, ObjectMapper, ElementTransformer, Factory, PositionFilter {

    public final int kind;

    public GuardedAdapter(int kind) {
        this.kind = kind;
    }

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
     * Always throws; the void return lets call sites use it where a statement is expected.
     */
    public static void throwNullSubfield(int index, Object value) {
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    public static void throwIndexedArgument(Object value, int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwMalformedData(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new MalformedDataException(message);
    }

    /**
     * Throws the checked GeneralSecurityException without declaring it, by rethrowing through a
     * generic cast that the compiler does not check.
     */
    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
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
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends to the caller's builder before throwing, so that builder is changed even though the
     * call never returns.
     */
    public static void throwBuiltArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void raiseMalformedData(Object value, String prefix) {
        throw new MalformedDataException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwArgumentOfTwo(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Only starts an orderly shutdown; tasks already submitted still run and this call does not
     * wait for them.
     */
    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * Removes one level of wrapping only; an UnwrappedElement holding another WrappedElement is
     * not unwrapped again.
     */
    @Override
    public final Element apply(Element source) {
        int flag = MaskableFrameLayout.f;
        if (source instanceof WrappedElement) {
            WrappedElement wrapped = (WrappedElement) source;
            return new UnwrappedElement(wrapped.inner);
        }
        return source;
    }

    /**
     * Matches exactly two four-code patterns; when i is 2 the last code is not checked, so only
     * the first three have to match.
     */
    @Override
    public final boolean apply(int i, int i2, int i3, int i4, int i5) {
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
        // Kinds 19 to 23 have their own branches; every other kind serialises a messaging event
        // extension to bytes.
        switch (this.kind) {
            case 19 -> {
                String value = (String) obj;
                CharClass tokenChars = MediaTypeSyntax.tokenChars;
                boolean allTokenChars = true;
                // Scans from the end and stops at the first non-token character, so "a b" already
                // fails on 'b'.
                for (int index = value.length() - 1; index >= 0; index--) {
                    if (!tokenChars.matches(value.charAt(index))) {
                        allTokenChars = false;
                        break;
                    }
                }
                // Values that are empty or contain non-token characters are quoted and escaped
                if (!allTokenChars || value.isEmpty()) {
                    // Sixteen extra chars leave room for the quotes and some escapes before the
                    // builder has to grow.
                    StringBuilder sb = new StringBuilder(value.length() + 16);
                    sb.append('\"');
                    for (int index = 0; index < value.length(); index++) {
                        char charAt = value.charAt(index);
                        // Only carriage return, backslash and double quote get a backslash; for
                        // example a"b becomes "a\"b".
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
                // Returns an existing FrozenMultiset unchanged; any other collection is copied
                // into a new one.
                Iterable iterable = (Collection) obj;
                int flags = FrozenMultiset.SPLITERATOR_FLAGS;
                FrozenMultiset result;
                if (iterable instanceof FrozenMultiset) {
                    result = (FrozenMultiset) iterable;
                } else {
                    // This is always false here because a FrozenMultiset input has already
                    // returned above, so the default capacity of 11 is used.
                    boolean isMultiset = iterable instanceof FrozenMultiset;
                    int capacity = isMultiset ? ((DistinctElements) ((com.google.common.collect.d) (FrozenMultiset) iterable).j()).size() : 11;
                    FrozenMultisetBuilder builder = new FrozenMultisetBuilder();
                    builder.buildInvoked = false;
                    ElementCounts counts = new ElementCounts();
                    counts.init(capacity);
                    builder.contents = counts;
                    Objects.requireNonNull(counts);
                    if (isMultiset) {
                        FrozenMultiset source = (FrozenMultiset) iterable;
                        ElementCounts sourceCounts;
                        if (source instanceof com.google.common.collect.d) {
                            sourceCounts = ((com.google.common.collect.d) source).e;
                        } else {
                            sourceCounts = null;
                        }
                        if (sourceCounts != null) {
                            ElementCounts contents = builder.contents;
                            contents.ensureCapacity(Math.max(contents.size, sourceCounts.size));
                            int index = 0;
                            if (sourceCounts.size == 0) {
                                index = -1;
                            }
                            // Copies each distinct element with its count in one call, so a count
                            // of 3 adds three copies at once rather than three single adds.
                            while (index >= 0) {
                                IndexChecks.checkElementIndex(index, sourceCounts.size);
                                Object element = sourceCounts.keys[index];
                                IndexChecks.checkElementIndex(index, sourceCounts.size);
                                builder.addCopies(sourceCounts.counts[index], element);
                                index++;
                                if (index < sourceCounts.size) {
                                    continue;
                                }
                                index = -1;
                            }
                        } else {
                            Set entries = source.entrySet();
                            ElementCounts contents = builder.contents;
                            contents.ensureCapacity(Math.max(contents.size, entries.size()));
                            for (CountEntry entry : (Iterable<CountEntry>) source.entrySet()) {
                                Object element = entry.element;
                                builder.addCopies(entry.getCount(), element);
                            }
                        }
                    } else {
                        for (Object element : iterable) {
                            builder.add(element);
                        }
                    }
                    Objects.requireNonNull(builder.contents);
                    // An empty result reuses the shared empty instance instead of allocating a new
                    // one.
                    if (builder.contents.size == 0) {
                        int emptyFlags = FrozenMultiset.SPLITERATOR_FLAGS;
                        result = com.google.common.collect.d.h;
                    } else {
                        builder.buildInvoked = true;
                        result = new com.google.common.collect.d(builder.contents);
                    }
                }
                return result;
            }
            case 21 -> {
                return ((TimedSegment) obj).offsetUs;
            }
            case 22 -> {
                return ((TimedSegment) obj).durationUs;
            }
            case 23 -> {
                return ImmutableList.l(PointerChecks.transform(((MediaItemHolder) obj).getConfig().entries, new SignatureErrorLogger(21)));
            }
            default -> {
                return ((MessagingClientEventExtension) obj).toByteArray();
            }
        }
    }

    @Override
    public final int score(Object obj) {
        String str = ((CodecEntry) obj).name;
        // Scores the platform's built-in software codecs 1 and every other codec 0.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Object execute(StoreHandle handle) {
        MessageDaoImpl dao = (MessageDaoImpl) handle;
        switch (this.kind) {
            // Kind 24 clears the DAO; every other kind runs VACUUM.
            case 24 -> {
                dao.clear();
                return Boolean.TRUE;
            }
            default -> {
                boolean vacuumed = false;
                // A failed VACUUM is logged and reported as false, never thrown.
                try {
                    ArrayList entries = AppLogger.entries;
                    AppLogger.log(LogTag.DB, ">> MessageDaoImpl::vacuum()");
                    ((SQLiteDatabase) dao.database).execSQL("VACUUM");
                    vacuumed = true;
                } catch (Throwable th) {
                    AppLogger.error(th);
                }
                return vacuumed;
            }
        }
    }

    /**
     * Both arguments are ignored; this constructor only fixes kind at 27.
     */
    public GuardedAdapter(ShortsHost host, FragmentShortsBinding binding) {
        this.kind = 27;
    }

    /**
     * T is inferred as unchecked at the call site, so a checked Throwable escapes without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
