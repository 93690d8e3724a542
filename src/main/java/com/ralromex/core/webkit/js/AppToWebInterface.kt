/*
 * Pushes app-side events into the page loaded in a WebView through extension functions that share
 * no state. Each function pairs a name from FunctionNames with a payload that is null, a map of
 * named fields, a model object or a plain string, and hands both to createJavaScriptFunction. The
 * returned string is written to TvingLog and then given to loadUrl, so the page sees one call per
 * event. Most functions build that string twice, once for the log and once to load. As loadUrl is
 * a WebView call, callers should make these calls on the thread that owns the view.
 */
package com.ralromex.core.webkit.js

import android.graphics.RectF
import android.webkit.WebView

import com.google.gson.Gson
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.model.InitializedAppConfigInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerStatus
import com.ralromex.core.webkit.js.model.SocialAuthTokenInfo
import com.ralromex.core.webkit.js.model.WebUiType
import com.ralromex.logger.TvingLog

// region event base

fun WebView.onBackground() {
    // No payload is sent, and the log line is built with the same arguments as the loaded call, so
    // both strings match exactly.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_BACKGROUND, null))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_BACKGROUND, null))
}

fun WebView.onForeground() {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_FOREGROUND, null))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_FOREGROUND, null))
}

fun WebView.onChangePlayerSize(x: Float, y: Float, width: Float, height: Float) {
    TvingLog.d("onChangePlayerSize : $x, $y, $width, $height")
    // The page receives the four floats keyed x, y, width and height, so a player at 0, 0 sized
    // 1080 by 608 gives a map of those four numbers; no unit conversion happens here.
    this.loadUrl(createJavaScriptFunction(
        FunctionNames.ON_CHANGE_PLAYER_SIZE,
        mapOf("x" to x, "y" to y, "width" to width, "height" to height)))
}

fun WebView.onChangePlayerMode(isFullView: Boolean) {
    // The logged call is built from the bare Boolean, but the loaded one wraps it in a map under
    // isFull, so the log shows a different payload shape from what the page receives.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_MODE, isFullView))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_MODE, mapOf("isFull" to isFullView)))
}

fun WebView.onChangePlayerStatus(playerStatus: PlayerStatus) {
    // Only the status field of PlayerStatus is sent, under the key status, while the log carries
    // the unwrapped value.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_STATUS, playerStatus.status))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_STATUS, mapOf("status" to playerStatus.status)))
}

fun WebView.onChangePlayerFeature(isActiveTvingTalk: Boolean) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_FEATURE, isActiveTvingTalk))
    // The flag travels under the key isActiveTvingTalk, so page code reads it by that name.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_PLAYER_FEATURE, mapOf("isActiveTvingTalk" to isActiveTvingTalk)))
}

fun WebView.onMediaChange(code: String) {
    // The media code is sent unchanged under the key code, and the log is built from the same map,
    // so it shows exactly what the page gets.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_MEDIA_CHANGE, mapOf("code" to code)))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_MEDIA_CHANGE, mapOf("code" to code)))
}

fun WebView.onDataChanged() {
    TvingLog.d("onDataChanged: ")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_DATA_CHANGED, null))
}

fun WebView.onSafeArea(rect: RectF) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_SAFE_AREA, rect))
    // The page receives a map of the four edges of the RectF, while the log line above is built
    // from the RectF object itself, so the two strings may differ.
    this.loadUrl(createJavaScriptFunction(
        FunctionNames.ON_SAFE_AREA,
        mapOf("left" to rect.left,
            "top" to rect.top,
            "right" to rect.right,
            "bottom" to rect.bottom)))
}

fun WebView.onViewAppear() {
    TvingLog.d("onViewAppear")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_VIEW_APPEAR, null))
}

fun WebView.onViewAttached(isAttached: Boolean) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_VIEW_ATTACHED, mapOf("isAttached" to isAttached)))
    // Both true and false produce a call, so the page gets notified of detaching as well as
    // attaching.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_VIEW_ATTACHED, mapOf("isAttached" to isAttached)))
}

//endregion

//region event

fun WebView.onInitAppConfigurationInfo(initializedAppConfigInfo: InitializedAppConfigInfo) {
    // The log serializes the config with a fresh Gson instance, separate from whatever
    // serialization createJavaScriptFunction applies to the same object for the page.
    TvingLog.d("onInitAppConfigurationInfo, ${Gson().toJson(initializedAppConfigInfo)}")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_INIT_APP_CONFIGURATION_INFO, initializedAppConfigInfo))
}

fun WebView.onChangeProfile() {
    TvingLog.d("onChangeProfile")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_PROFILE, null))
}

fun WebView.onChangeUser() {
    TvingLog.d("onChangeUser")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_USER, null))
}

//endregion

// region Navigation

fun WebView.onNavBackPressed() {
    TvingLog.d("onNavBackPressed")
    // Only signals the press; loadUrl returns nothing here, so no reply from the page is read by
    // this function.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_NAV_BACK_PRESSED, null))
}

// endregion

//region Clip

fun WebView.onRequestNextContent() {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_REQUEST_NEXT_CONTENT, null))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_REQUEST_NEXT_CONTENT, null))
}

fun WebView.onRequestContentChange(code: String) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_REQUEST_CONTENT_CHANGE, mapOf("code" to code)))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_REQUEST_CONTENT_CHANGE, mapOf("code" to code)))
}

fun WebView.onTimeMachineChange(isTimeMachineActive: Boolean) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_TIME_MACHINE_CHANGE, isTimeMachineActive))
    // The Boolean is sent under the key isOn, so page code reads isOn rather than a name matching
    // the parameter.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_TIME_MACHINE_CHANGE, mapOf("isOn" to isTimeMachineActive)))
}

fun WebView.onClipPlayConfiguration(isContinuous: Boolean) {
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CLIP_PLAY_CONFIGURATION, isContinuous))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CLIP_PLAY_CONFIGURATION, mapOf("isContinuous" to isContinuous)))
}

//endregion

//region Share

fun WebView.onSaveImageToAlbum(result: ImageShareResult) {
    // The call string is built once and shared by the log and loadUrl, so both always hold the
    // same text.
    val data = createJavaScriptFunction(FunctionNames.ON_SAVE_IMAGE_TO_ALBUM, result)
    TvingLog.d(data)
    this.loadUrl(data)
}

fun WebView.onShareSocialMedia(result: ImageShareResult) {
    val data = createJavaScriptFunction(FunctionNames.ON_SHARE_SOCIAL_MEDIA, result)
    TvingLog.d(data)
    this.loadUrl(data)
}

//endregion

//region Config

internal fun WebView.onRequestInAppPurchase(result: InAppPurchaseResultInfo) {
    // internal limits this notifier to callers in the same module; the log uses the result's
    // string form while the page gets the object passed through createJavaScriptFunction.
    TvingLog.d("onRequestInAppPurchase: $result")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_REQUEST_IN_APP_PURCHASE, result))
}

fun WebView.onSocialAuthToken(info: SocialAuthTokenInfo) {
    // Only the provider field goes to the log, while the whole info object goes to the page.
    TvingLog.d("onSocialAuthToken: provider=${info.provider}")
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_SOCIAL_AUTH_TOKEN, info))
}

fun WebView.onOsPermissionGranted(isGranted: Boolean) {
    // The name sent is the value of ON_OS_PERMISSION_GRANTED, onPushNotificationPermission, not
    // this Kotlin function's name, so the page listens under that value.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_OS_PERMISSION_GRANTED, mapOf("isGranted" to isGranted)))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_OS_PERMISSION_GRANTED, mapOf("isGranted" to isGranted)))
}

/**
 * 푸시 수신여부 리스너
 */
fun WebView.onServiceNotification(pushInfoVo: PushInfoVo) {
    TvingLog.d("onInitAppConfigurationInfo, ${Gson().toJson(pushInfoVo)}")
    // Three fields of PushInfoVo are picked out and sent under keys that keep their property
    // names; no other field of the object reaches the page.
    this.loadUrl(
        createJavaScriptFunction(
            FunctionNames.ON_SERVICE_NOTIFICATION ,
            mapOf(
                "pushToken" to pushInfoVo.pushToken,
                "isReceiveEvent" to pushInfoVo.isReceiveEvent,
                "isReceiveNight" to pushInfoVo.isReceiveNight,
            )
        )
    )
}

//endregion

// region Component

fun WebView.onConfirmBottomSheet(
    id: String,
    action: String
){
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CONFIRM_BOTTOM_SHEET, mapOf("id" to id, "action" to action)))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CONFIRM_BOTTOM_SHEET, mapOf("id" to id, "action" to action)))
}

fun WebView.onChangeOrientation(orientation: Orientation){
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CHANGE_ORIENTATION, orientation.name))
    // The enum's name string is sent rather than its ordinal, so renaming an Orientation constant
    // changes what the page receives.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGE_ORIENTATION, mapOf("orientation" to orientation.name)))
}

/**
 * Each side defaults to 0.0, so a call with no arguments sends all four keys as zero, and passing
 * only bottom = 24.0 sends top 0.0, bottom 24.0, left 0.0, right 0.0.
 */
fun WebView.onChangeContentInset( //safeareainset
    top: Double = 0.0,
    bottom: Double = 0.0,
    left: Double = 0.0,
    right: Double = 0.0,
){
    TvingLog.d(createJavaScriptFunction(
        FunctionNames.ON_CHANGE_CONTENT_INSET,
        mapOf(
            "top" to top,
            "bottom" to bottom,
            "left" to left,
            "right" to right
        )
    ))
    this.loadUrl(createJavaScriptFunction(
        FunctionNames.ON_CHANGE_CONTENT_INSET,
        mapOf(
            "top" to top,
            "bottom" to bottom,
            "left" to left,
            "right" to right
        )
    ))
}

fun WebView.onChangedUiType(webUiType: WebUiType){
    // The page receives the uiName property of WebUiType under the key uiType.
    TvingLog.d(createJavaScriptFunction(FunctionNames.ON_CHANGED_UI_TYPE, mapOf("uiType" to webUiType.uiName)))
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_CHANGED_UI_TYPE, mapOf("uiType" to webUiType.uiName)))
}
//endregion

fun WebView.onModerateTvingTalk(
    reportedIdList: List<Long>,
    hiddenPinnedMessageIdList: List<Long>
) {
    // Both lists go in as map values, so how they are serialized is up to
    // createJavaScriptFunction; empty lists still stay in the map as entries rather than being
    // dropped.
    TvingLog.d(createJavaScriptFunction(
        FunctionNames.ON_MODERATE_TVING_TALK,
        mapOf(
            "reportedIdList" to reportedIdList,
            "hiddenPinnedMessageIdList" to hiddenPinnedMessageIdList
        )
    ))
    this.loadUrl(createJavaScriptFunction(
        FunctionNames.ON_MODERATE_TVING_TALK,
        mapOf(
            "reportedIdList" to reportedIdList,
            "hiddenPinnedMessageIdList" to hiddenPinnedMessageIdList
        )
    ))
}

fun WebView.onFloatingWebViewStorage(data: String) {
    TvingLog.d("onFloatingWebViewStorage: $data")
    // The string itself is the payload, not wrapped in a map, so the page gets it with no key
    // around it.
    this.loadUrl(createJavaScriptFunction(FunctionNames.ON_FLOATING_WEBVIEW_STORAGE, data))
}

// region function name
object FunctionNames {
    /**
     * These string values are the names the page code must match; changing a value breaks that
     * match even if the Kotlin constant name stays the same.
     */
    const val ON_BACKGROUND = "onBackground"
    const val ON_FOREGROUND = "onForeground"
    const val ON_CHANGE_PLAYER_SIZE = "onChangePlayerSize"
    const val ON_CHANGE_PLAYER_MODE = "onChangePlayerMode"
    const val ON_CHANGE_PLAYER_STATUS = "onChangePlayerStatus"
    const val ON_MEDIA_CHANGE = "onMediaChange"
    const val ON_CHANGE_PLAYER_FEATURE = "onChangePlayerFeature"

    const val ON_DATA_CHANGED = "onDataChanged"
    const val ON_SAFE_AREA = "onSafeArea"
    const val ON_VIEW_APPEAR = "onViewAppear"
    const val ON_VIEW_ATTACHED = "onViewAttached"
    const val ON_INIT_APP_CONFIGURATION_INFO = "onInitAppConfigurationInfo"
    const val ON_CHANGE_PROFILE = "onChangeProfile"
    const val ON_CHANGE_USER = "onChangeUser"
    const val ON_NAV_BACK_PRESSED = "onNavBackPressed"
    const val ON_REQUEST_NEXT_CONTENT = "onRequestNextContent"
    const val ON_REQUEST_CONTENT_CHANGE = "onRequestContentChange"
    const val ON_TIME_MACHINE_CHANGE = "onTimeMachineChange"
    const val ON_CLIP_PLAY_CONFIGURATION = "onClipPlayConfiguration"
    const val ON_SAVE_IMAGE_TO_ALBUM = "onSaveImageToAlbum"
    const val ON_SHARE_SOCIAL_MEDIA = "onShareSocialMedia"
    const val ON_REQUEST_IN_APP_PURCHASE = "onRequestInAppPurchase"
    const val ON_SOCIAL_AUTH_TOKEN = "onSocialAuthToken"
    const val ON_OS_PERMISSION_GRANTED = "onPushNotificationPermission"
    const val ON_CONFIRM_BOTTOM_SHEET = "onConfirmBottomSheet"
    const val ON_CHANGE_ORIENTATION = "onChangeOrientation"
    const val ON_CHANGE_CONTENT_INSET = "onChangeContentInset"
    const val ON_CHANGED_UI_TYPE = "onChangedUiType"
    const val ON_SERVICE_NOTIFICATION = "onServiceNotification"
    const val ON_MODERATE_TVING_TALK = "onModerateTvingTalk"
    const val ON_FLOATING_WEBVIEW_STORAGE = "onFloatingWebViewStorage"
}
//endregion
