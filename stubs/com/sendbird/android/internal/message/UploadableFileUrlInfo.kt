// Stand-in for Sendbird's UploadableFileUrlInfo (the chat SDK is not served): where an uploaded file landed and what it is.
package com.sendbird.android.internal.message

class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: Any?,
    val requireAuth: Boolean,
    val fileName: String?,
    val fileType: String?,
    val fileSize: Int,
) {
    constructor(fileUrl: String, thumbnails: Any?, requireAuth: Boolean, fileSize: Int, fileName: String?, fileType: String?) :
        this(fileUrl, thumbnails, requireAuth, fileName, fileType, fileSize)

    override fun toString(): String = "UploadableFileUrlInfo(fileUrl='$fileUrl', requireAuth=$requireAuth, fileName=$fileName, fileType=$fileType, fileSize=$fileSize)"
}
