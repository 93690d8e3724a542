// Stand-in for Sendbird Chat SDK's internal stats base types (the SDK is not served).

package com.sendbird.android.internal.stats

internal enum class FeatureType(val value: String) { FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event") }
