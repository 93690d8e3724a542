package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsMovieRecommendVo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older kids movie detail (KidsMovieDetailActivity): kids mode opens it for the recommended movie it was given, and
 * its watch button plays the movie only when the tickets the API stand-in holds for the user include one.
 */
public class ScaleupKidsMovieDetailTest extends StartedApp {

    /** The tickets a test gave stay on the stand-in for the server's life: take them away for the tests after. */
    @After
    public void takeTheTicketsAway() {
        MusicArea.of(server).reset();
    }

    private static KidsMovieRecommendVo movie() {
        KidsMovieRecommendVo vo = new KidsMovieRecommendVo();
        vo.movie = new KidsMovieRecommendVo.Movie();
        vo.movie.code = "KM001";
        vo.movie.name = new KidsMovieRecommendVo.Movie.Name();
        vo.movie.name.ko = "Rocket Bear: The Movie";
        vo.movie.story = new KidsMovieRecommendVo.Movie.Story();
        vo.movie.story.ko = "A bear builds a rocket.";
        vo.movie.product_country = "미국, ,캐나다";
        vo.movie.grade_code = "CMMG0200";
        vo.movie.duration = 5130;
        vo.movie.dub_ver_yn = "Y";
        return vo;
    }

    /** Signed in with a kids ticket, kids mode on the movie tab opens the detail of the movie it was given. */
    private static Activity detailFromKidsMode() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        MusicArea.of(server).giveTicket("Kids pass");
        Activity kids = launch(new Intent(main, KidsModeActivity.class).putExtra("KIDS_SELECT_VIEW", "movie")
                .putExtra("KIDS_CONTENT_CODE", "KM001").putExtra("KIDS_RECOMMEND_MOVIE", movie()).putExtra("KIDS_HISTORY", "키즈 홈"));
        Intent toDetail = await(() -> shadowOf(kids).getNextStartedActivity());
        assertNotNull(toDetail);
        assertEquals(KidsMovieDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        return launch(toDetail);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail shows the movie's title with its version tag, countries, grade, whole minutes and story; watch plays it. */
    @Test
    public void movieDetailShowsTheMovieAndWatchPlaysItWithATicket() throws Exception {
        Activity detail = detailFromKidsMode();
        assertEquals("[더빙] Rocket Bear: The Movie", text(detail, R.id.txt_title));
        assertEquals("미국, 캐나다", text(detail, R.id.txt_country));
        assertEquals("12세관람가", text(detail, R.id.txt_grade));
        assertEquals("85분", text(detail, R.id.txt_duration));
        assertEquals("A bear builds a rocket.", text(detail, R.id.txt_content));
        screenshot(detail, "KidsMovieDetailActivity");

        server.paths.clear();
        detail.findViewById(R.id.layout_watch).performClick();
        Intent toPlayer = await(() -> shadowOf(detail).getNextStartedActivity());
        assertNotNull(toPlayer);
        assertTrue(server.paths.contains("GET /v1/validTickets"));
        assertEquals("MOVIE", toPlayer.getStringExtra("TYPE"));
        assertEquals("KM001", toPlayer.getStringExtra("CODE"));
        assertEquals("키즈 홈", toPlayer.getStringExtra("HISTORY_PATH"));
    }

    /** Once the ticket is gone, watch asks for one instead of playing; its OK opens the purchase page. */
    @Test
    public void watchWithoutATicketAsksToBuyOne() throws Exception {
        Activity detail = detailFromKidsMode();
        MusicArea.of(server).reset();

        detail.findViewById(R.id.layout_watch).performClick();
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(dialog);
        assertEquals(detail.getString(R.string.scaleup_common_need_kids_use_ticket), ((TextView) dialog.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        dialog.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        Intent toPurchase = await(() -> shadowOf(detail).getNextStartedActivity());
        assertNotNull(toPurchase);
        assertEquals("purchase", toPurchase.getStringExtra("setPage"));
    }

    /** A ticket that shows the upgrade, bought outside Naver, plays only with an upgraded Naver ticket: without one watch asks to upgrade. */
    @Test
    public void upgradeableTicketWithoutAnUpgradedNaverTicketAsksToUpgrade() throws Exception {
        Activity detail = detailFromKidsMode();
        MusicArea.of(server).reset();
        MusicArea.of(server).giveUpgradeableTicket("Kids pass");
        MusicArea.of(server).giveNaverTicket("Naver plus", false);
        server.paths.clear();

        detail.findViewById(R.id.layout_watch).performClick();
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(dialog);
        assertTrue(server.paths.contains("GET /v1/naverValidTickets"));
        assertEquals(detail.getString(R.string.scaleup_common_need_kids_naver_upgrade_ticket), ((TextView) dialog.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** Kids mode can hand the detail a CNMovieInfo (KIDS_MOVIE): the detail shows it and watch plays its code. */
    @Test
    public void movieInfoFromKidsModeIsShownAndWatchPlaysIt() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        MusicArea.of(server).giveTicket("Kids pass");
        CNMovieInfo info = new CNMovieInfo();
        info.setMovieCode("KM001");
        info.setName("Rocket Bear: The Movie");
        info.setSynopsis("A bear builds a rocket.");
        info.setGradeCode("CMMG0200");
        info.setDuration(5130);
        info.setDub_ver_yn("Y");
        Activity kids = launch(new Intent(main, KidsModeActivity.class).putExtra("KIDS_SELECT_VIEW", "movie")
                .putExtra("KIDS_CONTENT_CODE", "KM001").putExtra("KIDS_MOVIE", info).putExtra("KIDS_HISTORY", "키즈 홈"));
        Intent toDetail = await(() -> shadowOf(kids).getNextStartedActivity());
        assertNotNull(toDetail);
        Activity detail = launch(toDetail);
        assertFalse(detail.isFinishing());
        assertEquals("[더빙] Rocket Bear: The Movie", text(detail, R.id.txt_title));
        assertEquals("12세관람가", text(detail, R.id.txt_grade));
        assertEquals("85분", text(detail, R.id.txt_duration));
        assertEquals("A bear builds a rocket.", text(detail, R.id.txt_content));

        detail.findViewById(R.id.layout_watch).performClick();
        Intent toPlayer = await(() -> shadowOf(detail).getNextStartedActivity());
        assertNotNull(toPlayer);
        assertEquals("KM001", toPlayer.getStringExtra("CODE"));
    }
}
