// Library copy (served: com.google.android.material:material (datepicker CalendarStyle)): members R8 merged into WinnerBanner; kept out of the build.
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import net.cj.cjhv.gs.tving.R

// Members of class WinnerBanner, moved here verbatim.
class WinnerBanner {
    /**
     * Reads the style whose id resolveAttribute gives for R.attr.materialCalendarStyle, then loads
     * each field from the resource id at a fixed index of that style's attributes.
     */
    constructor(context: Context) {
        val array: TypedArray = context.obtainStyledAttributes(
            ComposeRows.resolveAttribute(
                context,
                com.google.android.material.datepicker.m::class.java.canonicalName,
                R.attr.materialCalendarStyle
            ).data, StyleableAttrs.attrGroup28
        )
        // Each getResourceId call gives 0 when the style leaves that index unset.
        repository = ResourceLoader.load(context, array.getResourceId(4, 0))
        analytics = ResourceLoader.load(context, array.getResourceId(2, 0))
        navigator = ResourceLoader.load(context, array.getResourceId(3, 0))
        winnerUseCase = ResourceLoader.load(context, array.getResourceId(5, 0))
        val colors: ColorStateList = MessageParamsHelper.resolveColorStateList(context, array, 7)
        preferences = ResourceLoader.load(context, array.getResourceId(9, 0))
        userSession = ResourceLoader.load(context, array.getResourceId(8, 0))
        submitUseCase = ResourceLoader.load(context, array.getResourceId(10, 0))
        // The colors read at index 7 are kept only as this Paint's color, and only their default
        // color, not the per-state ones.
        viewModelHolder = Paint()
        (viewModelHolder as Paint).color = colors.defaultColor
        // The array must not be read after recycle, so it is recycled after every read.
        array.recycle()
    }

}
