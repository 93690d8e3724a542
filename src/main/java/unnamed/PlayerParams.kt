package unnamed

/** The call carries the device's OS and player name and version. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PlayerParams
