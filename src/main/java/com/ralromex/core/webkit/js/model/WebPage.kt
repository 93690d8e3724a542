/*
 * Describes a page by a nullable URL and code; source page type and service type default to null
 * when omitted.
 */
package com.ralromex.core.webkit.js.model

data class WebPage(
    val url: String?,
    val code: String?,
    val sourcePageType: String? = null,
    val serviceType: String? = null,
)
