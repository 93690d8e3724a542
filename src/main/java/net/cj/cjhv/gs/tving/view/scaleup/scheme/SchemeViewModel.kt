/*
 * Runs the startup check behind a launch scheme and publishes the result as a UiState through
 * uiState. requestBootInfo fetches boot info for the device locale and current UTC time. Loading
 * maps to Initial and errors map to Error. On success, onReceiveBootInfo first applies the server
 * URLs and the developer-mode app id, then compares the saved app version to reset quality
 * settings and starts AppStarter, and finally emits the state for the update type.
 */
package net.cj.cjhv.gs.tving.view.scaleup.scheme

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import startup.AppStarter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI
import net.cj.cjhv.gs.tving.common.config.AppConfig
import unnamed.AppPreference as Preference
import unnamed.BootInfo
import unnamed.AppVersion
import unnamed.ServerConfig
import update.UpdateChecker
import update.UpdateType
import usecase.GetBootInfoUseCase
import usecase.GetCurrentUtcTimeUseCase
import unnamed.Resource
import java.util.Locale

class SchemeViewModel(
    private val getBootInfoUseCase: GetBootInfoUseCase,
    private val getCurrentUtcTimeUseCase: GetCurrentUtcTimeUseCase,
    private val preference: Preference
) : ViewModel() {

    /**
     * Starts as Initial; only this class emits into it, and the screen reads it through uiState.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private fun checkAppVersion() {
        // 0. 현재 버전코드
        val currentAppVersionCode = AppVersion.code()

        // 1. 실행앱 버전과 이전버전을 비교하여 최신버전으로 설치하였는지 확인
        val prevAppVersionCode = preference.getInt("PREF_APP_VERSION", -1)
        // A missing key returns -1, so a fresh install or an upgrade clears the flag. For example,
        // a saved 120 with a current 121 clears it, while a saved 121 with a current 121 keeps it.
        if (prevAppVersionCode == -1 || currentAppVersionCode > prevAppVersionCode) {
            preference.put("PREF_FIRSTACCESS_QUALITY", false)
        }
        // Runs on every launch, but it only resets anything when the flag is false.
        initFirstAccessQuality()
        // The version is saved after the comparison, so the next launch compares against this one.
        preference.put("PREF_APP_VERSION", currentAppVersionCode)

        AppStarter.start(CNApplication.context)
    }

    private fun initFirstAccessQuality() {
        try {
            // The live and VOD quality codes are cleared once, and then the flag is set to true so
            // later launches skip this until the flag is cleared again.
            if (!preference.getBoolean("PREF_FIRSTACCESS_QUALITY", false)) {
                preference.put("PREF_LIVE_QUALITY_CODE", "")
                preference.put("PREF_VOD_QUALITY_CODE", "")
                preference.put("PREF_FIRSTACCESS_QUALITY", true)
            }
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
        }
    }

    private suspend fun onReceiveBootInfo(data: BootInfo) {
        // 1. 서버에서 받아온 설정값을 적용
        applyBootInfo(data)

        // 2. 부트 정보에서 업데이트 정보 추출
        val updateChecker = UpdateChecker.parse(data)
        TvingLog.d("onReceiveBootInfo : $updateChecker")

        // 3. 이전 실행 버전과 비교하여 화질 설정 초기화 후 현재 버전 저장
        checkAppVersion()

        // 4. 현재버전과 비교하여 업데이트 종류에 맞는 상태 전달
        when (UpdateChecker.check(
            updateChecker,
            CNAPI.getAppVersion(CNApplication.getContext()).orEmpty(),
            preference.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false)
        )) {
            // The else branch emits nothing for other update types, so uiState keeps its previous
            // value.
            UpdateType.FORCED_UPDATE -> mutableUiState.emit(UiState.ForcedUpdate(updateChecker.updateInfo()))
            UpdateType.NORMAL_UPDATE -> mutableUiState.emit(UiState.NormalUpdate(updateChecker.updateInfo()))
            UpdateType.NONE_UPDATE -> mutableUiState.emit(UiState.NoneUpdate(updateChecker.noneUpdateInfo()))
            UpdateType.BLOCK -> mutableUiState.emit(UiState.Block(updateChecker.blockInfo()))
            else -> {}
        }
    }

    private fun applyBootInfo(data: BootInfo) {
        AppConfig.serverUrl = if (!TextUtils.isEmpty(data.bootUrl())) data.bootUrl() else AppConfig.serverUrl
        ServerConfig.load()
        AppConfig.bootUrl = data.bootUrl()
        AppConfig.extraUrl = data.extraUrl()

        // The first true flag wins, in the order dev, QC, QA, reboot. If none is set, the app id
        // stays unchanged.
        if (preference.getBoolean("PREF_DEVELOPER_DEV_MODE", false)) {
            CNApplication.setAppId("dev")
        } else if (preference.getBoolean("PREF_DEVELOPER_QC_MODE", false)) {
            CNApplication.setAppId("test")
        } else if (preference.getBoolean("PREF_DEVELOPER_QA_MODE", false)) {
            CNApplication.setAppId("qa")
        } else if (preference.getBoolean("PREF_DEVELOPER_REBOOT_MODE", false)) {
            CNApplication.setAppId("reboot")
        }
    }

    fun requestBootInfo() {
        viewModelScope.launch {
            val locale = Locale.getDefault()
            val currentUtcTime = getCurrentUtcTimeUseCase.execute()
            // collectLatest cancels any unfinished handling of the previous emission when a new
            // one arrives.
            getBootInfoUseCase.execute(locale, currentUtcTime).collectLatest {
                when (it) {
                    Resource.Loading -> mutableUiState.emit(UiState.Initial)
                    is Resource.Success -> onReceiveBootInfo(it.data)
                    is Resource.Error -> mutableUiState.emit(UiState.Error(it.throwable as Exception))
                }
            }
        }
    }
}
