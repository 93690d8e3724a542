/*
 * Singleton event whose text form is manifestLoading.
 */
package unnamed

object ManifestLoadingEvent {
    override fun toString(): String = "manifestLoading"
}
