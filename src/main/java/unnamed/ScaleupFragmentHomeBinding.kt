/*
 * Wraps the inflated scaleup_fragment_home layout and resolves its eight named child views once,
 * when the binding is built. inflate always inflates detached, attaches the root itself when
 * asked, then hands it to the private constructor, which runs the lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.ralromex.home.common.SectionRecyclerView
import net.cj.cjhv.gs.tving.R

/** View binding of layout scaleup_fragment_home. */
class ScaleupFragmentHomeBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {
    /**
     * Each lookup throws IllegalArgumentException when its id is absent, so the layout must hold
     * every one of these views, both section lists included.
     */
    @JvmField val appBar: AppBarLayout = rootView.requireViewById<AppBarLayout>(R.id.app_bar)
    @JvmField val btnLogin: ComposeView = rootView.requireViewById<ComposeView>(R.id.btn_login)
    @JvmField val homeContainer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.home_container)
    @JvmField val homeTopLogo: ImageView = rootView.requireViewById<ImageView>(R.id.home_top_logo)
    @JvmField val sectionTitleView: SectionRecyclerView = rootView.requireViewById<SectionRecyclerView>(R.id.section_title_view)
    @JvmField val sectionTitleViewTablet: SectionRecyclerView = rootView.requireViewById<SectionRecyclerView>(R.id.section_title_view_tablet)
    @JvmField val statusBarScrim: View = rootView.requireViewById<View>(R.id.status_bar_scrim)
    @JvmField val titleView: LinearLayout = rootView.requireViewById<LinearLayout>(R.id.title_view)

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScaleupFragmentHomeBinding {
            // With attachToRoot false, inflate returns the layout's own root, which must be a
            // CoordinatorLayout; with true it would return the parent instead.
            val root = inflater.inflate(R.layout.scaleup_fragment_home, parent, false) as CoordinatorLayout
            // A null parent leaves the root detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ScaleupFragmentHomeBinding(root)
        }
    }
}
