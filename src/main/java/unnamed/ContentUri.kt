/*
 * Wraps a URI string as a notification event whose equality, hash and text depend only on that
 * string.
 */
package unnamed

class ContentUri(val uriString: String) : NotificationEvent {

  override fun toString() = "Content(uriString=$uriString)"

  override fun hashCode(): Int = uriString.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is ContentUri &&
      uriString == other.uriString
}
