package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ralromex.inappbilling.GoogleInAppViewModel

/** An activity that hosts the app's web screen: its web and in-app billing view models, its ROG controller, and the action its bridge handler runs with. */
interface WebHost : ImageSaveHostProvider {
    fun getViewModel(): WebViewModel2

    fun getGoogleInAppViewModel(): GoogleInAppViewModel

    fun setActivityAction(activity: FragmentActivity, windowInsetsState: WindowInsetsStateProvider)

    fun getRogProvider(): ControllerHolder

    /** The ROG controller saves and shares the page's images. */
    override fun imageSaveHost(): WebImageSaveHost? = getRogProvider()

    fun getActivity(): AppCompatActivity
}
