/*
 * Process-wide Android application that starts the app's services in a fixed order and keeps
 * shared state for the older screens. Hilt fills the injected fields during super.onCreate. After
 * that, onCreate stores the instance in the companion, installs a config delegate backed by the
 * bridge, preferences and boot-config use case, sets up Firebase and remote config, and picks the
 * app id from the server mode. Companion helpers reach the app through getInstance, so they throw
 * until setInstance has run. The class also supplies WorkManager's configuration, a Coil image
 * loader and the app-function config, and tracks the open activities in a list.
 */
package net.cj.cjhv.gs.tving

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.work.Configuration
import com.conviva.sdk.ConvivaAnalytics
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.logger.TvingLogHelper
import javax.inject.Inject
import net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor
import coil.decode.GifDecoder as AnimatedDecoder
import unnamed.AppBridge
import unnamed.AppConfigDelegate
import unnamed.AppConfigProvider
import androidx.multidex.MultiDex
import unnamed.AppFunctionConfig
import coil.ImageLoader as AppImageLoader
import unnamed.DefaultLogger as AppLogSetting
import unnamed.AppPreference
import androidx.hilt.work.HiltWorkerFactory as AppWorkerFactory
import unnamed.BootConfigType
import unnamed.CheckAccountSharing
import unnamed.ConfigStringType
import unnamed.DebugTools
import unnamed.DeveloperConfiguration
import unnamed.DeveloperModeManager
import unnamed.FirebaseSetup
import unnamed.GetAccountSharingUrl
import unnamed.GetBootConfigUseCase
import coil.ComponentRegistry as ImageComponents
import coil.ImageLoaderFactory as ImageLoaderProvider
import unnamed.IntentExtraMigration
import unnamed.LogConfig
import unnamed.AppComponents as PlayerSettingsMigrator
import unnamed.RemoteConfigManager
import unnamed.ServerMode
import unnamed.SocialLoginManager
import unnamed.StartupInitializer
import kotlinx.coroutines.CoroutineDispatcher as StartupTask
import coil.decode.SvgDecoder as VectorDecoder
import unnamed.isChannelCode
import unnamed.startDebugServer

abstract class CNApplication : Hilt_AppApplication(), Configuration.Provider, ImageLoaderProvider, AppFunctionConfig.Provider {
    @Inject
    lateinit var tvingAppFunctions: TvingAppFunctions

    @Inject
    lateinit var preference: AppPreference

    @Inject
    lateinit var getBootConfigUseCase: GetBootConfigUseCase

    @Inject
    lateinit var playerSettingsMigrator: PlayerSettingsMigrator

    @Inject
    lateinit var developerModeManager: DeveloperModeManager

    @Inject
    lateinit var developerConfiguration: DeveloperConfiguration

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var startupTask: StartupTask

    @Inject
    lateinit var bridge: AppBridge

    @Inject
    lateinit var socialLoginManager: SocialLoginManager

    @Inject
    lateinit var checkAccountSharing: CheckAccountSharing

    @Inject
    lateinit var getAccountSharingUrl: GetAccountSharingUrl

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    companion object {
        /**
         * Set only by setInstance; reading it before onCreate calls setInstance throws, as with
         * any unset lateinit.
         */
        private lateinit var appInstance: CNApplication
        /**
         * Defaults to tving and is replaced in onCreate only for the DEV, QC, QA and REBOOT server
         * modes; every other mode keeps the default.
         */
        private var appId: String = "tving"

        /** What the older screens keep while the app runs (the footers' notice). */
        @JvmField
        val dataHolder = AppDataHolder()

        @JvmStatic
        fun getAppId(): String {
            return appId
        }

        @JvmStatic
        fun getInstance(): CNApplication {
            return appInstance
        }

        @JvmStatic
        fun getContext(): Context {
            // Returns the application object itself, as getAppContext does.
            return getInstance()
        }

        @JvmStatic
        fun getAppContext(): Context = getInstance()

        /** Whether the content code is a VOD's (an episode's). */
        @JvmStatic
        fun isVodCode(code: String?): Boolean =
            net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo.getContentTypeByCode(code) == net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo.CONTENT_TYPE_VOD

        @JvmStatic
        fun getDisplayMetrics(): DisplayMetrics = getInstance().resources.displayMetrics

        /**
         * Null or empty names pass, and a name that is not a channel code is refused. Otherwise
         * the name is refused when any non-empty filter string contains it as text. For example,
         * with filters "C01,C02", "", "", "" the name C01 returns false and C03 returns true, and
         * with all four filters empty every channel code returns true.
         */
        @JvmStatic
        fun isChannelAllowed(channelName: String?): Boolean {
            if (channelName.isNullOrEmpty()) return true

            return if (!channelName.isChannelCode()) {
                false
            } else {
                // Each boot value is cast to String, so a null or non-String value from
                // fetchBootConfig throws here instead of being treated as empty.
                val item: Iterable<String> = listOf(
                    getInstance().fetchBootConfig(BootConfigType.ALLOW_CHANNEL_FILTER) as String,
                    getInstance().fetchBootConfig(BootConfigType.ALLOW_NEW_CHANNEL_FILTER) as String,
                    getInstance().fetchBootConfig(BootConfigType.ALLOW_SMR_CHANNEL_FILTER) as String,
                    getInstance().fetchBootConfig(BootConfigType.ALLOW_BASEBALL_CHANNEL_FILTER) as String
                )

                val result = item.filter { it.isNotEmpty() }
                if (result.isEmpty()) return true
                else {
                    for (type in result) if (type.contains(channelName)) return false
                }

                true
            }
        }

        @JvmStatic
        fun setAppId(id: String) {
            appId = id
        }

        @JvmStatic
        fun setInstance(application: CNApplication) {
            appInstance = application
        }

        /**
         * getScreenHistory hands out this same list, so every caller appends to and reads this one
         * instance.
         */
        private val screenHistory = ArrayList<String>()

        /** The screens and contents the older screens passed through, in order (their analytics trail). */
        @JvmStatic
        fun getScreenHistory(): MutableList<String> = screenHistory

        /** The older screens' activity opened last and not yet destroyed (null when none is open). */
        @JvmStatic
        fun getCurrentActivity(): Activity? = getInstance().activityStack.lastOrNull()
    }

    /**
     * WorkManager builds workers through the injected Hilt worker factory, so workerFactory must
     * already be injected when WorkManager asks for this.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Hilt's generated base injects the @Inject fields here, so none of them may be touched
        // before this call.
        super.onCreate()

        StartupInitializer.initialize(this)

        // Developer mode starts only in non-product builds, with the profile and customer numbers
        // read from preferences.
        if (!BuildConfig.PRODUCT_STATE) {
            developerModeManager.initialize(this, preference.getString("PROFILE_NO"), preference.getString("CUST_NO"))
        }

        TvingLogHelper.initCheck(applicationContext)

        LogConfig.logger = AppLogSetting
        TvingLog.d(">> CNApplication::onCreate()")

        // The instance is stored before the config delegate is installed, since the delegate's
        // getContext goes through getAppContext and so through getInstance.
        setInstance(this)
        // The older screens' image loader, which the older players also start.
        net.cj.cjhv.gs.tving.common.util.ImageLoader.init()

        // Every delegate method reads the injected objects at call time. Other modules therefore
        // get the bridge's version and debug flag, these preferences and the boot config without
        // depending on this class.
        AppConfigProvider.setDelegate(object : AppConfigDelegate {
            override fun getAppVersion(): String = bridge.getAppVersion()

            override fun getContext(): Context = getAppContext()

            override fun isDebugMode(): Boolean = bridge.isDebugMode()

            override fun getPreference(): AppPreference = preference

            override fun getBootConfig(type: BootConfigType): Any? = fetchBootConfig(type)

            override fun accountSharingUrl(): String = getAccountSharingUrl.execute()

            override fun isAccountSharing(): Boolean? = checkAccountSharing.check()
        })

        // Firebase is initialized before Crashlytics, whose getInstance needs the default Firebase
        // app.
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        FirebaseSetup.initialize()
        FirebaseSetup.enableMessaging()
        FirebaseSetup.savePushToken(preference)
        FirebaseSetup.initOptOut()
        FirebaseSetup.resetOptOut(this)
        FirebaseSetup.checkOptOut(this)

        remoteConfigManager.initialize()

        DebugTools.startDebugServer(this, 8080)

        // APP_ID in preferences is always stored as tving, while the companion's appId below may
        // become dev, test, qa or reboot.
        preference.put("APP_ID", "tving")

        when (developerConfiguration.serverMode()) {
            ServerMode.DEV -> {
                setAppId("dev")
            }

            ServerMode.QC -> {
                setAppId("test")
            }

            ServerMode.QA -> {
                setAppId("qa")
            }

            ServerMode.REBOOT -> {
                setAppId("reboot")
            }

            else -> {}
        }

        // Mute mode is set to true on every start, before the player settings migration runs.
        preference.put("PREF_PRERELEASE_PLAYER_MUTE_MODE", true)
        playerSettingsMigrator.migrate()

        IntentExtraMigration.install(this)

        clearSocialLogin()
    }

    /**
     * Resets three first-access and notice flags when the process is terminated.
     */
    override fun onTerminate() {
        TvingLog.d(">> CNApplication::onTerminate()")
        preference.put("PREF_FIRSTACCESS_CHATBOT", false)
        preference.put("PREF_FIRSTACCESS_PICK", true)
        preference.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        super.onTerminate()
    }

    /**
     * MultiDex is installed right after the base context is attached, before onCreate runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    /** The older screens' open activities, oldest first (CNActivity/CNFragmentActivity add themselves on create, remove on destroy). */
    private val activityStack = ArrayList<Activity>()

    /**
     * Duplicates are kept, and removeActivity drops only the first matching entry, so an activity
     * added twice stays listed once after one removal.
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun getActivityCount(): Int = activityStack.size

    /** The home's sections the older intro read: all, and those shown signed out. */
    val categoryList = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val guestCategoryList = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()

    /** The drawer's category groups that the older drawer screens (BaseDrawerActivity) read from the saved categories. */
    val cachedCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val cachedMenuCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val channelCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val programCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val movieCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val highlightCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val baseballCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val magazineCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val homeSmrCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val titleCategories = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val baseballMatchTeams = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()
    val smrMatchCpids = ArrayList<net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo>()

    /** The click code that the older screens append to their page logs (empty while none is set). */
    var clCode: String = ""

    /**
     * Both chatbot lists are returned as they are by their getters, so the chatbot screen edits
     * them in place and they live as long as the process.
     */
    private val chatbotMenuList = ArrayList<Any>()
    private val chatbotMessageList = ArrayList<Any>()

    /** The chatbot's menus, which the older chatbot screen shows. */
    fun getChatbotMenuList(): MutableList<Any> = chatbotMenuList

    /** The chatbot conversation so far, which the older chatbot screen shows again when it opens. */
    fun getChatbotMessageList(): MutableList<Any> = chatbotMessageList

    /** Finishes every open activity of the stack and empties it. */
    fun clearActivityStack() {
        // The loop walks a copy, so a removal from activityStack during finish cannot break the
        // iteration; clear then empties the stack, including activities that were already
        // finishing.
        for (activity in ArrayList(activityStack)) {
            if (!activity.isFinishing) activity.finish()
        }
        activityStack.clear()
    }

    /** The app's settings ("cygnus"), as the older push service reads them. */
    fun getPreferences(): AppPreference = preference

    /** Keeps a value in the app's settings under its key (the older developer screen resets the category version so). */
    fun putValue(key: String, value: Any) = preference.put(key, value)

    /** Keeps a category setting's value under the category's name. */
    fun putCategoryValue(category: config.Category, value: Any) = preference.put(category.name, value)

    fun isLoggedIn(): Boolean = CNLoginProcessor.isLogin()

    /** The launcher's intent: the start, which routes to the main screen. */
    fun getMainIntent(): Intent = packageManager.getLaunchIntentForPackage(packageName)!!

    fun clearSocialLogin() {
        socialLoginManager.clear()
    }

    /**
     * Counts started activities: the step from 0 to 1 reports foreground and the step from 1 to 0
     * reports background. For example, A starts (1, foreground), B starts (2), A stops (1), B
     * stops (0, background); switching between activities reports neither.
     */
    class AppForegroundTracker : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1) {
                ConvivaAnalytics.reportAppForegrounded()
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) {
                ConvivaAnalytics.reportAppBackgrounded()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * The factory hands back the single injected TvingAppFunctions instead of creating one per
     * request.
     */
    override fun getAppFunctionConfig(): AppFunctionConfig {
        return AppFunctionConfig.Builder()
            .addFactory(TvingAppFunctions::class.java) { tvingAppFunctions }
            .build()
    }

    /**
     * Coil builds its default loader from this, with the GIF and SVG decoders added to its
     * standard components.
     */
    override fun newImageLoader(): AppImageLoader {
        val mb = ImageComponents.Builder()
            .add(AnimatedDecoder.Factory())
            .add(VectorDecoder.Factory())
            .build()

        return AppImageLoader.Builder(this).components(mb).build()
    }

    /**
     * These three calls pass straight to the bridge and return its results unchanged.
     */
    fun handleOtp(otp: String) {
        bridge.handleOtp(otp)
    }

    fun getConfigString(type: ConfigStringType): String {
        return bridge.getConfigString(type)
    }

    fun getWebViewUrl(type: WebViewUrlType): String {
        return bridge.getWebViewUrl(type)
    }

    /**
     * Returns whatever the boot-config use case gives, which may be null; isChannelAllowed and the
     * config delegate both read boot values through here.
     */
    fun fetchBootConfig(type: BootConfigType): Any? {
        return getBootConfigUseCase.execute(type)
    }
}
