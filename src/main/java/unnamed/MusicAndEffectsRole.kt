/*
 * A single shared AudioRole instance that adds no members.
 */
package unnamed

object MusicAndEffectsRole : AudioRole()
