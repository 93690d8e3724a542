package unnamed

/** The movie screen's report logs (SwitchingProvider case 40). */
class DownloadQueue : ContentLogFactory(), SeasonRepository
