/*
 * Describes each page as a path plus a ServiceDomain, and the path's query, where there is one, is
 * built from the subtype's fields. The domain's enum name becomes the page's key. Fixed pages are
 * singleton objects, and pages that need values are data classes, which compare equal when their
 * fields match. Every subtype is Parcelable. Objects inherit a write of one marker int, and data
 * classes override it to write their own fields. Each subtype exposes a CREATOR that must read
 * those fields back in the order they were written.
 */
package com.ralromex.core.domain.config.type

import android.os.Parcel
import android.os.Parcelable
import unnamed.IdentificationType
import unnamed.ServiceDomain

/** A web page of the service: the config key of its base address (its service domain) and its path. */
sealed class WebViewUrlType(@JvmField val path: String, @JvmField val service: ServiceDomain) : Parcelable {
    /**
     * Taken from the enum constant's name, so ServiceDomain.BILL gives "BILL". Renaming a constant
     * changes key and configKey for every page of that domain.
     */
    @JvmField val key: String = service.name
    /**
     * Always equal to key; it only forwards to the field.
     */
    val configKey: String get() = key

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0
    /**
     * Default for the singleton objects: they carry no fields, so one int is written only as a
     * marker. A data class that overrides this must write everything its creator reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    /**
     * Each object pairs a fixed path with its domain. The upper-case field points back at the
     * object itself so Java code can read it as a static constant, and CREATOR serves Parcelable
     * lookup.
     */
    object AccountCashHistory : WebViewUrlType("/my/cash/history", ServiceDomain.BILL) { @JvmField val ACCOUNT_CASH_HISTORY = this; @JvmField val CREATOR: Parcelable.Creator<*> = AccountCashHistoryCreator() }
    object AccountMembershipHistory : WebViewUrlType("/my/membership/history", ServiceDomain.BILL) { @JvmField val ACCOUNT_MEMBERSHIP_HISTORY = this; @JvmField val CREATOR: Parcelable.Creator<*> = AccountMembershipHistoryCreator() }
    object AccountSelection : WebViewUrlType("/account/select", ServiceDomain.USER) { @JvmField val ACCOUNT_SELECTION = this; @JvmField val CREATOR: Parcelable.Creator<*> = AccountSelectionCreator() }
    object AdditionalAccountManagement : WebViewUrlType("/account/additional", ServiceDomain.USER) { @JvmField val ADDITIONAL_ACCOUNT_MANAGEMENT = this; @JvmField val CREATOR: Parcelable.Creator<*> = AdditionalAccountManagementCreator() }
    object AuthGate : WebViewUrlType("/auth/gate", ServiceDomain.USER) { @JvmField val AUTH_GATE = this; @JvmField val CREATOR: Parcelable.Creator<*> = AuthGateCreator() }
    /**
     * The policy pages sit on the TVING domain, account and password pages on USER, and payment
     * pages on BILL. Moving a page to another domain changes the key it is resolved with.
     */
    object BusinessInformation : WebViewUrlType("/policy/business", ServiceDomain.TVING) { @JvmField val BUSINESS_INFORMATION = this; @JvmField val CREATOR: Parcelable.Creator<*> = BusinessInformationCreator() }
    object CashCharge : WebViewUrlType("/cash/charge", ServiceDomain.BILL) { @JvmField val CASH_CHARGE = this; @JvmField val CREATOR: Parcelable.Creator<*> = CashChargeCreator() }
    object FindPasswordForCJONEAccount : WebViewUrlType("/find/password/cjone", ServiceDomain.USER) { @JvmField val FIND_PASSWORD_FOR_CJONE_ACCOUNT = this; @JvmField val CREATOR: Parcelable.Creator<*> = FindPasswordForCJONEAccountCreator() }
    object FindPasswordForTVINGAccount : WebViewUrlType("/find/password/tving", ServiceDomain.USER) { @JvmField val FIND_PASSWORD_FOR_TVING_ACCOUNT = this; @JvmField val CREATOR: Parcelable.Creator<*> = FindPasswordForTVINGAccountCreator() }
    object LoginDeviceList : WebViewUrlType("/my/device/list", ServiceDomain.USER) { @JvmField val LOGIN_DEVICE_LIST = this; @JvmField val CREATOR: Parcelable.Creator<*> = LoginDeviceListCreator() }
    object MiddleWayTermination : WebViewUrlType("/membership/termination", ServiceDomain.BILL) { @JvmField val MIDDLE_WAY_TERMINATION = this; @JvmField val CREATOR: Parcelable.Creator<*> = MiddleWayTerminationCreator() }
    object NotificationPermission : WebViewUrlType("/my/notification/permission", ServiceDomain.USER) { @JvmField val NOTIFICATION_PERMISSION = this; @JvmField val CREATOR: Parcelable.Creator<*> = NotificationPermissionCreator() }
    object PlanSubscription : WebViewUrlType("/membership/subscribe", ServiceDomain.BILL) { @JvmField val PLAN_SUBSCRIPTION = this; @JvmField val CREATOR: Parcelable.Creator<*> = PlanSubscriptionCreator() }
    object PolicyAgreement : WebViewUrlType("/policy/agreement", ServiceDomain.TVING) { @JvmField val POLICY_AGREEMENT = this; @JvmField val CREATOR: Parcelable.Creator<*> = PolicyAgreementCreator() }
    object PolicyPrivacy : WebViewUrlType("/policy/privacy", ServiceDomain.TVING) { @JvmField val POLICY_PRIVACY = this; @JvmField val CREATOR: Parcelable.Creator<*> = PolicyPrivacyCreator() }
    object PrivacyConsent : WebViewUrlType("/policy/privacy/consent", ServiceDomain.USER) { @JvmField val PRIVACY_CONSENT = this; @JvmField val CREATOR: Parcelable.Creator<*> = PrivacyConsentCreator() }
    object Sports : WebViewUrlType("/sports", ServiceDomain.TVING) { @JvmField val SPORTS = this; @JvmField val CREATOR: Parcelable.Creator<*> = SportsCreator() }
    object SportsMyTeamSetting : WebViewUrlType("/sports/myteam", ServiceDomain.TVING) { @JvmField val SPORTS_MY_TEAM_SETTING = this; @JvmField val CREATOR: Parcelable.Creator<*> = SportsMyTeamSettingCreator() }
    object SubscriptionRetraction : WebViewUrlType("/membership/retraction", ServiceDomain.BILL) { @JvmField val SUBSCRIPTION_RETRACTION = this; @JvmField val CREATOR: Parcelable.Creator<*> = SubscriptionRetractionCreator() }
    object UserInfo : WebViewUrlType("/my/info", ServiceDomain.USER) { @JvmField val USER_INFO = this; @JvmField val CREATOR: Parcelable.Creator<*> = UserInfoCreator() }
    object Profile : WebViewUrlType("/profile", ServiceDomain.TVING) { @JvmField val PROFILE = this; @JvmField val CREATOR: Parcelable.Creator<*> = WebViewUrlProfileCreator() }
    object ProfileWatchGrade : WebViewUrlType("/profile/watchgrade", ServiceDomain.TVING) { @JvmField val PROFILE_WATCH_GRADE = this; @JvmField val CREATOR: Parcelable.Creator<*> = WebViewUrlProfileWatchGradeCreator() }

    /**
     * The query is built once at construction, e.g. AvailableChannelProducts("C7") has path
     * "/product/channel?code=C7". Only the code is parcelled, because the constructor derives the
     * path from it again.
     */
    data class AvailableChannelProducts(val channelCode: String) : WebViewUrlType("/product/channel?code=$channelCode", ServiceDomain.BILL) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(channelCode)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = AvailableChannelProductsCreator() }
    }
    data class AvailableVodProducts(val contentsId: String) : WebViewUrlType("/product/vod?code=$contentsId", ServiceDomain.BILL) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(contentsId)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = AvailableVodProductsCreator() }
    }
    data class DeviceRegistration(val deviceId: String) : WebViewUrlType("/my/device/register?deviceId=$deviceId", ServiceDomain.USER) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(deviceId)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = DeviceRegistrationCreator() }
    }
    /**
     * The query and the parcel both use the enum constant's name, so renaming an
     * IdentificationType constant changes both the page address and the parcelled form.
     */
    data class Identification(val type: IdentificationType, val returnUrl: String) : WebViewUrlType("/identification?type=${type.name}&returnUrl=$returnUrl", ServiceDomain.USER) {
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(type.name); dest.writeString(returnUrl) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = IdentificationCreator() }
    }
    data class MyTown(val so: String) : WebViewUrlType("/mytown?so=$so", ServiceDomain.TVING) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(so)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = MyTownCreator() }
    }
    data class NewsClip(val clipId: String) : WebViewUrlType("/news/clip?id=$clipId", ServiceDomain.TVING) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(clipId)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = NewsClipCreator() }
    }
    /**
     * Fields are written int first, then the two strings, in constructor order; e.g. (2, "P1",
     * "C1") gives "/membership/cancel?type=2&productId=P1&code=C1".
     */
    data class PlanCancellation(val productType: Int, val productId: String, val contentsId: String) : WebViewUrlType("/membership/cancel?type=$productType&productId=$productId&code=$contentsId", ServiceDomain.BILL) {
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(productType); dest.writeString(productId); dest.writeString(contentsId) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = PlanCancellationCreator() }
    }
    /**
     * The Boolean appears as "true" or "false" in the query but as 1 or 0 in the parcel.
     */
    data class PurchasedVodProducts(val isRecur: Boolean, val contentsId: String) : WebViewUrlType("/my/purchase/vod?code=$contentsId&recur=$isRecur", ServiceDomain.BILL) {
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(if (isRecur) 1 else 0); dest.writeString(contentsId) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = PurchasedVodProductsCreator() }
    }
    /**
     * The whole address given is used as the path, so no query is built here; TvingMall does the
     * same on the MALL domain.
     */
    data class ShareAccount(val blockPageUrl: String) : WebViewUrlType(blockPageUrl, ServiceDomain.USER) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(blockPageUrl)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = ShareAccountCreator() }
    }
    data class SnsAuthority(val snsType: String, val returnUrl: String) : WebViewUrlType("/sns/authority?type=$snsType&returnUrl=$returnUrl", ServiceDomain.USER) {
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(snsType); dest.writeString(returnUrl) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = SnsAuthorityCreator() }
    }
    data class SportsPlayer(val playerId: String) : WebViewUrlType("/sports/player?id=$playerId", ServiceDomain.TVING) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(playerId)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = SportsPlayerCreator() }
    }
    data class TicketRecommendation(val productType: Int, val contentsId: String, val isRecur: Boolean) : WebViewUrlType("/ticket/recommend?type=$productType&code=$contentsId&recur=$isRecur", ServiceDomain.BILL) {
        /**
         * Written as recur flag, contents id, then product type, which is not the constructor
         * order. Its creator has to read in this written order, not in parameter order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(if (isRecur) 1 else 0); dest.writeString(contentsId); dest.writeInt(productType) }
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = TicketRecommendationCreator() }
    }
    data class TvingMall(val url: String) : WebViewUrlType(url, ServiceDomain.MALL) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = TvingMallCreator() }
    }
    data class UserAuthority(val userId: String) : WebViewUrlType("/my/authority?userId=$userId", ServiceDomain.USER) {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(userId)
        companion object { @JvmField val CREATOR: Parcelable.Creator<*> = UserAuthorityCreator() }
    }
}
