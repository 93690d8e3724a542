// Stand-in for Sendbird Chat's FileMessageCreateParams (SDK not served): a file message's send parameters.
package com.sendbird.android.params

class FileMessageCreateParams(var fileUrl: String? = null) : BaseMessageCreateParams() {
    var message: String? = null
    var pollId: Long? = null
}
