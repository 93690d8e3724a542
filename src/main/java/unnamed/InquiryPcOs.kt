package unnamed

import net.cj.cjhv.gs.tving.R

/** The operating system of a PC that a report inquiry is about. */
enum class InquiryPcOs(@JvmField val labelRes: Int) {
    NonSelection(R.string.inquiry_pc_os_select),
    Windows(R.string.inquiry_pc_os_windows),
    Mac(R.string.inquiry_pc_os_mac),
}
