package unnamed

/** The app-wide cast state the label view models are handed (CoreComponent.castStateHolder). */
class CastStateHolder
