/*
 * Shows the talk messages for one VOD as a paged, scrolling list backed by a TalkListController
 * and a TalkListAdapter. setContentInfo resolves the VOD, and refreshTalkList loads page 1;
 * scrolling to the end loads further pages while hasMore is true and no load is in flight.
 * messageListener appends page results, and newMessageListener inserts polled messages at the top
 * once startPolling has begun. Detaching stops polling and releases the controller and adapter,
 * and onAttachedToWindow rebuilds them when it finds the controller null. The fields page, hasMore
 * and isLoading carry the paging state between the request code, the scroll handler and the result
 * listener.
 */
package net.cj.cjhv.gs.tving.view.commonview.tvingtalk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ViewMessageReceiver;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.manager.TalkListController;

public class CNTalkListView extends ListView implements AbsListView.OnScrollListener
{
    private ViewMessageReceiver viewMessageReceiver;
    private TalkListController talkListController;

    private TalkListAdapter talkAdapter;
    /**
     * The VOD whose talks are listed; for a channel it is the channel's included content, which
     * may be null.
     */
    private CNVodInfo vodInfo;

    /**
     * The number of the last page requested: 0 before any request, and 1 right after a refresh.
     */
    private int page = 0;
    /**
     * Set to false while a load is running and taken from the first item of each page result, so
     * the scroll handler loads again only after a page reports more.
     */
    private boolean hasMore = false;
    private boolean isLoading = false;

    private TextView emptyTextView;
    private View emptyView;

    public CNTalkListView(Context context)
    {
        this(context, null);
    }

    public CNTalkListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    public void setViewMessageReceiver(ViewMessageReceiver viewMessageReceiver)
    {
        this.viewMessageReceiver = viewMessageReceiver;
    }

    private void initView(Context context)
    {
        Logger.log(">> initTalkListView");
        talkListController = new TalkListController(getContext());
        talkListController.setMessageListener(messageListener);
        talkListController.setNewMessageListener(newMessageListener);

        emptyView = inflate(context, R.layout.layout_talk_empty_view, null);
        emptyTextView = emptyView.findViewById(R.id.tv_message);
        // During construction a view usually has no parent yet, so the empty view is normally
        // added later in onAttachedToWindow.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
        {
            parent.addView(emptyView);
            setEmptyView(emptyView);
        }

        talkAdapter = new TalkListAdapter(getContext());
        talkAdapter.setListView(this);
        talkAdapter.setItemClickListener(itemClickListener);
        setAdapter(talkAdapter);
        setOnScrollListener(this);
    }

    public void setContentInfo(CNBaseContentInfo contentInfo)
    {
        // A null argument keeps the previous vodInfo.
        if (contentInfo == null)
            return;

        vodInfo = toVodInfo(contentInfo);
    }

    public void refreshTalkList()
    {
        Logger.log(">> refreshTalkList()");
        // Resetting page to 0 makes the next request ask for page 1, and messageListener clears
        // the adapter when it sees page 1.
        page = 0;
        hasMore = false;
        requestTalkList();
    }

    private synchronized void requestTalkList()
    {
        Logger.log(">> requestTalkList()");
        if (vodInfo == null)
        {
            // With no VOD, the list is hidden if it is empty, and enter_tvingtalk_fail is set as
            // the empty view's text.
            int visibility = talkAdapter != null && talkAdapter.getCount() <= 0 ? View.GONE : View.VISIBLE;
            emptyTextView.setText(R.string.enter_tvingtalk_fail);
            updateVisibility(visibility);
            return;
        }
        isLoading = true;
        hasMore = false;

        // Incremented before the request, so the call in flight always carries the current page
        // number: for example, after page 2 has loaded, the next scroll requests 3.
        page++;
        talkListController.requestList(vodInfo, page);
    }

    public void deleteTalk(int seqeunce)
    {
        // Negative sequences are ignored.
        if(seqeunce > -1)
            requestTalkDelete(seqeunce);
    }

    private void requestTalkDelete(int sequence)
    {
        Logger.log(">> requestTalkDelete() " + sequence);
        talkListController.deleteTalk(sequence);

        // The row is removed only when the controller reports success right after the delete call,
        // and only if a row with that sequence is still in the adapter.
        if(talkListController.isResultOk())
        {
            int itemIndex = getItemIndexBySequence(sequence);
            if(itemIndex >= 0)
            {
                talkAdapter.removeMessage(itemIndex);
                talkAdapter.notifyDataSetChanged();
            }
        }
    }

    public void startPolling()
    {
        Logger.log(">> startPolling()");
        if(vodInfo != null)
            talkListController.startPolling(vodInfo);
    }

    private CNVodInfo toVodInfo(CNBaseContentInfo contentInfo)
    {
        CNVodInfo vod;
        if(contentInfo instanceof CNChannelInfo)
            vod = ((CNChannelInfo) contentInfo).getIncludingContent();
        else
            vod = (CNVodInfo)contentInfo;
        return vod;
    }

    @Override
    public ItemListAdapter<?> getAdapter()
    {
        // Returns the talk adapter itself, which is null after the view has been detached.
        return talkAdapter;
    }

    private int getItemIndexBySequence(int sequence)
    {
        Logger.log(">> getItemIndexByTalkSequence() " + sequence);

        ArrayList<CNTvingTalkMessage> messages = talkAdapter.getMessages();
        if(messages != null)
        {
            int size = messages.size();
            for(int i = 0; i < size; i++)
            {
                CNTvingTalkMessage tvingTalkMessage = messages.get(i);
                // Returns the index of the first message with a matching sequence, or -1 when none
                // matches or the adapter has no list.
                if(tvingTalkMessage.getSequence() == sequence)
                    return i;
            }
        }
        return -1;
    }

    private void updateVisibility(int visibility)
    {
        setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // After a detach the controller and adapter are null, so both are rebuilt here. Polling is
        // not restarted and the list is not reloaded.
        if(talkListController == null)
        {
            talkListController = new TalkListController(getContext());
            talkListController.setMessageListener(messageListener);
            talkListController.setNewMessageListener(newMessageListener);

            talkAdapter = new TalkListAdapter(getContext());
            talkAdapter.setListView(this);
            talkAdapter.setItemClickListener(itemClickListener);
            setAdapter(talkAdapter);
        }

        ViewGroup parent = (ViewGroup) getParent();
        // Adds the empty view only once, when a parent exists and the empty view has not yet been
        // attached anywhere.
        if (parent != null && emptyView != null && emptyView.getParent() == null)
        {
            parent.addView(emptyView);
            setEmptyView(emptyView);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        Logger.log(">> onDetachedFromWindow()");
        if(talkListController != null)
        {
            talkListController.stopPolling();
            talkListController.release();
        }
        talkListController = null;

        if(talkAdapter != null)
            talkAdapter.release();

        talkAdapter = null;
        viewMessageReceiver = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // load the next page once the end of the list is visible
        int lastInScreen = firstVisibleItem + visibleItemCount;
        // Example: with firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15,
        // lastInScreen is 15, so the next page is requested if hasMore is true and no load is
        // running.
        if(lastInScreen == totalItemCount && talkAdapter.getCount() > 0)
        {
            if(hasMore  && !isLoading)
                requestTalkList();
        }
    }

    private TalkListController.MessageListener messageListener = new TalkListController.MessageListener()
    {
        @Override
        public void onMessages(ArrayList<CNTvingTalkMessage> list)
        {
            Logger.log(">> onMessage()");
            // A page 1 result replaces the current contents, while later pages are appended after
            // the existing rows.
            if(page == 1)
                talkAdapter.clear();

            if(list != null)
            {
                Logger.log("message size : " + list.size());
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                    CNTvingTalkMessage itemData = list.get(i);
                    talkAdapter.addMessage(itemData);
                }

                if (size <= 0)
                {
                    hasMore = false;
                }else
                {
                    // Only the first item of the page decides whether a further page exists.
                    hasMore = list.get(0).hasMoreList();
                }
             }else
            {
                hasMore = false;
            }

            talkAdapter.notifyDataSetChanged();
            isLoading = false;

            // The list is hidden whenever the adapter is empty after the update.
            int visibility = talkAdapter.getCount() <= 0 ? View.GONE : View.VISIBLE;
            updateVisibility(visibility);
        }

        @Override
        public void onError(int resultCode)
        {
            // On failure loading stops; the next refresh reloads from page 1.
            if(!talkListController.isResultOk())
            {
                isLoading = false;
            }
        }
    };

    private TalkListController.NewMessageListener newMessageListener = new TalkListController.NewMessageListener()
    {
        @Override
        public void onNewMessages(ArrayList<CNTvingTalkMessage> list)
        {
            Logger.log(">> onNewMessages()");
            if(list != null)
            {
                Logger.log("-- messages are not null");
                // The polled batch is sorted in the messages' natural order and then inserted at
                // indices 0, 1, 2 and so on, so it appears at the top of the list in that order,
                // above the older rows.
                Collections.sort(list);
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                    talkAdapter.addMessage(i, list.get(i));
                    Logger.log("-- addItem " + i);
                }
                talkAdapter.notifyDataSetChanged();
            }
        }
    };

    private TalkListAdapter.ItemClickListener itemClickListener = new TalkListAdapter.ItemClickListener()
    {
        @Override
        public void onItemClick(int position, CNTvingTalkMessage data)
        {
            if (viewMessageReceiver != null)
                viewMessageReceiver.sendCallback(1000, data.getSequence());
        }
    };
}
