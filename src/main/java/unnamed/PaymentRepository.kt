/*
 * Turns remote account responses into app models and keeps the pay flags in local preferences.
 * Each request method gathers request values from commonApi, calls one apiDataSource request, and
 * maps the nullable response fields to non-null defaults, reading "Y" flags case-insensitively.
 * getValidTickets yields the ValidTicketInfo that setPayYn writes as PAY_YN and AVOD_YN, and
 * getPayYn later reads PAY_YN back. Both preference methods cast localDataSource.source to
 * PreferenceStore.
 */
package unnamed


import android.os.Build
import com.ralromex.logger.TvingLog
import java.io.Serializable

class PaymentRepository(
    val localDataSource: PocketLocalDataSource,
    val apiDataSource: PocketRemoteDataSource,
    val commonApi: StoreHolder,
    val commonApiPolicy: LogHelper
) {

    /** Where the pay and account flags are stored: the local data source. */
    val storage: PocketLocalDataSource get() = localDataSource

    /**
     * Returns the server's registered devices plus a separate entry that describes this device.
     */
    suspend fun getContentList() : DeviceListResult {

        val contentId = commonApi.rebootModeValue()
        val menuId = commonApi.getLocaleTag()
        val osVersion = commonApi.carrierCode()

        // An empty network type is replaced by the fixed code CSND0100; networkType() is called a
        // second time for the non-empty case.
        val networkType = if (commonApi.networkType().isEmpty()) "CSND0100" else commonApi.networkType()
        // Arguments are positional: here the fixed CSOD0200 follows networkType, whereas
        // getValidTickets passes it before networkType.
        val eventList = apiDataSource.requestDeviceList(contentId , menuId , networkType , "CSOD0200" , osVersion)


        // Missing fields become empty strings, false or 0, so the list has one entry per returned
        // device and holds no nulls.
        val contentList = eventList.map {
            RegisteredDevice(
                deviceName = it.getDeviceName().orEmpty(),
                registerDate = it.getRegisterDate().orEmpty(),
                isCurrentDevice = it.isCurrentDevice() ?: false,
                deviceId = it.getDeviceId().orEmpty(),
                deviceType = it.getDeviceType().orEmpty(),
                deviceNo = it.getDeviceNo() ?: 0,
                isRemovable = it.isRemovable() ?: false,
                osType = it.getOsType().orEmpty(),
                remainCount = it.getRemainCount() ?: 0,
                modelName = it.getModelName().orEmpty(),
                appVersion = it.getAppVersion().orEmpty()
            )
        }

        // True only when some returned device id equals this device's access key; an empty device
        // list gives false.
        val currentPaid = eventList.any { it.getDeviceId() == commonApi.getAccessKey() }
        val accessKey = commonApi.getAccessKey()
        StoreHolder.checkDeviceModel()
        // Only isCurrentDevice, deviceId and modelName (from Build.MODEL) carry data; every other
        // field is left blank or zero.
        val currentContent = RegisteredDevice(
            deviceName = "",
            registerDate = "",
            isCurrentDevice = currentPaid,
            deviceId = accessKey,
            deviceType = "",
            deviceNo = 0,
            isRemovable = false,
            osType = "",
            remainCount = 0,
            modelName = Build.MODEL,
            appVersion = ""
        )
        return DeviceListResult(contentList = contentList, currentContent = currentContent)

    }

    /**
     * Fetches the subscription state, player settings, tickets and banner in one request; its
     * result is what setPayYn expects.
     */
    suspend fun getValidTickets(): ValidTicketInfo {

        val contentId = commonApi.rebootModeValue()
        val menuId = commonApi.getLocaleTag()
        val osVersion = commonApi.carrierCode()
        val networkType = if (commonApi.networkType().isEmpty()) "CSND0100" else commonApi.networkType()

        val apiResponse = apiDataSource.requestValidTickets(contentId , menuId , "CSOD0200" , osVersion , networkType)

        // Only a case-insensitive "Y" counts, so "y" gives true while null, "N" or any other text
        // gives false.
        val isSub = apiResponse.getSubYn()?.equals("Y" , true) ?: false
        // Unlike the ticket flags, these default to true when the setting or field is absent; with
        // no player setting at all, every flag is true and bufferKeepSec is 0.
        val playerSetting = PlayerFlags(
            autoPlay = apiResponse.getPlayerSetting()?.getAutoPlayYn()?.equals("Y" , true) ?: true,
            backgroundPlay = apiResponse.getPlayerSetting()?.getBackgroundPlayYn()?.equals("Y" , true) ?: true,
            pipMode = apiResponse.getPlayerSetting()?.getPipModeYn()?.equals("Y" , true) ?: true,
            bufferKeepSec =  apiResponse.getPlayerSetting()?.getBufferKeepSec() ?: 0,
            mobileDataAlert = apiResponse.getPlayerSetting()?.getMobileDataAlertYn()?.equals("Y" , true) ?: true,
            skipIntro = apiResponse.getPlayerSetting()?.getSkipIntroYn()?.equals("Y" , true) ?: true,
        )
        // A null payment list yields an empty list; dates default to 0 except nextPaymentDate,
        // which defaults to -1L.
        val payment = apiResponse.getPaymentList()?.map { pocketDTO ->
            PaymentTicket(
                accountId = pocketDTO.getAccountId() ?: 0,
                payClsCode = pocketDTO.getPayClsCode() ?: "",
                ticketName = pocketDTO.getTicketName() ?: "",
                productId = pocketDTO.getProductId() ?: 0,
                couponId = pocketDTO.getCouponId() ?: "",
                isAutoRenew = pocketDTO.getAutoRenewYn()?.equals("Y" , true) ?: false,
                paymentMethod = pocketDTO.getPaymentMethod() ?: "",
                endDate = pocketDTO.getEndDate() ?: 0,
                isCancelable = pocketDTO.getCancelableYn()?.equals("Y" , true) ?: false,
                productCode = pocketDTO.getProductCode() ?: "",
                isTrial = pocketDTO.getTrialYn()?.equals("Y" , true) ?: false,
                startDate = pocketDTO.getStartDate() ?: 0,
                isRefundable = pocketDTO.getRefundableYn()?.equals("Y" , true) ?: false,
                storeType = pocketDTO.getStoreType() ?: "",
                ticketDescription = pocketDTO.getTicketDescription() ?: "",
                productName = pocketDTO.getProductName() ?: "",
                productPrice = pocketDTO.getProductPrice() ?: 0,
                channelCodes = pocketDTO.getChannelCodes() ?: emptyList(),
                accountAdId = pocketDTO.getAccountAdId() ?: 0,
                remainDays = pocketDTO.getRemainDays() ?: 0,
                movStartDate = pocketDTO.getMovStartDate() ?: 0,
                nextPaymentDate = pocketDTO.getNextPaymentDate() ?: -1L,
                    )
            }.orEmpty()

        // productType is the enum constant whose name matches the text ignoring case; no match or
        // no banner gives ProductType.NONE.
        val paidProductBanner = PocketPlanBanner(
            bookmarkUrl = apiResponse.getPaidPlanBanner()?.getBookmarkUrl() ?: "",
            downloadUrl = apiResponse.getPaidPlanBanner()?.getDownloadUrl() ?: "",
            cancelUrl = apiResponse.getPaidPlanBanner()?.getCancelUrl() ?: "",
            productType = ProductType.values().find { it.name.equals(apiResponse.getPaidPlanBanner()?.getProductType() , true) } ?: ProductType.NONE,
            badgeUrl1 = apiResponse.getPaidPlanBanner()?.getBadgeUrl1() ?: "",
            badgeUrl2 = apiResponse.getPaidPlanBanner()?.getBadgeUrl2() ?: "",
            exWithdrawUrl = apiResponse.getPaidPlanBanner()?.getExWithdrawUrl() ?: "",
            exWithdrawMsg = apiResponse.getPaidPlanBanner()?.getExWithdrawMsg() ?: "",
        )

        val fullBpMaxDays = apiResponse.getFullBpMaxDays() ?: ""
        // Both stay null when the response omits them; the trial values are passed through without
        // defaults.
        val trialBpProduct = apiResponse.getTrialBpProduct()?.let { voucherResult -> TrialBpProduct(voucherResult.getTrialDays() , voucherResult.getTrialCount() , voucherResult.getTrialPrice()) }
        val plusProductInfo = apiResponse.getPlusProductInfo()?.let { tapPlusProductDTO -> PlusProductInfo(tapPlusProductDTO.getProductSeq() ?: 0 , tapPlusProductDTO.getProductName() ?: "") }

        val playbackInfo = ValidTicketInfo(
            isSub = isSub,
            playerSetting = playerSetting,
            paymentList = payment,
            paidPlanBanner = paidProductBanner,
            fullBpMaxDays = fullBpMaxDays,
            trialBpProduct = trialBpProduct,
            plusProductInfo = plusProductInfo
        )

        return playbackInfo
    }

    /**
     * Reads the stored PAY_YN flag; a failed cast or read is logged and answered with false.
     */
    fun getPayYn(): Serializable {

        val result = runCatching {
            (localDataSource.source as PreferenceStore).getBoolean("PAY_YN", false)
        }

        result.onFailure {
            TvingLog.e(it.message)
        }

        return result.getOrDefault(false)
    }

    /**
     * Sends a ticket and certification key to the server, with the device access key sent as
     * bookmarkId.
     */
    suspend fun postCertificationCallback(ticketId : String , certKey : String): CertResponse {

        val contentId = commonApi.rebootModeValue()
        val menuId = commonApi.getLocaleTag()
        val bookmarkId = commonApi.getAccessKey()
        val osVersion = commonApi.carrierCode()


        val response = apiDataSource.requestCertification(
            contentId = contentId ,
            ticketId = ticketId ,
            certKey = certKey ,
            menuId = menuId ,
            bookmarkId = bookmarkId ,
            osVersion = osVersion)

        // Success requires a result whose successYn is "Y" ignoring case; a missing result gives
        // false with an empty message.
        val isSubscribed = response.getResult()?.getSuccessYn()?.equals("Y" , true) ?: false
        val certResponse = CertResponse(
            isSuccess = isSubscribed,
            errorMessage = response.getResult()?.getMessage() ?: ""
        )

        return certResponse
    }

    /**
     * Asks the server to remove the device identified by bookmarkId, sending this device's access
     * key as deviceId.
     */
    suspend fun removeDevice(bookmarkId : String): DeviceRemovalResult {

        val contentId = commonApi.rebootModeValue()
        val menuId = commonApi.getLocaleTag()
        val deviceId = commonApi.getAccessKey()
        val osVersion = commonApi.carrierCode()
        val deviceResponse = apiDataSource.requestDeviceRemoval(
            contentId = contentId,
            bookmarkId = bookmarkId,
            menuId = menuId,
            deviceId = deviceId,
            osVersion = osVersion
        )

        // As in postCertificationCallback, a missing result reads as failure with an empty
        // message.
        val isSubscribed = deviceResponse.getResult()?.getSuccessYn()?.equals("Y",true) ?: false
        return DeviceRemovalResult(
            isSuccess = isSubscribed,
            message = deviceResponse.getResult()?.getMessage() ?: ""
        )
    }

    /**
     * Stores PAY_YN as the negation of isSub, so a subscribed result writes false; the cast throws
     * if the source is not a PreferenceStore.
     */
    fun setPayYn(playbackInfo: ValidTicketInfo) {
        with(localDataSource.source as PreferenceStore) {
            put("PAY_YN", !playbackInfo.isSub)
            if (playbackInfo.paymentList.isNotEmpty()){
                // AVOD_YN is true when any ticket's payClsCode equals AVOD ignoring case, e.g.
                // codes ["X", "avod"] give true.
                val avodYn = playbackInfo.paymentList.any { it.payClsCode.equals("AVOD",true) }
                put("AVOD_YN", avodYn)
            }else {
                // With no tickets, AVOD_YN is always written as false.
                put("AVOD_YN", false)
            }

        }
    }
}
