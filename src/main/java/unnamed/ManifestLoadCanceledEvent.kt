/*
 * Singleton event whose text form is manifestLoadCanceled.
 */
package unnamed

object ManifestLoadCanceledEvent {
    override fun toString(): String = "manifestLoadCanceled"
}
