package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

/**
 * KBO game status view info.
 *
 * @property isShowGameListPlayerButton 해당 list의 player 버튼 노출 여부
 * @property isDisabledGameListPlayerButton player 버튼 딤처리 여부
 */
@Keep
data class KboGameStatusViewInfo(
    val title: String,
    val titleSize: String,
    val titleColor: String,
    val titleWeight: String,
    val desc: String,
    val descSize: String,
    val descColor: String,
    val descWeight: String,
    val buttonTitle: String,
    val buttonTitleSize: String,
    val buttonTitleColor: String,
    val buttonTitleWeight: String,
    val buttonDesc: String,
    val buttonDescSize: String,
    val buttonDescColor: String,
    val buttonDescWeight: String,
    val backgroundImageUrl: String,
    val backgroundColor: String,
    val isShowGameListPlayerButton: Boolean,
    val isDisabledGameListPlayerButton: Boolean,
)
