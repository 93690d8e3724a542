/*
 * Builds a ContentProperties with extra fields, where two bitmasks choose which arguments are
 * replaced by null. A set bit in mask nulls the matching superclass argument, and a set bit in
 * mask1 nulls items or one of the nine fields stored here. With both masks zero, every passed
 * value is kept.
 */
package unnamed;

import java.util.List;

public final class RemoteConfig extends ContentProperties {
    /**
     * Held here rather than passed to the superclass; each is null when its mask1 bit is set.
     */
    public final Integer count;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String linkUrl;
    public final String label;
    public final String description;
    public final String code;
    public final String token;

    public RemoteConfig(LayoutOwner context, String text, BandType bandType, Boolean enabled, String name,
                        Boolean hidden, String summary, Integer width, Integer height, String url,
                        String caption, String thumbnail, String color, String icon, String badge,
                        Integer rank, String detail1, String detail2, String detail3, String detail4,
                        String detail5, String detail6, String detail7, String detail8, String detail9,
                        String detail10, String detail11, String detail12, String detail13,
                        List items, String extra, Integer count, String title, String subtitle,
                        String imageUrl, String linkUrl, String label, String description, String code,
                        String token, int mask, int mask1) {
        // Bits 0x2 through 0x20000000 of mask cover text through detail13 in argument order,
        // except 0x10000000, which picks between Boolean.FALSE and null rather than an argument;
        // for example mask 0x6 nulls text and bandType. Three positions are always null, and items
        // uses bit 0x2 of mask1.
        super((mask & 0x0002) != 0 ? null : text,
                (mask & 0x0004) != 0 ? null : bandType,
                (mask & 0x0008) != 0 ? null : enabled,
                (mask & 0x0010) != 0 ? null : name,
                (mask & 0x0020) != 0 ? null : hidden,
                (mask & 0x0040) != 0 ? null : summary,
                (mask & 0x0080) != 0 ? null : width,
                (mask & 0x0100) != 0 ? null : height,
                (mask & 0x0200) != 0 ? null : url,
                (mask & 0x0400) != 0 ? null : caption,
                (mask & 0x0800) != 0 ? null : thumbnail,
                (mask & 0x1000) != 0 ? null : color,
                (mask & 0x2000) != 0 ? null : icon,
                (mask & 0x4000) != 0 ? null : badge,
                (mask & 0x8000) != 0 ? null : rank,
                (mask & 0x10000) != 0 ? null : detail1,
                (mask & 0x20000) != 0 ? null : detail2,
                (mask & 0x40000) != 0 ? null : detail3,
                (mask & 0x80000) != 0 ? null : detail4,
                (mask & 0x100000) != 0 ? null : detail5,
                (mask & 0x200000) != 0 ? null : detail6,
                (mask & 0x400000) != 0 ? null : detail7,
                (mask & 0x800000) != 0 ? null : detail8,
                (mask & 0x1000000) != 0 ? null : detail9,
                (mask & 0x2000000) != 0 ? null : detail10,
                (mask & 0x4000000) != 0 ? null : detail11,
                (mask & 0x8000000) != 0 ? null : detail12,
                (mask & 0x10000000) != 0 ? null : Boolean.FALSE,
                (mask & 0x20000000) != 0 ? null : detail13,
                null, null, null,
                ((mask1 & 0x0002) != 0 ? null : items));
        // mask1 bits 0x8 through 0x800 cover count through token in order; mask1 0x18, for
        // example, leaves count and title null and keeps the rest.
        this.count = (mask1 & 0x0008) != 0 ? null : count;
        this.title = (mask1 & 0x0010) != 0 ? null : title;
        this.subtitle = (mask1 & 0x0020) != 0 ? null : subtitle;
        this.imageUrl = (mask1 & 0x0040) != 0 ? null : imageUrl;
        this.linkUrl = (mask1 & 0x0080) != 0 ? null : linkUrl;
        this.label = (mask1 & 0x0100) != 0 ? null : label;
        this.description = (mask1 & 0x0200) != 0 ? null : description;
        this.code = (mask1 & 0x0400) != 0 ? null : code;
        this.token = (mask1 & 0x0800) != 0 ? null : token;
    }

}
