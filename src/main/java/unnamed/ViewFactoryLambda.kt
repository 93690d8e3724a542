package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import net.cj.cjhv.gs.tving.R

/** The retry button's view (kind 8): the refresh icon, [paddingPx] in from each side. */
class ViewFactoryLambda(private val paddingPx: Int, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = AppCompatImageView(context).apply {
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        setImageResource(R.drawable.ic_refresh)
    }
}
