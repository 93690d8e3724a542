/*
 * Shows the talk (reply) list for one piece of content: it loads pages through a talk processor,
 * fills the adapter, and offers a "more" button for further pages. Page 1 replaces the list and
 * later pages add to it, tracked by m_nListPage, while an empty first page swaps the list for a
 * standalone input box. Messages sent from either input box trigger a reload or a login prompt.
 * Deleting a talk goes through a confirm dialog, with the chosen message id held in
 * m_deleteTalkId. New messages pushed by the processor are inserted at the top of the list.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.presenter.processor.CNTvingTalkProcessor;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;

public class CNTvingTalkFragment extends CNRefreshableListFragment<ListView, CNTvingTalkMessage>
{
    /**
     * Bundle key under which newInstance stores the content and onCreate reads it back.
     */
    private final static String ARG_CONTENT_INFO = "contentInfo";
    /**
     * Input box shown inside the empty-state wrapper when the first page has no messages.
     */
    private CNTvingTalkInput m_emptyTvingTalk;
    /**
     * Input box used as the list header while messages are listed.
     */
    private CNTvingTalkInput m_headerTvingTalkInput;
    private CNTvingTalkProcessor m_talkProcessor;
    private CNBaseContentInfo m_content;
    /**
     * Sequence of the talk picked for deletion; -1 after a delete request has been sent.
     */
    private int m_deleteTalkId;
    /**
     * Page number of the last request: refreshList resets it to 1 and requestMoreList increments
     * it before requesting.
     */
    private int m_nListPage;
    private ProgressBar m_prgressbar;
    private ProgressBar m_prgressbarMoreSee;
    private LinearLayout m_llTvingTalkWrapper;

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @return A new instance of fragment CNTvingTalkFragment.
     */
    public static final CNTvingTalkFragment newInstance(Context context, CNBaseContentInfo contentInfo)
    {
        CNTvingTalkFragment fragment = new CNTvingTalkFragment();
        Bundle args = new Bundle(1);
        String title = context.getString(R.string.reply);
        args.putString("PARAM_TITLE", context.getString(R.string.reply));
        args.putSerializable(ARG_CONTENT_INFO, contentInfo);
        fragment.setArguments(args);
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CNTvingTalkFragment()
    {
    }

    /**
     * The processor and its listeners are set up before super.onCreate, and the adapter listener
     * is set after it. The cast requires m_adapter to be a CNTvingTalkAdapter, which is the type
     * getListAdapter returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        CNTrace.Debug(">> onCreate()");
        String title = getArguments().getString("PARAM_TITLE");
        setTitle(title);
        m_content = (CNBaseContentInfo) getArguments().getSerializable(ARG_CONTENT_INFO);
        m_talkProcessor = new CNTvingTalkProcessor(getActivity().getApplicationContext());
        m_talkProcessor.setMessageListener(new TvingTalkMsgListListener());
        m_talkProcessor.setNewMessageObserver(new TvingTalkNewMessageObserver());
        super.onCreate(savedInstanceState);
        ((CNTvingTalkAdapter)this.m_adapter).setTvingTalkItemClickListener(m_talkItemClickListener);
    }

    @Override
    public void onDestroy()
    {
        CNTrace.Debug(">> onDestroy()");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View vRoot = super.onCreateView(inflater, container, savedInstanceState);
        m_prgressbar = (ProgressBar) vRoot.findViewById(R.id.progress_tving_talk);
        m_pull2Refresh.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        m_pull2Refresh.getRefreshableView().setDivider(null);
        m_pull2Refresh.getRefreshableView().setDividerHeight(0);
        m_pull2Refresh.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The list stays hidden until onMessages receives a non-empty page.
        m_pull2Refresh.getRefreshableView().setVisibility(View.GONE);
        setEmptyMessage(getResources().getString(R.string.write_the_first_talk));
        m_llTvingTalkWrapper = (LinearLayout) vRoot.findViewById(R.id.ll_tvingtalk_wrapper);
        m_emptyTvingTalk = (CNTvingTalkInput) vRoot.findViewById(R.id.tving_talk_input);

        return vRoot;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_tving_talk_fragment;
    }

    @Override
    protected int getPull2RefreshViewId()
    {
        return R.id.lv_talks;
    }

    @Override
    protected CNBaseAdapter<CNTvingTalkMessage> getListAdapter()
    {
        CNTvingTalkAdapter adapter = new CNTvingTalkAdapter(getActivity().getApplicationContext());
        adapter.setTvingTalkItemClickListener(m_talkItemClickListener);
        // The "more" listener has to be set here, before any row is inflated, because the adapter
        // passes it to a row only once, when that row's view is created.
        adapter.setMoreSeeListener(m_onClickListener);
        return adapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    protected void onPresenterCallback(int nReqId, String strResponse)
    {

    }

    @Override
    protected void onParsingComplete(int nReqId, Object result)
    {

    }

    /**
     * Reloads from page 1. A channel contributes its included VOD, and any other content is cast
     * to CNVodInfo, so m_content has to be one of those two types.
     */
    @Override
    public void refreshList()
    {

        CNTrace.Debug(">> refreshList()");

        m_nListPage = 1;
        CNVodInfo vod;

        if (m_content instanceof CNChannelInfo) {
            vod = ((CNChannelInfo) m_content).getIncludingContent();
        } else {
            vod = (CNVodInfo) m_content;
        }

        m_talkProcessor.requestTalkList(vod, m_nListPage);
    }

    @Override
    protected void requestMoreList()
    {
        CNVodInfo vod;

        if (m_content instanceof CNChannelInfo) {
            vod = ((CNChannelInfo) m_content).getIncludingContent();
        } else {
            vod = (CNVodInfo) m_content;
        }

        // Pre-increment: after page 1 has loaded, this requests page 2 and leaves m_nListPage at 2
        // for onMessages.
        m_talkProcessor.requestTalkList(vod, ++m_nListPage);
    }

    /**
     * Called by either input box after a send; 1008 opens the login dialog and every other code
     * reloads the list from page 1.
     */
    private IViewMessageReceiver m_sendingCompleteListener = new IViewMessageReceiver() {
        @Override
        public void onMessageFromView(int nWhat, Object value) {
            CNTrace.Error("## onMessageFromView()");
            // 1008: sending requires login
            if (nWhat == 1008) {

                showLoginRecommendDialog();
            } else {
                refreshList();
            }
        }

    };

    /**
     * Builds the header input box, wired to the same send listener and content as the empty-state
     * input box.
     */
    @Override
    protected View getListHeaderView()
    {
        m_headerTvingTalkInput = new CNTvingTalkInput(getActivity());
        m_headerTvingTalkInput.setOrientation(LinearLayout.VERTICAL);
        m_headerTvingTalkInput.setViewMessageReceiver(m_sendingCompleteListener);
        m_headerTvingTalkInput.setContentInfo(m_content);
		m_headerTvingTalkInput.setInputBoxHint(R.string.input_tving_talk_3);

		m_headerTvingTalkInput.findViewById(R.id.rl_root).setBackgroundResource(R.drawable.mini_topbg);
		m_headerTvingTalkInput.setBackgroundColor(Color.TRANSPARENT);
		
		m_headerTvingTalkInput.setEmptyAlertString(R.string.enter_reply_please);

        RelativeLayout root = (RelativeLayout) m_headerTvingTalkInput.findViewById(R.id.root);

        root.setFocusableInTouchMode(false);

    	View view = m_headerTvingTalkInput.findViewById(R.id.view_dummy);
        if(view != null){
        	view.setVisibility(View.VISIBLE);
        }
		
        return m_headerTvingTalkInput;
    }

    /**
     * Handles the "more" row button: it looks up the loading spinner inside the clicked view the
     * first time, keeps that reference, shows it, and requests the next page; onMessages hides it
     * again.
     */
    private View.OnClickListener m_onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (m_prgressbarMoreSee == null)
                m_prgressbarMoreSee = (ProgressBar) v.findViewById(R.id.pb_loading);
            m_prgressbarMoreSee.setVisibility(View.VISIBLE);

            requestMoreList();
        }
    };
    
    private CNTvingTalkAdapter.ITvingTalkItemClickListener m_talkItemClickListener = new CNTvingTalkAdapter.ITvingTalkItemClickListener()
    {
        @Override
        public void onDeleteClick(int nIndex, CNTvingTalkMessage item)
        {
           // Only the sequence is stored here; the delete request is sent by deleteTvingTalk, not
           // when the dialog opens.
           m_deleteTalkId = item.getSequence();
           showDeleteTvingTalk();
        }

        @Override
        public void onPictureClick(int nIndex, CNTvingTalkMessage item)
        {
            // Opens the social profile of the message's author, built from the user number and
            // name.
            if (item != null)
            {
                CNFanInfo infoItem = new CNFanInfo();
                infoItem.setUserNumber(item.getUserNumber());
                infoItem.setUserName(item.getUserName());
                move2SocialProfile(infoItem);
            }
        }

        @Override
        public void onMoreList(View v)
        {
            if (m_prgressbar == null)
                m_prgressbar = (ProgressBar) v.findViewById(R.id.pb_loading);
            m_prgressbar.setVisibility(View.VISIBLE);

            requestMoreList();
        }
    };

    /**
     * Sends the delete once, then resets the id to -1, so a second call sends nothing until
     * another delete click stores a new id.
     */
    public void deleteTvingTalk()
    {
        if (m_deleteTalkId > -1) {
            m_talkProcessor.requestTalkDelete(m_deleteTalkId);
            m_deleteTalkId = -1;
        }
    }

    /**
     * OK/cancel dialog shown through the owning activity, which must be a CNFragmentActivity.
     */
    protected void showLoginRecommendDialog() {
        CNFragmentActivity ownerAct = (CNFragmentActivity) getActivity();
        ownerAct.showMsgBox(ownerAct, 3,
                CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(R.string.dialog_description_need_login), "취소",
                "로그인"
        );
    }

    protected void showDeleteTvingTalk()
    {
        CNFragmentActivity ownerAct = (CNFragmentActivity) getActivity();
        ownerAct.showMsgBox(ownerAct, 31,
                CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(R.string.dialog_delete_reply), "취소",
                "확인"
        );
    }

    /**
     * Receives pages of messages and delete results from the processor.
     */
    private class TvingTalkMsgListListener implements CNTvingTalkProcessor.ITvingTalkMsgListListener
    {
        @Override
        public void onMessages(ArrayList<CNTvingTalkMessage> messages)
        {
            CNTrace.Debug(">> onMessages()");

            // Results that arrive after the activity has finished, or once the fragment is no
            // longer attached, are logged and dropped.
            if (getActivity() != null && !getActivity().isFinishing()) {

                if (messages != null && messages.size() > 0)
                {
                    // Page 1 replaces the list, while later pages are added below the rows already
                    // there.
                    if (m_nListPage == 1) {
                        m_adapter.clear();
                    }
    
                    if (m_pull2Refresh != null && !m_pull2Refresh.isShown()) {
                        m_pull2Refresh.setVisibility(View.VISIBLE);
                    }
    
                    if (m_llTvingTalkWrapper != null && m_llTvingTalkWrapper.isShown()) {
                        m_llTvingTalkWrapper.setVisibility(View.GONE);
                    }
    
                    for (CNTvingTalkMessage msg : messages)
                    {
                        m_adapter.addItem(msg);
                    }
                    boolean hasMore = false;
                    if (messages.size() > 0) {
                        // The more-pages flag is read from the first message of the page only.
                        hasMore = messages.get(0).hasMoreList();
                    }                
    
                    setHasMoreList(hasMore);
    
                    // The "more" button is switched on only on page 1 and switched off once no
                    // pages remain; a later page that still has more keeps the earlier value.
                    if (m_nListPage == 1 && hasMore) {
                        ((CNTvingTalkAdapter) m_adapter).setShowMoreSee(true);
                    } else if (!hasMore) {
                        ((CNTvingTalkAdapter) m_adapter).setShowMoreSee(false);
                    }
    
                    m_adapter.notifyDataSetChanged();
                    m_emptyView.setVisibility(View.GONE);
                }
                else {
                    // An empty first page swaps the list for the empty-state input box; an empty
                    // later page adds nothing and only redraws.
                    if (m_nListPage == 1) {
                        m_emptyTvingTalk.setOrientation(LinearLayout.VERTICAL);
                        m_emptyTvingTalk.setViewMessageReceiver(m_sendingCompleteListener);
                        m_emptyTvingTalk.setContentInfo(m_content);
                        m_emptyTvingTalk.setBackgroundColor(Color.TRANSPARENT);
                        m_emptyTvingTalk.setInputBoxHint(R.string.input_tving_talk_3);
                        m_emptyTvingTalk.setEmptyAlertString(R.string.enter_reply_please);
                        m_llTvingTalkWrapper.setVisibility(View.VISIBLE);
                        m_pull2Refresh.setVisibility(View.GONE);
                        m_emptyView.setVisibility(View.GONE);
                    } else {
                        m_adapter.notifyDataSetChanged();
                    }
                }
    
                // Both spinners are hidden and the pull-to-refresh is ended for empty and
                // non-empty results alike.
                if (m_prgressbarMoreSee != null && m_prgressbarMoreSee.isShown()) {
                    m_prgressbarMoreSee.setVisibility(View.GONE);
                }
    
                if (m_prgressbar != null && m_prgressbar.isShown()) {
                    m_prgressbar.setVisibility(View.GONE);
                }
    
                endRefresh();
            }
            else {
                CNTrace.Debug(">> Activity is Finish!!!()");
            }
        }

        @Override
        public void onMessagesDeleted(int nResult)
        {
            // Any delete result, whatever nResult is, reloads the list from page 1.
            refreshList();
        }
    }

    private class TvingTalkNewMessageObserver implements CNTvingTalkProcessor.ITvingTalkNewMessageObserver
    {
        @Override
        public void onNewMessages(ArrayList<CNTvingTalkMessage> messages)
        {
            CNTrace.Debug(">> onNewMessages()");
            if (messages != null){
                CNTrace.Debug("-- messages are not null");
                int nSize = messages.size();
                // Sorts the caller's list in place using the message type's natural order before
                // inserting.
                Collections.sort(messages);
                for(int i = 0; i < nSize; i++){
                    CNTvingTalkMessage itemMsg = messages.get(i);
                    // Own messages are skipped, but i still advances, so each message is inserted
                    // at its index in the sorted batch: for [own, B, C], B goes to position 1 and
                    // C to 2.
                    if (itemMsg != null && !itemMsg.isMine()){
                        m_adapter.addItem(i, itemMsg);
                    }
                    CNTrace.Debug("-- addItem " + i);
                }
                m_adapter.notifyDataSetChanged();
            }
        }
    }

	/**
	 * Updates the SNS buttons on whichever input box is in use: the empty-state box while the list
	 * is not shown, otherwise the header box.
	 */
	public void refreshSNSButton() {
		if (m_emptyTvingTalk != null && m_pull2Refresh != null && !m_pull2Refresh.isShown()) {
			m_emptyTvingTalk.refreshButtonState();	
		}else{
			if(m_headerTvingTalkInput != null) {
				m_headerTvingTalkInput.refreshButtonState();
			}
		}
	}
}
