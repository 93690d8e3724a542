/*
 * Holds the given preference store as its store property and declares nothing else.
 */
package unnamed

class PreferenceProviderImpl(val store: PreferenceStore)
