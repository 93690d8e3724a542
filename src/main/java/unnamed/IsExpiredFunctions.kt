package unnamed

/** True once an expiry time (epoch ms; 0 for none) has passed. */
fun Long.isExpired(): Boolean = this in 1 until System.currentTimeMillis()
