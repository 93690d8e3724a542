/*
 * An admin message built from JSON, whose request id is an empty string and which has no create
 * params.
 */
package unnamed

import com.sendbird.android.params.BaseMessageCreateParams

class AdminMessage(context: ClientState, channelManager: ChannelContext, json: JsonTreeObject) : BaseMessage(context, channelManager, json) {
    override val requestId: String get() = ""

    override fun createParams(): BaseMessageCreateParams? = null
}
