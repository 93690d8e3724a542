package unnamed

/** A use case the main view model holds for its tooltip and login requests. */
interface ActionUseCase
