package unnamed

/** A use case handed on with its mode; the intro navigator holds the white-list check under mode 0. */
class UseCaseWrapper(@JvmField val useCase: CheckWhiteListUseCase, @JvmField val mode: Int)
