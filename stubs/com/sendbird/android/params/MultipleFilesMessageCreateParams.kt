// Stand-in for Sendbird Chat's MultipleFilesMessageCreateParams (SDK not served): a several-files message's send parameters.
package com.sendbird.android.params

class MultipleFilesMessageCreateParams(var uploadableFileInfoList: List<Any?> = emptyList()) : BaseMessageCreateParams() {
    var message: String? = null
    var pollId: Long? = null
}
