/*
 * Builds the ad-proxy base URL for the current server mode and the ad query-string fragment for a
 * piece of media. The getter maps a mode to one host. The companion method picks which code
 * parameters to append from the media type. Both report through ErrorReporter2.fail and return
 * null when they meet a case they do not handle.
 */
package unnamed

class AproxyUrlProvider(val client: AppInfo) {
    val baseUrl: String?
        get() {
            val apiInfo: Any = ProdMode
            // QC and stage modes share one host; any mode not matched here is reported and yields
            // null.
            val baseUrl = if (apiInfo == ProdMode) {
                "https://aproxy-next.example"
            } else if (apiInfo == QcMode || apiInfo == StageMode) {
                "https://qc-aproxy.example"
            } else if (apiInfo == DevMode.DEV) {
                "https://dev-aproxy.example"
            } else {
                ErrorReporter2.fail()
                null
            }
            return baseUrl
        }

    companion object {
        /**
         * Returns a fragment that starts with "&" so it can be appended to an existing URL; for
         * example, a movie with movieCode "M1" gives "&tvingmv=M1".
         */
        fun buildAdParams(mediaInfo: MediaInfo2): String? {
            // AdOptions holds the media type, which selects the branch; adOptions holds the codes
            // that get appended.
            val AdOptions = mediaInfo.type
            val adOptions = mediaInfo.adOptions
            // String concatenation writes a null adOptions or a null code as the text "null"
            // rather than leaving the parameter out.
            return if (AdOptions == ChannelMediaType || AdOptions == LiveMediaType.INSTANCE || AdOptions == LiveSportsMediaType ||
                AdOptions == LiveEventMediaType || AdOptions == LiveReplayMediaType
            ) {
                "&tvingch=" + adOptions?.channelCode + "&tvingpg=" + adOptions?.programCode +
                        "&tvingep=" + adOptions?.episodeCode + "&pipch=" + adOptions?.pipChannelCode +
                        "&pippg=" + adOptions?.pipProgramCode + "&pipep=" + adOptions?.pipEpisodeCode
            } else if (AdOptions == QuickVodMediaType.INSTANCE || AdOptions == VodMediaType) {
                "&tvingpg=" + adOptions?.programCode + "&tvingep=" + adOptions?.episodeCode +
                        "&pippg=" + adOptions?.pipProgramCode + "&pipep=" + adOptions?.pipEpisodeCode
            } else if (AdOptions == MovieMediaType) {
                "&tvingmv=" + adOptions?.movieCode
            } else if (AdOptions == ClipMediaType || AdOptions == ShortClipMediaType || AdOptions == PreReleaseMediaType) {
                "&tvingclip=" + adOptions?.clipCode + "&clip_type=" + adOptions?.clipType
            } else if (AdOptions != AdMediaType && AdOptions != SeriesPreviewMediaType.INSTANCE && AdOptions != TrailerMediaType && AdOptions != PromoMediaType && AdOptions != ShortsTab.INSTANCE && AdOptions != LocalMediaType &&
                AdOptions != MoviePreviewMediaType && AdOptions != LivePreviewMediaType && AdOptions != ShortDramaMediaType
            ) {
                // Any type outside every list above is reported and returns null; the ad, preview,
                // promo, shorts, local and short-drama types fall through to an empty fragment.
                ErrorReporter2.fail()
                null
            } else {
                ""
            }
        }
    }
}
