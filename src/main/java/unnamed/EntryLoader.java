/*
 * A Function1 that ignores its argument and loads one media record from an HttpDataSourceImpl by
 * id and name. When a record is found, it adds the subtitles and the rating, then returns the
 * record; otherwise it returns null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EntryLoader implements Function1 {
    public final HttpDataSourceImpl store;
    public final long itemId;
    public final String itemName;

    public EntryLoader(HttpDataSourceImpl store, long itemId, String itemName) {
        this.store = store;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final Object invoke(Object obj) {
        String name = this.itemName;
        HttpDataSourceImpl source = this.store;
        long id = itemId;
        // The later lookups use the mediaId of the found record, not itemId.
        Media2 findPlayInfo = source.findMedia(id, name);
        if (findPlayInfo != null) {
            List subtitles = source.fetchSubtitles(findPlayInfo.mediaId);
            findPlayInfo.subtitles = subtitles;
            long mediaId = findPlayInfo.mediaId;
            // The rating query runs through ChannelHelper.runInTransaction on the source's store
            // with the flags false and true, and the result is cast to Rating.
            findPlayInfo.rating = (Rating) ChannelHelper.runInTransaction(source.store, false, true, new RatingQuery(source, mediaId, 0));
            return findPlayInfo;
        }
        // A missing record skips both follow-up lookups.
        return null;
    }
}
