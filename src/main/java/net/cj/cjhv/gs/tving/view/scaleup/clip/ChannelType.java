/*
 * Lists the broadcast channels known to the clip section, each with its code, display name,
 * lower-case tag and logo drawable; fromCode finds a channel by its code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.R;

public enum ChannelType {
    CG("CG", "Nova Media", "cjenm", R.drawable.sc_img_ch_logo_cj_enm),
    C3("C3", "KBS", "kbs", R.drawable.sc_img_ch_logo_kbs),
    C2("C2", "MBC", "mbc", R.drawable.sc_img_ch_logo_mbc),
    C1("C1", "SBS", "sbs", R.drawable.sc_img_ch_logo_sbs),
    CE("CE", "JTBC", "jtbc", R.drawable.sc_img_ch_logo_jtbc),
    CD("CD", "채널A", "channela", R.drawable.sc_img_ch_logo_ch_a),
    CC("CC", "TV조선", "tvchosun", R.drawable.sc_img_ch_logo_tv_chosun),
    CF("CF", "MBN", "mbn", R.drawable.sc_img_ch_logo_mbn);

    public String displayName;
    public String code;
    public String tag;
    public int logoResource;

    ChannelType(String code, String displayName, String tag, int logoResource) {
        this.code = code;
        this.displayName = displayName;
        this.tag = tag;
        this.logoResource = logoResource;
    }

    /**
     * Compares codes case-sensitively in declaration order; an unknown or null code gives null, so
     * callers must check the result.
     */
    public static ChannelType fromCode(String code) {
        for (ChannelType channel : values()) {
            if (channel.code.equals(code)) {
                return channel;
            }
        }
        return null;
    }
}
