/*
 * Holds a context, preferences and request, two fixed three-entry lists of pairs, and a static
 * helper that builds a colon-prefixed, comma-joined key from a list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class CodecCapabilities {

    /**
     * Each codec object is built with true and paired with a label; only the second entry has a
     * non-empty label.
     */
    public static final List DRAWABLE_ATTRS = CollectionUtils.listOf(new Pair[]{
            new Pair<>(new AvcCodec(true), ""),
            new Pair<>(new HevcCodec(true), "hevc"),
            new Pair<>(new Vp9Codec(true), "")
    });

    public static final List CACHE_COLUMNS = CollectionUtils.listOf(new Pair[]{
            new Pair<>(1, ""),
            new Pair<>(4, ""),
            new Pair<>(2, "")
    });

    public final Context context;

    public final Preferences preferences;

    public final Request2 request;

    public CodecCapabilities(Context context, Preferences preferences, Request2 request) {
        this.context = context;
        this.preferences = preferences;
        this.request = request;
    }

    /**
     * Returns null for an empty list. Otherwise the result is str, then a colon, then each element
     * rendered by ReflectiveAction(11) and separated by commas; for example, "k" with two elements
     * gives "k:" followed by both rendered values.
     */
    public static String makeKey(String str, ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return null;
        }
        return StringHelpers.concat(str, ":", CollectionMaxUtil.joinToString(arrayList, ",", null, null, new ReflectiveAction(11), 30));
    }

}
