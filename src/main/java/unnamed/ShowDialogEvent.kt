/*
 * Web JS and KBO event carrying the dialog info to show.
 */
package unnamed

import com.ralromex.core.webkit.js.model.DialogInfo

data class ShowDialogEvent(val dialogInfo: DialogInfo) : WebJsEvent, KboEvent
