/*
 * Repository contract exposing continuous-play settings as an untyped value.
 */
package unnamed

interface ContinuousPlayRepository {
    val settings: Any
}
