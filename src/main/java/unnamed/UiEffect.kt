/*
 * Marker type for the effects that UiEffectHost emits; it declares no members.
 */
package unnamed

interface UiEffect
