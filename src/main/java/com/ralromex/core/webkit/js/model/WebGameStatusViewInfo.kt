/*
 * Carries the display settings for a status view as plain values: the title, description, button
 * title and button description each carry text, size, color and weight strings, alongside a
 * background image URL and a background color.
 */
package com.ralromex.core.webkit.js.model

/**
 * Sizes, colors and weights stay unparsed strings, so any format checking falls to whoever reads
 * them; two booleans flag a player button as shown and disabled.
 */
data class WebGameStatusViewInfo(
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
