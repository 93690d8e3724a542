package unnamed

/** The ads (display ads of the bands, paused-playback ads of the player) as the ad data source serves them. */
class AdRepository(val adRemoteDataSource: AdRemoteDataSource)
