package unnamed

/** The companion that ConfigContract exposes as its Companion; its implementers hold their own serializers. */
object ConfigContractCompanion
