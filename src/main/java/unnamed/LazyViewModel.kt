package unnamed

/**
 * The lazily resolved view-model dependency that the DI hands to [PlayerDetailViewModel] and to
 * [RequestParams]; RequestParams' header interceptor (mode 0) reads the login flag and the profile.
 */
interface LazyViewModel {
    /** Whether a user is signed in, read as a [FlagSource] (RequestHeaderInterceptor adds the auth headers only when it reads true). */
    val loginFlag: Any?

    /** The selected profile; its grade code goes into the Grade-Code header. */
    fun profile(): ProfileDto
}
