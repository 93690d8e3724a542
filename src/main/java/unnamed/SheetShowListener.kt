/*
 * Expands the information sheet to full height once its dialog shows, instead of leaving it at the
 * peek height.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.cj.cjhv.gs.tving.R

/** Opens the information sheet fully expanded once its dialog shows. */
class SheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // With no design_bottom_sheet frame nothing changes; a dialog that is not a
        // BottomSheetDialog throws ClassCastException.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
