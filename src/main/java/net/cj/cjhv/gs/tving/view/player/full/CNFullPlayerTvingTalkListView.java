/*
 * Shows the talk messages for one content item as a list that loads more pages as it is scrolled,
 * and can keep the list live through long polling. setContentInfo must come before refreshList2,
 * which resets paging and asks TalkListController for page 1. The controller answers through
 * messageListener, which appends each page, and through newMessagesListener, which inserts pushed
 * messages at the top. The page, hasMore and loading fields, shared between onScroll and these
 * callbacks, make sure only one page request runs at a time. Detaching releases the controller and
 * the adapter.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;

import java.util.ArrayList;
import java.util.Collections;

import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.data.request.TalkListController;

public class CNFullPlayerTvingTalkListView extends ListView implements
		AbsListView.OnScrollListener {
	private CNVodInfo contentInfo;
	private TalkListController talkRequester;
	private TalkMessageAdapter messageAdapter;

	/**
	 * Read when page 1 arrives: true starts long polling for this content, false stops it.
	 */
	private boolean doLongPolling;
	private TvingPlayerLayout playerLayout;
	private ActivityCallback viewMessageReceiver;
	private CNFullPlayerTvingTalkNotice tvingTalkNotice;

	/**
	 * The request data
	 */
	private int page;
	/**
	 * Taken from the first message of the latest page and cleared whenever a request starts, so
	 * paging stops after an empty or null page.
	 */
	private boolean hasMore;
	/**
	 * True from a request until its page arrives; onScroll asks for no page while it is set.
	 */
	private boolean loading;

	public CNFullPlayerTvingTalkListView(Context context) {
		this(context, null);
	}

	public CNFullPlayerTvingTalkListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setViewMessageReceiver(ActivityCallback callback) {
		this.viewMessageReceiver = callback;
	}

	private void initView() {
		Logger.debug(">> initCNFullPlayerTvingTalkListView");

		setScrollingCacheEnabled(false);
		setCacheColorHint(Color.TRANSPARENT);

		talkRequester = new TalkListController(getContext());
		talkRequester.setMessageListener(messageListener);
		talkRequester.setNewMessageListener(newMessagesListener);

		messageAdapter = new TalkMessageAdapter(getContext());
		messageAdapter.setListView(this);
		messageAdapter.setActionListener(adapterListener);
		setAdapter(messageAdapter);
		setSelector(android.R.color.transparent);
		setOnScrollListener(this);
		setDivider(null);
	}

	public void setContentInfo(CNVodInfo vodInfo) {
		this.contentInfo = vodInfo;
	}

	public void setDoLongPolling(boolean doPolling) {
		this.doLongPolling = doPolling;
	}

	public void setPlayerLayout(TvingPlayerLayout playerLayout) {
		this.playerLayout = playerLayout;
	}

	public void setTvingTalkNotice(CNFullPlayerTvingTalkNotice notice) {
		this.tvingTalkNotice = notice;
	}

	@Override
	public ItemListAdapter<?> getAdapter() {
		return messageAdapter;
	}

	// ///// Refresh the list view containing tving talk messages
	public void refreshList2() {
		Logger.debug(">> refreshList()");

		// The page number is incremented before each request, so resetting it to 0 makes the next
		// request ask for page 1, which onMessage treats as a fresh load.
		page = 0;
		hasMore = false;
		requestTvingTalkList2();
	}

	private synchronized void requestTvingTalkList2() {
		// Without content info nothing is requested and the loading flag is left as it was.
		if (contentInfo == null) {
			return;
		}

		Logger.debug(">> requestTvingTalkList()");

		loading = true;
		hasMore = false;
		if (talkRequester != null) {
			// Pre-increment: after a refresh this asks for page 1, and later scroll loads ask for
			// 2, 3 and so on.
			talkRequester.requestTalkList(contentInfo, ++page);
		}
	}

	public void deleteTvingTalk2(int talkSeq) {
		Logger.debug(">> deleteTvingTalk() " + talkSeq);

		// Negative sequences are ignored, and a sequence that matches no item (index -1) leaves
		// the list unchanged.
		if (talkSeq >= 0) {
			int index = getItemIndex(talkSeq);
			if (index >= 0) {
				messageAdapter.removeItem(index);
				messageAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Linear search over the adapter's items that returns the position of the first item with this
	 * sequence, or -1 if there is none or the item list is null.
	 */
	private int getItemIndex(int talkSeq) {
		Logger.debug(">> getItemIndexByTalkSequence() " + talkSeq);

		ArrayList<CNTvingTalkMessage> items = messageAdapter.getItems();
		if (items != null) {
			int count = items.size();
			for (int index = 0; index < count; ++index) {
				CNTvingTalkMessage info = items.get(index);
				if (info.getSequence() == talkSeq) {
					return index;
				}
			}
		}

		return -1;
	}

	// ///////////////////////////////////////// Release resources
	@Override
	protected void onDetachedFromWindow() {
		Logger.debug(">> onDetachedFromWindow()");

		if (talkRequester != null) {
			talkRequester.release();
		}
		// With the controller nulled, requestTvingTalkList2 skips its request after detach.
		talkRequester = null;

		if (messageAdapter != null) {
			messageAdapter.release();
		}
		messageAdapter = null;

		viewMessageReceiver = null;
		tvingTalkNotice = null;

		super.onDetachedFromWindow();
	}

	// ///////////////// Handlers
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True once the last row is on screen, e.g. first visible 15 + 5 visible rows == 20 total.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// An empty adapter never triggers loading, so the first page must come from
			// refreshList2.
			if (messageAdapter != null && messageAdapter.getCount() > 0
					&& hasMore && !loading) {
				requestTvingTalkList2();
			}
		}
	}

	private TalkListController.MessageListener messageListener = new TalkListController.MessageListener() {

		@Override
		public void onTalkSequence(int talkSeq) {
		}

		@Override
		public void onMessage(ArrayList<CNTvingTalkMessage> messages) {
			Logger.debug(">> onMessage()");

			// Page 1 marks a fresh load: old items are dropped and long polling is started or
			// stopped before the new messages are appended.
			if (page == 1) {
				messageAdapter.clearItems();

				if (doLongPolling && contentInfo != null) {
					talkRequester.startLongPolling(contentInfo);
				} else {
					talkRequester.stopLongPolling();
				}
			}

			if (messages != null) {
				Logger.debug("message size : " + messages.size());

				int loadedCount = 0;
				int size = messages.size();
				for (int index = 0; index < size; ++index) {
					CNTvingTalkMessage info = messages.get(index);
					messageAdapter.appendItem(info);
					++loadedCount;
				}

				if (loadedCount > 0) {
					// Only the first message's flag decides whether another page exists.
					hasMore = messages.get(0).hasMoreList();
					messageAdapter.notifyDataSetChanged();
				} else {
					hasMore = false;
				}
			} else {
				hasMore = false;
			}
			// Cleared on every path so the next scroll to the end can request another page.
			loading = false;
		}
	};

	private TalkListController.NewMessageListener newMessagesListener = new TalkListController.NewMessageListener() {
		@Override
		public void onNewMessages(ArrayList<CNTvingTalkMessage> messages) {
			Logger.debug(">> onNewMessages()");

			if (messages != null) {
				Logger.debug("-- messages are not null");

				// Sorted by the messages' own compareTo, then inserted at positions 0..size-1, so
				// the batch keeps that order at the top of the list.
				Collections.sort(messages);

				int size = messages.size();
				for (int index = 0; index < size; ++index) {
					messageAdapter.addItem(index, messages.get(index));
					Logger.debug("-- addItem " + index);

					// 메시지 도착 시 마지막 메시지로 노티를 띄운다
					boolean isShown = tvingTalkNotice != null
							&& (size - 1) == index
							&& playerLayout != null
							&& playerLayout.getPlayerData().getSideMenuType() == PlayerData.SideMenuType.CENTER
							&& !playerLayout.getToolbarController().isShowing();

					// Only the last message of the batch is shown, and only if a notice and a
					// player layout are set, the side menu is CENTER and the toolbar is hidden.
					if (isShown) {
						tvingTalkNotice.showMessage(messages.get(index));
					}
				}
				messageAdapter.notifyDataSetChanged();
			}
		}
	};

	private TalkMessageAdapter.TalkMessageActionListener adapterListener = new TalkMessageAdapter.TalkMessageActionListener() {
		@Override
		public void onMessageSelected(int id, CNTvingTalkMessage info) {
			if (viewMessageReceiver != null) {
				// Passes the fixed code 1000 together with the selected message's sequence.
				viewMessageReceiver.onViewMessage(1000,
						info.getSequence());
			}
		}

		@Override
		public void onMessageMenu(int id, CNTvingTalkMessage info) {
		}
	};
}
