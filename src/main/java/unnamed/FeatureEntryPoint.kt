/*
 * A marker interface with no members, so any type can implement it.
 */
package unnamed

interface FeatureEntryPoint
