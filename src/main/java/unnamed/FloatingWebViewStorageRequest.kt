package unnamed

/** The floating page asked for its stored value. */
data object FloatingWebViewStorageRequest : FloatingAction
