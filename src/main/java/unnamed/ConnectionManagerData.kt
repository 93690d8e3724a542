/*
 * Pairs a nullable auth token with a host URL string as one immutable value.
 */
package unnamed

data class ConnectionManagerData(
  val authToken: String?,
  val wsHostUrl: String
)
