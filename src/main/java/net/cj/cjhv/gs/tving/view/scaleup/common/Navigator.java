package net.cj.cjhv.gs.tving.view.scaleup.common;

import com.ralromex.core.nav.TvingRoute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralromex.core.domain.config.type.WebViewUrlType;
import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.web.legacy.ScaleupWebActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.PolymorphicSerializer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.LoginStatus;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import unnamed.RouteJsonKt;
import unnamed.MenuRoute;
import unnamed.BundleArgsMapper;
import unnamed.PlayerRoute;
import unnamed.RouteContentType;

/**
 * The older screens' moves inside the main screen: each is an intent to MainActivity whose "NAME"
 * extra names the action that MainActivity runs from onNewIntent (the player, a detail screen, a
 * menu, the customer pages), with the caller's extras.
 */
public final class Navigator {
    private Navigator() {}

    private static void send(Context context, String name, Bundle extras) {
        context.startActivity(intentOf(context, name, extras));
    }

    /** The intent of a move: to MainActivity with the move's "NAME" and the caller's extras. */
    public static Intent intentOf(Context context, String name, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.putExtra("NAME", name);
        TvingRoute route = routeOf(name, extras);
        if (route != null) {
            // The main screen opens the moves it has a route for (MainActivity.onNewEvent).
            intent.putExtra("EXTRA_TVING_ROUTE", RouteJsonKt.getRouteJson().encodeToString(
                    new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(TvingRoute.class)), route));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The main screen's route for a move, from the extras the older main screen's action reads: the
     * player ("TYPE", "CODE"; a sports page "SPORTS_URL"), a KBO game's player (its "SPORTS_URL"), a menu ("MENU_ID", a MenuType ordinal); null for the others (OPEN_WEB
     * opened its page outside the app after the web view whitelist check, which no route does).
     */
    private static TvingRoute routeOf(String name, Bundle extras) {
        if (extras == null) return null;
        switch (name) {
            // A KBO game's sports player (the older main screen's handleKboPlayerIntent) is the player of its sports page.
            case "MOVE_KBO_PLAYER_SECTION":
            case "PLAYER": {
                // A sports page is opened by the player route that carries its address (the route's own extras mapper).
                if (extras.getString("SPORTS_URL") != null) return BundleArgsMapper.fromBundle(extras);
                RouteContentType contentType = null;
                for (RouteContentType type : RouteContentType.values()) {
                    if (type.name().equals(extras.getString("TYPE"))) contentType = type;
                }
                return new PlayerRoute(extras.getString("CODE"), contentType, null, null);
            }
            case "MOVE_CATEGORY":
                return new MenuRoute(MenuType.values()[extras.getInt("MENU_ID")]);
            default:
                return null;
        }
    }

    /** Opens the player screen for the content the extras name ("TYPE", "CODE", "HISTORY_PATH"…). */
    public static void openPlayer(Context context, Bundle extras) {
        send(context, "PLAYER", extras);
    }

    public static void openContent(Context context, ContentType type, String code) {
        openPlayer(context, contentExtras(type, code));
    }

    /** contentType: the list the content was chosen from ("CONTENT_TYPE", e.g. 101, 102). */
    public static void openContent(Context context, ContentType type, String code, int contentType) {
        Bundle extras = contentExtras(type, code);
        extras.putInt("CONTENT_TYPE", contentType);
        openPlayer(context, extras);
    }

    /** historyPath: where the content was chosen, for the screen logs ("HISTORY_PATH"). */
    public static void openContent(Context context, ContentType type, String code, String historyPath) {
        Bundle extras = contentExtras(type, code);
        extras.putString("HISTORY_PATH", historyPath);
        openPlayer(context, extras);
    }

    private static Bundle contentExtras(ContentType type, String code) {
        Bundle extras = new Bundle();
        extras.putString("TYPE", type.name());
        extras.putString("CODE", code);
        return extras;
    }

    /** Opens the detail screen of that name ("MOVIE_CURATION", "CLIP_PROGRAM_HOME"…) with its arguments. */
    public static void openDetail(Context context, String detailType, Bundle args) {
        Bundle extras = args == null ? new Bundle() : new Bundle(args);
        extras.putString("DETAIL_TYPE", detailType);
        send(context, "MOVE_DETAIL", extras);
    }

    /** Moves to the menu of the section's category (home when the menu bar has no such menu). */
    public static void openSection(Context context, SectionType section) {
        openMenu(context, menuOf(SectionType.getParentSection(section)));
    }

    public static void openSection(Context context, LoginStatus tab) {
        openMenu(context, menuOf(tab));
    }

    public static void openMenu(Context context, MenuType menu) {
        Bundle extras = new Bundle();
        extras.putInt("MENU_ID", menu.ordinal());
        send(context, "MOVE_CATEGORY", extras);
    }

    public static MenuType menuOf(Enum<?> section) {
        for (MenuType menu : MenuType.values()) {
            if (menu.name().equals(section.name())) return menu;
        }
        return MenuType.HOME;
    }

    /** Reloads the main screen's menus after a change the section's lists depend on. */
    public static void requestRefresh(Context context, LoginStatus tab) {
        send(context, "RELOAD_MENU", null);
    }

    public static void requestRefresh(Context context, SectionType section) {
        send(context, "RELOAD_MENU", null);
    }

    public static void openUrl(Context context, String url) {
        Bundle extras = new Bundle();
        extras.putString("WEB_URL", url);
        send(context, "OPEN_WEB", extras);
    }

    public static void openFaq(Context context, String category) {
        Bundle extras = new Bundle();
        extras.putString("CATEGORY", category);
        send(context, "MOVE_FAQ", extras);
    }

    public static void openQna(Context context) {
        send(context, "MOVE_QNA", null);
    }

    public static void openNotice(Context context) {
        send(context, "MOVE_NOTICE", null);
    }

    public static void openCustomerCenter(Context context) {
        send(context, "MOVE_CUSTOMER_CENTER", null);
    }

    /** The terms of use, the business (provider) information and the privacy policy: the service's policy pages in the web screen. */
    public static void openAgreement(Context context) {
        openPolicy(context, WebViewUrlType.PolicyAgreement.POLICY_AGREEMENT, R.string.setting_info_use_agreement);
    }

    public static void openProvider(Context context) {
        openPolicy(context, WebViewUrlType.BusinessInformation.BUSINESS_INFORMATION, R.string.setting_info_provider);
    }

    public static void openPrivacy(Context context) {
        openPolicy(context, WebViewUrlType.PolicyPrivacy.POLICY_PRIVACY, R.string.setting_info_privacy_policy);
    }

    private static void openPolicy(Context context, WebViewUrlType page, int titleId) {
        Intent intent = new Intent(context, ScaleupWebActivity.class);
        intent.putExtra("setURL", CNApplication.getInstance().getWebViewUrl(page));
        intent.putExtra("setTitle", context.getString(titleId));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The history section's list of that kind, the tap's path kept ("HISTORY_PATH"). */
    public static void openList(Context context, constants.ClickSource list, String historyPath) {
        Bundle extras = new Bundle();
        extras.putInt("INDEX", list.index);
        extras.putString("HISTORY_PATH", historyPath);
        send(context, "MOVE_HISTORY_SECTION", extras);
    }

    public static void openEvent(Context context, String tab) {
        Bundle extras = new Bundle();
        extras.putString("MOVE_TAB", tab);
        send(context, "MOVE_EVENT", extras);
    }

    /** The movie fan page of the movie with that CGV code ("CGV_CODE"). */
    public static void moveToMovieFan(Context context, String cgvCode) {
        Bundle extras = new Bundle();
        extras.putString("CGV_CODE", cgvCode);
        send(context, "MOVE_MOVIE_FAN", extras);
    }

    /** The box-office page of the movie with that CGV code (MovieBoxofficeActivity's "CONTENT_CODE"). */
    public static void openCgvCode(Context context, String cgvCode) {
        Intent intent = new Intent(context, net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity.class);
        intent.putExtra("CONTENT_CODE", cgvCode);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The subscriptions held, on the tab named by type ("cash"…; null for the first). */
    public static void openMyProductList(Context context, String type) {
        Bundle extras = new Bundle();
        extras.putString("TYPE", type);
        send(context, "MOVE_MY_PRODUCT_LIST", extras);
    }
}
