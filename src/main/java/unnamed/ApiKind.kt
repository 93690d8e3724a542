package unnamed

/** The API an interceptor serves: device parameters and the app version are added for both kinds below, wm=Y only for the marked one. */
sealed class ApiKind

object MarkedApiKind : ApiKind()

object VersionedApiKind : ApiKind()
