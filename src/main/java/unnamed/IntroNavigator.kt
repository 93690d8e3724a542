package unnamed

import android.app.Activity
import android.content.Intent

/** The intro screen's ways out to a store. */
object IntroNavigator {
    /** Opens this app's product page in T store, as the older intro screen does (its collab action). */
    @JvmStatic
    fun openTStore(activity: Activity) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040")
        intent.action = "COLLAB_ACTION"
        intent.putExtra("com.skt.skaf.COL.URI", "PRODUCT_VIEW/0000259989/0".toByteArray())
        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040")
        activity.startActivity(intent)
    }
}
