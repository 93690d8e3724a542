package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import android.support.v4.app.Fragment;

import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNTvingTalkFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest generation's talk page (CNTvingTalkFragment), the one page of its multi-page info screen that builds (its
 * info page and the screen stay out). The detail screen that holds it is not built, so it runs in {@link TalkHost}, an
 * older screen that holds one page and keeps the message boxes its page asks for.
 */
public class OlderTvingTalkPageTest extends StartedApp {

    /** An older screen holding one page; it keeps the ids of the message boxes shown on it. */
    public static class TalkHost extends CNFragmentActivity {
        static final int CONTAINER = 0x7f0c0002;
        final List<Integer> msgBoxes = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.layout_list_empty_view;
        }

        @Override
        public void showMsgBox(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle,
                boolean isAutoClose, int nCloseInterval, boolean isForceClose, boolean isPopupNotice) {
            msgBoxes.add(nMsgBoxID);
            super.showMsgBox(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, strRightBtnTitle, isAutoClose, nCloseInterval, isForceClose, isPopupNotice);
        }

        void show(Fragment fragment) {
            getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        }
    }

    private static TalkHost host(Activity from) throws Exception {
        return (TalkHost) launch(new Intent(from, TalkHost.class));
    }

    private static CNVodInfo episode(String code) {
        CNVodInfo vod = new CNVodInfo();
        vod.setEpisodeCode(code);
        return vod;
    }

    private static ListView listOf(CNTvingTalkFragment talk) {
        return ((PullToRefreshListView) talk.getView().findViewById(R.id.lv_talks)).getRefreshableView();
    }

    /** The talk rows of the list, past its headers (the pull indicator and the input box). */
    private static List<CNTvingTalkMessage> talks(ListView list) {
        List<CNTvingTalkMessage> talks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CNTvingTalkMessage) talks.add((CNTvingTalkMessage) list.getAdapter().getItem(i));
        }
        return talks;
    }

    /** The row view of the list's talk at index (past the headers). */
    private static View row(ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        return list.getAdapter().getView(position, null, list);
    }

    /** The input box among the list's headers. */
    private static CNTvingTalkInput headerInput(ListView list) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            CNTvingTalkInput found = inputIn(list.getAdapter().getView(i, null, list));
            if (found != null) return found;
        }
        return null;
    }

    private static CNTvingTalkInput inputIn(View root) {
        if (root instanceof CNTvingTalkInput) return (CNTvingTalkInput) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CNTvingTalkInput found = inputIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void send(CNTvingTalkInput input, String text) {
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    /**
     * The talk page asks for the content's first page of talks and lists them newest first; the last row's "more" asks
     * for the next page, which joins the list.
     */
    @Test
    public void talkPageListsTheTalksNewestFirstAndTheMoreRowAddsTheNextPage() throws Exception {
        TalkHost host = host(startFromLauncher());
        CNTvingTalkFragment talk = CNTvingTalkFragment.newInstance(host, episode("E000300101"));
        host.show(talk);
        ListView list = listOf(talk);

        assertNotNull(await(() -> talks(list).size() == 20 ? true : null));
        assertTrue(server.paths.contains("GET /v1/tvingTalkList"));
        assertEquals("Episode talk 23", talks(list).get(0).getMessage());
        assertEquals("Episode talk 4", talks(list).get(19).getMessage());
        assertEquals(View.VISIBLE, talk.getView().findViewById(R.id.lv_talks).getVisibility());
        assertEquals(View.GONE, talk.getView().findViewById(R.id.ll_tvingtalk_wrapper).getVisibility());
        layOut(talk.getView());
        screenshot(host, "CNTvingTalkFragment");

        View last = row(list, 19);
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_more_see).getVisibility());
        last.findViewById(R.id.ll_more_see).performClick();

        assertNotNull(await(() -> talks(list).size() == 23 ? true : null));
        assertEquals("Episode talk 1", talks(list).get(22).getMessage());
        assertEquals(View.GONE, row(list, 22).findViewById(R.id.ll_more_see).getVisibility());
    }

    /** A content with no talk shows the input box in place of the list; sending on it signed out asks for a login (box 3). */
    @Test
    public void contentWithoutTalksShowsTheInputAndSendingSignedOutAsksForLogin() throws Exception {
        TalkHost host = host(startFromLauncher());
        CNTvingTalkFragment talk = CNTvingTalkFragment.newInstance(host, episode("E000399999"));
        host.show(talk);

        assertNotNull(await(() -> talk.getView().findViewById(R.id.ll_tvingtalk_wrapper).getVisibility() == View.VISIBLE ? true : null));
        assertEquals(View.GONE, talk.getView().findViewById(R.id.lv_talks).getVisibility());

        send((CNTvingTalkInput) talk.getView().findViewById(R.id.tving_talk_input), "First!");

        assertTrue(host.msgBoxes.contains(3));
        assertFalse(server.paths.contains("POST /v1/tvingTalkSend"));
    }

    /**
     * Signed in, the user's own talks are marked (a delete button); a talk sent from the list's input box comes back on
     * top of the reloaded list, and deleting it (box 31, then the owner's confirm) takes it off again.
     */
    @Test
    public void signedInTalkSentComesOnTopAndItsWriterDeletesIt() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        TalkHost host = host(main);
        CNTvingTalkFragment talk = CNTvingTalkFragment.newInstance(host, episode("E000300101"));
        host.show(talk);
        ListView list = listOf(talk);
        assertNotNull(await(() -> talks(list).size() == 20 ? true : null));
        assertFalse(talks(list).get(0).isMine());
        assertTrue(talks(list).get(1).isMine());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_delete).getVisibility());

        send(headerInput(list), "A new talk");

        assertNotNull(await(() -> "A new talk".equals(talks(list).get(0).getMessage()) ? true : null));
        assertTrue(server.paths.contains("POST /v1/tvingTalkSend"));
        assertTrue(talks(list).get(0).isMine());
        assertEquals("Viewer One", talks(list).get(0).getUserName());

        row(list, 0).findViewById(R.id.btn_delete).performClick();
        assertTrue(host.msgBoxes.contains(31));
        talk.deleteTvingTalk();

        assertNotNull(await(() -> "Episode talk 23".equals(talks(list).get(0).getMessage()) ? true : null));
        assertTrue(server.paths.contains("POST /v1/tvingTalkDelete"));
    }
}
