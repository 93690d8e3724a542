/*
 * Inflates the login tooltip layout into this LinearLayout when it is built; it also serves as a
 * coroutine scope bound to the main thread, and it ignores multi-window changes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ViewLoginTooltipBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import kotlin.coroutines.CoroutineContext

class LoginTooltipView(val mContext: Context, attrs: AttributeSet?) : LinearLayout(mContext, attrs), MultiWindowListener, CoroutineScope {

    private val mJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    init {
        // Passing true attaches the inflated views directly to this layout, so the binding object
        // does not need to be kept.
        ViewLoginTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    }
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) { }
}
