package unnamed

/** An event a screen sends to its collectors (show/route events, the auth gate request). */
interface ActionEvent
