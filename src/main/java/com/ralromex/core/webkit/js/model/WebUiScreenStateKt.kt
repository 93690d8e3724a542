@file:JvmName("WebUiScreenStateKt")

package com.ralromex.core.webkit.js.model

import unnamed.ScreenOrientation
import unnamed.ScreenState

// A hinge outside multi-window mode means table-top posture; otherwise the orientation decides.
fun ScreenState.toWebUiType(): WebUiType =
    if (hingeFeature != null && !isInMultiWindow) WebUiType.TABLETOP else if (orientation == ScreenOrientation.LANDSCAPE) WebUiType.LANDSCAPE else WebUiType.PORTRAIT
