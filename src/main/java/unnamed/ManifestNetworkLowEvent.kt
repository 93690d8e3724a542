/*
 * Singleton event whose text form is manifestNetworkLOW.
 */
package unnamed

object ManifestNetworkLowEvent {
    override fun toString(): String = "manifestNetworkLOW"
}
