package unnamed

import android.view.View

/** The refresh button of a multi-view player component: prepares the component's media again. */
class OnRefreshClickListener(private val fragment: ComponentPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mediaCode?.let { fragment.prepare(it) }
    }
}
