package net.cj.cjhv.gs.tving.common.util;

/** The name under which most older screens call DeviceUtil's helpers. */
public class DeviceUtils extends DeviceUtil {
}
