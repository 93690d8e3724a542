package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNInformationFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.SampleMultipageInfosActivity;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest generation's information pages: the multi-page sample screen (nothing built starts it, so it is started
 * directly; it reads no extras) with its information page, and the purchase offer that page holds.
 */
public class OlderInformationPagesTest extends StartedApp {

    /**
     * The sample screen's information page has no content given, so it asks the older API for the fans of no code and
     * what they also like; the stand-in finds no fans, and the page shows a fan count of 0, its be-the-first-fan message
     * and no fan.
     */
    @Test
    public void sampleScreenInformationPageAsksForTheFansAndShowsThatThereAreNone() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, SampleMultipageInfosActivity.class));
        CNInformationFragment info = await(() -> {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof CNInformationFragment && f.getView() != null) return (CNInformationFragment) f;
            }
            return null;
        });
        assertNotNull(info);
        View page = info.getView();
        View noFans = await(() -> {
            layOut(screen.getWindow().getDecorView());
            View v = page.findViewById(R.id.ll_no_fan_container);
            // the count is set once both answers are in
            boolean answered = "0".equals(((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString());
            return v != null && v.getVisibility() == View.VISIBLE && answered ? v : null;
        });
        assertNotNull(noFans);
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/fanListWithCode")));
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/fansOtherLikeList")));
        assertEquals(screen.getString(R.string.be_first_fan_of_this_channel), ((TextView) page.findViewById(R.id.tv_be_first_fan_of)).getText().toString());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ll_fans_1)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.ll_fans_info_container).getVisibility());
        screenshot(screen, "SampleMultipageInfosActivity");
    }

    /**
     * Signed out, the purchase offer of an episode shows what it costs: the episode's rental and own prices from the
     * billing stand-in's offer, and the gift button once the gifting answer says the episode sells as a unit.
     */
    @Test
    public void purchaseOfferOfAnUnpaidEpisodeShowsItsRentalAndOwnPrices() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, SampleMultipageInfosActivity.class));
        CNPurchaseOfferView offer = new CNPurchaseOfferView(screen, null);
        CNVodInfo episode = new CNVodInfo();
        episode.setEpisodeCode("E000000003");
        offer.init(episode, false);
        assertNotNull(await(() -> offer.getVisibility() == View.VISIBLE && offer.findViewById(R.id.ll_gift_button).getVisibility() == View.VISIBLE ? Boolean.TRUE : null));
        assertEquals(List.of("대여 1,100원 (구매 후 2일간 이용)", "소장 1,650원 (구매 후 7일간 이용)"), texts(offer.findViewById(R.id.ll_price_cotainer)));
        assertEquals("Basic monthly pass", ((TextView) offer.findViewById(R.id.tv_product_name)).getText().toString());
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/playerOfferingProduct")));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
