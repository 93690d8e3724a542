package unnamed

import android.content.Context

/** The kind of device, by its smallest screen width: phones below 600 dp, tablets from there on. */
sealed interface DeviceType

object PhoneDeviceType : DeviceType

object TabletDeviceType : DeviceType

fun deviceTypeOf(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) TabletDeviceType else PhoneDeviceType
