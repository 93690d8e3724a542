/*
 * Shows another user's social profile as a panel: their picture with a blurred copy behind it,
 * their name, how many contents they are a fan of, and a list of those programs and movies.
 * Loading is chained. initData requests the program list (type 501). The parser callback filters
 * it, switches contentType to 502 and requests the movie list. When the movies are parsed,
 * buildListItems merges both lists into profileItems and only then calls setupBackView, which
 * builds the panel and its adapter. Tapping a row opens the player or the movie detail screen and
 * closes this screen.
 */
package net.cj.cjhv.gs.tving.view.commonview.socialprofile;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.BitmapUtils;
import net.cj.cjhv.gs.tving.common.util.ImageDisplayUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.network.ApiRequestManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNOldMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNSocialProfileActivity extends CNActivity
{
	private FrameLayout					secondRootLayout;
	private FrameLayout					backLayout;
	private ImageButton					closeButton;

	private ArrayList<CNVodInfo>		vodList;
	private ArrayList<CNMovieInfo>		movieList;
	/**
	 * Combined rows for the list: each non-empty section is a header row followed by its content
	 * rows. The click listener reads this list by position, so its order must match the adapter's
	 * copy.
	 */
	private ArrayList<ProfileItem>		profileItems;
	private ProfileAdapter				profileAdapter;
	private ProgressBar					loadingBar;

	private CNFanInfo					fanInfo;
	/**
	 * Also records which request is in flight: resultListener uses it to tell whether a parsed
	 * response is the program list (501) or the movie list (502).
	 */
	private int							contentType;

	/**
	 * Total number of content rows, summed per section in buildListItems; it drives the "총 N개의 팬"
	 * label and the no-fan view.
	 */
	private int							fanCount			= 0;
	private String						firstItemTitle;
	private boolean						isRequestPending	= false;
	private boolean						isFanDataLoaded		= false;
	private boolean						isPhoneFriendPage	= false;
	private boolean						isCallHistoryPage	= false;
	/**
	 * Set to true in buildListItems when no rows were built; it stays false otherwise.
	 */
	private boolean						isListEmpty;
	/**
	 * Used to turn dp values into pixels in the adapter, e.g. 16dp at density 2.0 gives 32px.
	 */
	private float						screenDensity;

	private ApiRequestManager			dataLoader			= null;
	private CNJsonParser					requestHelper		= null;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The views must be found before initData starts loading, because setupBackView later
		// relies on loadingBar being assigned.
		initViews();
		bindListeners();
		initData();
		
		//화면 전환 애니메이션 없이 표시한다.
		overridePendingTransition (0, 0);
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	
	@Override
	protected void onPause()
	{
		super.onPause();
	}


	@Override
	protected void onStart()
	{
		super.onStart();
	}


	@Override
	protected void onStop()
	{
		super.onStop();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 200 is used by both flows in onFlowResult; on success the adapter is refreshed
		// so rows are redrawn.
		if( (requestCode == 201 || requestCode == 200) && resultCode == RESULT_OK ) {
			if( profileAdapter != null ) {
				Logger.info("---> Adapter NOTIFIED!!!!!");
				profileAdapter.notifyDataSetChanged();
			}
		}
		// The loading bar shown before starting a flow is hidden here whatever the result.
		if(loadingBar != null && loadingBar.getVisibility() == View.VISIBLE ) {
			loadingBar.setVisibility(View.GONE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}


	@Override
	protected void initViews()
	{
		secondRootLayout = (FrameLayout) findViewById(R.id.fl_second_root);
		
		loadingBar = (ProgressBar)findViewById(R.id.progress_loading);
		loadingBar.setVisibility(View.GONE);
		
		screenDensity = getResources().getDisplayMetrics().density;
	}


	@Override
	protected void bindListeners()
	{
		findViewById(R.id.fl_root).setOnClickListener(closeClickListener);
	}


	@Override
	protected void initData()
	{
		// The fan info from the intent must be read first, since requestContentList takes the user
		// number from it.
		loadIntentExtras();

		//프로그램(501) 목록을 먼저 요청한다.
		contentType = 501;
		requestContentList(contentType);

		// These helpers are created after the first request has been sent; the request path itself
		// does not use them.
		dataLoader = new ApiRequestManager(this, logCallback);
		requestHelper = new CNJsonParser();
	}


	private void loadIntentExtras()
	{
		Intent intent = getIntent();
		isPhoneFriendPage = intent.getBooleanExtra("PHONE_FRIEND_PAGE", false);
		isCallHistoryPage = intent.getBooleanExtra("PHONE_CALL_HISTORY_PAGE", false);
		fanInfo = (CNFanInfo) intent.getSerializableExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO");
	}

	
	private void setupBackView()
	{
		backLayout = (FrameLayout) findViewById(R.id.ll_back);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View back = inflater.inflate(R.layout.layout_social_profile_back2, null);
		back.findViewById(R.id.ll_root).setOnClickListener(closeClickListener);

		TextView tvProfileName = (TextView) back.findViewById(R.id.tv_profile_title);
		TextView tvProfileCount = (TextView) back.findViewById(R.id.tv_profile_count);
		LinearLayout rlThumbnailWrapper = (LinearLayout)back.findViewById(R.id.rlNoFan);

		// totalCount is read here, but the label below shows fanCount, which counts only the rows
		// that passed filtering.
		String userName = (fanInfo != null) ? fanInfo.getUserName() : "";
		int totalCount = (fanInfo != null) ? fanInfo.getTotalCount() : 0;

		tvProfileName.setText(userName);
		tvProfileCount.setText("총 " + Integer.toString(fanCount) + "개의 팬");
		tvProfileName.setOnClickListener(closeClickListener);

		bindProfileImage(back);

		closeButton = (ImageButton) back.findViewById(R.id.ibtn_close);
		closeButton.setOnClickListener(closeClickListener);

		ListView detailList = (ListView) back.findViewById(R.id.list_profile_detail);
		detailList.setDivider(null);
		detailList.setDividerHeight(0);

		// The adapter copies profileItems at this point, so rows added to profileItems later are
		// not seen until a new adapter is built.
		profileAdapter = new ProfileAdapter(profileItems);
		detailList.setAdapter(profileAdapter);
		detailList.setOnItemClickListener(itemClickListener);
		
		//팬한 콘텐츠가 없으면 목록 대신 안내 영역을 보여준다.
		if(fanCount == 0){
			Logger.debug("dev>>>>>>>>>>>>> No  Fan >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			ViewUtil.hideView(detailList);
			ViewUtil.showView(rlThumbnailWrapper);
		}

		// The panel is added even when there are no fans; in that case the list is hidden and the
		// no-fan area is shown.
		backLayout.addView(back);
		
		// If the loading bar is still showing from a login or self-confirm flow and there are
		// rows, the screen closes as if the close button had been pressed.
		if( loadingBar.isShown() && !isListEmpty ) {
			//닫기 버튼을 누른 것과 같이 처리한다.
			closeClickListener.onClick(closeButton);
		}
		//DATA 정상 수신 후에 LoadingBar는 종료한다.
		loadingBar.setVisibility(View.GONE);
	}
	
	
	private void bindProfileImage(View view)
	{
		Logger.debug(">> CNSocialProfileActivity::setImageURI()");
		
		final ImageView thumbnailView = (ImageView) view.findViewById(R.id.iv_thumbnail);
		final ImageView backgroundView = (ImageView) view.findViewById(R.id.iv_thumbnail_bg);

		// With no fan info, both image views keep their layout defaults.
		if (fanInfo != null)
		{
			String strUrl = fanInfo.getProfilePictureUrl();
			Logger.debug("++ Img strUrl =" + strUrl);
			ImageDisplayUtil.displayImage(strUrl, thumbnailView, new ImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					// On a successful load, the blurred bitmap fills the background view and a
					// derived bitmap built by ViewUtil.createThumbnailBitmap replaces the
					// thumbnail.
					if (loadedImage != null)
					{
						Logger.debug("++ Img strUrl =" + imageUri);
						Logger.debug("++ Img Blur start");
						backgroundView.setBackgroundDrawable(blurBackground(loadedImage));
						Bitmap thumbnailBitmap = ViewUtil.createThumbnailBitmap(CNSocialProfileActivity.this, loadedImage, 2);
						thumbnailView.setImageBitmap(thumbnailBitmap);
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view)
				{
				}
			});
		}
	}


	/**
	 * 콘텐츠 종류(501: 프로그램, 502: 영화)에 맞는 섹션 제목을 만든다.
	 */
	private String buildSectionTitle(int contentType)
	{
		String section = "";

		if (contentType == 501)
		{
			section = "프로그램";
		} else if (contentType == 502)
		{
			section = "영화";
		}


		// The trailing space matters: buildListItems appends the count right after it, and getView
		// splits the title at the last space. For example, "팬한 프로그램 " plus "03" splits into "팬한
		// 프로그램" and "03". Any other type gives an empty section name, yet the split still works.
		return String.format("팬한 %s ", section);
	}


	/**
	 * 팬이 팬한 콘텐츠 목록을 요청한다. 502이면 영화, 그 외에는 프로그램 목록이다.
	 */
	private void requestContentList(int contentType)
	{
		// Without fan info the request is sent for user number 0.
		long fanUserNo = (fanInfo != null) ? fanInfo.getUserNumber() : 0;
		String fanTarget = (contentType == 502) ? "movie" : "program";
		
		FanDataRequest fdr = new FanDataRequest(this, fanListCallback);
		// Only the first page is requested, 15 entries at most, so no section can show more than
		// 15 rows.
		fdr.requestFanContents(contentType, fanTarget, fanUserNo, 1, 15);
	}


	AdapterView.OnItemClickListener   itemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Positions index profileItems directly, because the adapter's getItem returns null.
			if (profileItems != null && profileItems.size() > 0)
			{
				ProfileItem item = profileItems.get(position);
				// Header rows carry no content and do not react to taps.
				if (item == null || item.isHeader())
					return;

				Intent intent = null;
				// Program rows open the player with content type 1 and the episode code; movie
				// rows open the movie detail screen with the movie code.
				if (item.getType() == 501)
				{
					CNVodInfo content = (CNVodInfo) item.getContent();
					String scopeCode = content.getEpisodeCode();

					intent = new Intent(CNSocialProfileActivity.this, CNPlayerActivity.class);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
					intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", scopeCode);

				} else if (item.getType() == 502)
				{
					CNMovieInfo content = (CNMovieInfo) item.getContent();
					String code = content.getMovieCode();

					intent = new Intent(CNSocialProfileActivity.this, CNOldMovieDetailActivity.class);
					intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", code);
				}

				// This screen finishes as soon as the next one is started, so going back skips the
				// profile.
				startActivity(intent);
				finish();
			}
		}
	};


	private void buildListItems()
	{
		// Order is fixed: index 0 is programs and index 1 is movies, which contentTypeFor maps to
		// 501 and 502.
		Object[] lists = { vodList, movieList };

		if (profileItems == null)
		{
			profileItems = new ArrayList<ProfileItem>();
		}

		for (int idx = 0; idx < lists.length; idx++)
		{
			// A null or empty list adds no header, so a section with no items is left out
			// entirely.
			ArrayList<Object> list = (ArrayList<Object>) lists[idx];

			if (list != null && list.size() > 0)
			{
				int contentType = contentTypeFor(idx);

				// The header is inserted at this saved index after its rows are added. For
				// example, with 3 programs and 2 movies the result is [header "팬한 프로그램 03", p1,
				// p2, p3, header "팬한 영화 02", m1, m2] and fanCount becomes 5.
				int entryIdx = profileItems.size();
				int size = list.size();
				int textSize = 0;

				for (int j = 0; j < size; j++)
				{
					ProfileItem item = new ProfileItem();
					CNBaseContentInfo info = (CNBaseContentInfo) list.get(j);

					item.setTitle(info.getName());
					item.setCount(info.getTotalFanCount());
					item.setHeader(false);
					item.setType(contentType);
					item.setContent(list.get(j));

					profileItems.add(item);

					textSize++;

					if (TextUtils.isEmpty(firstItemTitle))
					{
						firstItemTitle = item.getTitle();
					}
				}

				//리스트를 구분하기 위하여 각각 프로그램과 무비에 대한 제목 항목을 만든다.
				String subject = (textSize < 10) ? "0" + Integer.toString(textSize) : Integer.toString(textSize);

				// Header rows get count -1 and no content; getView never reads either of them for
				// headers.
				ProfileItem textItem = new ProfileItem();
				textItem.setHeader(true);
				textItem.setType(contentType);
				textItem.setTitle(buildSectionTitle(contentType) + subject);
				textItem.setCount(-1);

				// textItem을 Entry 영역 최상위에 넣어주기 위해
				profileItems.add(entryIdx, textItem);
				// fanCount only grows here. Calling this method again would add rows and counts to
				// the earlier ones.
				fanCount += textSize;
			}
		}
		// isListEmpty is checked by setupBackView, which always runs next, including when both
		// lists are empty.
		if (profileItems == null || profileItems.size() == 0)
		{
			isListEmpty = true;
		}

		setupBackView();
	}


	private Drawable blurBackground(Bitmap source)
	{
		Bitmap blurBitmap = null;

		try
		{
			// BitmapUtils.blur gets the strength value 4.
			int blurValue = 4;
			blurBitmap = BitmapUtils.blur(CNSocialProfileActivity.this, source, blurValue);

		} catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}

		// If blurring ran out of memory, blurBitmap is still null and the drawable wraps no
		// bitmap. The error is caught so the image callback is not interrupted.
		return new BitmapDrawable(getResources(), blurBitmap);
	}


	/**
	 * Maps an index in the lists array of buildListItems to a content type; any index other than 0
	 * or 1 gives -1.
	 */
	private int contentTypeFor(int idx)
	{
		if (idx == 0)
			return 501;
		else if (idx == 1)
			return 502;

		return -1;
	}


	View.OnClickListener closeClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The same listener is attached to several views, but only the close button and the
			// outer root finish the activity; clicks on any other view reach this method and do
			// nothing.
			int id = v.getId();
			if (id == R.id.ibtn_close || id == R.id.fl_root)
			{
				finish();
			}
		}
	};


	/**
	 * 본인인증(12)과 로그인(3) 흐름의 결과를 처리한다.
	 */
	@Override
	public void onFlowResult(int requestCode, int resultCode)
	{
		// A flow starts only when the result code equals the request code (12 with 12, or 3 with
		// 3). Both use request code 200, so onActivityResult refreshes the list and hides the
		// loading bar afterwards.
		super.onFlowResult(requestCode, resultCode);

		Intent toLogin;
		switch(requestCode){
		case 12:
			if(resultCode == 12){
				if(loadingBar != null) loadingBar.setVisibility(View.VISIBLE);
				toLogin = new Intent(this, CNWebViewActivity.class);
				toLogin.putExtra("setURL", UrlBuilder.getSelfConfirmUrl("tvingapp"));
				toLogin.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
				toLogin.putExtra("setPage", "selfComfirm");
				// The web view gets the self-confirm URL built for the app, the screen title and a
				// page key.
				startActivityForResult(toLogin, 200);
			}
			break;
			
		case 3:
			if( resultCode == 3 ){
				if(loadingBar != null) loadingBar.setVisibility(View.VISIBLE);
				toLogin = new Intent(this, CNLoginActivity.class);
				toLogin.putExtra("RedirectActivity", CNSocialProfileActivity.class.getName());
				// CLEAR_TOP is set together with the redirect target, this activity's class name,
				// which is passed to the login screen.
				toLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(toLogin, 200);
			}
			break;
		}
	}


	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_social_profile;
	}

	
	@Override
	public void onTextReceived(String strMessage)
	{
	}
	

	ResultCallback<String> fanListCallback = new ResultCallback<String>()
	{
		@Override
		public void onResult(int resultCode, String resultParam)
		{
			// A null response does not reach the parser. buildListItems runs at once with whatever
			// lists exist, so after a null program response the movie request is never sent.
			if(resultParam != null)
			{
				//응답을 콘텐츠 목록으로 변환하여 resultListener로 전달한다.
				new CNJsonParser().parseContentList(resultParam, resultListener);
			}
			else
			{
				buildListItems();
			}
		}
	};


	CNJsonParser.CNParserListener resultListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object resultParam)
		{
			// contentType tells which response this is. Each branch moves the chain on: 501
			// requests 502, and 502 builds the list.
			if (contentType == 501)
			{
				if ((resultParam != null) && (resultParam instanceof ArrayList<?>))
				{
					ArrayList<?> list = (ArrayList<?>) resultParam;

					if (list.size() > 0)
					{
						vodList = new ArrayList<CNVodInfo>();

						for (Object obj : list)
						{
							if (obj instanceof CNVodInfo)
							{
								CNVodInfo info = (CNVodInfo) obj;
								// Only entries whose content type is "vod" are kept. vodList stays
								// null when the response is empty or not a list.
								if (!TextUtils.isEmpty(info.getContentType()) && info.getContentType().equals("vod"))
								{
									vodList.add(info);
								}
							}
						}
					}
				}
				//프로그램 목록을 받은 뒤 영화(502) 목록을 요청한다.
				contentType = 502;
				// The movie request is sent even when the program response could not be used, so
				// the chain always reaches the movie step after a non-null response.
				requestContentList(contentType);

			} else if (contentType == 502)
			{
				if ((resultParam != null) && (resultParam instanceof ArrayList<?>))
				{
					ArrayList<?> list = (ArrayList<?>) resultParam;

					if (list.size() > 0)
					{
						movieList = new ArrayList<CNMovieInfo>();
						
						// Adult status is read once for the whole movie list.
						boolean adultVerified = CNUtility.isAdult();
						
						for (Object obj : list)
						{

							if (obj instanceof CNMovieInfo)
							{
								CNMovieInfo info = (CNMovieInfo) obj;
								if (!TextUtils.isEmpty(info.getContentType()) && info.getContentType().equals("vod"))
								{
									String[] Categories = info.getDisplayCategory();
									
									//성인 인증이 없으면 MG310, MG280 카테고리의 영화는 제외한다.
									boolean contains = true;
									// A movie is dropped when the user is not verified as an adult
									// and any of its display categories is MG310 or MG280. Movies
									// with no categories are kept.
									if(Categories != null && info.getDisplayCategory().length > 0){
										for(int qq = 0 ; qq < info.getDisplayCategory().length ; qq ++){
											if(adultVerified == false && ( "MG310".equals(Categories[qq]) || "MG280".equals(Categories[qq]) )){
												contains = false;
												break;
											}
										}
									}
									if(contains) movieList.add(info);
								}
							}
						}
					}
				}
				// Reached for every parsed movie response, even an empty one, so the panel is
				// always built.
				buildListItems();
			}
		}
	};


	//요청 결과를 로그로만 남긴다.
	private ResultCallback<String> logCallback = new ResultCallback<String>()
	{
		@Override
		public void onResult(int resultCode, String resultParam)
		{
			Logger.debug(">> CNSocialProfileActivity::process()");
			Logger.debug("++ Result Param = " + resultParam);
		}
	};


	private class ProfileAdapter extends BaseAdapter
	{
		/**
		 * The adapter keeps its own list filled from the constructor argument and does not share
		 * profileItems.
		 */
		ArrayList<ProfileItem> items = new ArrayList<ProfileItem>();

		LayoutInflater inflater;


		public ProfileAdapter(ArrayList<ProfileItem> items)
		{

			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (this.items != null && this.items.size() > 0)
			{
				this.items.clear();
			}

			this.items.addAll(items);
		}


		@Override
		public int getCount()
		{
			return (items != null) ? items.size() : 0;
		}


		@Override
		public Object getItem(int position)
		{
			// Returns null, so callers look rows up in profileItems by position instead.
			return null;
		}


		@Override
		public long getItemId(int position)
		{
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Child views are cached on the row with setTag keyed by their ids, so recycled rows
			// skip findViewById. Each row holds both a header part and an item part, and exactly
			// one of them is made visible.
			View view = convertView;

			if (view == null)
			{
				view = inflater.inflate(R.layout.layout_social_profile_back_item, parent, false);

				RelativeLayout itemWrapper = (RelativeLayout) view.findViewById(R.id.ll_wrapper_item);
				TextView itemTitle = (TextView) view.findViewById(R.id.tv_title);
				TextView itemCount = (TextView) view.findViewById(R.id.tv_fan_count);

				RelativeLayout totalWrapper = (RelativeLayout) view.findViewById(R.id.ll_wrapper_total);
				TextView totalTitle = (TextView) view.findViewById(R.id.tv_total_info);
				TextView totalCount = (TextView) view.findViewById(R.id.tv_total_count);

				ImageView thumbnailView = (ImageView) view.findViewById(R.id.iv_thumbnail);
				ImageView thumbnailBgView = (ImageView) view.findViewById(R.id.iv_thumbnail_bg);
				ImageView iv_19 = (ImageView) view.findViewById(R.id.iv_19);

				view.setTag(R.id.ll_wrapper_item, itemWrapper);
				view.setTag(R.id.tv_title, itemTitle);
				view.setTag(R.id.tv_fan_count, itemCount);

				view.setTag(R.id.ll_wrapper_total, totalWrapper);
				view.setTag(R.id.tv_total_info, totalTitle);
				view.setTag(R.id.tv_total_count, totalCount);

				view.setTag(R.id.iv_thumbnail, thumbnailView);
				view.setTag(R.id.iv_thumbnail_bg, thumbnailBgView);
				view.setTag(R.id.iv_19, iv_19);
			}

			RelativeLayout itemWrapper = (RelativeLayout) view.getTag(R.id.ll_wrapper_item);
			TextView itemTitle = (TextView) view.getTag(R.id.tv_title);
			TextView itemCount = (TextView) view.getTag(R.id.tv_fan_count);

			RelativeLayout totalWrapper = (RelativeLayout) view.getTag(R.id.ll_wrapper_total);
			TextView totalTitle = (TextView) view.getTag(R.id.tv_total_info);
			TextView totalCount = (TextView) view.getTag(R.id.tv_total_count);

			ImageView iv_19 = (ImageView) view.getTag(R.id.iv_19);

			final ProfileItem item = items.get(position);

			if (item.isHeader())
			{
				totalWrapper.setVisibility(View.VISIBLE);
				itemWrapper.setVisibility(View.GONE);

				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) totalWrapper
						.getLayoutParams();
				// Every header except the first row gets a 16dp top margin to separate sections.
				// The cast requires totalWrapper's parent to be a LinearLayout.
				layoutParams.topMargin = (position > 0) ? (int) (16*screenDensity) : 0;
				totalWrapper.requestLayout();

				//제목의 마지막 공백을 기준으로 섹션명과 개수를 나누어 표시한다.
				String origin = item.getTitle();
				// Header titles always contain a space because buildSectionTitle adds one, so idx
				// is never -1 here.
				int idx = origin.lastIndexOf(" ");

				String first = origin.substring(0, idx);
				String second = origin.substring(idx+1);

				totalTitle.setText(first);
				totalCount.setText(second);
			} else
			{
				totalWrapper.setVisibility(View.GONE);
				itemWrapper.setVisibility(View.VISIBLE);
				CNBaseContentInfo cbci = (CNBaseContentInfo) item.getContent();
				// Adult content shows the 19 badge and narrows the title to 179dp to make room for
				// it; other rows allow 200dp. At density 2.0 that is 358px or 400px.
				if ( cbci.isForAdult() ){
					iv_19.setVisibility(View.VISIBLE);
					itemTitle.setMaxWidth((int)(screenDensity*179));
				}
				else{
					iv_19.setVisibility(View.GONE);
					itemTitle.setMaxWidth((int)(screenDensity*200));
				}
				
				itemTitle.setText((item.getTitle() != null) ? item.getTitle() : "");
				// The fan count is formatted by PriceFormatter and followed by "명의 팬".
				itemCount.setText(PriceFormatter.formatNumber(String.valueOf(item.getCount())) + "명의 팬");
			}

			return view;
		}
	}

	/**
	 * Holds one list row. Header rows set header to true, count to -1 and a section title. Content
	 * rows keep the CNVodInfo or CNMovieInfo object, and type 501 or 502 decides how the click
	 * listener casts it.
	 */
	class ProfileItem
	{
		private String title;
		private int type;
		private int count;
		private boolean header;
		private Object content;

		private void setHeader(boolean header)
		{
			this.header = header;
		}


		private boolean isHeader()
		{
			return header;
		}


		private void setTitle(String title)
		{
			this.title = title;
		}


		private String getTitle()
		{
			return title;
		}


		private void setType(int type)
		{
			this.type = type;
		}


		private int getType()
		{
			return type;
		}


		private void setCount(int count)
		{
			this.count = count;
		}


		private int getCount()
		{
			return count;
		}


		private void setContent(Object content)
		{
			this.content = content;
		}


		private Object getContent()
		{
			return content;
		}
	}

}
