/*
 * Captures the connection's URL parameters once, at construction, from a SessionClient, its SDK
 * context, a user id and a stored config timestamp, URL-encoding each string through
 * UrlParamEncoder. Values are snapshots: later changes in the session are not reflected, so two
 * instances built at different times may differ. equals, hashCode and toString cover all thirteen
 * fields.
 */
package unnamed

internal class ConnectRequestUrlParams(sessionClient: SessionClient, rawUserId: String) {
    private val osVersion: String
    private val sdkVersion: String
    private val appId: String
    /**
     * Never assigned, so it stays null in equals, hashCode and the string form.
     */
    private val appVersion: String? = null
    private val extensionUserAgent: String?
    private val additionalData: String?
    private val userId: String?
    private val active: Int
    /**
     * toString prints this as a literal null rather than reading the field.
     */
    private val expiringSession: String? = null
    private val useLocalCache: Int?
    private val useUIKitConfig: Boolean
    private val sbSdkUserAgent: String?
    private val configTs: Long

    init {
        val model = sessionClient.sdkContext
        // Non-null fields fall back to an empty string when encoding yields null; the nullable
        // fields below keep the null.
        osVersion = UrlParamEncoder.encode(
            sessionClient.platformVersion
        ) ?: ""
        sdkVersion = UrlParamEncoder.encode((model.sdkKey as PathKey).label) ?: ""
        appId = UrlParamEncoder.encode(sessionClient.appId) ?: ""
        extensionUserAgent = UrlParamEncoder.encode(sessionClient.userAgent)
        // Seven feature names are joined into one comma-separated list, encoded as a single value.
        additionalData = UrlParamEncoder.encode(
            listOf(
                "premium_feature_list",
                "file_upload_size_limit",
                "application_attributes",
                "emoji_hash",
                "notifications",
                "message_template",
                "ai_agent"
            ).joinToString(",")
        )
        userId = UrlParamEncoder.encode(rawUserId)
        // 1 when session logging is enabled, else 0.
        active = if (sessionClient.loggingEnabled) 1 else 0
        useLocalCache = 1
        // True only when the user-agent parts map holds a UIKit entry.
        useUIKitConfig =
            (sessionClient.userAgentParts.value as Map<*, *>)
                .containsKey(UserAgentComponent.UIKit)
        sbSdkUserAgent = UrlParamEncoder.encode(model.sdkUserAgent)
        // A missing stored timestamp becomes 0.
        configTs = ReportWithTypeRepository.store.read("KEY_CURRENT_APP_CONFIG_TS") ?: 0L
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is ConnectRequestUrlParams)) {
            return false
        }
        val that: ConnectRequestUrlParams = other
        if (osVersion != that.osVersion || sdkVersion != that.sdkVersion || appId != that.appId || appVersion != that.appVersion || extensionUserAgent != that.extensionUserAgent || additionalData != that.additionalData || userId != that.userId || active != that.active || expiringSession != that.expiringSession || useLocalCache != that.useLocalCache || useUIKitConfig != that.useUIKitConfig || sbSdkUserAgent != that.sbSdkUserAgent || configTs != that.configTs) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        val f = HashUtils.combine(HashUtils.combine(osVersion.hashCode() * 31, 31, sdkVersion), 31, appId)
        // Each nullable field adds its hash or 0, then the total is multiplied by 31, so field
        // order changes the result.
        var result = (f + (appVersion?.hashCode() ?: 0)) * 31
        result = (result + (extensionUserAgent?.hashCode() ?: 0)) * 31
        result = (result + (additionalData?.hashCode() ?: 0)) * 31
        result = (result + (userId?.hashCode() ?: 0)) * 31
        // expiringSession is always null and adds nothing
        result = HashUtils.combineInt(active, result, 961)
        result = (result + (useLocalCache?.hashCode() ?: 0)) * 31
        result = (result + (if (useUIKitConfig) 1 else 0)) * 31
        result = (result + (sbSdkUserAgent?.hashCode() ?: 0)) * 31
        // configTs is added last, without a trailing multiply.
        return configTs.hashCode() + result
    }

    public override fun toString(): String {
        return AppendLambda.appendLongTail(
            StringBuilder("ConnectRequestUrlParams(osVersion=").append(osVersion).append(", sdkVersion=")
                .append(sdkVersion).append(", appId=").append(appId).append(", appVersion=").append(appVersion)
                .append(", extensionUserAgent=").append(extensionUserAgent).append(", additionalData=")
                .append(additionalData).append(", userId=").append(userId).append(", active=").append(active)
                .append(", expiringSession=null, useLocalCache=").append(useLocalCache).append(", useUIKitConfig=")
                .append(useUIKitConfig).append(", sbSdkUserAgent=").append(sbSdkUserAgent).append(", configTs="),
            configTs,
            ')',
        )
    }
}
