/*
 * Lists the profile images offered by the profile/imageList call and returns the one the user
 * taps. The list is fetched on the IO dispatcher and then added as square image views in a
 * vertical scrolling column. A tap sets RESULT_OK with the image path and closes the screen. start
 * opens the screen for a result.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import net.cj.cjhv.gs.tving.common.util.ViewUtils

/** The profile image choice: the images the older API offers; a tapped one is answered as INTENT_EXTRA_IMAGE. */
@AndroidEntryPoint
class ProfileImageListActivity : Hilt_ProfileImageListActivity() {

    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A vertical column inside a ScrollView on black, so that a long list scrolls.
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { setBackgroundColor(getColor(R.color.black)); addView(list) })
        // The fetch is tied to the activity's lifecycle, and its results are added back on the
        // main thread.
        lifecycleScope.launch {
            val images = withContext(Dispatchers.IO) {
                // Any failure, such as the call throwing, the body missing, or an element that is
                // not a string, gives an empty list, and the screen stays blank.
                runCatching { so.ProfileCalls.answer("profile/imageList").getAsJsonArray("body").map { it.asString } }.getOrDefault(emptyList())
            }
            images.forEach(::addImage)
        }
    }

    private fun addImage(path: String) {
        // Each image is a 96 dp square.
        val size = ViewUtils.dpToPx(this, 96).toInt()
        val view = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            // The path serves as the view's accessibility label.
            contentDescription = path
            setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra("INTENT_EXTRA_IMAGE", path))
                finish()
            }
        }
        list.addView(view)
        // The border drawable is the placeholder shown until the image loads.
        ImageLoader.load(view, path, R.drawable.bg_white_circle_border_4)
    }

    companion object {
        fun start(activity: Activity?, requestCode: Int) {
            // With a null activity nothing is started.
            activity?.startActivityForResult(Intent(activity, ProfileImageListActivity::class.java), requestCode)
        }
    }
}
