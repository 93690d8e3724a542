package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.mall.MallFragment;
import net.cj.cjhv.gs.tving.view.scaleup.mall.MallHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCommonPayBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * The older mall tab's home (made by MallFragment from its SectionType, a web view of the mall's pan whose links leave it)
 * and the older movie tab's payment section (made from its SectionType as the tab host makes it): its pay banner, shown
 * only to users without the movie package's ticket, its recommendations and its curations by page.
 */
public class ScaleupMallPaymentTest extends StartedApp {

    @Before
    public void noTickets() {
        MusicArea.of(server).reset();
    }

    /** The tickets a test gave stay on the stand-in for the server's life: take them away for the tests after. */
    @After
    public void takeTheTicketsAway() {
        MusicArea.of(server).reset();
    }

    private static MallHomeFragment showMall(Activity main) throws InterruptedException {
        MallFragment mall = new MallFragment();
        show(main, mall);
        return await(() -> {
            for (Fragment child : mall.getChildFragmentManager().getFragments()) {
                if (child instanceof MallHomeFragment && child.getView() != null) return (MallHomeFragment) child;
            }
            return null;
        });
    }

    private static WebView webView(MallHomeFragment home) {
        return home.getView().findViewById(R.id.mallWebView);
    }

    /** The mall tab shows its home section, which loads the mall's pan page from the mall's host with the app's user agent. */
    @Test
    public void mallTabLoadsTheMallsPan() throws Exception {
        Activity main = startFromLauncher();
        MallHomeFragment home = showMall(main);
        assertNotNull(home);
        WebView web = webView(home);
        assertEquals(server.url().replaceAll("/$", "") + "/dist/pan/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("/TVING_Android"));
        screenshot(main, "MallHomeFragment");
    }

    /** A link marked for a new window opens outside the app; any other opens the purchase page in the web screen, as it is for a signed-out user. */
    @Test
    public void mallLinksLeaveTheWebView() throws Exception {
        Activity main = startFromLauncher();
        WebView web = webView(showMall(main));
        WebViewClient client = shadowOf(web).getWebViewClient();
        while (shadowOf(main).getNextStartedActivity() != null) { }

        String outside = "https://shop.example/item?id=7&tvm_newwindow=yes";
        assertTrue(client.shouldOverrideUrlLoading(web, outside));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(outside), view.getData());

        String item = "https://shop.example/item?id=8";
        assertTrue(client.shouldOverrideUrlLoading(web, item));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralromex.web.legacy.ScaleupWebActivity", page.getComponent().getClassName());
        assertEquals(item, page.getStringExtra("setURL"));
        assertEquals("purchase", page.getStringExtra("setPage"));
        assertEquals("티빙몰", page.getStringExtra("setTitle"));
    }

    /** For a signed-in user a link opens through the mall's sign-in page, which returns to the link. */
    @Test
    public void signedInMallLinkOpensThroughTheMallsSignIn() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        WebView web = webView(showMall(main));
        while (shadowOf(main).getNextStartedActivity() != null) { }

        String item = "https://shop.example/item?id=8";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, item));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(server.url().replaceAll("/$", "") + "/login?returnUrl=" + URLEncoder.encode(item, "UTF-8"), page.getStringExtra("setURL"));
    }

    private static View showPayment(Activity main) throws ReflectiveOperationException {
        return show(main, (BaseSubSectionFragment) SectionType.MOVIE_PAYMENT.getFragmentClass().newInstance());
    }

    /**
     * Waits until the section's lists came and, with a pay banner, its slot's banner is being drawn (an answer handled after
     * the test would draw on a destroyed screen).
     */
    private static void awaitLoaded(View root, boolean banner) throws InterruptedException {
        ViewGroup slot = root.findViewById(R.id.payBannerLayout);
        assertNotNull(await(() -> recommendations(root).getAdapter().getItemCount() == 5 && curations(root).getAdapter().getItemCount() == 2
                && (!banner || slot.getChildCount() == 1 && ((ImageView) ((ViewGroup) slot.getChildAt(0)).getChildAt(0)).getDrawable() != null) ? true : null));
    }

    private static RecyclerView recommendations(View root) {
        return root.findViewById(R.id.recommendList);
    }

    private static RecyclerView curations(View root) {
        return root.findViewById(R.id.curationList);
    }

    /**
     * Without a ticket the section asks for the valid tickets and shows the pay banner with its slot's banner, the movies the
     * stand-in recommends (the week's most viewed first) and the first page of curations.
     */
    @Test
    public void paymentSectionShowsTheBannerRecommendationsAndCurations() throws Exception {
        Activity main = startFromLauncher();
        View root = showPayment(main);
        ViewGroup banner = root.findViewById(R.id.payBannerLayout);
        assertNotNull(await(() -> banner.getChildCount() == 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof MovieCommonPayBannerView);
        awaitLoaded(root, true);
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertTrue(server.paths.contains("GET /v1/movieRecommend"));
        layOut(root);
        RecyclerView liked = recommendations(root);
        layOut(liked);
        View first = liked.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Northbound", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Thriller", ((TextView) first.findViewById(R.id.itemGenre)).getText().toString());
        assertEquals("Seaside evenings", ((TextView) curations(root).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.curationName)).getText().toString());
        screenshot(main, "MoviePaymentFragment");
    }

    /** The movie package's ticket (package 1513561) hides the pay banner. */
    @Test
    public void movieTicketHoldersSeeNoPayBanner() throws Exception {
        MusicArea.of(server).giveTicket("Movie premium", 1513561);
        Activity main = startFromLauncher();
        View root = showPayment(main);
        View banner = root.findViewById(R.id.payBannerLayout);
        assertNotNull(await(() -> banner.getVisibility() == View.GONE ? true : null));
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        awaitLoaded(root, false);
        assertEquals(0, ((ViewGroup) banner).getChildCount());
    }

    /** A ticket of another package leaves the banner up. */
    @Test
    public void otherTicketsLeaveThePayBanner() throws Exception {
        MusicArea.of(server).giveTicket("Music pass");
        Activity main = startFromLauncher();
        View root = showPayment(main);
        ViewGroup banner = root.findViewById(R.id.payBannerLayout);
        awaitLoaded(root, true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /** Tapping the pay banner when signed out asks the user to sign in first. */
    @Test
    public void signedOutBannerTapAsksToSignIn() throws Exception {
        Activity main = startFromLauncher();
        View root = showPayment(main);
        ViewGroup banner = root.findViewById(R.id.payBannerLayout);
        awaitLoaded(root, true);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        CNDialog box = await(() -> ShadowDialog.getLatestDialog() instanceof CNDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (CNDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(box);
        assertEquals(3, box.getMsgBoxId());
    }

    /** Scrolling the section to its very bottom asks for the next page of curations after a full page. */
    @Test
    public void paymentCurationsPageAtTheBottom() throws Exception {
        Activity main = startFromLauncher();
        View root = showPayment(main);
        awaitLoaded(root, true);

        NestedScrollView scroll = root.findViewById(R.id.scrollView);
        layOut(root);
        int height = scroll.getChildAt(0).getMeasuredHeight() / 2;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, height);
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        assertTrue(bottom > 0);
        scroll.scrollTo(0, bottom);
        assertNotNull(await(() -> curations(root).getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(2, server.paths.stream().filter("GET /v1/load"::equals).count());
    }
}
