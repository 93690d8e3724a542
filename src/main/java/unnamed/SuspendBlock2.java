/*
 * Runs one of many small coroutine bodies through a single class, chosen by the integer kind. Each
 * body acts on a receiver held in target, and between them they cover DRM capability detection,
 * loading library metadata, settings migration, state-flow updates and view-model events. A caller
 * goes through invoke, which uses create to build a fresh block with the same kind and receiver
 * and then runs invokeSuspend on it with Unit. Only kind 9 takes its receiver from the invocation
 * argument instead of the stored target. Kinds 3, 18 and 19 throw IllegalStateException in both
 * create and invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.os.SystemClock;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.navercorp.nid.NidOAuth;
import com.navercorp.nid.core.data.datastore.NidOAuthInitializingCallback;
import com.ralromex.logger.TvingLog;
import com.ralromex.logger.TvingLogExtKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared suspend block; {@code kind} selects which body runs and {@code target} holds its receiver.
 */
public final class SuspendBlock2 extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Selects both the receiver cast in create and the body run in invokeSuspend; values 0 to 28
     * have their own cases, and any other value is rebuilt by create as 29, which falls to the
     * default body.
     */
    public final int kind;
    /**
     * Receiver of the selected body; it is not final because create assigns it after construction
     * for kind 9.
     */
    public Object target;

    /**
     * Fixes the arity passed to the superclass at 2, whatever the kind.
     */
    public SuspendBlock2(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; it is only used by create's kind 9 case, which sets target right
     * afterwards.
     */
    public SuspendBlock2(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 9;
    }

    /**
     * Copies this block for a new invocation, casting target to the type its kind expects, so a
     * target of the wrong type fails here with ClassCastException. Kind 9 ignores the stored
     * target and casts value to ResultValue instead.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new SuspendBlock2((VolatileHolder) target, continuation, 0);
            case 1:
                return new SuspendBlock2((ResourceHolder) target, continuation, 1);
            case 2:
                return new SuspendBlock2((LiveListPlayerState) target, continuation, 2);
            case 3:
                throw new IllegalStateException("SuspendBlock2 case 3 is a library lambda: see SuspendBlock2LibraryCopy.java");
            case 4:
                return new SuspendBlock2((Context) target, continuation, 4);
            case 5:
                return new SuspendBlock2((FloatingWebViewDialogFragment) target, continuation, 5);
            case 6:
                return new SuspendBlock2((HistoryFragment) target, continuation, 6);
            case 7:
                return new SuspendBlock2((LabelSyncViewModel) target, continuation, 7);
            case 8:
                return new SuspendBlock2((LabelSelectionViewModel) target, continuation, 8);
            case 9: {
                // this kind takes its receiver from the invocation argument
                SuspendBlock2 block = new SuspendBlock2(2, continuation);
                block.target = (ResultValue) value;
                return block;
            }
            case 10:
                return new SuspendBlock2((ComposeHiltFragment) target, continuation, 10);
            case 11:
                return new SuspendBlock2((EntryQuery) target, continuation, 11);
            case 12:
                return new SuspendBlock2((LiveMenuViewModel) target, continuation, 12);
            case 13:
                return new SuspendBlock2((MoreBandsViewModel) target, continuation, 13);
            case 14:
                return new SuspendBlock2((DetailViewModel) target, continuation, 14);
            case 15:
                return new SuspendBlock2((SuspendHandle) target, continuation, 15);
            case 16:
                return new SuspendBlock2((SettingViewModel) target, continuation, 16);
            case 17:
                return new SuspendBlock2((PurchasedContentsViewModel) target, continuation, 17);
            case 18:
                throw new IllegalStateException("SuspendBlock2 case 18 is a library lambda: see SuspendBlock2LibraryCopy.java");
            case 19:
                throw new IllegalStateException("SuspendBlock2 case 19 is a library lambda: see SuspendBlock2LibraryCopy.java");
            case 20:
                return new SuspendBlock2((SceneToggleController) target, continuation, 20);
            case 21:
                return new SuspendBlock2((PlayerFragment) target, continuation, 21);
            case 22:
                return new SuspendBlock2((AppComponents) target, continuation, 22);
            case 23:
                return new SuspendBlock2((AppDataManager) target, continuation, 23);
            case 24:
                return new SuspendBlock2((RemoteConfigProvider) target, continuation, 24);
            case 25:
                return new SuspendBlock2((TextHandler) target, continuation, 25);
            case 26:
                return new SuspendBlock2((ShortDramaItemFragment) target, continuation, 26);
            case 27:
                return new SuspendBlock2((ShortsItemFragment) target, continuation, 27);
            case 28:
                return new SuspendBlock2((ShortsViewModel) target, continuation, 28);
            default:
                return new SuspendBlock2(target, continuation, 29);
        }
    }

    /**
     * Creates a new block for every call, so blocks share no state between calls. It passes Unit
     * as the result, so the throwOnFailure check at the top of each body passes on this path.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SuspendBlock2) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Every body checks the incoming result with throwOnFailure before acting. Most bodies return
     * Unit, but kind 4 returns the library catalog, kind 9 a Boolean and kind 24 the config
     * string.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // Elapsed-realtime is used for the timing, so changes to the wall clock do not
                // distort the measured duration.
                long startTime = SystemClock.elapsedRealtime();
                VolatileHolder provider = (VolatileHolder) target;
                DrmCapability capability;
                MediaDrm drm = null;
                try {
                    drm = new MediaDrm(androidx.media3.common.C.WIDEVINE_UUID);
                    String securityLevel = null;
                    try {
                        // A failed security-level read is logged but not fatal; the capability is
                        // still built, with a null level.
                        securityLevel = drm.getPropertyString("securityLevel");
                    } catch (Throwable e) {
                        DefaultLogger logger = LogConfig.logger;
                        if (logger != null) {
                            logger.error("DeviceCapabilityProvide", "Failed to read Widevine security level", e, true);
                        }
                    }
                    // Blank and null both become null, so "" and "  " are treated as an unknown
                    // level.
                    String level = securityLevel != null && !kotlin.text.StringsKt.isBlank(securityLevel) ? securityLevel : null;
                    String hdcpLevel = null;
                    try {
                        hdcpLevel = drm.getPropertyString("maxHdcpLevel");
                    } catch (Throwable e) {
                        // the HDCP level is optional
                    }
                    capability = new DrmCapability(level,
                            hdcpLevel != null && !kotlin.text.StringsKt.isBlank(hdcpLevel) ? hdcpLevel : null);
                } catch (Throwable e) {
                    DefaultLogger logger = LogConfig.logger;
                    if (logger != null) {
                        logger.error("DeviceCapabilityProvide", "Failed to detect DRM capability", e, true);
                    }
                    // Any failure while opening the MediaDrm session or building the capability
                    // falls back to the EMPTY capability, so lazyValue is still set.
                    capability = DrmCapability.Companion.getEMPTY();
                } finally {
                    // Releases the DRM session on every path; drm stays null only if the
                    // constructor itself threw.
                    if (drm != null) {
                        try {
                            drm.close();
                        } catch (Throwable e) {
                            // closing failures are ignored
                        }
                    }
                }
                // Stores the result on the provider, whether detection succeeded or fell back.
                provider.lazyValue = capability;
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                String message = "DRM capability detection took " + elapsed + "ms";
                if (LogConfig.logger != null) {
                    TvingLog.d("DeviceCapabilityProvide", message, 3);
                }
                // A slow detection also logs a warning. For example, a start at 5000 ms and an end
                // at 6200 ms give 1200, which is at least 1000. A duration of 999 ms only gets the
                // debug line.
                if (elapsed >= 1000L) {
                    String slowMessage = "Slow DRM capability detection: " + elapsed + "ms";
                    DefaultLogger logger = LogConfig.logger;
                    if (logger != null) {
                        logger.warn("DeviceCapabilityProvide", slowMessage, true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                ((ResourceHolder) target).release();
                return Unit.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                LiveListPlayerState state = (LiveListPlayerState) target;
                // Starts the request task in the state object's view-model scope and returns at
                // once, without waiting for that work to finish.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(state), null, null,
                        new CoroutineTask(state, "bff/app/v3/live/channels/player", null, 28), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                throw new IllegalStateException("SuspendBlock2 case 3 (Coil DiskLruCache cleanup: trim and journal rebuild under the cache lock) is a library lambda: see SuspendBlock2LibraryCopy.java");
            }
            case 4: {
                ResultChecks.throwOnFailure(result);
                Context context = (Context) target;
                String json;
                // Try-with-resources closes the reader and the raw stream after reading, with an
                // 8192-char buffer decoded as UTF-8.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(openLibrariesResource(context),
                        Charsets.UTF_8), 8192)) {
                    json = CommonUtils.readAllText(reader);
                } catch (Throwable e) {
                    Log.e("AboutLibraries",
                            "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ");
                    System.out.println((Object) "Could not retrieve libraries");
                    json = null;
                }
                Object catalog = null;
                if (json != null) {
                    // AboutLibraries parses the metadata (licenses by key, libraries resolving
                    // their licenses; a parse failure logs and yields empty lists) and sorts the
                    // libraries by name, licenses as a set.
                    catalog = new com.mikepenz.aboutlibraries.Libs.Builder().withJson(json).build();
                } else {
                    // Reached only when the metadata could not be read; catalog is still null at
                    // this point.
                    Errors.fail("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
                }
                return catalog;
            }
            case 5: {
                ResultChecks.throwOnFailure(result);
                FloatingWebViewDialogFragment fragment = (FloatingWebViewDialogFragment) target;
                // Reads the URL from a string resource on each run, so the fragment must be
                // attached to a context when this body runs.
                String url = fragment.getString(net.cj.cjhv.gs.tving.R.string.web_view_allow_web_view_url);
                fragment.loadAllowedUrl(url);
                return Unit.INSTANCE;
            }
            case 6: {
                ResultChecks.throwOnFailure(result);
                ((HistoryFragment) target).onRefresh();
                return Unit.INSTANCE;
            }
            case 7: {
                ResultChecks.throwOnFailure(result);
                LabelSyncViewModel viewModel = (LabelSyncViewModel) target;
                // The lone event object is wrapped in an envelope and dispatched through the view
                // model's events channel; kinds 8 and 17 use the same pattern with their own
                // events.
                EventEnvelope envelope = new EventEnvelope(LabelSyncEvent.INSTANCE, 8);
                viewModel.events.dispatch(envelope);
                return Unit.INSTANCE;
            }
            case 8: {
                ResultChecks.throwOnFailure(result);
                LabelSelectionViewModel viewModel = (LabelSelectionViewModel) target;
                EventEnvelope envelope = new EventEnvelope(LabelSelectionEvent.INSTANCE, 8);
                viewModel.events.dispatch(envelope);
                return Unit.INSTANCE;
            }
            case 9: {
                // Unlike the other bodies, this reads the receiver before the failure check; the
                // receiver came from the invoke argument.
                ResultValue value = (ResultValue) target;
                ResultChecks.throwOnFailure(result);
                // Returns true only for a present ResultValue whose inner value is not a
                // ResultFailure. A null holder or a wrapped failure gives false.
                return value != null && !(value.value instanceof ResultFailure);
            }
            case 10: {
                ResultChecks.throwOnFailure(result);
                ComposeHiltFragment fragment = (ComposeHiltFragment) target;
                ContentViewModel viewModel = fragment.getViewModel();
                ScreenMode mode = fragment.getScreenArgs().toScreenMode();
                kotlinx.coroutines.flow.MutableStateFlow modeState = viewModel.getScreenMode();
                Object previous;
                // compareAndSet retries until no other writer has changed the value between the
                // read and the write. The new mode is set whatever the previous value was.
                do {
                    previous = modeState.getValue();
                } while (!modeState.compareAndSet(previous, mode));
                return Unit.INSTANCE;
            }
            case 11: {
                ResultChecks.throwOnFailure(result);
                EntryRepository repository = ((EntryQuery) target).repository;
                long currentTimeMillis = System.currentTimeMillis();
                // Passes the current wall-clock time to the task, which runs as a blocking Room
                // database call on the repository's source.
                androidx.room.util.DBUtil.performBlocking(repository.source, false, true, new TaskLambda(currentTimeMillis, 22));
                return Unit.INSTANCE;
            }
            case 12: {
                ResultChecks.throwOnFailure(result);
                ((LiveMenuViewModel) target).handleIntent(RefreshItemsIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                ResultChecks.throwOnFailure(result);
                ((MoreBandsViewModel) target).onIntent(LoadMoreBands.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                ResultChecks.throwOnFailure(result);
                ((DetailViewModel) target).onIntent(LoadDetail.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                ResultChecks.throwOnFailure(result);
                // Only checks the result; it has no other effect.
                return Unit.INSTANCE;
            }
            case 16: {
                ResultChecks.throwOnFailure(result);
                SettingViewModel viewModel = (SettingViewModel) target;
                AppVersionSource versionSource = viewModel.versionSource;
                Object version;
                // A throwing version lookup is captured as a ResultFailure, so the detail shows
                // that failure's string form instead of crashing the settings screen.
                try {
                    version = versionSource.provider.getVersionName();
                } catch (Throwable e) {
                    version = new ResultFailure(e);
                }
                String versionText = String.valueOf(version);
                Integer detailRes = Integer.valueOf(net.cj.cjhv.gs.tving.R.string.my_setting_item_app_version_detail);
                List details = kotlin.collections.CollectionsKt.listOf(versionText);
                SettingDetail detail = new SettingDetail(details, detailRes);
                kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.getGroupsState();
                Object previous;
                SettingGroups current;
                ArrayList updatedItems;
                // Each retry rebuilds the item list from the state value read on that attempt. A
                // concurrent update made between attempts is therefore kept and not overwritten
                // with a stale list.
                do {
                    previous = uiState.getValue();
                    current = (SettingGroups) previous;
                    // Pre-sizes the list to the info group's size, with 10 as the fallback when
                    // that size is unavailable.
                    updatedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(current.getInfoGroup(), 10));
                    Iterator iterator = current.getInfoGroup().listIterator(0);
                    while (iterator.hasNext()) {
                        MyBaseListItem item = (MyBaseListItem) iterator.next();
                        // only the app version row receives the version text
                        if (item.getClickEvent() instanceof SettingViewModel.SettingClickEvent.OpenAbout) {
                            item = MyBaseListItem.withDetail(item, detail);
                        }
                        updatedItems.add(item);
                    }
                } while (!uiState.compareAndSet(previous,
                        current.copy(current.getDownloadGroup(), current.getServiceGroup(), current.getAccountGroup(), kotlinx.collections.immutable.ExtensionsKt.toPersistentList(updatedItems), current.getSpecialGroup())));
                return Unit.INSTANCE;
            }
            case 17: {
                ResultChecks.throwOnFailure(result);
                PurchasedContentsViewModel viewModel = (PurchasedContentsViewModel) target;
                EventEnvelope envelope = new EventEnvelope(PurchaseHistoryEvent.INSTANCE, 8);
                viewModel.events.dispatch(envelope);
                return Unit.INSTANCE;
            }
            case 18: {
                throw new IllegalStateException("SuspendBlock2 case 18 (Naver login SDK NidOAuth init completion: callback and process lifecycle registration) is a library lambda: see SuspendBlock2LibraryCopy.java");
            }
            case 19: {
                throw new IllegalStateException("SuspendBlock2 case 19 (Compose foundation text-classifier session) is a library lambda: see SuspendBlock2LibraryCopy.java");
            }
            case 20: {
                ResultChecks.throwOnFailure(result);
                SceneToggleController registry = (SceneToggleController) target;
                // For each scene, the stored value is cleared before the state is set to true, so
                // the in-memory state and the store change together.
                for (SceneKind flag : (Iterable<SceneKind>) SceneKind.ENTRIES) {
                    registry.preferences.remove(flag.key);
                    kotlinx.coroutines.flow.MutableStateFlow state = (kotlinx.coroutines.flow.MutableStateFlow) kotlin.collections.MapsKt.getValue(registry.sceneStates, flag);
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ResultChecks.throwOnFailure(result);
                PlayerFragment fragment = (PlayerFragment) target;
                TvingLog.d("PlayerFragment", "onSeekingEventCollected() called", 3);
                // The message is a non-blank literal, so the breadcrumb is always sent; it is
                // formatted as "PlayerFragment> onSeekingEventCollected() called".
                if (!kotlin.text.StringsKt.isBlank("onSeekingEventCollected() called")) {
                    try {
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE)
                                .log(new StringBuilder().append("PlayerFragment").append("> ")
                                .append("onSeekingEventCollected() called").toString());
                    } catch (IllegalStateException e) {
                        // Crashlytics is not available
                    }
                }
                // Runs after the logging, whether or not the Crashlytics call succeeded.
                fragment.handleSeekingEvent();
                return Unit.INSTANCE;
            }
            case 22: {
                ResultChecks.throwOnFailure(result);
                AppLogger3.debug("PlayerSettingsMigrator", "migrate() called", false);
                AppComponents migrator = (AppComponents) target;
                PlayerSettings settings = migrator.playerSettings;
                PreferenceStore store = migrator.preferenceStore;
                Unit migrated;
                // Once the flag is set, later runs skip the whole migration, so the legacy values
                // are copied at most once.
                if (store.getBoolean("pref_key_is_player_setting_migrated", false)) {
                    migrated = Unit.INSTANCE;
                } else {
                    AppLogger3.debug("PlayerSettingsMigrator", "migrateLegacyMutePreReleaseSettings() called", false);
                    SharedPreferences legacy = (SharedPreferences) migrator.legacyPreferences.getValue();
                    // Without legacy preferences, mute-pre-release becomes false; if a legacy
                    // store exists but lacks the key, it defaults to true.
                    settings.setMutePreRelease(legacy != null && legacy.getBoolean("PREF_PRERELEASE_PLAYER_MUTE_MODE", true));
                    AppLogger3.debug("PlayerSettingsMigrator", "migrateLegacyResizeSettings() called", false);
                    // The stored boolean picks the resize mode: true, which is also the default
                    // when the key is absent, selects Original, and false selects Full.
                    settings.setResizeMode(store.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true)
                            ? ResizeModeOriginal.INSTANCE : ResizeModeFull.INSTANCE);
                    AppLogger3.debug("PlayerSettingsMigrator", "migrateLegacyAutoNextPlaySettings() called", false);
                    settings.setAutoNextPlay(store.getBoolean("PREF_CONTINUE_PLAY", true));
                    settings.setAutoNextPlayClip(store.getBoolean("PREF_CONTINUE_PLAY_KBO_CLIP", true));
                    AppLogger3.debug("PlayerSettingsMigrator", "markAsMigrated() called", false);
                    // The flag is written last, so if an earlier step throws, the migration runs
                    // again on the next call.
                    store.putValue("pref_key_is_player_setting_migrated", Boolean.TRUE);
                    migrated = Unit.INSTANCE;
                }
                return migrated;
            }
            case 23: {
                ResultChecks.throwOnFailure(result);
                try {
                    ((java.io.Closeable) ((AppDataManager) target).tertiary).close();
                } catch (IOException e) {
                    TvingLog.d(TvingLogExtKt.getStringPrintStackTrace(e));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ResultChecks.throwOnFailure(result);
                // Returns the stored config timestamp as a string and not Unit, so callers receive
                // that value as the block's result.
                return ((RemoteConfigProvider) target).configStore.asString(ConfigKey.REMOTE_CONFIG_TIMESTAMP);
            }
            case 25: {
                ResultChecks.throwOnFailure(result);
                ((TextHandler) target).processQueue();
                return Unit.INSTANCE;
            }
            case 26: {
                ResultChecks.throwOnFailure(result);
                ((ShortDramaItemFragment) target).stopped = true;
                return Unit.INSTANCE;
            }
            case 27: {
                ResultChecks.throwOnFailure(result);
                ((ShortsItemFragment) target).initialized = true;
                return Unit.INSTANCE;
            }
            case 28: {
                ResultChecks.throwOnFailure(result);
                ((ShortsViewModel) target).currentPosition.setValue(Integer.valueOf(-1));
                return Unit.INSTANCE;
            }
            default: {
                // Used for kind 29, which create assigns to any kind it has no case for.
                ResultChecks.throwOnFailure(result);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Looks the resource up by name in the app's own package, so the file needs no compile-time
     * resource id. An absent file makes openRawResource throw, which the caller in kind 4 catches.
     */
    private static InputStream openLibrariesResource(Context context) {
        // the AboutLibraries plugin generates raw/aboutlibraries; looked up by name as Libs.Builder.withContext does
        return context.getResources().openRawResource(context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName()));
    }
}
