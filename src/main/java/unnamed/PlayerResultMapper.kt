package unnamed

/** The player screen's result mapper over the app's URL source ([CheckWhiteListUseCase]). */
class PlayerResultMapper(@JvmField val urlSource: CheckWhiteListUseCase) {
    companion object
}
