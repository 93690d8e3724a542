/*
 * Immutable holder for a game-status view: title, description, button title and button description
 * each carry text plus size, color and weight as raw strings, with background image, color and two
 * player-button flags.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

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

    val isDisabledGameListPlayerButton: Boolean
)
