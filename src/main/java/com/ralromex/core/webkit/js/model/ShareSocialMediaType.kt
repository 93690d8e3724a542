/*
 * Share type names as compile-time constants, inlined wherever they are used.
 */
package com.ralromex.core.webkit.js.model

object ShareSocialMediaType {
    const val INSTAGRAM_STORY = "instagramStory"
}
