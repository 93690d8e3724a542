/*
 * An intent value holding whether edit mode is on.
 */
package unnamed

data class SetEditModeIntent(val isEditMode: Boolean)
