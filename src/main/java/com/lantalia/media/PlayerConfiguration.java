/*
 * Holds player settings as a map from string keys to boxed values, read and written through typed
 * accessors that check the stored type before returning it. getPlayerOptions builds a new d40_2
 * and copies each recognised key into its own field of that object, converting or clamping some
 * values on the way. Keys without a matching case stay in the map but are not applied to the
 * options object. map() returns a read-only snapshot for display in which the values of keys whose
 * constants carry SensitiveKey are replaced, and the set of those keys is found by reflection once
 * and shared by all instances.
 */
package com.lantalia.media;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import i.n.i.t.v.i.n.g.d40_2;
import i.n.i.t.v.i.n.g.pc_2;
import i.n.i.t.v.i.n.g.u2_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

/**
 * Instances are not synchronized, so concurrent setters and getPlayerOptions on one instance need
 * outside locking. The KEY_ constants are the map keys; applyOptions matches on their string
 * values, so a caller must use the same string, not the constant's name.
 */
public class PlayerConfiguration {
    public static final String KEY_MAX_VIDEO_WIDTH = "MAX_VIDEO_WIDTH";
    public static final String KEY_MAX_VIDEO_HEIGHT = "MAX_VIDEO_HEIGHT";
    public static final String KEY_MAX_BANDWIDTH = "MAX_BANDWIDTH";
    public static final String KEY_MIN_BANDWIDTH = "MIN_BANDWIDTH";
    public static final String KEY_MAX_BUFFER_DURATION = "MAX_BUFFER_DURATION_MS";
    public static final String KEY_PLAYBACK_BUFFER_DURATION = "PLAYBACK_BUFFER_DURATION";
    public static final String KEY_REBUFFER_DURATION = "REBUFFER_DURATION";
    public static final String KEY_ABR_ENABLED = "ABR_ENABLED";
    public static final String KEY_INITIAL_VIDEO_TRACK_INDEX = "INITIAL_VIDEO_TRACK_INDEX";
    public static final String KEY_LIVE_PRESENTATION_DELAY = "LIVE_PRESENTATION_DELAY";
    public static final String KEY_QUALITY_INCREASE_BUFFER = "KEY_QUALITY_INCREASE_BUFFER";
    public static final String KEY_QUALITY_DECREASE_BUFFER = "KEY_QUALITY_DECREASE_BUFFER";
    public static final String KEY_BANDWIDTH_ESTIMATION_FRACTION = "KEY_BANDWIDTH_ESTIMATION_FRACTION";
    public static final String KEY_KEY_FRAME_ONLY_MODE_ENABLED = "KEY_FRAME_ONLY_MODE_ENABLED";
    public static final String KEY_KEY_FRAME_ONLY_MODE_SYNC_THRESHOLD = "KEY_FRAME_ONLY_MODE_SYNC_THRESHOLD";
    public static final String KEY_KEY_FRAME_ONLY_MODE_CONSECUTIVE_DROPS = "KEY_FRAME_ONLY_MODE_CONSECUTIVE_DROPS";
    public static final String KEY_VIDEO_LAGGING_DELAY = "VIDEO_LAGGING_DELAY";
    public static final String KEY_VIDEO_LAGGING_COUNT = "VIDEO_LAGGING_COUNT";
    public static final String KEY_NON_IDR_FRAMES_ALLOWED = "NON_IDR_FRAMES_ALLOWED";
    public static final String KEY_ALLOW_RESOLUTION_EXCEEDING_VIEWPORT = "ALLOW_RESOLUTION_EXCEEDING_VIEWPORT";
    public static final String KEY_ENABLE_THREADED_VIDEO_CODEC = "ENABLE_THREADED_VIDEO_CODEC";
    public static final String KEY_DISABLE_VIDEO = "DISABLE_VIDEO";
    public static final String KEY_ENABLE_RANGE_REQUEST_FOR_ENCRYPTED_CHUNK = "ENABLE_RANGE_REQUEST_FOR_ENCRYPTED_CHUNK";
    public static final String KEY_ALLOW_GZIP_ENCODING = "ALLOW_GZIP_ENCODING";
    public static final String KEY_OFFLINE_PLAYBACK_ONLY = "OFFLINE_PLAYBACK_ONLY";
    public static final String KEY_LIVE_START_FROM_LIVE_POSITION = "LIVE_START_FROM_LIVE_POSITION";
    public static final String KEY_HLS_OPTIMIZATION_FOR_ALIGNED_SEGMENTS = "HLS_OPTIMIZATION_FOR_ALIGNED_SEGMENTS";
    public static final String KEY_RECOVER_LIVE_PLAYBACK = "RECOVER_LIVE_PLAYBACK";
    public static final String KEY_HLS_PLAYLIST_STUCK_DURATION = "HLS_PLAYLIST_STUCK_DURATION";
    public static final String KEY_STARTUP_MUTE_DURATION = "STARTUP_MUTE_DURATION";
    public static final String KEY_ENABLE_HLS_VIDEO_RENDITION_GROUP = "ENABLE_HLS_VIDEO_RENDITION_GROUP";
    public static final String KEY_ENABLE_SMOOTH_TRACK_CHANGE = "ENABLE_SMOOTH_TRACK_CHANGE";
    public static final String KEY_MULTI_ANGLE_MAX_THUMBNAIL_AREA_SIZE = "MULTI_ANGLE_MAX_THUMBNAIL_AREA_SIZE";
    public static final String KEY_SHOW_MULTI_ANGLE_DEBUG_INFO = "SHOW_MULTI_ANGLE_DEBUG_INFO";
    public static final String KEY_USE_SECURE_SCREEN = "USE_SECURE_SCREEN";
    public static final String KEY_IS_SUB_MULTI_VIEW = "IS_SUB_MULTI_VIEW";
    public static final String KEY_ENABLE_ONLY_VIDEO = "ENABLE_ONLY_VIDEO";
    public static final String KEY_USE_MULTIVIEW_TIME_SYNC = "KEY_USE_MULTIVIEW_TIME_SYNC";
    public static final String KEY_ENABLE_CODEC_WORKAROUND_FOR_ABORT_AND_SWITCH_DOWN = "ENABLE_CODEC_WORKAROUND_FOR_ABORT_AND_SWITCH_DOWN";
    public static final String KEY_DISABLE_ABORT_AND_SWITCH_DOWN_FOR_TIMEOUT = "DISABLE_ABORT_AND_SWITCH_DOWN_FOR_TIMEOUT";
    public static final String KEY_PREFER_AAC = "PREFER_AAC";
    public static final String KEY_MAX_AUDIO_CHANNEL_COUNT = "MAX_AUDIO_CHANNEL_COUNT";
    public static final String KEY_RESTART_WITH_ALTERNATIVE_AUDIO = "RESTART_WITH_ALT_AUDIO";
    public static final String KEY_MIN_STARTUP_BANDWIDTH = "KEY_MIN_STARTUP_BANDWIDTH";
    public static final String KEY_STARTUP_BANDWIDTH = "STARTUP_BANDWIDTH";
    public static final String KEY_BANDWIDTH_FRACTION_ADJUST_FOR_LOW_BUFFER = "EY_BANDWIDTH_FRACTION_ADJUST_FOR_LOW_BUFFER";
    public static final String KEY_ENABLE_LOW_BITRATE_BUFFER_CONFIG = "ENABLE_LOW_BITRATE_BUFFER_CONFIG";
    public static final String KEY_LOW_BITRATE_BUFFER_CONFIG_THRESHOLD = "LOW_BITRATE_BUFFER_CONFIG_THRESHOLD";
    public static final String KEY_MAX_BUFFER_DURATION_FOR_LOW_BITRATE = "MAX_BUFFER_DURATION_FOR_LOW_BITRATE";
    public static final String KEY_ENABLE_AWS_MEDIA_ANALYTICS = "ENABLE_AWS_MEDIA_ANALYTICS";

    /**
     * Constants marked with SensitiveKey have their values masked in map(); they are still stored
     * and applied unchanged.
     */
    @SensitiveKey
    public static final String KEY_LOCAL_FILE_ENCRYPTION_DIRECTORY = "LOCAL_FILE_ENCRYPTION_DIRECTORY";
    @SensitiveKey
    public static final String KEY_LOCAL_FILE_ENCRYPTION_KEY = "LOCAL_FILE_ENCRYPTION_KEY";

    /**
     * Values below 1 stored under this key are replaced when applied, as shown in applyOptions.
     */
    public static final String KEY_SEGMENT_START_INDEX = "KEY_SEGMENT_START_INDEX";

    @SensitiveKey
    public static final String KEY_DRM_AES_SERVER_HEADER = "DRM_AES_SERVER_HEADER";
    @SensitiveKey
    public static final String KEY_DRM_PLAYREADY_SERVER_URL = "DRM_PLAYREADY_SERVER_URL";
    @SensitiveKey
    public static final String KEY_DRM_PLAYREADY_SERVER_HEADER = "DRM_PLAYREADY_SERVER_HEADER";
    @SensitiveKey
    public static final String KEY_DRM_PLAYREADY_CUSTOMDATA = "DRM_PLAYREADY_CUSTOMDATA";
    @SensitiveKey
    public static final String KEY_DRM_WIDEVINE_SERVER_URL = "DRM_WIDEVINE_SERVER_URL";
    @SensitiveKey
    public static final String KEY_DRM_WIDEVINE_SERVER_HEADER = "DRM_WIDEVINE_SERVER_HEADER";
    @SensitiveKey
    public static final String KEY_DRM_WIDEVINE_CUSTOMDATA = "DRM_WIDEVINE_CUSTOMDATA";
    /**
     * Stored as one comma-separated string and split into an array when applied.
     */
    public static final String KEY_DRM_SCHEMES_PRIORITY = "DRM_SCHEMES_PRIORITY";
    @SensitiveKey
    public static final String KEY_DRM_OFFLINE_KEY_STORAGE_NAME = "DRM_OFFLINE_KEY_STORAGE_NAME";
    public static final String KEY_DRM_WIDEVINE_SECURITY_LEVEL = "DRM_WIDEVINE_SECURITY_LEVEL";

    
    // values of keys annotated with SensitiveKey, hidden in map()
    private final static List<String> sensitiveKeys = new ArrayList<>();
    /**
     * RUNTIME retention is required because collectSensitiveKeys reads the annotation with
     * isAnnotationPresent at run time; with a shorter retention no key would be found and nothing
     * would be masked.
     */
    @Retention(value = RetentionPolicy.RUNTIME)
    private @interface  SensitiveKey {
    }
    
    
    /**
     * May hold null values through setString or setObject; contains then returns true while the
     * typed getters throw IllegalStateException.
     */
    private final Map<String, Object> values = new HashMap<>();

    public PlayerConfiguration() {
    }

    /**
     * A null argument gives an empty configuration; byte arrays are copied so later changes to the
     * source's arrays don't reach this one, while other values are put as the same references.
     */
    public PlayerConfiguration(PlayerConfiguration custom) {
        if (null != custom) {
            for (Map.Entry<String, Object> entry : custom.values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    byte[] tmp = (byte[]) value;
                    byte[] byte_value = Arrays.copyOf(tmp, tmp.length);
                    values.put(entry.getKey(), byte_value);
                } else {
                    values.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Both getDouble and getFloat accept only a stored Double, so a value from setDouble or
     * setFloat is read here; a missing, null or non-Double value ends in IllegalStateException.
     */
    private double getDoubleOrFloat(String key) throws IllegalStateException {
        try {
            return getDouble(key);
        } catch (IllegalStateException e) {
            return getFloat(key);
        }
    }

    /**
     * Returns an empty array for null or empty input, so the caller always gets a non-null array.
     */
    @NonNull
    private String[] splitList(String value) {
        if (value == null) {
            return new String[0];
        } else if (!TextUtils.isEmpty(value)) {
            try {
                // String.split drops trailing empty entries, and each remaining part is trimmed:
                // "widevine, playready ," gives ["widevine", "playready"], while "a,,b" keeps an
                // empty middle entry, giving ["a", "", "b"].
                String[] splited = value.split(",");
                for (int index = 0; index < splited.length; index++) {
                    splited[index] = splited[index].trim();
                }
                return splited;
            } catch (PatternSyntaxException e) {
                // ignore
            }
        }
        return new String[0];
    }

    /**
     * Writes every recognised key of this configuration into the given object and returns that
     * same object.
     */
    private d40_2 applyOptions(d40_2 player_options) throws IllegalArgumentException {
        // Called before any key is applied, so any field it sets is then overwritten by the
        // per-key writes below.
        player_options.h();

        // No two cases write the same field, so the unspecified HashMap iteration order does not
        // change the result; keys with no case fall through the switch and are skipped.
        for (String key : keySet()) {
            try {
                switch (key) {
                    case KEY_MAX_VIDEO_WIDTH:
                        player_options.f = getInt(key);
                        break;
                    case KEY_MAX_VIDEO_HEIGHT:
                        player_options.g = getInt(key);
                        break;
                    case KEY_MAX_BANDWIDTH:
                        player_options.d = getInt(key);
                        break;
                    case KEY_MIN_BANDWIDTH:
                        player_options.e = getInt(key);
                        break;
                    case KEY_MAX_BUFFER_DURATION:
                        player_options.l = getInt(key);
                        break;
                    case KEY_PLAYBACK_BUFFER_DURATION:
                        player_options.m = getInt(key);
                        break;
                    case KEY_REBUFFER_DURATION:
                        player_options.n = getInt(key);
                        break;
                    case KEY_ABR_ENABLED:
                        player_options.h = getBoolean(key);
                        break;
                    case KEY_INITIAL_VIDEO_TRACK_INDEX:
                        player_options.k = getInt(key);
                        break;
                    case KEY_LIVE_PRESENTATION_DELAY:
                        // Scaled by 1000 before storing: 5 becomes 5000; an int overflow follows
                        // for stored values above 2147483.
                        player_options.o = getInt(key)*1000;
                        break;
                    case KEY_QUALITY_INCREASE_BUFFER:
                        player_options.p = getInt(key);
                        break;
                    case KEY_QUALITY_DECREASE_BUFFER:
                        player_options.q = getInt(key);
                        break;
                    case KEY_BANDWIDTH_ESTIMATION_FRACTION:
                        // Accepts a value stored by either setDouble or setFloat and narrows it to
                        // float.
                        player_options.r = (float) getDoubleOrFloat(key);
                        break;
                    case KEY_KEY_FRAME_ONLY_MODE_ENABLED:
                        player_options.u = getBoolean(key);
                        break;
                    case KEY_KEY_FRAME_ONLY_MODE_SYNC_THRESHOLD:
                        // Scaled by 1000 like the live delay, so 2 becomes 2000.
                        player_options.v = getInt(key)*1000;
                        break;
                    case KEY_KEY_FRAME_ONLY_MODE_CONSECUTIVE_DROPS:
                        player_options.w = getInt(key);
                        break;
                    // Non-negative values are scaled by 1000 (3 becomes 3000), while a negative
                    // value is copied unscaled, so -1 stays -1.
                    case KEY_VIDEO_LAGGING_DELAY: {
                        int temp = getInt(key);
                        player_options.x = temp >= 0 ? temp * 1000 : temp;
                        break;
                    }
                    case KEY_VIDEO_LAGGING_COUNT:
                        player_options.y = getInt(key);
                        break;
                    // These keys have no KEY_ constant, so callers must set them with the exact
                    // literal string.
                    case "RANDOM_VIDEO_TRACKS":
                        player_options.i_4 = getBoolean(key);
                        break;
                    case "RANDOM_AUDIO_TRACKS":
                        player_options.j = getBoolean(key);
                        break;
                    case KEY_NON_IDR_FRAMES_ALLOWED:
                        player_options.z = getBoolean(key);
                        break;
                    case KEY_ALLOW_RESOLUTION_EXCEEDING_VIEWPORT:
                        player_options.A = getBoolean(key);
                        break;
                    case KEY_ENABLE_THREADED_VIDEO_CODEC:
                        player_options.B = getBoolean(key);
                        break;
                    case KEY_DISABLE_VIDEO:
                        player_options.C = getBoolean(key);
                        break;
                    case KEY_SEGMENT_START_INDEX:
                        player_options.E = getInt(key);
                        // Any value below 1 falls back to 3: 0 or -5 become 3, while 1 and above
                        // are kept.
                        if (player_options.E < 1) {
                            player_options.E = 3;
                        }
                        break;
                    case KEY_ENABLE_RANGE_REQUEST_FOR_ENCRYPTED_CHUNK:
                        player_options.F = getBoolean(key);
                        break;
                    case KEY_ALLOW_GZIP_ENCODING:
                        player_options.G = getBoolean(key);
                        break;
                    case "EXPERIMENTAL_USE_CRONET":
                        player_options.H = getBoolean(key);
                        break;
                    case "EXPERIMENTAL_USE_HTTP_COOKIES":
                        player_options.I = getBoolean(key);
                        break;
                    case KEY_OFFLINE_PLAYBACK_ONLY:
                        player_options.J = getBoolean(key);
                        break;
                    case KEY_LIVE_START_FROM_LIVE_POSITION:
                        player_options.K = getBoolean(key);
                        break;
                    case KEY_HLS_OPTIMIZATION_FOR_ALIGNED_SEGMENTS:
                        player_options.L = getBoolean(key);
                        break;
                    case KEY_RECOVER_LIVE_PLAYBACK:
                        player_options.M = getBoolean(key);
                        break;
                    case KEY_HLS_PLAYLIST_STUCK_DURATION:
                        player_options.N = getInt(key);
                        break;
                    case KEY_STARTUP_MUTE_DURATION: {
                        int temp = getInt(key);
                        // Negative durations are clamped to 0, so -200 becomes 0.
                        player_options.D = temp >= 0 ? temp : 0;
                        break;
                    }
                    case KEY_ENABLE_HLS_VIDEO_RENDITION_GROUP:
                        player_options.s0 = getBoolean(key);
                        break;
                    case KEY_ENABLE_SMOOTH_TRACK_CHANGE:
                        player_options.t0 = getBoolean(key);
                        break;
                    case KEY_MULTI_ANGLE_MAX_THUMBNAIL_AREA_SIZE:
                        player_options.u0 = getInt(key);
                        break;
                    case KEY_SHOW_MULTI_ANGLE_DEBUG_INFO:
                        player_options.v0 = getBoolean(key);
                        break;
                    case KEY_DRM_PLAYREADY_SERVER_URL:
                        player_options.O = getString(key);
                        break;
                    case KEY_DRM_PLAYREADY_SERVER_HEADER:
                        player_options.P = getString(key);
                        break;
                    case KEY_DRM_PLAYREADY_CUSTOMDATA:
                        player_options.Q = getString(key);
                        break;
                    case KEY_DRM_WIDEVINE_SERVER_URL:
                        player_options.R = getString(key);
                        break;
                    case KEY_DRM_WIDEVINE_SERVER_HEADER:
                        player_options.S = getString(key);
                        break;
                    case KEY_DRM_WIDEVINE_CUSTOMDATA:
                        player_options.T = getString(key);
                        break;
                    case KEY_DRM_SCHEMES_PRIORITY:
                        // The stored comma-separated string becomes a trimmed array, so "widevine,
                        // playready" yields two entries in that order.
                        player_options.U = splitList(getString(key));
                        break;
                    case KEY_DRM_AES_SERVER_HEADER:
                        player_options.V = getString(key);
                        break;
                    case KEY_DRM_OFFLINE_KEY_STORAGE_NAME:
                        player_options.W = getString(key);
                        break;
                    case KEY_DRM_WIDEVINE_SECURITY_LEVEL:
                        player_options.X = getString(key);
                        break;
                    // The four CUSTOM_PLAYER_CONFIGURATION keys are applied only when pc_2.a
                    // equals one specific u2_2 constant; otherwise the value is not read at all,
                    // so even a wrongly typed value raises nothing.
                    case "CUSTOM_PLAYER_CONFIGURATION1":
                        if (pc_2.a == u2_2.OKSUSU) {
                            player_options.Y = getBoolean(key);
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION2":
                        if (pc_2.a == u2_2.OKSUSU) {
                            player_options.Z = getInt(key);
                            // Limited to the range -12 to 12: 20 becomes 12, -15 becomes -12, and
                            // 7 is kept.
                            if (player_options.Z < -12) {
                                player_options.Z = -12;
                            } else if (player_options.Z > 12) {
                                player_options.Z = 12;
                            }
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION3":
                        if (pc_2.a == u2_2.OKSUSU) {
                            player_options.a0 = getString(key);
                        }
                        break;
                    case "CUSTOM_PLAYER_CONFIGURATION4":
                        if (pc_2.a == u2_2.OKSUSU) {
                            player_options.b0 = getInt(key);
                        }
                        break;
                    case KEY_LOCAL_FILE_ENCRYPTION_KEY:
                        // getObject checks only for null, so any stored type, a byte array for
                        // example, is passed through unchanged.
                        player_options.c0 = getObject(key);
                        break;
                    case KEY_LOCAL_FILE_ENCRYPTION_DIRECTORY:
                        player_options.d0 = getString(key);
                        break;
                    case KEY_ENABLE_CODEC_WORKAROUND_FOR_ABORT_AND_SWITCH_DOWN:
                        player_options.n0 = getBoolean(key);
                        break;
                    case KEY_DISABLE_ABORT_AND_SWITCH_DOWN_FOR_TIMEOUT:
                        player_options.m0 = getBoolean(key);
                        break;
                    case KEY_PREFER_AAC:
                        player_options.j0 = getBoolean(key);
                        break;
                    case KEY_MAX_AUDIO_CHANNEL_COUNT:
                        player_options.k0 = getInt(key);
                        break;
                    case KEY_MIN_STARTUP_BANDWIDTH:
                        player_options.c = getInt(key);
                        break;
                    case KEY_STARTUP_BANDWIDTH:
                        player_options.b = getInt(key);
                        break;
                    case KEY_USE_SECURE_SCREEN:
                        player_options.q0 = getBoolean(key);
                        break;
                    case KEY_IS_SUB_MULTI_VIEW:
                        player_options.o0 = getBoolean(key);
                        break;
                    case KEY_ENABLE_ONLY_VIDEO:
                        player_options.p0 = getBoolean(key);
                        break;
                    case KEY_USE_MULTIVIEW_TIME_SYNC:
                        player_options.r0 = getBoolean(key);
                        break;
                    case "DISABLE_SSL_HOST_VERIFICATION":
                        player_options.x0 = getBoolean(key);
                        break;
                    case KEY_BANDWIDTH_FRACTION_ADJUST_FOR_LOW_BUFFER:
                        // getFloat returns a double read from a stored Double, so the cast narrows
                        // it to float.
                        player_options.i0 = (float) getFloat(key);
                        break;
                    case KEY_ENABLE_LOW_BITRATE_BUFFER_CONFIG:
                        player_options.f0 = getBoolean(key);
                        break;
                    case KEY_LOW_BITRATE_BUFFER_CONFIG_THRESHOLD:
                        player_options.g0 = getInt(key);
                        break;
                    case KEY_MAX_BUFFER_DURATION_FOR_LOW_BITRATE:
                        player_options.h0 = getInt(key);
                        break;
                    case KEY_ENABLE_AWS_MEDIA_ANALYTICS:
                        player_options.w0 = getBoolean(key);
                        break;
                }
            } catch (ClassCastException e) {
                // Wraps the exception with the key in the message; the IllegalStateException the
                // getters throw for a null or wrongly typed value is not caught here and leaves
                // the method unchanged.
                throw new IllegalArgumentException("invalid class type for " + key, e);
            }
        }
        // Runs once after the loop, when every key's field has been written, so the options
        // object sees a single call at the end, even for an empty configuration.
        player_options.a();

        return player_options;
    }

    /**
     * Reports presence of the key, so it returns true even when the stored value is null.
     */
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * Formats any stored value for display without a type check; missing and null values both give
     * "(null)", and a byte array is listed element by element, for example "[1, 2, 3]".
     */
    public String getAsString(String key) {
        Object v = values.get(key);
        if (v == null) {
            return "(null)";
        }

        if (v instanceof String) {
            return (String) v;
        } else if (v instanceof byte[]) {
            return Arrays.toString((byte[]) v);
        }

        return v.toString();
    }

    /**
     * Throws IllegalStateException when the key is missing, holds null or holds something other
     * than a Boolean.
     */
    public boolean getBoolean(String key) throws IllegalStateException {
        Object value = values.get(key);
        checkValueType(key, 1, value);
        return (Boolean) value;
    }

    /**
     * Only a value stored as Double passes; an Integer such as one from setInt is rejected, not
     * widened.
     */
    public double getDouble(String key) throws IllegalStateException {
        Object value = values.get(key);
        checkValueType(key, 7, value);
        return (Double) value;
    }

    /**
     * Reads the same Double that setFloat stores, so it returns double rather than float, and
     * callers narrow it themselves.
     */
    public double getFloat(String key) throws IllegalStateException {
        Object value = values.get(key);
        checkValueType(key, 7, value);
        return (Double) value;
    }

    /**
     * A value stored with setDouble is rejected even when it is whole, such as 3.0.
     */
    public int getInt(String key) throws IllegalStateException {
        Object value = values.get(key);
        checkValueType(key, 5, value);
        return (Integer) value;
    }

    /**
     * Only a missing or null value is rejected; any non-null object is returned as it is.
     */
    public Object getObject(String key) {
        Object value = values.get(key);
        checkValueType(key, 0, value);
        return value;
    }

    /**
     * Builds a new options object on each call, so later changes to this configuration don't alter
     * objects already returned; a null or wrongly typed value for a recognised key makes this
     * throw.
     */
    @NonNull
    public d40_2 getPlayerOptions() {
        return applyOptions(new d40_2());
    }

    /**
     * Throws IllegalStateException for a missing or null value, so callers that may leave a string
     * unset should check contains first.
     */
    public String getString(String key) {
        Object value = values.get(key);
        checkValueType(key, 8, value);
        return (String) value;
    }

    /**
     * Returns the map's live key view, so removing a key through it removes the entry from this
     * configuration.
     */
    public Set<String> keySet() {
        return values.keySet();
    }

    /**
     * Builds a fresh copy on every call; values of keys listed in sensitiveKeys become
     * "<suppressed>" and all others are the stored references.
     */
    public Map<String, Object> map() {
        Map<String, Object> rc = new HashMap<>();

        try {
            collectSensitiveKeys();
        } catch (IllegalAccessException e) {
            // If reflection fails the result holds only this marker entry and none of the
            // configured values.
            rc.put("Failed", "Failed");
            return Collections.unmodifiableMap(rc);
        }

        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Keys are compared by string value, so a key set with a literal that equals a
            // sensitive constant's value is masked too.
            rc.put(entry.getKey(), sensitiveKeys.contains(entry.getKey()) ? "<suppressed>" : entry.getValue());
        }
        return Collections.unmodifiableMap(rc);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void setDouble(String key, double value) {
        values.put(key, value);
    }

    /**
     * The value is boxed as Double, not Float, which is what getFloat and getDoubleOrFloat expect
     * when reading it back.
     */
    public void setFloat(String key, double value) {
        values.put(key, value);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    /**
     * Stores the reference as given, so a mutable object changed later by the caller also changes
     * what getPlayerOptions applies; the copy constructor copies only byte arrays.
     */
    public void setObject(String key, Object value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    /**
     * Fills the shared list by reflection on the first call only; after it is non-empty it is
     * never rebuilt. The method is synchronized, so a concurrent first call waits until the list
     * is complete.
     */
    private static synchronized void collectSensitiveKeys() throws IllegalAccessException {
        // An empty list means collection has not run yet; the annotated constants always yield
        // entries, so this branch runs once per process.
        if (sensitiveKeys.size() == 0) {
            Field[] fields = PlayerConfiguration.class.getDeclaredFields();
            for (Field f : fields) {
                if (f.isAnnotationPresent(SensitiveKey.class)) {
                    int modifier = f.getModifiers();
                    // Only static String fields are read, because the key values live in static
                    // constants and the cast below needs a String.
                    if (Modifier.isStatic(modifier)) {
                        if (f.getType() == String.class) {
                            // For a static field, Field.get ignores its argument, so the empty
                            // string here only fills the required parameter.
                            String value = (String) f.get("");
                            sensitiveKeys.add(value);
                        }
                    }
                }
            }
        }
    }

    /**
     * expectedType selects which boxed class the value must be: 0 accepts any non-null value, 1
     * Boolean, 5 Integer, 7 Double, 8 String, 9 byte array, and the other cases the remaining
     * primitive wrappers.
     */
    private void checkValueType(String key, int expectedType, Object value) {
        // Null is checked first so every type code, including 0, rejects a missing or null value
        // with IllegalStateException.
        if (null == value) {
            throw new IllegalStateException("value for key " + key + " is null");
        }
        boolean isInvalid = false;
        switch (expectedType) {
        case 0:
            break;
        case 1:
            isInvalid = !(value instanceof Boolean);
            break;
        case 2:
            isInvalid = !(value instanceof Byte);
            break;
        case 3:
            isInvalid = !(value instanceof Character);
            break;
        case 4:
            isInvalid = !(value instanceof Short);
            break;
        case 5:
            isInvalid = !(value instanceof Integer);
            break;
        case 6:
            isInvalid = !(value instanceof Long);
            break;
        case 7:
            isInvalid = !(value instanceof Double);
            break;
        case 8:
            isInvalid = !(value instanceof String);
            break;
        case 9:
            isInvalid = !(value instanceof byte[]);
            break;
        default:
            // An unknown type code is a caller error and raises IllegalArgumentException, unlike a
            // value mismatch, which raises IllegalStateException.
            throw new IllegalArgumentException("invalid type for " + key + " " + value.getClass());
        }

        if (isInvalid) {
            throw new IllegalStateException("value for key " + key + " is not match");
        }
    }

}
