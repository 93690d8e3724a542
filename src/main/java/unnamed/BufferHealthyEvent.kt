/*
 * Singleton event whose string form is the fixed label bufferHealthy.
 */
package unnamed

object BufferHealthyEvent {
    override fun toString(): String = "bufferHealthy"
}
