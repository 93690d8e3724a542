// Stand-in for Hackle's user (io.hackle.sdk.common), not served.
package io.hackle.sdk.common

class User(val userId: String?, val deviceId: String?) {
    class Builder {
        private var userId: String? = null
        private var deviceId: String? = null
        fun userId(id: String?) = apply { userId = id }
        fun deviceId(id: String?) = apply { deviceId = id }
        fun build() = User(userId, deviceId)
    }
    companion object { @JvmStatic fun builder() = Builder() }
}
