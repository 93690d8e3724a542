/*
 * Immutable detail model for a content item. Most scalar arguments go to ContentProperties, and
 * eleven list, string and flag fields are kept here. Two bit masks choose which arguments are
 * replaced by null. The layoutOwner argument is only null-checked and is never stored.
 */
package unnamed;

import java.util.List;

public final class ContentDetailModel extends ContentProperties {
    public final List cast;
    public final String copyright;
    public final List directors;
    public final List genres;
    public final List images;
    public final Boolean isAdult;
    public final List promotions;
    public final List ratings;
    public final List reviews;
    public final List videos;
    public final List writers;

    // Set bits in the two masks mark arguments that fall back to their defaults
    public ContentDetailModel(LayoutOwner layoutOwner, String text, BandType genreGrid, Boolean promotionGrid, String promotions, Boolean enabled, String genres, Integer backgroundColor, Integer itemHeight, String textColor, String contentImageAspectRatio, String ratings, String reviews, String contentImageHeight, String episode, Integer season, String listLabel, String itemsPerRowTablet, String browser, String itemWidth, String screenLabel, String releaseAt, String duration, String viewType, String web, String channelName, String channel, String channelKind, String searchOptions, String freePurchaseAt, List purchaseLabel, List horizontalSpacing, List genreItems, List requiresPurchase, List directorItems, List packageIds, List imageItems, List synopsis, String actionButtons, Boolean isPosterWide, List tabId, int defaultsMask, int listDefaultsMask) {
        // Each set bit in defaultsMask nulls the matching argument; for example, a mask of 18 (2 |
        // 16) sends null for text and promotions. genreGrid, promotionGrid, genres and
        // backgroundColor ignore the mask. Bit 268435456 picks null instead of Boolean.FALSE, and
        // the last four super arguments are always null.
        super((defaultsMask & 2) != 0 ? null : text, genreGrid, promotionGrid, (defaultsMask & 16) != 0 ? null : promotions, (defaultsMask & 32) != 0 ? null : enabled, genres, backgroundColor, (defaultsMask & 256) != 0 ? null : itemHeight, (defaultsMask & 512) != 0 ? null : textColor, (defaultsMask & 1024) != 0 ? null : contentImageAspectRatio, (defaultsMask & 2048) != 0 ? null : ratings, (defaultsMask & 4096) != 0 ? null : reviews, (defaultsMask & 8192) != 0 ? null : contentImageHeight, (defaultsMask & 16384) != 0 ? null : episode, (defaultsMask & 32768) != 0 ? null : season, (defaultsMask & 65536) != 0 ? null : listLabel, (defaultsMask & 131072) != 0 ? null : itemsPerRowTablet, (defaultsMask & 262144) != 0 ? null : browser, (defaultsMask & 524288) != 0 ? null : itemWidth, (defaultsMask & 1048576) != 0 ? null : screenLabel, (defaultsMask & 2097152) != 0 ? null : releaseAt, (defaultsMask & 4194304) != 0 ? null : duration, (defaultsMask & 8388608) != 0 ? null : viewType, (defaultsMask & 16777216) != 0 ? null : web, (defaultsMask & 33554432) != 0 ? null : channelName, (defaultsMask & 67108864) != 0 ? null : channel, (defaultsMask & 134217728) != 0 ? null : channelKind, (defaultsMask & 268435456) != 0 ? null : Boolean.FALSE, (defaultsMask & 536870912) != 0 ? null : searchOptions, null, null, null, null);
        // The layout owner must not be null (checked after super, which Java requires first).
        layoutOwner.getClass();
        // promotions and videos take purchaseLabel and horizontalSpacing exactly as given; no mask
        // bit can null them.
        this.promotions = purchaseLabel;
        this.videos = horizontalSpacing;
        // Bits 32 through 8192 of listDefaultsMask null the remaining fields, one bit each. For
        // example, 96 (32 | 64) leaves genres and cast null while directors keeps directorItems.
        this.genres = (listDefaultsMask & 32) != 0 ? null : genreItems;
        this.cast = (listDefaultsMask & 64) != 0 ? null : requiresPurchase;
        this.directors = (listDefaultsMask & 128) != 0 ? null : directorItems;
        this.writers = (listDefaultsMask & 256) != 0 ? null : packageIds;
        this.images = (listDefaultsMask & 512) != 0 ? null : imageItems;
        this.ratings = (listDefaultsMask & 1024) != 0 ? null : synopsis;
        this.copyright = (listDefaultsMask & 2048) != 0 ? null : actionButtons;
        this.isAdult = (listDefaultsMask & 4096) != 0 ? null : isPosterWide;
        this.reviews = (listDefaultsMask & 8192) != 0 ? null : tabId;
    }
}
