package unnamed

/** The adult-check flow of the VOD player, held by its view model (no member of it is called there). */
interface AdultCheckFlow
