package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Activity의 다중 창 모드 변경, Insets 변경 등의 UI 변화를 감지하고 관리하기 위한 헬퍼입니다.
 *
 * **사용 방법:**
 * Activity 내부에서 [attach] 메서드를 호출하여 감지 기능을 연결합니다.
 */
object ActivityWindowHelper {
    
    // 약한 참조 기반으로 액티비티별 상태 관리 (메모리 누수 방지)
    private val activityStates = WeakHashMap<Activity, ActivityWindowState>()

    /**
     * 사양별로 실제 디바이스의 전체 스크린 크기를 가져옵니다.
     *
     * 다중 창 모드일 경우 가용 영역만 가져오기 때문에 [Configuration] 변경 시, 현재 다중 창 여부에 따라 알맞는 메서드를 호출해야 합니다.
     * 다중 창이 아닌 경우 실제 디바이스의 전체 화면 크기를 가져와야 하기 때문에 [isInMultiWindowMode] 를 확인하여
     * [Activity.getWindowManager] 에서 제공하는 [WindowManager.getDefaultDisplay] 의 [Display] 정보를 가져옵니다.
     *
     * @return 디바이스의 현재 [ScreenSize]
     */
    fun FragmentActivity.getScreenSize(): ScreenSize {
        val screenSize = Point()
        val defaultDisplay = windowManager.defaultDisplay
        // Uses the usable-area size in multi-window mode, or when the reflected desktop-mode flag
        // matches. Otherwise the real full-display size is used.
        val useSize = isInMultiWindowMode || getResources().getConfiguration().let { configuration ->
            // 데스크톱 모드 여부 확인
            try {
                configuration.javaClass.getField("SEM_DESKTOP_MODE_ENABLED").getInt(null) ==
                        configuration.javaClass.getField("semDesktopModeEnabled").getInt(configuration)
            } catch (e: Exception) {
                false
            }
        }
        if (useSize) {
            defaultDisplay.getSize(screenSize)
        } else {
            defaultDisplay.getRealSize(screenSize)
        }
        val (w, h) = screenSize
        // The size is normalised to (long, short), so 1080x2400 and 2400x1080 give equal results
        // and rotation alone does not count as a change.
        return ScreenSize(maxOf(w, h), minOf(w, h))
    }

    /**
     * 다중 창 모드 상태를 동기화하기 위한 수동 업데이트 진입점입니다.
     *
     * 1. 다중 창 모드에서 방향이 바뀐 경우 저장된 방향을 갱신하고 캐시된 화면 크기를 초기화합니다.
     * 2. 화면 크기가 변경된 경우 [MultiWindowListener] 에 이벤트를 전파합니다.
     *
     * @param newConfig 변경된 [Configuration] 데이터 객체
     *
     */
    fun onActivityConfigurationChanged(
        activity: FragmentActivity,
        newConfig: Configuration,
    ) {
        // Activities that were never attached are ignored.
        val activityState = activityStates[activity] ?: return
        val newMode = activity.isInMultiWindowMode
        // 다중 창 모드에서 방향이 바뀌면 캐시된 화면 크기 초기화
        if (newMode && activityState.orientation != newConfig.orientation) {
            activityState.orientation = newConfig.orientation
            // Clearing the cache forces the comparison below to see a change, so the listener
            // fires after a multi-window rotation.
            activityState.screenSize = null
        }
        val screenSize = activity.getScreenSize()
        if (activityState.screenSize != screenSize) {
            activityState.screenSize = screenSize
            val listener = activity as? net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
            listener?.onMultiWindowModeChanged(newMode)
        }
    }

    /**
     * 대상 Activity에 화면 상태 감지 및 창·Insets 이벤트 리스너를 설치합니다.
     *
     * @param activity 감지 기능을 연결할 [AppCompatActivity] 객체
     * @param windowInsetsStateProvider 창 Insets 영역 변경 이벤트를 수신할 때 사용
     * @param screenStateProvider 각 이벤트 발생 시 Activity의 화면 정보를 스트림 형태로 수신할 때 사용
     * @param options UI 변화 감지 옵션 객체
     */
    fun attach(
        activity: AppCompatActivity,
        windowInsetsStateProvider: WindowInsetsStateProvider? = null,
        screenStateProvider: ScreenStateProvider?,
        config: ActivityWindowConfig = ActivityWindowConfig(),
    ) {
        // 1. 액티비티별 감지 상태 등록
        val activityState = ActivityWindowState(activity, windowInsetsStateProvider, config)
        // The initial size is stored so the first configuration change only notifies on a real
        // difference.
        activityState.screenSize = activity.getScreenSize()
        
        activity.lifecycle.addObserver(activityState)
        // Held weakly, so the entry goes away with the activity without an explicit detach.
        activityStates[activity] = activityState

        // 2. 창 변경 모니터링 연결
        if (config.monitorScreen && screenStateProvider != null) {
            activity.lifecycle.coroutineScope.launch {
                screenStateProvider.state.collect { _ ->
                    val sStateHolder = activityStates[activity]?.sStateHolder ?: return@collect
                    val newMultiWindowMode = activity.isInMultiWindowMode
                    // The value is bumped only in multi-window mode, which makes collectors
                    // re-emit. Outside it, assigning the same value changes nothing.
                    sStateHolder.value = if (newMultiWindowMode) sStateHolder.value + 1 else sStateHolder.value
                }
            }
        }

        // 3. 라이프사이클 모니터 부착
        if (config.monitorLifecycle) {
            activity.lifecycle.addObserver(ActivityLifecycleLogger(activity.javaClass.simpleName))
        }

        // 4. 창 Insets 변경 모니터링 연결
        if (config.monitorInsets && windowInsetsStateProvider != null) {
            if (activity is InsetsCallback) {
                activity.bindInsets(activity, windowInsetsStateProvider)
            }
        }
    }

    fun isLayoutFullscreen(activity: Activity): Boolean {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            true
        } else {
            // Checks that both layout flags are set. On API 35 and above layouts are always treated
            // as fullscreen.
            activity.window.decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ==
                (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

}
