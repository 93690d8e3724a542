// Stand-in for Sendbird Chat's ScheduledBaseMessageCreateParams (SDK not served): the base of a scheduled message's parameters.
package com.sendbird.android.params

abstract class ScheduledBaseMessageCreateParams
