/*
 * Web UI layout types, each carrying the lowercase name it sends to pages.
 */
package com.ralromex.core.webkit.js.model

import java.util.Locale

enum class WebUiType(val typeName: String) {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    TABLETOP("table-top");

    /**
     * Lowercases typeName with Locale.ROOT, so the result does not change with the device locale.
     */
    val uiName: String
        get() = typeName.lowercase(Locale.ROOT)
}
