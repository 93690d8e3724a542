package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.PlayParams;
import net.cj.cjhv.gs.tving.view.player.mini.CNMiniPlayerClipFragment;
import net.cj.cjhv.gs.tving.view.player.mini.CNMiniPlayerVodFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest generation's mini player info pages of a clip (CNMiniPlayerClipFragment: its program's other clips and the
 * clip's talks) and of an episode (CNMiniPlayerVodFragment: its program's episodes). Their player screen (CNPlayerActivity)
 * is not built, so they run in {@link OlderPlayerFragmentsTest.PlayerHost}, given the content as the player gives it
 * (setClipInfo, setContentInfo) before they are shown.
 */
public class OlderMiniPlayerTest extends StartedApp {

    private static OlderPlayerFragmentsTest.PlayerHost host() throws Exception {
        startFromLauncher();
        return (OlderPlayerFragmentsTest.PlayerHost) launch(new Intent(RuntimeEnvironment.getApplication(), OlderPlayerFragmentsTest.PlayerHost.class));
    }

    private static PlayParams lastPlayRequest(OlderPlayerFragmentsTest.PlayerHost host) {
        Object[] message = host.messages.get(host.messages.size() - 1);
        assertEquals(1200, message[0]);
        return (PlayParams) message[1];
    }

    private static OlderPlayerFragmentsTest.PlayerHost showClipPage() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = host();
        CNClipInfo playing = new CNClipInfo();
        playing.setClipCode("C000501001");
        playing.setProgramCode("P000501");
        CNMiniPlayerClipFragment page = new CNMiniPlayerClipFragment();
        page.setClipInfo(playing);
        host.show(page);
        return host;
    }

    private static List<String> texts(CNListWithMoreSeeView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : list.getListItems()) texts.add(((TextView) row.findViewById(textId)).getText().toString());
        return texts;
    }

    /** The page lists the program's other clips (the one playing left out); a tapped clip is played. */
    @Test
    public void clipPageListsTheProgramsOtherClipsAndPlaysTheTappedOne() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = showClipPage();
        CNListWithMoreSeeView clips = (CNListWithMoreSeeView) host.findViewById(R.id.clip_list);
        assertNotNull(await(() -> clips.getListCount() == 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/clipList"));
        assertEquals(List.of("Low Tide: behind the scenes"), texts(clips, R.id.tv_content_name));
        assertEquals(View.GONE, clips.findViewById(R.id.fl_more_see).getVisibility());
        screenshot(host, "CNMiniPlayerClipFragment");

        clips.getListItems().get(0).performClick();

        PlayParams params = lastPlayRequest(host);
        assertEquals(3, params.contentType);
        assertEquals("C000501002", params.contentCode);
    }

    /** Of the clip's first page of talks five are shown, newest first; "more" shows the ones held back. */
    @Test
    public void talkListShowsFiveTalksThenTheRestOnMore() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = showClipPage();
        CNListWithMoreSeeView talks = (CNListWithMoreSeeView) host.findViewById(R.id.tving_talk_list);
        assertNotNull(await(() -> talks.getListCount() == 5 ? true : null));
        assertTrue(server.paths.contains("GET /v1/tvingTalkList"));
        assertEquals(List.of("Clip talk 7", "Clip talk 6", "Clip talk 5", "Clip talk 4", "Clip talk 3"), texts(talks, R.id.tv_message));
        assertEquals(View.VISIBLE, talks.findViewById(R.id.fl_more_see).getVisibility());

        talks.findViewById(R.id.btn_more_see).performClick();

        assertNotNull(await(() -> talks.getListCount() == 7 ? true : null));
        assertEquals("Clip talk 1", texts(talks, R.id.tv_message).get(6));
        assertEquals(View.GONE, talks.findViewById(R.id.fl_more_see).getVisibility());
    }

    /** An episode's page lists its program's episodes, the last aired first; a tapped episode is played. */
    @Test
    public void episodePageListsTheProgramsEpisodesAndPlaysTheTappedOne() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = host();
        CNVodInfo playing = new CNVodInfo();
        playing.setEpisodeCode("E000501001");
        playing.setProgramCode("P000501");
        CNMiniPlayerVodFragment page = new CNMiniPlayerVodFragment();
        page.setContentType(1);
        page.setContentInfo(playing);
        host.show(page);
        CNListWithMoreSeeView episodes = (CNListWithMoreSeeView) host.findViewById(R.id.episode_list);
        assertNotNull(await(() -> episodes.getListCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        assertEquals(List.of("Lanterns", "Low Tide", "The Arrival"), texts(episodes, R.id.tv_episode));
        screenshot(host, "CNMiniPlayerVodFragment");

        episodes.getListItems().get(1).performClick();

        PlayParams params = lastPlayRequest(host);
        assertEquals(1, params.contentType);
        assertEquals("E000501002", params.contentCode);
    }
}
