package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** One watched item in the label-sync list, with its selection and whether it can be selected. */
data class MenuModel(
    val code: String,
    val contentCode: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val totalPlayTime: Int,
    val lastPlayTime: Int,
    val remainPlayTime: Int,
    val voiceTitle: String,
    val label: LabelVo,
    val isSelected: Boolean?,
    val isEnabled: Boolean,
)
