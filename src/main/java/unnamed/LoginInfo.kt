/*
 * Parses a login JSON object into typed fields during construction. Each field reads one key with
 * a fallback, and `init` builds `contextStats`, a map from each `log_publish_config` key to a
 * `PublishConfig`.
 */
package unnamed

data class LoginInfo(@JvmField val context: LoginContext, @JvmField val json: JsonObjectData) {
  @JvmField val loginStore = UserInfo(context, json)
  @JvmField val key = JsonExt.optString(json, "key")
  @JvmField val ekey = JsonExt.optString(json, "ekey")
  @JvmField val newKey = JsonExt.optString(json, "new_key")
  @JvmField val config = LoginConfig(json)
  @JvmField val rawJson = LoginPayload(json)
  /**
   * 0 when the key is absent.
   */
  @JvmField val deviceTokenDeletedAt = JsonExt.optLong(json, "device_token_last_deleted_at", 0L)
  @JvmField val contextStats: Map<*, *>

  init {
    // Each service string goes through `ServiceType.fromValue`, and values it maps to null are
    // dropped.
    val services = JsonExt.optStringList(json, "services", EmptyValues.list)
    val serviceTypes = ArrayList<ServiceType>()
    for (s in services) {
      val serviceType = ServiceType.fromValue(s)
      if (serviceType != null) {
        serviceTypes.add(serviceType)
      }
    }
    val publishConfig = JsonExt.optJsonObject(this.json, "log_publish_config")
    val map: Map<*, *>
    if (publishConfig != null) {
      val entries = publishConfig.content.entries
      val capacity = MapSizing.capacity(CollectionUtils.sizeOrDefault(entries, 10))
      // The capacity is never below 16. The `LinkedHashMap` keeps the JSON key order.
      val initialCapacity = if (capacity < 16) 16 else capacity
      val configs = LinkedHashMap<Any?, Any?>(initialCapacity)
      for (entry in entries) {
        val name = entry.key
        val element = entry.value as JsonElementData
        var settings = JsonObjectData()
        // A non-object value leaves `settings` empty, so every default below applies.
        val parsed = JsonElementExt.asObjectOrNull(element)
        if (parsed != null) {
          settings = parsed
        }
        val minStatCount = JsonExt.optInt(settings, "min_stat_count", 100)
        val minInterval = JsonExt.optLong(settings, "min_interval", 10800L)
        val maxStatCountPerRequest = JsonExt.optInt(settings, "max_stat_count_per_request", 1000)
        val lowerThreshold = JsonExt.optInt(settings, "lower_threshold", 10)
        val requestDelayRange = JsonExt.optLong(settings, "request_delay_range", 180L)
        // The constructor order differs from the read order. For example,
        // `{"a":{"min_stat_count":5}}` yields PublishConfig(5, 1000, 10, 10800, 180) under "a".
        configs[name] = PublishConfig(minStatCount, maxStatCountPerRequest, lowerThreshold, minInterval, requestDelayRange)
      }
      map = configs
    } else {
      // With no `log_publish_config`, `contextStats` is empty.
      map = MapFactory.empty()
    }
    contextStats = map
  }
}
