package unnamed

import com.google.gson.JsonObject

/** A chat channel's data as the server answered a refresh. */
class ChannelData(val json: JsonObject)
