package unnamed

/** The main screen's two menu board loaders, which the activity's injector sets together. */
class MenuBoardLoaders {
    lateinit var firstLoader: BoardLoader
    lateinit var secondLoader: BoardLoader
}
