/*
 * Singleton event whose text form is manifestLoaded.
 */
package unnamed

object ManifestLoadedEvent {
    override fun toString(): String = "manifestLoaded"
}
