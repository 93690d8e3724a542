/*
 * Gathers many entry-point and component interfaces into one abstract type with no members of its
 * own. They cover analytics, crash reporting, social sign-in, cast options, media routing, player
 * and other initializers, navigation, storage, networking, profiles, widgets and download
 * receivers.
 */
package unnamed;

import com.ralromex.core.analytics.AnalyticsManagerInitializer;
import com.ralromex.core.analytics.crashlytics.CrashlyticsInitializer;
import com.ralromex.core.sociallogin.SocialSignInInitializer;
import com.ralromex.player.googlecast.CastOptionsEntryPoint;
import com.ralromex.player.googlecast.MediaRouteEntryPoint;
import com.ralromex.player.initialize.PlayerInitializer;
import com.ralromex.prerelease.PrereleaseInitializer;
import com.ralromex.tvingtalk.initialize.TvingTalkInitializer;

import net.cj.cjhv.gs.tving.AppApplication;
import net.cj.cjhv.gs.tving.presentation.scheme.SchemeInitializer;
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity;

/**
 * Because it only extends interfaces, a concrete subclass must implement every method they
 * declare, and an instance fits wherever any one of them is required.
 */
public abstract class TvingAppComponents implements GeneratedAppComponent, WebEntryPoint, AppEdgeEntryPoint, AnalyticsManagerInitializer.AnalyticsComponent, CrashlyticsInitializer.CrashlyticsComponent,
    RepoDeps, ImageLoaderEntryPoint, ConfigEntryPoint, SocialSignInInitializer.EntryPoint,
    NavigationEntryPoint, TvingRoutesEntryPoint, DataEntryPoint, CastOptionsEntryPoint,
    MediaRouteEntryPoint, PlayerInitializer.PlayerInitializerEntryPoint, FeatureEntryPoint, SettingsEntryPoint,
    PrereleaseInitializer.PrereleaseEntryPoint, TvingTalkInitializer.InitializerEntryPoint, StorageEntryPoint, ActivityEntryPoint,
    ViewEntryPoint, NetworkEntryPoint, ProfileEntryPoint, AppApplication.ApplicationEntryPoint, EventMarker,
    SchemeInitializer.SchemeInitializerEntryPoint, LoggingEntryPoint, LastsWidgetTrampolineActivity.WidgetEntryPoint,
    ShareEntryPoint, DownloadActionReceiverInjector {
}
