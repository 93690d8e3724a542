/*
 * Four deferral phases, declared in this order: ignored, scheduled, deferred, imminent.
 */
package unnamed;

public enum DeferPhase {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
