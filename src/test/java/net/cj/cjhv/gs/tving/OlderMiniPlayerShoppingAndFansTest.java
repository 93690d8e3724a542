package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.PlayParams;
import net.cj.cjhv.gs.tving.view.player.mini.CNMiniPlayerFanDetailFragment;
import net.cj.cjhv.gs.tving.view.player.mini.CNMiniPlayerShoppingTVFragment;

import net.cj.cjhv.gs.tving.view.player.mini.CNMiniPlayerTVFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest generation's mini player shopping page of a shopping channel (CNMiniPlayerShoppingTVFragment: the program the
 * channel has on air with its products, and the channel's shopping videos) and its fan page (CNMiniPlayerFanDetailFragment:
 * the fans of the program playing). Their player screen (CNPlayerActivity) is not built, so they run in
 * {@link OlderPlayerFragmentsTest.PlayerHost}, given the content as the player gives it (the fan page as the player shows it
 * on message 700: the content type and the content playing) before they are shown.
 */
public class OlderMiniPlayerShoppingAndFansTest extends StartedApp {

    private static List<String> productNames(View list) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_product_name)).getText().toString());
        return names;
    }

    /**
     * The shopping channel's page shows the program on air (its first product's title and how many more) with its products
     * that can be bought, and up to three of the channel's shopping videos; a tapped video is played.
     */
    @Test
    public void shoppingChannelPageShowsTheProgramOnAirAndTheChannelsShoppingVideos() throws Exception {
        startFromLauncher();
        OlderPlayerFragmentsTest.PlayerHost host = (OlderPlayerFragmentsTest.PlayerHost) launch(new Intent(RuntimeEnvironment.getApplication(), OlderPlayerFragmentsTest.PlayerHost.class));
        CNChannelInfo channel = new CNChannelInfo();
        channel.setChannelCode("C01591");
        CNMiniPlayerShoppingTVFragment page = new CNMiniPlayerShoppingTVFragment();
        page.setContentInfo(channel);
        host.show(page);

        View container = host.findViewById(R.id.shopping_info_container);
        TextView title = (TextView) container.findViewById(R.id.tv_content_name);
        assertNotNull(await(() -> "Cast Iron Pan 외 2개".equals(title.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/smartShopping"));
        assertEquals(List.of("Cast Iron Pan", "Chef Knife Set"), productNames(container.findViewById(R.id.list_smart_shopping_live_items)));

        View videos = host.findViewById(R.id.smart_shopping_vod_list);
        assertNotNull(await(() -> ((ViewGroup) videos).getChildCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/smartShoppingVodList"));
        assertEquals(List.of("Cast Iron Pan", "Linen Bedding", "Down Jacket"), productNames(videos));
        assertEquals("상담 후 결정", ((TextView) ((ViewGroup) videos).getChildAt(2).findViewById(R.id.tv_price)).getText().toString());
        screenshot(host, "CNMiniPlayerShoppingTVFragment");

        ((ViewGroup) videos).getChildAt(1).performClick();

        Object[] message = host.messages.get(host.messages.size() - 1);
        assertEquals(1200, message[0]);
        assertEquals(6, ((PlayParams) message[1]).contentType);
        assertEquals("SV0002", ((PlayParams) message[1]).contentCode);
    }

    /**
     * The fan page of an episode shows that its program has no fans yet; the signed-in viewer's fan button registers them,
     * and the page then lists them as the program's one fan.
     */
    @Test
    public void fanPageShowsTheProgramsFansAndAddsTheViewerOnTheFanButton() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        OlderPlayerFragmentsTest.PlayerHost host = (OlderPlayerFragmentsTest.PlayerHost) launch(new Intent(main, OlderPlayerFragmentsTest.PlayerHost.class));
        CNVodInfo playing = new CNVodInfo();
        playing.setEpisodeCode("E000501001");
        playing.setProgramCode("P000501");
        playing.setName("Low Tide");
        CNMiniPlayerFanDetailFragment page = new CNMiniPlayerFanDetailFragment();
        page.setContentType(1);
        page.setContentInfo(playing);
        host.show(page);

        TextView count = (TextView) host.findViewById(R.id.tv_fans_count);
        assertNotNull(await(() -> "0".equals(count.getText().toString()) && host.findViewById(R.id.ll_no_fan_container).getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/fanListWithCode")));
        assertEquals("Low Tide", ((TextView) host.findViewById(R.id.fan_container).findViewById(R.id.tv_content_name)).getText().toString());
        assertEquals(host.getString(R.string.be_first_fan_of_this_program), ((TextView) host.findViewById(R.id.tv_be_first_fan_of)).getText().toString());

        host.findViewById(R.id.btn_fan).performClick();

        assertNotNull(await(() -> "1".equals(count.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("POST /v1/fanRegistration"));
        assertEquals(1, ((ViewGroup) host.findViewById(R.id.ll_fans_1)).getChildCount());
        assertTrue(host.findViewById(R.id.btn_fan).isSelected());
        screenshot(host, "CNMiniPlayerFanDetailFragment");
    }

    /**
     * A channel with no program or movie on air (no schedule data) still gets its page: the fan button shows "not a fan",
     * and a signed-in viewer's tap on it sends no fan registration.
     */
    @Test
    public void channelPageWithNothingOnAirShowsAndIgnoresTheFanButton() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        OlderPlayerFragmentsTest.PlayerHost host = (OlderPlayerFragmentsTest.PlayerHost) launch(new Intent(main, OlderPlayerFragmentsTest.PlayerHost.class));
        CNChannelInfo channel = new CNChannelInfo();
        channel.setChannelCode("C00551");
        CNMiniPlayerTVFragment page = new CNMiniPlayerTVFragment();
        page.setContentType(0);
        page.setContentInfo(channel);
        host.show(page);

        View fanButton = host.findViewById(R.id.fan_container).findViewById(R.id.btn_fan);
        assertNotNull(fanButton);
        assertEquals(false, fanButton.isSelected());

        fanButton.performClick();

        assertEquals(false, fanButton.isSelected());
        assertTrue(server.paths.stream().noneMatch(p -> p.endsWith("/fanRegistration")));
    }
}
