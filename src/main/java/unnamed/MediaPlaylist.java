/*
 * Immutable playlist model holding variants, several rendition lists, format, session data and
 * session keys, plus a deduplicated list of every URL they reference. The constructor builds that
 * URL list in a fixed order and wraps each input in an unmodifiable view. copyWithKeys derives a
 * narrower playlist that keeps only the entries selected by StreamKeys.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends NamedItemList {
    public static final MediaPlaylist EMPTY;
    public final List audioRenditions;
    public final List closedCaptionRenditions;
    public final androidx.media3.common.b format;
    public final List muxedAudios;
    public final List muxedCaptionFormats;
    public final Map sessionData;
    public final List sessionKeys;
    public final List subtitleRenditions;
    public final List uris;
    public final List variants;

    static {
        final List empty = Collections.EMPTY_LIST;
        EMPTY = new MediaPlaylist("", empty, empty, empty, empty, empty, empty, null, empty, false, (Map)Collections.emptyMap(), empty);
    }

    public MediaPlaylist(final String s, final List list, List uniqueUris, final List list2, final List list3, final List list4, final List list5, final androidx.media3.common.b format, final List list6, final boolean b, final Map map, final List list7) {
        super(s, list, b);
        // URL order is variant URLs first, then audio, subtitle, closed-caption and muxed-audio
        // rendition URLs, each added only the first time it appears; e.g. two variants sharing one
        // URL contribute one entry.
        final ArrayList list8 = new ArrayList<Uri>();
        for (int i = 0; i < uniqueUris.size(); ++i) {
            final Uri a = ((PlaylistVariant)uniqueUris.get(i)).url;
            if (!list8.contains(a)) {
                list8.add(a);
            }
        }
        addUniqueUris(list8, list2);
        addUniqueUris(list8, list3);
        addUniqueUris(list8, list4);
        addUniqueUris(list8, list5);
        this.uris = Collections.unmodifiableList((List<? extends Uri>)list8);
        // These are unmodifiable views over the caller's lists, not copies.
        this.variants = Collections.unmodifiableList((List<? extends PlaylistVariant>)uniqueUris);
        this.audioRenditions = Collections.unmodifiableList((List<? extends PlaylistRendition>)list2);
        this.subtitleRenditions = Collections.unmodifiableList((List<? extends PlaylistRendition>)list3);
        this.closedCaptionRenditions = Collections.unmodifiableList((List<? extends PlaylistRendition>)list4);
        this.muxedAudios = Collections.unmodifiableList((List<? extends PlaylistRendition>)list5);
        this.format = format;
        List<Object> unmodifiableList;
        // muxedCaptionFormats may be null, unlike the other lists, which unmodifiableList requires
        // to be non-null.
        if (list6 != null) {
            unmodifiableList = (List<Object>)Collections.unmodifiableList((List<?>)list6);
        }
        else {
            unmodifiableList = null;
        }
        this.muxedCaptionFormats = unmodifiableList;
        this.sessionData = (Map)Collections.unmodifiableMap((Map<?, ?>)map);
        this.sessionKeys = (List)Collections.unmodifiableList((List<?>)list7);
    }

    /**
     * Appends each rendition URL not already present, keeping first-seen order.
     */
    public static void addUniqueUris(final ArrayList list, final List list2) {
        for (int i = 0; i < list2.size(); ++i) {
            final Uri a = ((PlaylistRendition)list2.get(i)).url;
            if (!list.contains(a)) {
                list.add(a);
            }
        }
    }

    /**
     * Keeps the list items whose index appears as streamIndex in a key with groupIndex n, in the
     * list's order; e.g. n=1 with keys (1,2),(1,0) returns items 0 and 2. Keys for other groups
     * are ignored, and duplicate keys add an item only once.
     */
    public static ArrayList filterByType(final int n, final List list, final List list2) {
        final ArrayList list3 = new ArrayList<Object>(list2.size());
        for (int i = 0; i < list.size(); ++i) {
            final Object value = list.get(i);
            for (int j = 0; j < list2.size(); ++j) {
                final StreamKey streamKey = (StreamKey)list2.get(j);
                if (streamKey.groupIndex == n && streamKey.streamIndex == i) {
                    list3.add(value);
                    break;
                }
            }
        }
        return list3;
    }

    @Override
    public final Object copyWithKeys(final List list) {
        final ArrayList filterByType = filterByType(0, this.variants, list);
        final List empty = Collections.EMPTY_LIST;
        return new MediaPlaylist(this.name, this.items, (List)filterByType, empty, filterByType(1, this.subtitleRenditions, list), filterByType(2, this.closedCaptionRenditions, list), empty, this.format, this.muxedCaptionFormats, this.enabled, this.sessionData, this.sessionKeys);
    }
}
