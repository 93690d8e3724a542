package device

/** The older screens' import of the device helper (BaseScaleupActivity's orientation rule). */
typealias DeviceHelper = unnamed.DeviceHelper
