package net.cj.cjhv.gs.tving.common.consts;

/** The older URL scheme's names: the query keys a link may carry and the hosts (actions) it may name. */
public final class SCHEMES {
    private SCHEMES() {}

    /** Query keys kept from a link; [2] is the content code, [10] the title. */
    public static final String[] URL_KEYS = {
        "ver", "type", "cd", "otp", "url", "login_YN", "PGM_CD", "orientation", "sort", "date", "title"
    };

    /** Keys whose values come encoded twice. */
    public static final String[] URL_KEYS_URLDecoder = { "url", "title" };

    /** The hosts the older screens act on. */
    public static final String[] URL_ACTOIN_HOST_LIST = {
        "login", "recommend", "theme", "web", "live", "vod", "movie", "free", "play", "reserve",
        "search", "my", "schedule", "event", "packagelist", "set", "channellist"
    };
}
