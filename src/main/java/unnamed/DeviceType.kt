package unnamed

import android.content.Context

/** The kind of device: a TV, or by its smallest screen width phones below 600 dp and tablets from there on. */
sealed interface DeviceType {
    object TV : DeviceType
}

object PhoneDeviceType : DeviceType

object TabletDeviceType : DeviceType

fun deviceTypeOf(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) TabletDeviceType else PhoneDeviceType
