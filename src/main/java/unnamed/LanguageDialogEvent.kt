/*
 * A marker interface with no members, for event types to implement.
 */
package unnamed

interface LanguageDialogEvent
