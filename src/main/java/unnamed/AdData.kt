package unnamed

/**
 * 광고 정보 (adResponse + outStreamAdVo)
 */
data class AdData(
    val adResponse: DisplayAdResponse? = null,
    val outStreamAdVo: OutStreamAdVo? = null
)
