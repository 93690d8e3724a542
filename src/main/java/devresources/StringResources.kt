package devresources

import net.cj.cjhv.gs.tving.R

/** The developer-mode screen's title and the custom-domain hints of each server. */
object StringResources {
    @JvmField val TITLE = R.string.settingappdevelopermode_modedeveloper
    @JvmField val PROD_HINT = R.string.developer_mode_prod_hint
    @JvmField val QC_HINT = R.string.developer_mode_qc_hint
    @JvmField val QA_HINT = R.string.developer_mode_qa_hint
    @JvmField val DEV_HINT = R.string.developer_mode_dev_hint
}
