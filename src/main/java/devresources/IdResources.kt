package devresources

import net.cj.cjhv.gs.tving.R

/** The views of the developer-mode screen (layout developer_mode_activity). */
object IdResources {
    @JvmField val LOG_MODE_SWITCH = R.id.log_mode_switch
    @JvmField val PROD_RADIO = R.id.prod_radio
    @JvmField val QC_RADIO = R.id.qc_radio
    @JvmField val DEV_RADIO = R.id.dev_radio
    @JvmField val QA_RADIO = R.id.qa_radio
    @JvmField val REBOOT_SWITCH = R.id.reboot_switch
    @JvmField val BLOCK_MODE_SWITCH = R.id.block_mode_switch
    @JvmField val SKIP_TTV_SWITCH = R.id.skip_ttv_switch
    @JvmField val LEAK_CANARY_SWITCH = R.id.leak_canary_switch
    @JvmField val PROFILE_NO_TEXT = R.id.profile_no_text
    @JvmField val CUST_NO_TEXT = R.id.cust_no_text
    @JvmField val APPLY_BUTTON = R.id.apply_button
    @JvmField val CUSTOM_DOMAIN_INPUT = R.id.custom_domain_input
}
