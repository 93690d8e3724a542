package unnamed

import androidx.compose.runtime.MutableState

/**
 * Merged one-argument lambdas over two captured values; a kind no case holds yet throws.
 * Kind 12: the wish screen's delete button confirms the delete to [first] and closes the dialog ([second]).
 * Kind 19 (MeasurePolicyWrapper's placement, no file builds that policy) has no case here.
 */
class DispatchingLambda3(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // CacheLoadFunction's write: the store (EntryRepository, the compiled PreviewQuotaDao_Impl copy) upserts the entity on the connection.
            23 -> (first as EntryRepository).mapper.insert(arg as androidx.sqlite.SQLiteConnection, second as LivePreviewQuotaEntity)
            12 -> {
                (first as LabelSelectionViewModel).processIntent(HistoryWishIntent.ConfirmDelete)
                (second as MutableState<Boolean>).value = false
            }
            // The download sheet's item callback: the sheet's listener downloads the summary, then the sheet closes.
            0 -> {
                val sheet = first as DownloadBottomSheetFragment
                sheet.listener?.onDownloadItem(second as DownloadSummary)
                sheet.dismiss()
            }
            // The state dialog's confirm button: reports the error to the dialog's result callback (as its dismiss does, ActionThunk 9).
            27 -> (first as (Any?) -> Any?).invoke(AuthErrorEvent(authError = (second as AuthError2).authError))
            else -> throw IllegalArgumentException("no lambda of kind $kind")
        }
    }
}
