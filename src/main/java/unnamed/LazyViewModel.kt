package unnamed

/**
 * The lazily resolved view-model dependency that the DI hands to [PlayerDetailViewModel] and to
 * [RequestParams]; both hold it, no member of it is called there.
 */
interface LazyViewModel
