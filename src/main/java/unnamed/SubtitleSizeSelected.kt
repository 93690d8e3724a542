/*
 * Language-dialog event carrying the chosen subtitle size, compared by value.
 */
package unnamed

data class SubtitleSizeSelected(val size: SubtitleSize) : LanguageDialogEvent
