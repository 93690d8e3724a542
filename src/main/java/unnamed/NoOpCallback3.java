/*
 * Declares no members, so every PlaybackHooks method keeps the interface's own behaviour.
 */
package unnamed;

public final class NoOpCallback3 implements PlaybackHooks {
}
