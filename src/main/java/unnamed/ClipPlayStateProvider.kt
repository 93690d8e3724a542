/*
 * Implementers expose one read-only ContinuousPlayRepository through the repository property.
 */
package unnamed

interface ClipPlayStateProvider {
    val repository: ContinuousPlayRepository
}
