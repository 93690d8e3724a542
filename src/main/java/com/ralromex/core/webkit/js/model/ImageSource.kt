/*
 * Closed set of image inputs: data URI, URL, or unrecognized type name.
 */
package com.ralromex.core.webkit.js.model

sealed interface ImageSource {
    data class Base64(val dataUri: String) : ImageSource
    data class ImageUrl(val url: String) : ImageSource
    data class Unknown(val sourceType: String) : ImageSource
}
