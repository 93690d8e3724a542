package unnamed

// What the request header interceptor adds to an API call: the annotations it reads from the
// service method behind the call (Retrofit's Invocation tag), and the kind of API it was built for.

/** The call takes none of the common query parameters (screen, OS, network and carrier codes). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NoCommonParams
