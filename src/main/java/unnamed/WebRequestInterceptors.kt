package unnamed

/** The web requests' interceptors of the sports (KBO) web screen, built once for its [fragment]. */
class WebRequestInterceptors(val fragment: KboWebFragment)
