package unnamed

/** The base of a screen's view state; ViewState adds its loading and failed flags and its model. */
abstract class BaseViewState
