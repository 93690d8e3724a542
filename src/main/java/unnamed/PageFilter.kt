package unnamed

/** The media menu's page filter (DI case 26). */
class PageFilter
