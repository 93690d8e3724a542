/*
 * A user id and a device id; either may be null.
 */
package unnamed

data class StoredIdentity(val userId: String?, val deviceId: String?)
