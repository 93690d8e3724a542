/*
 * Holds one paid plan record: identifiers, product name, purchase code, duration fields, date
 * strings, platform and display flags, and a list of emblem image entries. As a data class, its
 * equality and copy cover every field.
 */
package unnamed

data class PaidPlan(
    val packageId: Long,
    val streamAuthType: String?,
    val plan: String?,
    val rowNum: Int,
    val consumeDate: String?,
    val isNaver: Boolean,
    val durationUnit: String?,
    val chargeNo: Long,
    val isIos: Boolean,
    val prodName: String?,
    val isUpgradeDisplay: Boolean,
    val packageAttr: Long,
    val isAndroid: Boolean,
    val expDate: String?,
    val purchaseCode: String?,
    val disExpDate: String?,
    val chargeFlag: Int,
    val emblemImageList: List<String>,
    val isSpeed: Int,
    val durationType: Int,
    val duration: Long,
    val prodId: Long
)
