/*
 * Static helpers with no shared state. Several switches map integer codes to and from
 * tracking-event and SVG unit names. JSON numbers are read with a selectable strategy, with
 * parseDouble guarding NaN and infinities. Tink FIPS checks are made through reflection on
 * Conscrypt. Small string-builder helpers fix the order of their arguments, and thin wrappers read
 * typed values from a Gson object. The name and code switches are paired: trackingEventFromName
 * reverses trackingEventName, so "mute" maps to 7 and 7 maps back to "mute".
 */
package unnamed;
import androidx.compose.runtime.Composer;

import android.net.Uri;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xml.sax.Attributes;

public abstract class FormatUtils {
    /**
     * Codes 1 to 24 map in order to event names. Any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static String trackingEventName(int value) {
        switch(value) {
            case 1:
                return "creativeView";
            case 2:
                return "start";
            case 3:
                return "firstQuartile";
            case 4:
                return "midpoint";
            case 5:
                return "thirdQuartile";
            case 6:
                return "complete";
            case 7:
                return "mute";
            case 8:
                return "unmute";
            case 9:
                return "pause";
            case 10:
                return "resume";
            case 11:
                return "skip";
            case 12:
                return "rewind";
            case 13:
                return "success";
            case 14:
                return "fail";
            case 15:
                return "impression";
            case 16:
                return "clickTracking";
            case 17:
                return "error";
            case 18:
                return "progress";
            case 19:
                return "fifteenSeconds";
            case 20:
                return "thirtySeconds";
            case 21:
                return "prepareNextAd5SecondsAgo";
            case 22:
                return "adBufferingStart";
            case 23:
                return "adBufferingEnd";
            case 24:
                return "clickCompanionTracking";
            default:
                throw null;
        }
    }

    /**
     * Maps "px" through "pc" to 1 through 8, and "percent" to 9. An unknown name goes to
     * Preconditions.throwIllegalArgument with the enum name in the message. A null name goes to
     * NullChecks.fail.
     */
    public static int svgUnitFromName(String name) {
        if (name != null) {
            if (name.equals("px")) {
                return 1;
            } else if (name.equals("em")) {
                return 2;
            } else if (name.equals("ex")) {
                return 3;
            } else if (name.equals("in")) {
                return 4;
            } else if (name.equals("cm")) {
                return 5;
            } else if (name.equals("mm")) {
                return 6;
            } else if (name.equals("pt")) {
                return 7;
            } else if (name.equals("pc")) {
                return 8;
            } else if (name.equals("percent")) {
                return 9;
            } else {
                Preconditions.throwIllegalArgument("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
                return 0;
            }
        } else {
            NullChecks.fail("Name is null");
            return 0;
        }
    }

    /**
     * Name matching is exact and case-sensitive. Unknown and null names are handled the same way
     * as in svgUnitFromName.
     */
    public static int trackingEventFromName(String name) {
        if (name != null) {
            if (name.equals("creativeView")) {
                return 1;
            } else if (name.equals("start")) {
                return 2;
            } else if (name.equals("firstQuartile")) {
                return 3;
            } else if (name.equals("midpoint")) {
                return 4;
            } else if (name.equals("thirdQuartile")) {
                return 5;
            } else if (name.equals("complete")) {
                return 6;
            } else if (name.equals("mute")) {
                return 7;
            } else if (name.equals("unmute")) {
                return 8;
            } else if (name.equals("pause")) {
                return 9;
            } else if (name.equals("resume")) {
                return 10;
            } else if (name.equals("skip")) {
                return 11;
            } else if (name.equals("rewind")) {
                return 12;
            } else if (name.equals("success")) {
                return 13;
            } else if (name.equals("fail")) {
                return 14;
            } else if (name.equals("impression")) {
                return 15;
            } else if (name.equals("clickTracking")) {
                return 16;
            } else if (name.equals("error")) {
                return 17;
            } else if (name.equals("progress")) {
                return 18;
            } else if (name.equals("fifteenSeconds")) {
                return 19;
            } else if (name.equals("thirtySeconds")) {
                return 20;
            } else if (name.equals("prepareNextAd5SecondsAgo")) {
                return 21;
            } else if (name.equals("adBufferingStart")) {
                return 22;
            } else if (name.equals("adBufferingEnd")) {
                return 23;
            } else if (name.equals("clickCompanionTracking")) {
                return 24;
            } else {
                Preconditions.throwIllegalArgument("No enum constant com.dooub.adproxyima.TrackingEvent.".concat(name));
                return 0;
            }
        } else {
            NullChecks.fail("Name is null");
            return 0;
        }
    }

    /**
     * data selects how the next token is read. 1 reads a Double. 2 keeps the text as a
     * LazilyParsedNumber. 3 reads a Long, or a Double when needed. Any other value reads a
     * BigDecimal.
     */
    public static Number readNumber(int data, JsonReader reader) throws IOException {
        String text;
        switch(data) {
            case 1:
                return reader.nextDouble();
            case 2:
                return new com.google.gson.internal.LazilyParsedNumber(reader.nextString());
            case 3:
                text = reader.nextString();
                Number number;
                // 46 is the character '.', so "1.5" goes straight to parseDouble. "12" becomes
                // Long 12. "1e3" fails Long.parseLong and falls back to parseDouble, giving
                // 1000.0.
                if (text.indexOf(46) >= 0) {
                    number = parseDouble(reader, text);
                } else {
                    try {
                        number = Long.parseLong(text);
                    } catch (NumberFormatException e) {
                        number = parseDouble(reader, text);
                    }
                }
                return number;
            default:
                text = reader.nextString();

                try {
                    // A NumberFormatException is rethrown as a JsonParseException carrying the
                    // text and the reader's previous path.
                    return GeneralUtilsKt.parseBigDecimalSafe(text);
                } catch (NumberFormatException e) {
                    throw new com.google.gson.JsonParseException(StringBuilders.of("Cannot parse ", text, "; at path ").append(reader.getPreviousPath()).toString(), e);
                }
        }
    }

    /**
     * mode is not used. Returns true only when Tink is not restricted to FIPS algorithms.
     */
    public static final boolean isNotFipsMode(int mode) {
       return !com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips();
    }

    /**
     * mode is not used. Returns true when FIPS-only is off. When it is on, the result comes from
     * Conscrypt.isBoringSslFIPSBuild, called by reflection. Any exception from that lookup,
     * including a missing class, is logged and counts as false.
     */
    public static final boolean isBoringSslFipsBuild(int mode) {
       if (com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
          Boolean isFipsBuild;
          try {
             Class conscrypt = Class.forName("org.conscrypt.Conscrypt");
             Method method = conscrypt.getMethod("isBoringSslFIPSBuild");
             isFipsBuild = (Boolean) method.invoke((Object) null);
          } catch (Exception e) {
              java.util.logging.Logger.getLogger(com.google.crypto.tink.config.internal.TinkFipsUtil.class.getName()).info("Conscrypt is not available or does not support checking for FIPS build.");
             isFipsBuild = Boolean.FALSE;
          }

          if (!isFipsBuild.booleanValue()) {
             return false;
          }
       }

       return true;
    }

    /**
     * Double.valueOf accepts "NaN" and "Infinity", so these are checked here. They are allowed
     * only when the reader is lenient; otherwise a MalformedJsonException is thrown. Text that
     * does not parse becomes a JsonParseException with the path.
     */
    public static Double parseDouble(JsonReader reader, String text) throws MalformedJsonException {
        try {
            Double value = Double.valueOf(text);
            if (value.isInfinite() || value.isNaN()) {
                if (!reader.isLenient()) {
                    throw new MalformedJsonException("JSON forbids NaN and infinities: " + value + "; at path " + reader.getPreviousPath());
                }
            }

            return value;
        } catch (NumberFormatException e) {
            throw new com.google.gson.JsonParseException(StringBuilders.of("Cannot parse ", text, "; at path ").append(reader.getPreviousPath()).toString(), e);
        }
    }

    /**
     * Codes 1 to 3 give false and 4 to 5 give true. Any other code raises a NullPointerException
     * through throw null.
     */
    public static boolean isUnsupportedType(int type) {
        switch(type) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }


    public static int hashCombineDouble(double value, int hash, int seed) {
        // Integer overflow wraps. With seed 31, the result is (Double.hashCode(value) + hash) *
        // 31.
        return (Double.hashCode(value) + hash) * seed;
    }





    /**
     * The result is base, then prefix, then ch. For example, ('x', "a", "b") gives "abx".
     */
    public static String concatCharString(char ch, String base, String prefix) {
        return new StringBuilder(base).append(prefix).append(ch).toString();
    }

    public static String concatIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatUriString(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * prefix is null-checked but not used in the result. For example, ("a", "p", true) gives
     * "atrue".
     */
    public static String concatBooleanString(String base, String prefix, boolean value) {
        String result = new StringBuilder(base).append(value).toString();
        Objects.requireNonNull(prefix);
        return result;
    }

    /**
     * Mutates the caller's builder and returns a snapshot of its full contents.
     */
    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntString(int value, String prefix, String suffix) {
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix);
    }

    /**
     * The order is base, then value, then append. For example, ("id=", ";", 5) gives "id=5;".
     */
    public static StringBuilder newBuilderLongString(String base, String append, long value) {
        return new StringBuilder(base)
                .append(value)
                .append(append);
    }

    /**
     * The list is only null-checked. Each call returns a new empty list.
     */
    public static ArrayList newArrayList(List list) {
        Objects.requireNonNull(list);
        return new ArrayList();
    }

    /**
     * The single worker thread is created by an SdkThreadFactory built from name. Tasks run one at
     * a time in submission order.
     */
    public static ExecutorService newSingleThreadExecutor(String name) {
        ExecutorService service = Executors.newSingleThreadExecutor(new SdkThreadFactory(name));
        Objects.requireNonNull(service);
        return service;
    }

    /**
     * Writes i1, prefix1, i2, suffix1 in that order. For example, (1, 2, "x", "y") appends "1x2y".
     */
    public static void appendIntPairs(int i1, int i2, String prefix1, String suffix1, StringBuilder builder) {
        builder.append(i1);
        builder.append(prefix1);
        builder.append(i2);
        builder.append(suffix1);
    }

    public static void setAndBind(int groupKey, Composer composer, int i, ComposeLambdaAdapter adapter) {
        // The layout's composite key: remembered, then set on the node through the setter.
        composer.updateRememberedValue(Integer.valueOf(groupKey));
        composer.apply(Integer.valueOf(i), adapter);
    }


    /**
     * If key1 equals key2, the second put overwrites the first, leaving i2.
     */
    public static void putIntPair(int i1, HashMap map, String key1, int i2, String key2) {
        map.put(key1, Integer.valueOf(i1));
        map.put(key2, Integer.valueOf(i2));
    }

    public static void appendClassName(Class clazz, StringBuilder builder, char separator) {
        builder.append(clazz.getName());
        builder.append(separator);
    }

    /**
     * The boolean is written first, then the three texts in order.
     */
    public static void appendBooleanStrings(String text1, String text2, String text3, StringBuilder sb, boolean bool) {
        sb.append(bool);
        sb.append(text1);
        sb.append(text2);
        sb.append(text3);
    }


    public static void appendStringLong(StringBuilder sb, String text, long value, String suffix) {
        sb.append(text);
        sb.append(value);
        sb.append(suffix);
    }

    /** Typed reads of a Gson object for the chat commands (see JsonObjectExtensions). */
    public static String optString(com.google.gson.JsonObject json, String key, String fallback) {
        return GetStringOrDefaultKt.getStringOrDefault(json, key, fallback);
    }

    public static String optStringOrNull(com.google.gson.JsonObject json, String key) {
        return GetStringOrNullKt.getStringOrNull(json, key);
    }

    /**
     * Returns a boxed Long read through getLongOrNull.
     */
    public static Long optNumber(com.google.gson.JsonObject json, String key) {
        return GetStringOrNullKt.getLongOrNull(json, key);
    }

    public static long optLong(com.google.gson.JsonObject json, String key, long fallback) {
        return GetLongOrDefaultKt.getLongOrDefault(json, key, fallback);
    }
}
