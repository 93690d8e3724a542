/*
 * Shows a bottom sheet dialog whose view is inflated and bound by hand in onCreateView, then set
 * up in onViewCreated. That setup clips the root to an outline, centres it under a width cap,
 * attaches the fragment's adapter to the recycler, and clears and hides the title and information
 * texts. The binding exists only between onCreateView and onDestroyView. onConfigurationChanged
 * recentres the sheet through updateSheetMargin, which does nothing while there is no binding.
 * show ignores its tag argument.
 */
package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.cj.cjhv.gs.tving.R

class InformationBottomSheetFragment(@Suppress("UNUSED_PARAMETER") ignored: Int) : BottomSheetDialogFragment() {
    /**
     * Set only when onCreateView finds every child, and cleared in onDestroyView, so
     * onViewCreated's !! depends on that lookup having succeeded.
     */
    var binding: DialogBottomSheetBinding? = null
    /**
     * Created once per fragment, so it outlives each view; onViewCreated hands it to the recycler
     * again for every new view.
     */
    val adapter = BottomSheetFunctionAdapter(DiffCallbacks(3))

    /**
     * No-argument constructor, which the framework needs to re-create the fragment; it delegates
     * with 0, and that value is ignored.
     */
    constructor() : this(0)

    override fun onCreateDialog(bundle: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.attach(this)
            dialog.setOnShowListener(SheetShowListener())
        }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment under VIEW_TAG whatever tag is passed; commitAllowingStateLoss lets
        // this run even after the manager has saved its state, though the add can then be lost on
        // restore.
        manager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(this, VIEW_TAG)
            .commitAllowingStateLoss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSheetMargin()
    }

    /** Centres the sheet again for the new screen width, with the 590 dp cap onViewCreated applies. */
    private fun updateSheetMargin() {
        val root = binding?.root ?: return
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // Example: on a 1440 px wide screen, if maxWidth comes to 1180 px, marginStart becomes
        // 130. A narrower screen resets it to 0, while onViewCreated leaves it untouched in that
        // case.
        val maxWidth = ScrollModifiers.dpToPx(590)
        (root.layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (widthPixels > maxWidth) (widthPixels - maxWidth) / 2 else 0
        root.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which builds the dialog with theme, so the TvingDialog style
        // reaches the dialog.
        setStyle(STYLE_NO_TITLE, R.style.TvingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bottom_sheet, container, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.rv_function
        // Each lookup runs only if the one before succeeded, and missingId is moved on first, so a
        // failure reports the first child that wasn't found.
        val rvFunction = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_function)
        if (rvFunction != null) {
            missingId = R.id.tv_information
            val tvInformation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_information)
            if (tvInformation != null) {
                missingId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                if (tvTitle != null) {
                    missingId = R.id.v_header
                    val vHeader = ViewBindings.findChildViewById<View>(view, R.id.v_header)
                    if (vHeader != null) {
                        missingId = R.id.v_title_border
                        val vTitleBorder = ViewBindings.findChildViewById<View>(view, R.id.v_title_border)
                        if (vTitleBorder != null) {
                            val layout = view as ConstraintLayout
                            binding = DialogBottomSheetBinding(layout, rvFunction, tvInformation, tvTitle, vHeader, vTitleBorder)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // missingId.
        ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views while the fragment lives on, and turns
        // updateSheetMargin into a no-op until the next view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        // 다이얼로그 레이아웃 설정
        binding.root.apply {
            outlineProvider = ClipOutlineProvider(4)
            // Children are clipped to the outline shape that the provider sets.
            clipToOutline = true

            val widthPixels = Resources.getSystem().displayMetrics.widthPixels
            val maxWidth = ScrollModifiers.dpToPx(590)
            // The margin is only set on wider screens; otherwise the margin already in the layout
            // params stays.
            if (widthPixels > maxWidth) {
                (layoutParams as ViewGroup.MarginLayoutParams).marginStart = (widthPixels - maxWidth) / 2
            }
        }

        // RV 설정
        binding.rvFunction.apply {
            setHasFixedSize(true)
            adapter = this@InformationBottomSheetFragment.adapter
        }

        // title/description 초기 설정
        binding.tvTitle.apply {
            // The title, its border and the information text all start empty and hidden, so at
            // first only the function list shows.
            text = ""
            isVisible = false
        }
        binding.vTitleBorder.isVisible = false
        binding.tvInformation.apply {
            text = ""
            isVisible = false
        }
    }

    companion object {
        private const val VIEW_TAG = "TvingBottomSheet"
    }
}
