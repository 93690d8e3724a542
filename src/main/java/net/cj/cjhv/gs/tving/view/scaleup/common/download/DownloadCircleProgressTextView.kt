/*
 * A text view built on AppCompatTextView whose only added member is a private helper that sets its
 * text from a string resource id.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common.download

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DownloadCircleProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private fun setViewText(strId: Int) {
        val text = context.resources.getString(strId)
        this.text = text
    }
}
