/*
 * Language-dialog event carrying the chosen subtitle code, which may be null.
 */
package unnamed

data class SubtitleLanguageSelected(val subtitleCode: String?) : LanguageDialogEvent
