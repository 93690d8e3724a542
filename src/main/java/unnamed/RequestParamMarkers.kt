package unnamed

// What the request header interceptor adds to an API call: the annotations it reads from the
// service method behind the call (Retrofit's Invocation tag), and the kind of API it was built for.

/** The call takes none of the common query parameters (screen, OS, network and carrier codes). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NoCommonParams

/** The call carries the device's DRM parameters (scheme, security and HDCP levels). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DrmParams

/** The call carries the device's OS and player name and version. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PlayerParams

/** The API an interceptor serves: device parameters and the app version are added for both kinds below, wm=Y only for the marked one. */
sealed class ApiKind

object MarkedApiKind : ApiKind()

object VersionedApiKind : ApiKind()
