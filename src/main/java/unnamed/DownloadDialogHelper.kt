/*
 * Shows a dialog with one confirm button that explains the chosen download quality. The fragment
 * entry point takes the fragment's context and child fragment manager and passes them to
 * showDownloadFirstDialogIn. That method builds the title and picks the description text for the
 * quality. It then creates the dialog through TdsDialogFactory and shows it in the given manager.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R

object DownloadDialogHelper {

    fun showDownloadFirstDialog(
        fragment: Fragment,
        downloadQuality: DownloadQuality,
    ) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while it is attached.
        val context = fragment.requireContext()
        val fragmentManager = fragment.childFragmentManager
        showDownloadFirstDialogIn(context, fragmentManager, downloadQuality)
    }

    fun showDownloadFirstDialogIn(
        context: Context,
        fragmentManager: FragmentManager,
        downloadQuality: DownloadQuality,
    ) {
        val title = TdsDialogData.Title(
            context.getString(R.string.download_first_toast_quality_title),
            false,
        )
        // Only StandardQuality and HighQuality have a text; any other DownloadQuality throws
        // NoWhenBranchMatchedException before a dialog is built.
        val descriptionRes = when (downloadQuality) {
            StandardQuality -> R.string.download_first_toast_quality_standard
            HighQuality -> R.string.download_first_toast_quality_high
            else -> throw NoWhenBranchMatchedException()
        }
        val dialog = TdsDialogFactory.create(
            TdsDialogData(
                title = title,
                description = context.getString(descriptionRes),
                primaryButtonAction = TdsDialogData.ButtonAction(
                    UiText.Res(R.string.common_confirm),
                    null,
                ),
            ),
        )
        dialog.showIn(fragmentManager)
    }
}
