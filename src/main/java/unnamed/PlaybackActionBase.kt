/*
 * An abstract base with no members, so it adds only a common supertype.
 */
package unnamed

abstract class PlaybackActionBase
