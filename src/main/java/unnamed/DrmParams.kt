package unnamed

/** The call carries the device's DRM parameters (scheme, security and HDCP levels). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DrmParams
