/*
 * Holds a server result with message, code, call-to-action and link fields, each mapped from the
 * snake_case JSON key on its field, all nullable.
 */
package unnamed

data class ResultDto(
    @field:JsonField("auth_type")
    var authType: String?,
    @field:JsonField("code")
    var code: String?,
    @field:JsonField("content_type")
    var contentType: String?,
    @field:JsonField("link_target")
    var linkTarget: Any?,
    @field:JsonField("link_url")
    var linkUrl: Any?,
    @field:JsonField("message")
    var message: String?,
    @field:JsonField("sub_message")
    var subMessage: Any?,
    @field:JsonField("cta_text")
    var ctaText: String?
)
