/*
 * Chooses tablet when the smallest screen width is at least 600 dp, else phone.
 */
package unnamed

import android.content.Context

/**
 * For example, 600 dp gives tablet and 599 dp gives phone.
 */
fun deviceTypeOf(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) TabletDeviceType else PhoneDeviceType
