package unnamed

/** The kind of device: a TV, or by its smallest screen width phones below 600 dp and tablets from there on. */
sealed interface DeviceType {
    object TV : DeviceType
}

object PhoneDeviceType : DeviceType

object TabletDeviceType : DeviceType
