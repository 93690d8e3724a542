package unnamed

import androidx.compose.runtime.Composer
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem

object PlayerComposables2 {
    /** The available qualities with [selected] (a VideoQualityItem, an internal class, so typed Any here) marked; a tap hands the item to [onQualitySelected]. */
    @JvmStatic
    fun qualityList(
        selected: Any?, items: List<*>, onQualitySelected: Function1<Any?, Any?>, showBack: Boolean,
        onBack: Function0<Any?>?, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1530917217, composer, changed) {
        QualitySelectList(selected as VideoQualityItem?, items.map { it as VideoQualityItem? }, { onQualitySelected.invoke(it) }, (defaults and 8) == 0 && showBack, { onBack?.invoke() })
    }
}
