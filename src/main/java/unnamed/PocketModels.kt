package unnamed

/** A device registered to the account, as the device list shows it. */
data class RegisteredDevice(
    val deviceName: String,
    val registerDate: String,
    val isCurrentDevice: Boolean,
    val deviceId: String,
    val deviceType: String,
    val deviceNo: Int,
    val isRemovable: Boolean,
    val osType: String,
    val remainCount: Int,
    val modelName: String,
    val appVersion: String,
)

/** The registered devices, and the entry that describes the running device. */
data class DeviceListResult(val contentList: List<RegisteredDevice>, val currentContent: RegisteredDevice)

data class PlayerFlags(
    val autoPlay: Boolean,
    val backgroundPlay: Boolean,
    val pipMode: Boolean,
    val bufferKeepSec: Int,
    val mobileDataAlert: Boolean,
    val skipIntro: Boolean,
)

data class PaymentTicket(
    val accountId: Int,
    val payClsCode: String,
    val ticketName: String,
    val productId: Int,
    val couponId: String,
    val isAutoRenew: Boolean,
    val paymentMethod: String,
    val endDate: Long,
    val isCancelable: Boolean,
    val productCode: String,
    val isTrial: Boolean,
    val startDate: Long,
    val isRefundable: Boolean,
    val storeType: String,
    val ticketDescription: String,
    val productName: String,
    val productPrice: Int,
    val channelCodes: List<String>,
    val accountAdId: Int,
    val remainDays: Int,
    val movStartDate: Long,
    val nextPaymentDate: Long,
)

data class PocketPlanBanner(
    val bookmarkUrl: String,
    val downloadUrl: String,
    val cancelUrl: String,
    val productType: ProductType,
    val badgeUrl1: String,
    val badgeUrl2: String,
    val exWithdrawUrl: String,
    val exWithdrawMsg: String,
)

data class TrialBpProduct(val trialDays: Int?, val trialCount: Int?, val trialPrice: Int?)

/** The account's valid tickets with the player settings and banners that come with them. */
data class ValidTicketInfo(
    val isSub: Boolean,
    val playerSetting: PlayerFlags,
    val paymentList: List<PaymentTicket>,
    val paidPlanBanner: PocketPlanBanner,
    val fullBpMaxDays: String,
    val trialBpProduct: TrialBpProduct?,
    val plusProductInfo: PlusProductInfo?,
)

/** The pocket API calls that [PaymentRepository] makes. */
interface PocketRemoteDataSource {
    suspend fun requestDeviceList(contentId: String, menuId: String, networkType: String, osCode: String, osVersion: String): List<PocketResponses.Device>

    suspend fun requestValidTickets(contentId: String, menuId: String, osCode: String, osVersion: String, networkType: String): PocketResponses.ValidTickets

    suspend fun requestCertification(contentId: String, ticketId: String, certKey: String, menuId: String, bookmarkId: String, osVersion: String): PocketResponses.ResultBody

    suspend fun requestDeviceRemoval(contentId: String, bookmarkId: String, menuId: String, deviceId: String, osVersion: String): PocketResponses.ResultBody
}
