package unnamed

/** The impression log fields of a banner band; a curtain call adds its type and first-impression flag. */
fun bannerImpressionProperties(e: BannerImpressionEvent): ContentProperties = ContentDetailModel(
    e.screen, e.menuReferrer, BandType.BAND, e.isMore, null, e.bannerIsManual, e.bandType, e.bandRank, null,
    e.bandName, e.bandCode, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    e.bannerRanks, e.bannerCodes, e.bannerTitles, null, null, null, null, null,
    (e as? CurtainCallImpression)?.curtaincallType, (e as? CurtainCallImpression)?.isFirstImpression, null, 0, 0)
