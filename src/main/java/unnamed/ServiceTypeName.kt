package unnamed

import java.util.Locale

/** The service type as the short-drama events send it: lower case. */
fun serviceTypeName(serviceType: String?): String? = serviceType?.lowercase(Locale.ROOT)
