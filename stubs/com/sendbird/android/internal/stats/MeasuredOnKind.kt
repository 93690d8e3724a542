// Stand-in for Sendbird Chat SDK's internal stats base types (the SDK is not served).

package com.sendbird.android.internal.stats

internal enum class MeasuredOnKind { CHANNEL_LIST, MESSAGE_LIST }
