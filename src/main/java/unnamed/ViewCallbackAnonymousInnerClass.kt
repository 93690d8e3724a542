package unnamed

import com.google.android.gms.appset.AppSetIdInfo

/** PlayerConfig2's app set id callback (kind 17, through TaskHandler 12): the id goes into the ad request tags as "appSetId". */
class ViewCallbackAnonymousInnerClass(private val config: PlayerConfig2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        val id = (info as AppSetIdInfo).id
        config.vtrTags["appSetId"] = id
    }
}
