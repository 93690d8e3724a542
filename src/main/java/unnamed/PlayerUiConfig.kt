package unnamed

/** The offline player's UI configuration, which the DI hands to its fragment (the download player dependency). */
class PlayerUiConfig
