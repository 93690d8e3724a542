/*
 * Adjusts a bottom sheet dialog when it appears, and kind selects the case. For kind 0, the target
 * is taken as the dialog itself, and its sheet view is reset to no vertical offset. For any other
 * kind, the target must be a QrConfirmSheet, and the dialog passed to onShow is the one that is
 * restyled.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.cj.cjhv.gs.tving.R

class BottomSheetShowListener(val target: Any?, val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val bottomSheet = (target as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.translationY = 0f
                }
            }
            else -> {
                val sheet = target as QrConfirmSheet
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                    val itemParams = bottomSheet.layoutParams
                    // Phones get the full width, while other device types get 390 dp converted to
                    // pixels, so the sheet is narrower than the screen.
                    itemParams.width = if (deviceTypeOf(
                            sheet.requireContext()
                        ) == PhoneDeviceType
                    ) ViewGroup.LayoutParams.MATCH_PARENT else ScrollModifiers.dpToPx(390)
                    bottomSheet.layoutParams = itemParams
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Opening expanded with collapsing skipped means the sheet never starts or
                    // rests half-shown.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                }
            }
        }
    }
}
