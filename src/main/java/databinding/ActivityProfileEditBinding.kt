/*
 * Inflates the profile edit layout with no parent and gathers its thirteen views: the factory
 * looks each one up by id, and the private constructor stores them as read-only properties.
 * Nothing is wired here; the caller of inflate attaches listeners and fills in texts.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/activity_profile_edit. */
class ActivityProfileEditBinding private constructor(
    private val rootView: View,
    val buttonBack: View,
    val textTitle: TextView,
    val textButtonOk: View,
    val buttonEditImage: View,
    val imageThumbnail: ImageView,
    val layoutContent: View,
    val editName: EditText,
    val layoutInfo: View,
    val layoutWatchGrade: View,
    val textWatchGrade: TextView,
    val layoutLock: View,
    val switchLock: CompoundButton,
    val textDeleteProfile: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityProfileEditBinding {
            // With a null parent, the root's own layout_ attributes produce no LayoutParams; the
            // root receives them when the caller places it, for example as a screen's content.
            val root = inflater.inflate(R.layout.activity_profile_edit, null, false)
            // The arguments follow the constructor's order, and requireViewById takes each type
            // from its parameter, so a view of another class fails here with a ClassCastException.
            return ActivityProfileEditBinding(
                root,
                root.requireViewById(R.id.button_back),
                root.requireViewById(R.id.text_title),
                root.requireViewById(R.id.text_button_ok),
                root.requireViewById(R.id.button_edit_image),
                root.requireViewById(R.id.image_thumbnail),
                root.requireViewById(R.id.layout_content),
                root.requireViewById(R.id.edit_name),
                root.requireViewById(R.id.layout_info),
                root.requireViewById(R.id.layout_watch_grade),
                root.requireViewById(R.id.text_watch_grade),
                root.requireViewById(R.id.layout_lock),
                root.requireViewById(R.id.switch_lock),
                root.requireViewById(R.id.text_delete_profile),
            )
        }
    }
}
