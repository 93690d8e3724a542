/*
 * Singleton event whose text form is manifestLoadError.
 */
package unnamed

object ManifestLoadErrorEvent {
    override fun toString(): String = "manifestLoadError"
}
