package unnamed

/**
 * The DI's tagged use case over one source: kind 21 over the profile AppDataManager (the start,
 * main and short-drama screens), kind 19 over the media API (the media URL resolver). The main
 * view model holds two of them as its tooltip and login use cases.
 */
class KeyFactory(@JvmField val source: Any?, @JvmField val kind: Int) : ActionUseCase {
    companion object
}
