package unnamed

/** A licence is valid while its expiry lies ahead. */
fun isLicenseValid(license: Long): Boolean = license > System.currentTimeMillis()
