package unnamed

import net.cj.cjhv.gs.tving.R

/** The device that a report inquiry is about. */
enum class InquiryDevice(@JvmField val labelRes: Int) {
    NonSelection(R.string.my_customer_center_query_device_alert_content),
    Mobile(R.string.support_device_phone),
    Pc(R.string.support_device_pc),
    Tv(R.string.support_device_stb),
}
