/*
 * Holds one stat event's fields and builds its JSON form on top of BaseEventStat's. Gson fills the
 * private fields by their serialized names, reading extra through MapDeserializer, and toJson
 * keeps runtime_id at the top level while nesting every other field under a "data" object.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import unnamed.BaseEventStat
import unnamed.GsonHolder
import unnamed.addIfNotNull

internal open class StatEntry protected constructor() : BaseEventStat() {
  /**
   * Runtime id.
   */
  @SerializedName("runtime_id") private var runtimeId: String? = null

  /**
   * Data key.
   */
  @SerializedName("key") private var key: String? = null

  /**
   * Extra information about data.
   */
  @JsonAdapter(MapDeserializer::class)
  @SerializedName("extra") private var extra: Map<String, Any>? = null

  /**
   * Data value.
   */
  @SerializedName("value") private var value: String? = null

  /**
   * Conversation id
   */
  @SerializedName("conversation_id") private var conversationId: Int? = null

  /**
   * Error code
   */
  @SerializedName("error_code") private var errorCode: Int? = null

  /**
   * Error description
   */
  @SerializedName("error_description") private var errorDescription: String? = null

  override fun toJson(): JsonObject {
    val result = super.toJson()
    result.addProperty("runtime_id", runtimeId)

    val dataObj = JsonObject().apply {
      // key and extra are always written, as JSON null when unset, while the four fields after
      // them are left out entirely when null.
      addProperty("key", key)
      add("extra", GsonHolder.gson.toJsonTree(extra))
      addIfNotNull("value", value)
      addIfNotNull("conversation_id", conversationId)
      addIfNotNull("error_code", errorCode)
      addIfNotNull("error_description", errorDescription)
    }

    // The nested "data" object is added next to the base class's properties and runtime_id, not
    // merged into them.
    result.add("data", dataObj)
    return result
  }
}
