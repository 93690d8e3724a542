/*
 * A horizontal strip of profile images with a title, built as a LinearLayout that inflates its
 * layout through data binding and fills a RecyclerView from a program's images. The adapter
 * reports each tapped image back into this view, which forwards it to whatever listener is
 * currently set. Multi-window mode changes make the list's decoration refresh.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile.view.sectionimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import databinding.ProfileSectionImageListBinding

import adapter.ProfileImageAdapter

import decoration.ProfileImageDecoration

import state.MutableValue
import state.mutableValueOf

import model.ProfileImages

import listener.ProfileImageListener

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

class ProfileSectionImageListView : LinearLayout, MultiWindowListener {
    private val binding: ProfileSectionImageListBinding
    /**
     * Starts as null, so selections made before setEventListener is called are dropped by the safe
     * call.
     */
    private val eventListenerState: MutableValue<ProfileImageListener?> = mutableValueOf(null)
    /**
     * Created in a property initializer, before the constructor body runs, so the adapter is ready
     * when the RecyclerView is wired up.
     */
    private val adapter: ProfileImageAdapter = ProfileImageAdapter(
        ::onProfileImageSelected
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.scaleup_layout_profile_section_image_list, this, true)

        binding.listImage.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.isHorizontalScrollBarEnabled = false
            // This is the only decoration added here, so refreshDecoration finds it at index 0.
            recyclerView.addItemDecoration(ProfileImageDecoration())
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        refreshDecoration()
    }

    fun onProfileImageSelected(url: ProfileImages.Program.Image) {
        eventListenerState.value?.onProfileImageSelected(url)
    }

    // Lets the list's first item decoration recompute itself once items are shown
    fun refreshDecoration() {
        if (binding.listImage.childCount != 0) {
            // The type check skips the refresh if index 0 holds some other decoration.
            val itemDecorationRef = binding.listImage.getItemDecorationAt(0)
            if (itemDecorationRef is ProfileImageDecoration) {
                itemDecorationRef.refresh()
            }
        }
    }

    fun setIndicatorVisible(visible: Boolean) {
        binding.viewIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setData(program: ProfileImages.Program) {
        binding.textTitle.text = program.title

        adapter.submitList(program.images)
    }

    fun setEventListener(listener: ProfileImageListener?) {
        // Passing null clears the listener.
        eventListenerState.value = listener
    }
}
