package unnamed

/** The VOD player's season holder (SwitchingProvider case 42 passes its DownloadQueue; no member of it is called there). */
interface SeasonRepository
