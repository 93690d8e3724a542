/*
 * Builds a profile screen inside an owning activity and runs it. It inflates the layout, fills the
 * header from a billing profile response, and shows one of two paged lists (alerts or talk
 * messages) in a pull-to-refresh list. Requests go out through two presenters, and their callbacks
 * route each response by request id. List responses are parsed asynchronously and appended to a
 * shared list that the current adapter wraps; delete responses reuse the row position as their
 * request id. mListIndex picks the list, mPage the page, and mLockListView holds back further page
 * loads until a parse finishes. The owner gets the view from getAddViewLayout, which starts the
 * first load when the list is empty, and calls destroy at the end, after which most callbacks
 * return early.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshListView;
import net.cj.cjhv.gs.tving.common.data.CNBillUserInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.BitmapUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.mytving.purchase.CNPurchaseActivity;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewGiftActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNMyTvingProfileMgr { 
    
	/**
	 * Page size, used both as the count asked from the server and in onScroll's test for a full
	 * page.
	 */
	public final static int VIEW_LIST_COUNT = 20;
	//api definition
	public final static int API_ALERT = -104;
	/**
	 * The list request ids are negative so CommunityPresenterCallback can tell them apart from
	 * delete responses, whose request id is a row position of 0 or more.
	 */
	public final static int API_TALK = -204;
	public final static int API_PROFILE = 1004;
	public final static int API_GIFT_COUNT = -304;
	public final static int API_MIGRATION_INFO = 1005;
	//
	public final static int USE_LIST_ALERT = 0;
	/**
	 * Values of mListIndex; setSubText, setListAdapter and getDataUpdate all switch on them.
	 */
	public final static int USE_LIST_TALK = 1;
    //
    private View mMyTvingView = null;
    private LinearLayout llNoData = null;
    private TextView tvNoData = null;
    private PullToRefreshListView mPullRefreshListView= null;
    private ImageView ivProfileThumbnail = null;
    private ImageView ivProfileImageBg = null;
    private TextView tvProfileName = null;
    private TextView tvProfilePurchase = null;
    private TextView tvProfileTicketTicket = null;
    private TextView tvTvingCash = null;
    private TextView tvTvingCashAddition = null;
    private TextView tvCJPoint = null;
    private TextView tvProfilePurchaseTicket = null;
    private Button tvProfileVod = null;
    private TextView tvProfileNotification = null;
    private TextView tvProfileTvingtalk = null;
    private Button tvGiftBox = null;
    private ListView lvProfileView = null;
    /**
     * Text colors for the selected and the unselected tab label, applied in setSubText.
     */
    private String mchoiceColor = "#333333";
    private String nochoiceColor = "#999999";
    
    /**
     * Rebuilt by setListAdapter whenever mListIndex changes. It wraps the live list, so appends
     * and removals show after notifyDataSetChanged.
     */
    private CNMyTvingListAdapter mMyAdapter = null;
    private CNBillPresenter m_ptPresenters = null;
    private CNCommunityPresenter m_ptCommunityPresenters = null;
    
    private CNMyTvingActivity mOwnerActivity;
	private ViewGroup mParent;
	private LayoutInflater mInflater;
	/**
	 * Both lists are created once in the constructor and only cleared afterwards, never
	 * reassigned, so an adapter built over one keeps seeing its contents.
	 */
	private ArrayList<CNTvingTalkMessage> mTvingTalkInfo = null;
    private ArrayList<CNTvingAlertMessage> mTvingAlertInfo = null;
    /**
     * Balance from the last parsed profile; below 1 it enables the add-cash link in onClick.
     */
    private int mCash;
    private int mListIndex;
    /**
     * One-based page number of the last requested page, reset to 1 whenever a list is reloaded
     * from scratch.
     */
    private int mPage;
    /**
     * Set by getDataUpdate and onScroll, cleared only by the alert and talk parser listeners, so
     * at most one page load is in flight from scrolling.
     */
    private boolean mLockListView;
    private Toast toast = null;
    /**
     * True while a delete request is pending, so a second delete tap is ignored; cleared when any
     * non-list response or a null response arrives.
     */
    private Boolean mEditModing = false;
    
    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View convertView,
				int position, long id) {
			// In edit mode any row tap leaves edit mode and reloads page 1, so the list is cleared
			// first because the parser listener appends rather than replaces.
			if(isEditableState()) {
				switch(mListIndex) {
				case USE_LIST_ALERT:
					if(mTvingAlertInfo!=null) {
						mTvingAlertInfo.clear();
					}
					break;
				case USE_LIST_TALK:
					if(mTvingTalkInfo!=null) {
						mTvingTalkInfo.clear();
					}
					break;
				default:
					break;
				}//end switch
				setEditViewState(false);
				mPage = 1;
				// mListIndex is passed unchanged, so getDataUpdate keeps the current adapter and
				// only sends the request.
				getDataUpdate(mPage, mListIndex);
			} else {
				// Outside edit mode only alert rows act; talk rows open a profile through
				// onProfileClick on their own view instead.
				switch(mListIndex) {
				case USE_LIST_ALERT:
					// The alert object comes from the row view's tag stored under
					// R.id.iv_thumbnail.
					CNTvingAlertMessage mInfo = (CNTvingAlertMessage)convertView.getTag(R.id.iv_thumbnail);
					String appUrlSchema = mInfo.getAppUrlSchema();
					String type = "";
					String code = "";
					// Example: a schema ending in "play?type=ep&cd=E1" splits on & into
					// "…play?type=ep" and "cd=E1", giving type "ep" and code "E1"; a schema
					// without "play?" does nothing.
					if(appUrlSchema.contains("play?")==true) {
						String[] request = appUrlSchema.split("&");
						for(int i=0;i<request.length;i++) {
							if(request[i].contains("type=")==true) {
								type = request[i].substring(request[i].indexOf("type=") + "type=".length(), request[i].length());
							}
							if(request[i].contains("cd=")==true) {
								code = request[i].substring(request[i].indexOf("cd=") + "cd=".length(), request[i].length());
							}
						}
						// 0: channel, 1: episode, 2: movie
						int nContentType = 0;
						// A type that starts with none of ch, ep or mv keeps the default 0.
						if(type.startsWith("ch") == true) {
							nContentType = 0;
						} else if(type.startsWith("ep") == true) {
							nContentType = 1;
						}else if(type.startsWith("mv") == true) {
							nContentType = 2;
						} 
						Intent intent = new Intent(mOwnerActivity, CNPlayerActivity.class);
						intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
						intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", code);
						mOwnerActivity.startActivity(intent);
					}
					break;
				default:
					break;
				}
			}//end else
		}
	};
	AdapterView.OnItemLongClickListener onItemLongClick = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View convertView,
				int position, long id) {
			// Both lists enter edit mode on a long press; returning true consumes the event, so
			// the plain click listener does not also fire.
			switch(mListIndex) {
			case USE_LIST_ALERT:
				setEditViewState(true);
				break;
			case USE_LIST_TALK:
				setEditViewState(true);
				break;
			}//end switch
			return true;
		}
	};
	
	AbsListView.OnScrollListener onScrollItem = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Two rows of the list view are left out of the item count. Example: 22 rows and 8
			// visible give totalCount 20 and count 12, so once the first visible row reaches 12
			// with 20 items loaded, page 2 is requested.
			int totalCount = totalItemCount-2;
			int count = totalCount - visibleItemCount;
			boolean hasMoreList = false;

			if (mListIndex == USE_LIST_TALK && mTvingTalkInfo != null && mTvingTalkInfo.size() > 0) {
				// The more flag is read from the last loaded item, index totalCount - 1, of
				// whichever list is showing.
				CNTvingTalkMessage tinfo = mTvingTalkInfo.get(totalCount - 1);
				hasMoreList = tinfo.hasMoreList();
			} else if (mListIndex == USE_LIST_ALERT && mTvingAlertInfo != null && mTvingAlertInfo.size() > 0) {
				CNTvingAlertMessage ainfo = mTvingAlertInfo.get(totalCount - 1);
				hasMoreList = ainfo.isHasMore();
			}
			// load the next page when the end of a full page is reached
			if(firstVisibleItem >= count && totalCount != 0 && totalCount%VIEW_LIST_COUNT == 0 && hasMoreList && !mLockListView) {
				// Locking before the request stops the many following scroll callbacks from asking
				// for the same page again.
				mLockListView = true;
				synchronized(this) {
					mPage = mPage+1;
					mOwnerActivity.showProgress();
					getDataUpdate(mPage, mListIndex);
				}
			}
		}
	};
	
    View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v){
			// Routes the header controls by view id; the two tab labels share onClickProfile.
			switch(v.getId()) {
			case R.id.tv_profile_ticket_name:
				moveToWebView(CNAPI.billProductList(),
						mOwnerActivity.getResources().getString(R.string.product_title), "purchase");
				break;
			case R.id.tv_profile_purchase_name:
				Intent intent = new Intent(mOwnerActivity, CNPurchaseActivity.class);
				mOwnerActivity.startActivity(intent);
				break;
			case R.id.tv_profile_vod:
				moveToWebView(CNAPI.myCouponList(), "쿠폰 보관함", "my_coupon_list");
				break;
			case R.id.tv_profile_notification:
			case R.id.tv_profile_tvingtalk:
				onClickProfile(v.getId());
				break;
			case R.id.tv_addition_cash:
				// The add-cash link only navigates while the balance is below 1; with a balance
				// the view is hidden by m_parserListener anyway.
				if(mCash < 1)
					moveToWebView(CNAPI.billChargeCash(),
							mOwnerActivity.getResources().getString(R.string.product_title), "purchase");
				break;
		    case R.id.tv_gift_box:
		        moveToGiftBox();
		        break;
			default:
				break;
			}
		}
	};
	View.OnClickListener onProfileClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag holds the row position in the talk list. A CNFanInfo carrying only the
			// author's number and name is passed to the social profile screen.
			int position = (Integer) v.getTag();
			CNTvingTalkMessage mTalkInfo = mTvingTalkInfo.get(position);
			CNFanInfo infoItem = new CNFanInfo();
			infoItem.setUserNumber(mTalkInfo.getUserNumber());
			infoItem.setUserName(mTalkInfo.getUserName());
			Intent intent = new Intent(mOwnerActivity, CNSocialProfileActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO", infoItem);
			mOwnerActivity.startActivity(intent);
		}
	};
	View.OnClickListener onEditClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The row position travels as the delete request id, so CommunityPresenterCallback
			// knows which entry to drop when the response arrives.
			int position = (Integer) v.getTag();
			int nPushSeq;
			switch(mListIndex) {
			case USE_LIST_ALERT:
				if(mTvingAlertInfo!=null && mTvingAlertInfo.size()>position) {
					CNTvingAlertMessage mAlertInfo = mTvingAlertInfo.get(position);
					nPushSeq = mAlertInfo.getSeq();
					if(!mEditModing) {
						mEditModing = true;
						m_ptCommunityPresenters.requestPushNoticeDelete(position, nPushSeq);
					}
				}
				break;
			case USE_LIST_TALK:
				if(mTvingTalkInfo!=null && mTvingTalkInfo.size()>position) {
					CNTvingTalkMessage mTalkInfo = mTvingTalkInfo.get(position);
					nPushSeq = mTalkInfo.getSequence();
					if(!mEditModing) {
						mEditModing = true;
						m_ptCommunityPresenters.requestTvingTalkDelete(position, nPushSeq);
					}
				}
				break;
			}//end switch
		}
	};
	
	/**
	 * Bound to the looper of the thread that builds this object, so the gift count arriving on a
	 * presenter callback is written to the button on that thread. Only counts of 0 or more change
	 * the text, e.g. 3 becomes "선물함(3)".
	 */
	Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg == null) return false;
            else if(msg.what > -1 && tvGiftBox != null) {
                tvGiftBox.setText("선물함("+msg.what +")");
            }
            return false;
        }
    });
	
	/**
	 * Handles billing responses by request id: the profile goes to the async parser and then
	 * m_parserListener, migration info becomes a dialog, and the gift count goes through handler.
	 */
	private class PresenterCallback implements IProcessable<String> 
	{
		@Override
		public void process(int nReqId, String param) 
		{
			if(isOwnerInvalid()) {
				return;
			}
			CNJsonParser jsonParser = new CNJsonParser(); 
			if(nReqId == API_PROFILE)
				jsonParser.refineBillUserInfoAsync(param, m_parserListener);
			else if(nReqId == API_MIGRATION_INFO) {
			    CNTrace.Error("----> migration param : " + param);
			    // The refined text is split on "&&". When there are exactly two parts, the first
			    // is a type number and the second the body; otherwise the body stays empty and the
			    // type stays 0. Example: "4&&…" gives type 4.
			    String strInfo = jsonParser.refineMigratoinInfo(param);
			    if(TextUtils.isEmpty(strInfo) == false) {
			        try {
			            String strUserName = CNLoginProcessor.nickName();
                        if(TextUtils.isEmpty(strUserName)) strUserName = CNLoginProcessor.userID();
                        String strInfoContent = mOwnerActivity.getResources().getString(R.string.dialog_migration_info, strUserName);
                        String strInfoByCase = "";
                        String[] strServerDlgContent = strInfo.split("&&");
                        CNTrace.Error("----> strServerDlgContent : " + strServerDlgContent);
                        int nSortNum = 0;
                        if(strServerDlgContent != null && strServerDlgContent.length == 2) {
                            strInfoByCase = strServerDlgContent[1];
                            // A non-numeric first part makes Integer.valueOf throw
                            // NumberFormatException, which the catch below absorbs, and no
                            // spannables are set for that response.
                            nSortNum = Integer.valueOf(strServerDlgContent[0]);
                        }
                        
                        SpannableStringBuilder sbTop = new SpannableStringBuilder();
                        sbTop.append(strInfoContent);
                        // Bold covers characters 14 to 14 plus the name length of the formatted
                        // resource text; if that runs past the end, setSpan throws and the catch
                        // handles it.
                        sbTop.setSpan(new StyleSpan(Typeface.BOLD), 14, strUserName.length() + 14,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableStringBuilder sbBottom = new SpannableStringBuilder();
                        sbBottom.append(strInfoByCase);
                        // highlight range depends on the server's message type
                        int nStartPos = 0;
                        int nEndPos = 0;
                        // The highlight bounds depend on the type. Types 1 and 3 cover exactly the
                        // "4,000 캐쉬" text, 8 chars, so a match at 10 gives 10 to 18. Types 0, 2
                        // and 6 keep 0 to 0, an empty span, and a missing marker makes indexOf
                        // return -1, which makes setSpan throw into the catch.
                        if(nSortNum == 4) {
                            nStartPos = strInfoByCase.indexOf("\n이제") + 3;
                            nEndPos = strInfoByCase.indexOf("등\n");
                        } else if(nSortNum == 1 || nSortNum == 3) {
                            nStartPos = strInfoByCase.indexOf("4,000 캐쉬");
                            nEndPos = nStartPos + "4,000 캐쉬".length();
                        } else if(nSortNum == 5) {
                            nStartPos = strInfoByCase.indexOf("매월 지상파") + 3;
                            nEndPos = strInfoByCase.indexOf("4,000 캐쉬") + "4,000 캐쉬".length();
                        } else if(nSortNum >= 7) {
                            nStartPos = strInfoByCase.indexOf("인하된") + 4;
                            nEndPos = strInfoByCase.indexOf("원으로") + 1;
                        }
                        int nColorRed = Color.parseColor("#cd251d");
                        sbBottom.setSpan(new ForegroundColorSpan(nColorRed), nStartPos, nEndPos,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mOwnerActivity.setMsgBoxStringPannable(sbTop, sbBottom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
			        // The dialog is shown whenever refined text exists, even when building the
			        // spans failed above.
			        mOwnerActivity.showMsgBoxWithText(mOwnerActivity, 54, 23, "", "닫기","혜택 자세히 보기");
				}
			} else if(nReqId == API_GIFT_COUNT) {
				// A null response leaves the gift button text as it was.
				if(param != null) {
					int count = jsonParser.refineMyGiftCount(param);
					Message msg = new Message();
					msg.what = count;
					handler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Opens the web view with the URL, title and page key under the extra names setURL, setTitle
	 * and setPage.
	 */
	private void moveToWebView(String strLinkUrl, String strTitle, String strPage) {
		Intent intent = new Intent(mOwnerActivity, CNWebViewActivity.class);
	       intent.putExtra("setURL", strLinkUrl);
	       intent.putExtra("setTitle", strTitle);
	       intent.putExtra("setPage", strPage);
		   mOwnerActivity.startActivity(intent);
	}

	private void moveToGiftBox() {
	        // The gift box page gets its own web view activity, with the URL and title under
	        // WEB_URL and WEB_TITLE.
	        Intent intent = new Intent(mOwnerActivity, CNWebViewGiftActivity.class);
	        intent.putExtra("WEB_URL", CNAPI.getGiftBoxUrl(true));      
	        intent.putExtra("WEB_TITLE", "선물함");
	        mOwnerActivity.startActivity(intent);
    }
	
 	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener()
 	{
 		@Override
 		public void onParsingComplete(Object result)
 		{
 			CNTrace.Error(">> onParsingComplete()");
 			// A balance below 1, or a null result, hides the balance and shows the add-cash link
 			// instead. "%,d" groups digits by the default locale, e.g. 12345 becomes "12,345".
 			if ( result != null && mMyTvingView != null )
 			{
 				CNBillUserInfo userInfo = (CNBillUserInfo)result;
 				mCash = userInfo.getCash();
 				if(mCash < 1) {
 				    CNUtilView.gone(tvTvingCash);
 				    CNUtilView.show(tvTvingCashAddition);
 				} else {
                    tvTvingCash.setText("티빙캐쉬 " + String.format("%,d", mCash));
                    CNUtilView.show(tvTvingCash);
                    CNUtilView.gone(tvTvingCashAddition);
 				}
 				//cjpoint
                tvCJPoint.setText("CJ ONE 포인트 " + String.format("%,d", userInfo.getAvailpoint()));
 				tvProfileVod.setText("쿠폰함(" + String.format("%,d", userInfo.getTotcnt()) + ")");
 				
 				//current product 
 				if(userInfo.getDispProdName() != null) {
                    tvProfilePurchase.setText(userInfo.getDispProdName());
 				    CNUtilView.show(tvProfilePurchase);
 				    CNUtilView.gone(tvProfileTicketTicket);
				} else {
 				    CNUtilView.invisible(tvProfilePurchase);
 				    CNUtilView.show(tvProfileTicketTicket);
 				}
 			} else {
                CNUtilView.gone(tvTvingCash);
                CNUtilView.show(tvTvingCashAddition);
 			}
 			// The gift count is requested after every profile parse, failed ones included, so each
 			// profile refresh also refreshes the gift button.
 			if(m_ptPresenters != null) {
			    m_ptPresenters.requestMyGiftCount(API_GIFT_COUNT);
 			}
 		}
 	};
 	
 	private CNJsonParser.CNParserListener m_parserAlertListener = new CNJsonParser.CNParserListener() {
 		@Override
 		public void onParsingComplete(Object result)
 		{
 			CNTrace.Error(">> onParsingComplete()");
 			if ( isOwnerInvalid() ) return;
 			// Unlocking here, before the result checks, lets scrolling request the next page even
 			// when this page failed to parse.
 			mLockListView = false;
 			// A parsed page is appended to the shared list, and the no-data panel shows only when
 			// the whole list is still empty. A failed parse over a non-empty list leaves the rows
 			// as they are.
 			if(result != null && result instanceof ArrayList<?>) {
 				@SuppressWarnings("unchecked") ArrayList<CNTvingAlertMessage> tvingAlertInfo = (ArrayList<CNTvingAlertMessage>)result;
 				mTvingAlertInfo.addAll(tvingAlertInfo);
 				if(mTvingAlertInfo.size() < 1) {
 	 				CNUtilView.gone(mPullRefreshListView);
 	 				CNUtilView.show(llNoData);
 	 				try{
 	 					tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_gcm_msg));
 	 				}catch(Exception e){
 	 					CNTrace.Debug(">>> Exception"+e.getMessage()+"Error!");
 	 				}
 				} else {
 	 				CNUtilView.gone(llNoData);
 	 				CNUtilView.show(mPullRefreshListView);
 				}
 				mMyAdapter.notifyDataSetChanged();
 			} else if(mTvingAlertInfo == null || (mTvingAlertInfo!= null && mTvingAlertInfo.size()<1)) {
 				CNUtilView.gone(mPullRefreshListView);
 				CNUtilView.show(llNoData);
 				try{
 					tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_gcm_msg));
 				}catch(Exception e){
 					CNTrace.Debug(">>> Exception"+e.getMessage()+"Error!");
 				}
 			}
 			// Progress is hidden on every path that gets past the owner check, matching the
 			// showProgress calls made before each list request.
 			mOwnerActivity.hideProgress();
 		}
 	}; 
 	
	private CNJsonParser.CNParserListener m_parserTalkListener = new CNJsonParser.CNParserListener() {
 		@Override
 		public void onParsingComplete(Object result)
 		{
 			CNTrace.Error(">> onParsingComplete()");
 			if ( isOwnerInvalid() ) return;
 			// Mirrors the alert listener for the talk list, with the talk-specific empty message.
 			mLockListView = false;
 			if(result != null && result instanceof ArrayList<?>) {
 				@SuppressWarnings("unchecked") ArrayList<CNTvingTalkMessage> tvingTalkInfo = (ArrayList<CNTvingTalkMessage>)result;
 				mTvingTalkInfo.addAll(tvingTalkInfo);
 				if(mTvingTalkInfo.size() < 1) {
 	 				CNUtilView.gone(mPullRefreshListView);
 	 				CNUtilView.show(llNoData);
 	 				try{
 	 					tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_tvingtalk_msg));
 	 				}catch(Exception e){
 	 					CNTrace.Debug(">>> Exception"+e.getMessage()+"Error!");
 	 				}
 				} else {
 	 				CNUtilView.gone(llNoData);
 	 				CNUtilView.show(mPullRefreshListView);
 				}
 				mMyAdapter.notifyDataSetChanged();
 			} else if(mTvingTalkInfo == null || (mTvingTalkInfo!= null && mTvingTalkInfo.size()<1)) {
  				CNUtilView.gone(mPullRefreshListView);
 				CNUtilView.show(llNoData);
 				try{
 					tvNoData.setText(mOwnerActivity.getResources().getString(R.string.nolist_tvingtalk_msg));
 				}catch(Exception e){
 					CNTrace.Debug(">>> Exception"+e.getMessage()+"Error!");
 				}
 			}
 			mOwnerActivity.hideProgress();
 		}
 	}; 

	private class CommunityPresenterCallback implements IProcessable<String> 
	{
		@Override
		public void process(final int nReqId, final String param) 
		{
			// A null response for a list request only hides progress; for any other id it is a
			// delete, so the pending-delete flag is released.
			if(isOwnerInvalid()) return;
			if(param == null) {
				if(nReqId == API_ALERT || nReqId == API_TALK) {
					mOwnerActivity.hideProgress();
				} else {
					mEditModing = false;
				}
				return;
			}
			CNJsonParser jsonParser = new CNJsonParser(); 
			if(nReqId == API_ALERT) {
				jsonParser.refineTvingAlertMsgListAsync(param, m_parserAlertListener);
			} else if(nReqId == API_TALK) {
				jsonParser.refineTvingTalkMsgListAsync(param, m_parserTalkListener);
			} else {
				// delete responses use the list position as request id
				mEditModing = false;
				boolean isSuccess = jsonParser.isSuccess(param);
				if(isSuccess) {
					// One toast is created lazily and reused, so rapid deletes show a single
					// message.
					if(toast==null) {
						toast = Toast.makeText(mOwnerActivity, R.string.activity_log_fan, Toast.LENGTH_SHORT);
					}
					toast.show();
					switch(mListIndex) {
					case USE_LIST_ALERT:
						if(mTvingAlertInfo!=null && mTvingAlertInfo.size()>nReqId) {
							// nReqId is an int, so ArrayList.remove(int) drops the entry at that
							// index rather than matching an object.
							mTvingAlertInfo.remove(nReqId);
						}
						// Deleting the last row leaves edit mode and reloads page 1; otherwise
						// only the adapter is refreshed.
						if(mTvingAlertInfo == null || mTvingAlertInfo.size()==0) {
							setEditViewState(false);
							mPage = 1;
							getDataUpdate(mPage, mListIndex);
						} else {
							mMyAdapter.notifyDataSetChanged();
						}
						break;
					case USE_LIST_TALK:
						if(mTvingTalkInfo!=null && mTvingTalkInfo.size()>nReqId) {
							mTvingTalkInfo.remove(nReqId);
						}
						if(mTvingTalkInfo == null || mTvingTalkInfo.size()==0) {
							setEditViewState(false);
							mPage = 1;
							getDataUpdate(mPage, mListIndex);
						} else{
							mMyAdapter.notifyDataSetChanged();
						}
						break;
					}//end switch
				} else {
					// On a failed delete the row stays and a separate failure toast is shown.
					Toast.makeText(mOwnerActivity, R.string.activity_log_fan_fail, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
			// Only issues the request; the response arrives through the presenter callback, not as
			// this task's result.
			getDataUpdate(mPage, mListIndex);
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            // Ends the pull animation and shows progress, which the alert or talk parser listener
            // hides once the page is parsed.
            mPullRefreshListView.onRefreshComplete();
            if(isOwnerInvalid() == false)
                mOwnerActivity.showProgress();
            super.onPostExecute(result);
        }
	}
 	
	//default val setting
	public CNMyTvingProfileMgr(CNMyTvingActivity	owner, ViewGroup parent, Object 	dataProvider)
	{
		// The lists are created before initResources because setListAdapter wraps them there;
		// mPage is set last since initResources requests no list data.
		mOwnerActivity = owner;
		mParent = parent;
		mInflater = (LayoutInflater) mOwnerActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_ptPresenters = new CNBillPresenter(mOwnerActivity.getApplicationContext(),new PresenterCallback());
		m_ptCommunityPresenters = new CNCommunityPresenter(mOwnerActivity.getApplicationContext(), new CommunityPresenterCallback());
		mTvingTalkInfo = new ArrayList<CNTvingTalkMessage>();
		mTvingAlertInfo = new ArrayList<CNTvingAlertMessage>();
		mCash = 0;
		mListIndex = USE_LIST_ALERT;
		initResources();
		mLockListView = false;
		// Sent right away, so the header fills in asynchronously through m_parserListener, which
		// then chains the gift count request.
		m_ptPresenters.requestInquiryUserProfile(API_PROFILE);
		// The migration dialog is requested only before a fixed end time and while the stored
		// preference, defaulting to true, allows it.
		if (isMigrationInfoDuratoin()) {
		    boolean isShowMigrationDlg = CNUtilPreference.get("MIGRATION_INFO_CLOSE", true);
		    if(isShowMigrationDlg) {
                CNUtilPreference.set("MIGRATION_INFO_CLOSE", true);
                m_ptPresenters.requestMigrationInfomation(API_MIGRATION_INFO);
            }
		}
		mPage = 1;
	}
	
	private void initResources() {
		mMyTvingView = mInflater.inflate(R.layout.layout_mytving_profile_next_version, mParent, false);
		llNoData = (LinearLayout)mMyTvingView.findViewById(R.id.ll_no_data);
		tvNoData = (TextView)mMyTvingView.findViewById(R.id.tv_no_data);
		mPullRefreshListView = (PullToRefreshListView)mMyTvingView.findViewById(R.id.lv_profile);
		// A pull refreshes from scratch: both lists are cleared and page 1 of the current list is
		// reloaded.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {	
    			if(mTvingAlertInfo != null) {
    				mTvingAlertInfo.clear();
    			}
    			if(mTvingTalkInfo != null) {
    				mTvingTalkInfo.clear();
    			}
    			mPage = 1;
                new GetDataTask().execute();
            }
        });
		ivProfileThumbnail = (ImageView)mMyTvingView.findViewById(R.id.iv_profile_thumbnail);
		ivProfileImageBg = (ImageView)mMyTvingView.findViewById(R.id.iv_profile_image_bg);
		// With no profile image path the bundled thumbnail is used, blurred for the background and
		// rounded for the thumbnail; otherwise setImageURI loads it asynchronously.
		if (CNLoginProcessor.profileImage() == null || "".equals(CNLoginProcessor.profileImage())) {
			BitmapDrawable drawable = (BitmapDrawable)mOwnerActivity.getResources().getDrawable(R.drawable.cmn_thumbnail_profile);
			Bitmap bitmap = drawable.getBitmap();
			ivProfileImageBg.setBackgroundDrawable(getTranseferBluerImage(bitmap));
			ivProfileThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(mOwnerActivity, bitmap, 4));
		}
		else {
			setImageURI();
		}
		tvProfileName = (TextView)mMyTvingView.findViewById(R.id.tv_profile_name);
		// The name shown falls back from nickname to user id to user name, taking the first
		// non-empty one.
		if (!TextUtils.isEmpty(CNLoginProcessor.nickName())) {
			tvProfileName.setText(CNLoginProcessor.nickName());
		} else if(!TextUtils.isEmpty(CNLoginProcessor.userID())) {
			tvProfileName.setText(CNLoginProcessor.userID());
		} else {
			tvProfileName.setText(CNLoginProcessor.userName());
		}
		tvProfileTicketTicket = (TextView)mMyTvingView.findViewById(R.id.tv_profile_ticket_name);
		tvProfileTicketTicket.setOnClickListener(onClick);
		tvTvingCashAddition = (TextView)mMyTvingView.findViewById(R.id.tv_addition_cash);
		tvTvingCashAddition.setOnClickListener(onClick);
		tvProfilePurchase = (TextView)mMyTvingView.findViewById(R.id.tv_profile_purchase);
		tvTvingCash = (TextView)mMyTvingView.findViewById(R.id.tv_profile_cash);
		tvCJPoint = (TextView)mMyTvingView.findViewById(R.id.tv_profile_point);
		// The point line and its divider stay visible only when the stored preference is exactly
		// "Y".
		if(!"Y".equals(CNUtilPreference.get("CJONE_MEMBER_YN", ""))) {
		    CNUtilView.gone(tvCJPoint);
		    CNUtilView.gone(mMyTvingView.findViewById(R.id.divider));
		}
		tvProfilePurchaseTicket = (TextView)mMyTvingView.findViewById(R.id.tv_profile_purchase_name);
		tvProfilePurchaseTicket.setOnClickListener(onClick);
		tvGiftBox = (Button)mMyTvingView.findViewById(R.id.tv_gift_box);
		tvGiftBox.setOnClickListener(onClick);
		tvProfileVod = (Button)mMyTvingView.findViewById(R.id.tv_profile_vod);
		tvProfileVod.setOnClickListener(onClick);
		tvProfileNotification = (TextView)mMyTvingView.findViewById(R.id.tv_profile_notification);
		tvProfileNotification.setOnClickListener(onClick);
		tvProfileTvingtalk = (TextView)mMyTvingView.findViewById(R.id.tv_profile_tvingtalk);
		tvProfileTvingtalk.setOnClickListener(onClick);
		// Row listeners go on the inner ListView that the pull-to-refresh wrapper holds.
		lvProfileView = mPullRefreshListView.getRefreshableView();
		lvProfileView.setOnItemClickListener(onItemClick);
		lvProfileView.setOnScrollListener(onScrollItem);
		lvProfileView.setOnItemLongClickListener(onItemLongClick);
		// The alert tab is styled and its adapter built here, but its data is first requested by
		// getAddViewLayout.
		setSubText(mListIndex);
		setListAdapter(mListIndex);
	}
	
	public void setEditViewState(boolean mEditList) {
		// A request for the state already in place returns at once, so repeated calls cost
		// nothing.
		if(isEditableState()==mEditList) {
			return;
		}
		mMyAdapter.setEditable(mEditList);
		switch(mListIndex) {
		case USE_LIST_ALERT:
			mMyAdapter.notifyDataSetChanged();
			break;
		case USE_LIST_TALK:
			mMyAdapter.notifyDataSetChanged();
			break;
		}
	}
	
	/** The list shown: USE_LIST_ALERT or USE_LIST_TALK. */
	public int getCurrentTab() {
		return mListIndex;
	}

	/**
	 * Reports false until an adapter exists.
	 */
	public boolean isEditableState() {
		boolean isEditable = false;
		if(mMyAdapter!=null) {
			isEditable = mMyAdapter.isEditable();
		}
		return isEditable;
	}
	
	public void onClickProfile( int	nViewId )
	{
		// While editing, a tab tap only leaves edit mode and does not switch tabs.
		if(isEditableState()) {
			setEditViewState(false);
		} else {
			mPage = 1;
			if(mTvingAlertInfo != null) {
				mTvingAlertInfo.clear();
			}
			if(mTvingTalkInfo != null) {
				mTvingTalkInfo.clear();
			}
			mOwnerActivity.showProgress();
			int nIndex = -1;
			// Both lists are cleared before the switch because getDataUpdate changes mListIndex
			// and the new adapter must start empty.
			if (nViewId == R.id.tv_profile_notification) {
				nIndex = USE_LIST_ALERT;
			} else if(nViewId == R.id.tv_profile_tvingtalk) {
				nIndex = USE_LIST_TALK;
			}
			if(nIndex>-1) {
				getDataUpdate(mPage, nIndex);
				// Styled after getDataUpdate, because that call is what sets mListIndex to the
				// chosen tab.
				setSubText(mListIndex);
			}
		}//end else
	}
	
	private void setListAdapter(int nIndex) {
		// Builds from mListIndex rather than its argument; every caller passes that same value.
		switch(mListIndex) {
		case USE_LIST_ALERT:
			mMyAdapter = new CNMyTvingListAdapter<CNTvingAlertMessage>(mOwnerActivity, 1, mTvingAlertInfo, onEditClick, null, false);
			lvProfileView.setAdapter(mMyAdapter);
			lvProfileView.setCacheColorHint(0);
			break;
		case USE_LIST_TALK:
			// Only the talk adapter gets onProfileClick, so author taps work on that list alone.
			mMyAdapter = new CNMyTvingListAdapter<CNTvingTalkMessage>(mOwnerActivity, 2, mTvingTalkInfo, onEditClick, onProfileClick, false);
			lvProfileView.setAdapter(mMyAdapter);
			lvProfileView.setCacheColorHint(0);
			break;
		}
	}
	
	/**
	 * The parameter mPage shadows the field of the same name. The call locks paging, swaps the
	 * adapter when the tab changes, and asks for that page with VIEW_LIST_COUNT items.
	 */
	private void getDataUpdate(int mPage, int nIndex) {
		mLockListView = true;
		if(mListIndex!=nIndex) {
			mListIndex = nIndex;
			setListAdapter(mListIndex);
		}
		switch(mListIndex) {
		case USE_LIST_ALERT:
			m_ptCommunityPresenters.requestNoticeList(API_ALERT, mPage, VIEW_LIST_COUNT);
			break;
		case USE_LIST_TALK:
			m_ptCommunityPresenters.requestMyTvingTalkList(API_TALK, mPage, VIEW_LIST_COUNT);
			break;
		}//end switch
	}
	
	/**
	 * Marks the chosen tab with the darker color and the other with the lighter one; other values
	 * change nothing.
	 */
	private void setSubText(int nIndex) {
		switch(nIndex) {
		case USE_LIST_ALERT:
			tvProfileNotification.setTextColor(Color.parseColor(mchoiceColor));
			tvProfileTvingtalk.setTextColor(Color.parseColor(nochoiceColor));
			break;
		case USE_LIST_TALK:
			tvProfileNotification.setTextColor(Color.parseColor(nochoiceColor));
			tvProfileTvingtalk.setTextColor(Color.parseColor(mchoiceColor));
			break;
		}
	}
	
	private Drawable getTranseferBluerImage(Bitmap btm) {
		Bitmap btmBluredImg = null;
		// When blurring runs out of memory the drawable wraps a null bitmap; the result is null
		// only when the owner is gone.
		try {
			btmBluredImg = BitmapUtils.blur(mOwnerActivity, btm, 4);
		} catch(OutOfMemoryError oom) {
			oom.printStackTrace();
			btmBluredImg = null;
		}
		Drawable d = null;
		if(mOwnerActivity != null) {
			d = new BitmapDrawable(mOwnerActivity.getResources(), btmBluredImg);
		}
		return d;
	}
	
	public void setImageURI() {
		// The full URL is the image host plus the stored path. The two views change only when
		// loading completes with a bitmap; failure or cancel keeps what they showed.
		if (ivProfileThumbnail != null && CNLoginProcessor.profileImage() != null && !"".equals(CNLoginProcessor.profileImage())) {
			CNImageLoader.displayImage(CNAPI.IMAGE_ORIGIN_HOST + CNLoginProcessor.profileImage(), ivProfileThumbnail, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if(loadedImage != null) {
						ivProfileImageBg.setBackgroundDrawable(getTranseferBluerImage(loadedImage));
						ivProfileThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(mOwnerActivity, loadedImage, 4));
					}
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}				
			});
		}
	}
	
	/**
	 * Refreshes the header, and by the chain in m_parserListener the gift count too.
	 */
	public void setOnUpdate() {
		m_ptPresenters.requestInquiryUserProfile(API_PROFILE);
	}
	
	public void destroy() {
		// Recycles the inflated views, clears both lists and drops the owner, so later presenter
		// and parser callbacks stop at isOwnerInvalid.
		if(mMyTvingView!=null) {
			CNUtility.recursiveRecycle(mMyTvingView);
			mMyTvingView = null;
		}
		if(mTvingTalkInfo != null) {
			mTvingTalkInfo.clear();
		}
		if(mTvingAlertInfo != null) {
			mTvingAlertInfo.clear();
		}
		mOwnerActivity = null;
	}
	
	public View getAddViewLayout() {
		// Each time the view is requested, an empty current list triggers a fresh load of the
		// current page; the same inflated view is returned every time.
		if(mListIndex == USE_LIST_ALERT && (mTvingAlertInfo==null || (mTvingAlertInfo!=null && mTvingAlertInfo.size()==0))) {
			mOwnerActivity.showProgress();
			getDataUpdate(mPage, mListIndex);
		}
		if(mListIndex == USE_LIST_TALK && (mTvingTalkInfo==null || (mTvingTalkInfo!=null&& mTvingTalkInfo.size()==0))) {
			mOwnerActivity.showProgress();
			getDataUpdate(mPage, mListIndex);
		}
		return mMyTvingView;
	}
	
	private boolean isMigrationInfoDuratoin() {
	    // Compares now against a fixed end time. If parsing fails, the end stays -1, so the result
	    // is false.
	    Date nowDate = new Date();
        long lNowTime = nowDate.getTime();
        long lEndTime = -1;
        
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
        try {
            lEndTime = format.parse("20140407" + "000000").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (lNowTime <= lEndTime) ? true : false;
    }

	private boolean isOwnerInvalid() {
        // A missing or finishing owner marks callbacks that arrive too late to touch the screen.
        if(mOwnerActivity == null || mOwnerActivity.isFinishing()) return true;
        else return false;
    }
}
