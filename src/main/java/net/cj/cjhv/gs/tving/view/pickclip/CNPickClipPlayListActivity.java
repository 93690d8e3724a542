/*
 * Shows a playlist of pick clips and pages more clips in from the server as the user scrolls to
 * the end of the list. The playlist's item type, taken from the launching intent, picks which
 * request fills the list; each response lands in onResult, is parsed into clips and appended to
 * the adapter on the UI thread. After each append, a one-shot layout listener resets the two
 * paging flags that decide whether another page may be requested. For tag playlists, an action-bar
 * button lets a logged-in user register the tag; a login prompt, a lifecycle callback and a
 * tag-status request keep that button in line with a shared tag cache.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ralromex.player.util.PlayerLog;

import java.io.Serializable;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNPickClipContent;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonRecyclerView;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.ListAdapter;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.RecyclerHost;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.pickclip.cache.CacheManager;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.commonview.CommonLayoutManager;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipItemListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipLayoutManager;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.PickTagDialog;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.TagRegisterDialog;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipState;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipTracker;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ListScrollListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.PagingListener;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.popup.CommonDialog;

/**
 * Serves as its own click, dialog-dismiss, API-result, list-host, scroll and paging listener, so
 * every request made with this activity as callback reports back through onResult here.
 */
public class CNPickClipPlayListActivity extends CNActivity implements DialogInterface.OnDismissListener,
																			View.OnClickListener,
																			ResultCallback<String> ,
																			ActivityCallback,
																			RecyclerHost.Host,
																			ListScrollListener,
																			PagingListener
{

	/// data members
	private PickClipPlayList playItems;
	/**
	 * Tag of a tag-based playlist; read from the intent or a saved bundle, checked against the
	 * shared tag cache, and sent when registering the tag.
	 */
	private CNPickTagInfo    pickTag;
	/**
	 * Endpoint paged by loadApiPage for item type 1024; nothing is requested when it is empty.
	 */
	private String           requestApiUrl;
	private String			 channelId;
	private String			 genreCodes;
	/**
	 * Comma-separated clip id list for item type 1025; its id count decides whether everything is
	 * fetched in one page.
	 */
	private String           outsideClipId;
	/**
	 * Stays empty unless a new intent carries a redirect name; any non-empty value makes back,
	 * play and dismiss paths start the main activity before finishing.
	 */
	private String			 redirectName = "";		
	private boolean			 fromSearch= false;
	/// UI members
	private SlidingUpPanelLayout  slidingLayout;
	private ViewGroup          	  slidingPanelFrame;
	private PickClipItemListView  itemListView;
	private PickClipAdapter       adapter;	
	private PickClipLayoutManager layoutManager;
	private TextView		 	  tagInsertButton;
	
	/**
	 * When true, canLoadMore returns false and no further page is requested; appendItems sets it
	 * once a response holds fewer clips than the page size.
	 */
	private boolean				  loading = false;
	/**
	 * Set while a next-page request is in flight so repeated scroll events at the list end send
	 * only one request; cleared after the appended items are laid out.
	 */
	private boolean				  nextPageLoading = false;
	/**
	 * Created in initViews, so it is still null during the early part of onCreate and in
	 * onConfigurationChanged before setup ends.
	 */
	private PickClipState presenter;
	
	private View    progressLayout;
	private ApiRequester requester;
	private CNJsonParser	dataLoader;	
	/**
	 * Consumed by loadCuratingClips, which nulls it after one request, so curated playlists are
	 * fetched only once per intent.
	 */
	private String  curatingPcuId = null;
	
	private Runnable showProgressTask = new Runnable(){
		@Override
		public void run() {
			showProgress();
		}
	};
	
	/**
	 * Created at the very end of onCreate; until then onConfigurationChanged skips the
	 * screen-change check.
	 */
	private ActivityHelper pickClipHelper = null;

	/**
	 * In landscape, the presenter updates its layout and returns early unless its state is 1;
	 * otherwise a reported screen change makes it reset and refresh its layout.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if( DeviceUtil.isLandscape(this) && presenter != null && presenter.getState() != 1 ) {
			presenter.updateLayout((AppCompatActivity)this);
			return;
		}
		if (pickClipHelper != null && pickClipHelper.hasScreenChanged(this) && presenter != null) {
			presenter.resetLayout();
			presenter.refreshLayout();
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////
	//	Activity life cycle
	////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected int getLayoutResId() {
		// The layout depends on the cast flag; if reading it throws, the message is logged and the
		// non-cast layout is used.
		try {
			return
				( AppConfig.castEnabled
					? R.layout.layout_pick_clip_playlist_chrome
					: R.layout.layout_pick_clip_playlist
				);
		} catch( Exception e ) {
			PlayerLog.b(e.getMessage());
		}
		return R.layout.layout_pick_clip_playlist;
	}
	
	/**
	 * Wires the list, adapter, layout manager and presenter, then seeds the adapter with the clips
	 * carried by the intent's playlist. It reads playItems, so readIntent or restoreState must
	 * have run first.
	 */
	@Override
	protected void initViews() {
		// sliding layouts
		this.slidingPanelFrame = findView( R.id.slidingPanelFrame );
		this.slidingLayout     = findView( R.id.sliding_layout );
		
		// play item list
		this.itemListView         		= findView( R.id.pickClipPlayList );
		this.itemListView.setSnapScrollEnable(true);
		this.itemListView.addScrollListener(this);
		this.layoutManager 				= new PickClipLayoutManager(this);
		this.itemListView.setLayoutManager( this.layoutManager );
		
		this.adapter = new PickClipAdapter<ListItem>(this);
		this.adapter.setItemClickListener((ItemClickListener) PickClipListenerFactory.getInstance());
		this.adapter.setItemSelectionListener((ItemSelectionListener) PickClipListenerFactory.getInstance());
		this.itemListView.setAdapter( this.adapter );
		
		presenter = new PickClipState();
		presenter.setPagingListener((PagingListener)this);
		
		// Only a positive start position is forwarded, so the presenter keeps its default start
		// otherwise.
		int startPosition = getIntent() == null ? 0 : getIntent().getIntExtra("PLAY_ITEM_LIST_START_POSITION", 0);
		if(startPosition > 0){
			presenter.setStartPosition(startPosition);
		}
		
		this.progressLayout = findView( R.id.progressBarLayout );
		// The progress overlay starts fully transparent; showProgress later fades it in.
		ViewHelper.setAlpha(this.progressLayout, 0f);
		
		ArrayList<?> itemList = playItems.getItems(); 
		
		if( (itemList == null 
			? 0 : 
			itemList.size()) > 0 ) {
			// Each clip is cloned and the clone marked with type 1018, the type the paging code
			// counts, so only CNPickClipInfo entries add to the page arithmetic.
			for(Object item : itemList){
				if(item instanceof CNPickClipInfo){
					CNPickClipInfo clip = (CNPickClipInfo)((CNPickClipInfo) item).clone();
					clip.setmPickClipItemType(1018);
					adapter.addItem(clip);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Binds the back controls and title and decides whether the tag button shows. It runs again
	 * from onNewIntent, so it resets the button to its idle state each time.
	 */
	@Override
	protected void setupViews() {
		
		// action bar
		super.setupViews();
		
		// back button
		View backButtonArea = findView( R.id.backButtonArea );
		backButtonArea.setOnClickListener( this );
		
		View backBtn = findView( R.id.backButton );
		backBtn.setOnClickListener( this );

		String title = this.playItems == null
						? ""
						: this.playItems.getTitle();
		TextView barTitleView = (TextView)findView( R.id.actionBarTitle );
		barTitleView.setText( title );
		
		tagInsertButton = findView(R.id.tagInsertButton);
		tagInsertButton.setOnClickListener( this );
		// Idle state: not selected, dark text, full alpha; onClick treats the selected state as a
		// registration in progress.
		tagInsertButton.setSelected(false);
		int textColor = ViewUtil.getColor(this, R.color._333333);
		tagInsertButton.setText("\ud0dc\uadf8\ucd94\uac00");
		tagInsertButton.setTextColor(textColor);
		
		ViewHelper.setAlpha(tagInsertButton, 1f);
		
		// An unregistered tag playlist shows the button, and the title moves to a left margin to
		// leave it room; in every other case the title is centred and the button removed from
		// layout.
		if (isTagPlaylist() && !PickClipTagCache.getInstance().contains(pickTag)){
			FrameLayout.LayoutParams framelayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			framelayoutLp.gravity = Gravity.CENTER_VERTICAL;
			framelayoutLp.setMargins(ViewUtil.getDimensionPixel(this, R.dimen.dp41), 0, 0, 0);
			barTitleView.setLayoutParams(framelayoutLp);
			barTitleView.requestLayout();
			tagInsertButton.setVisibility(View.VISIBLE);
		}else{
			FrameLayout.LayoutParams framelayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			framelayoutLp.gravity = Gravity.CENTER;
			framelayoutLp.setMargins(0, 0, 0, 0);
			barTitleView.setLayoutParams(framelayoutLp);
			barTitleView.requestLayout();
			tagInsertButton.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Copies the playlist, tag, request URL, filters and clip ids from the intent. It then builds
	 * a fresh requester and parser and clears both paging flags, so paging starts over whenever it
	 * runs.
	 */
	@Override
	protected void readIntent() {
		if( this.getIntent() != null ) {
			Serializable playItemList = this.getIntent().getSerializableExtra( "PLAY_ITEM_LIST" );
			if( playItemList != null ) {
				this.playItems = (PickClipPlayList)playItemList;
			}
			
			Serializable playTag = this.getIntent().getSerializableExtra("PLAYLIST_TAG");
			if(playTag != null){
				pickTag = (CNPickTagInfo) playTag;
			}
			requestApiUrl = this.getIntent().getStringExtra( "PLAY_ITEM_LIST_REQUEST_API_URL" );
			channelId   = this.getIntent().getStringExtra( "CHANNEL_ID" );
			genreCodes  = this.getIntent().getStringExtra( "SELECTED_GENRE_CODE_LIST" );
			outsideClipId  = this.getIntent().getStringExtra( "OUTSIDE_CLIP_ID" );
			curatingPcuId = this.getIntent().getStringExtra( "CURATING_PCU_ID" );
			fromSearch = this.getIntent().getBooleanExtra( "PICK_FROM_SEARCH" , false );
 		}
		// The requester reports to this activity as callback, which routes all paged list
		// responses into onResult.
		requester = new ApiRequester(this, this);
		dataLoader = new CNJsonParser();
		setLoading(false);
		setNextPageLoading(false);
	}
	
	/**
	 * Order matters: the intent is read first, saved state may then overwrite it, and only after
	 * that are views built and the first page requested.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		this.readIntent();
		
		// On re-creation the screen is forced to portrait and the bundle's values replace the
		// intent's; adapter and presenter are null-checked because initViews has not run yet.
		if (savedInstanceState != null){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			if (this.adapter != null) {
				this.adapter.clear();
				this.adapter.notifyDataSetChanged();
			}
			if( presenter != null ) {
				presenter.reset();
			}
			restoreState( savedInstanceState );
			
		}
		
		this.initViews();
		this.setupViews();
		
		// The server is asked for the first page only when the intent carried no clips of type
		// 1018.
		if(adapter.getItemCountByType(1018) == 0){
			this.loadCurrentList();
		}
		pickClipHelper = new ActivityHelper(this);
	}

	@Override
	protected void onPostInit() {
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putSerializable( "PLAY_ITEM_LIST", playItems );
		outState.putSerializable( "PLAYLIST_TAG",   pickTag );
		outState.putString( "PLAY_ITEM_LIST_REQUEST_API_URL", this.requestApiUrl );
		outState.putString( "CHANNEL_ID", this.channelId );
		outState.putString( "SELECTED_GENRE_CODE_LIST", this.genreCodes );
		outState.putString( "OUTSIDE_CLIP_ID", this.outsideClipId );
		
		// The start position is copied from the current intent rather than from the list's scroll
		// state.
		outState.putInt( "PLAY_ITEM_LIST_START_POSITION", this.getIntent() == null ? 0 : this.getIntent().getIntExtra("PLAY_ITEM_LIST_START_POSITION", 0) );
	}
	
	/**
	 * Reuses this instance for a new playlist: the new intent is stored first so the redirect name
	 * and extras are read from it, then the list and presenter are cleared before the new data is
	 * loaded.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		this.readRedirectTarget();
		this.adapter.clear();
		this.adapter.notifyDataSetChanged();
		presenter.reset();
		
		this.readIntent();
		this.setupViews();
		
		// The adapter was cleared above and initViews is not re-run, so this normally requests the
		// first page of the new playlist.
		if(adapter.getItemCountByType(1018) == 0){
			this.loadCurrentList();
		}
	}
	
	/**
	 * After a login flow with request code 1108 or 1112 succeeds, the list reloads from page one
	 * and the tag status is re-requested, since both can differ once the user is logged in.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 1108 || requestCode == 1112) && LoginManager.isLoggedIn() && resultCode == Activity.RESULT_OK){
			
			if (presenter != null) {
				presenter.reset();
			}
			if( this.adapter != null ) {
				this.adapter.clear();
				this.adapter.notifyDataSetChanged();
			}
			
			this.loadCurrentList();
			// The response (code 121) reaches updateTagButton, which refreshes the tag cache and
			// the button.
			this.requestPickStatus();
		}
	}
	

	/**
	 * Acts only when the presenter does not consume the back press.
	 */
	@Override
	public void onBackPressed() {
		if ( !presenter.handleBackPressed() ) {
			
			// The main activity is started when a redirect name is set or when the application
			// counts no more than one activity, so leaving does not close the app.
			boolean shouldStartMainActivity = (redirectName == null || redirectName.isEmpty())
					? ((CNApplication)getApplication()).getActivityCount() > 1 ? false : true
					: true;
			
			if (shouldStartMainActivity){
				returnToMain();
			}
			
			// Finishing is gated separately, so the main activity may be started even when this
			// screen stays open.
			if( UserUtils.isFinishable(this) ) {
				this.finish();
			}
		}
	}

	/**
	 * Tracker start here pairs with the stop in onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		PickClipTracker.getInstance().start();
	}

	/**
	 * Sets the tracker page path for the playlist type; types 1015 and 1016 also record a screen
	 * view and screen history. Tag-based paths are skipped when no tag is present, and type 1000
	 * is skipped when the title is empty.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		switch(getPlayItemType()){
		// 인기 및 최신
		case 1015: 
			if(pickTag != null){
				StringBuilder path = new StringBuilder();
				path.append("/tag/hot-clip/").append(pickTag.getTag());
				PickClipTracker.getInstance().setPagePath(path);
				
				EventTracker.trackScreen("픽클 > #"+pickTag.getTag() + "의 인기픽 클립");
				trackScreenView();
				CNApplication.getScreenHistory().add("픽클 > #"+pickTag.getTag()+ "의 인기픽 클립");
				Logger.debug("ga log : " + "픽클 > #" + pickTag.getTag() + "의 인기픽 클립");
				
			}
			break;
		
		case 1016:
			if(pickTag != null){
				StringBuilder path = new StringBuilder();
				path.append("/tag/new-clip/").append(pickTag.getTag());
				PickClipTracker.getInstance().setPagePath(path);

				EventTracker.trackScreen("픽클 > #"+pickTag.getTag() + "의 최신 클립");
				trackScreenView();
				CNApplication.getScreenHistory().add("픽클 > #"+pickTag.getTag()+ "의 최신 클립");
				Logger.debug("ga log : " + "픽클 > #" + pickTag.getTag() + "의 최신 클립");
			}
			break;
			
		case 1004: 
			PickClipTracker.getInstance().setPagePath("/home/curation-clip/");
			break;
			
		case 1009: 
			PickClipTracker.getInstance().setPagePath("/home/top100-clip/");
			break;
			
		case 1003:
			if(pickTag != null){
				StringBuilder path = new StringBuilder();
				path.append("/tag/select/").append(pickTag.getTag());
				PickClipTracker.getInstance().setPagePath(path);
			}
			break;
			
		case 1000:
			String title = this.playItems == null
		 			? ""
		 			: this.playItems.getTitle();
			if(!TextUtils.isEmpty(title)){
				StringBuilder binge = new StringBuilder();
				binge.append("/home/binge-watch/").append(title);
				PickClipTracker.getInstance().setPagePath(binge);

			}
			break;
		case 1028:
			if(pickTag != null){
				StringBuilder path = new StringBuilder();
				path.append("/home/binge-watch-tag/").append(pickTag.getTag());
				PickClipTracker.getInstance().setPagePath(path);
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		PickClipTracker.getInstance().stop();
	}

	////////////////////////////////////////////////////////////////////////////////////////
	//	Binding handlers
	////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onClick( View v ) {
		super.onClick(v);
		
		// Back controls finish the screen only when UserUtils allows it, using the same
		// main-activity rule as onBackPressed.
		switch ( v.getId() ) {
			case R.id.backButton:
			case R.id.backButtonArea:
			{
				if( UserUtils.isFinishable(this) ) {
					boolean shouldStartMainActivity = (TextUtils.isEmpty(redirectName))
							? ((CNApplication)getApplication()).getActivityCount() > 1 ? false : true
							: true;
					if (shouldStartMainActivity){
						returnToMain();
					}
					this.finish();
				}
			}
			break;
			
			case R.id.tagInsertButton:{
				
				// A selected button means a registration is already pending, so repeated taps are
				// ignored.
				if (tagInsertButton.isSelected()){
					return;
				}
				
				// When logged in, a register dialog is shown for the tag; when logged out, a login
				// prompt is shown, and onDialogEvent and the lifecycle callback later finish this
				// flow.
				if( LoginManager.isLoggedIn() ) {
					if (pickTag != null ) {
						
						// Only a confirmed dialog switches the button to its pending look and
						// sends request 205, whose result reaches animateTagButton.
						DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								TagRegisterDialog tagDialog = (TagRegisterDialog) dialog;
					    		
					    		if (tagDialog.isConfirmed()){
					    			int textColor = ViewUtil.getColor(CNPickClipPlayListActivity.this, R.color.white);
									tagInsertButton.setTextColor(textColor);
					    			tagInsertButton.setSelected(true);
					    			tagInsertButton.setText("\ud0dc\uadf8 \ucd94\uac00\uc911..");
					    			registerTagOnServer();
					    		}
							}
						};
						
						TagRegisterDialog registerDialog = new TagRegisterDialog(this);
						registerDialog.setOnDismissListener(onDismissListener);
						registerDialog.setTags(new CNPickTagInfo[]{pickTag});
						registerDialog.show();
					}
				} else {
					showLoginDialog();
				}
			}
			break;
			
			default:
				break;
		}
	}

	/**
	 * Paging triggers when the last fully visible position equals the adapter's last position; for
	 * example with 20 items, seeing item 19 fully requests the next page.
	 */
	@Override
	public void onScrolled(int dx) {
		int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
		int lastPosition = adapter.getItemCount() -1;
		
		if(lastPosition == lastItemPosition ){
			loadNextPage(lastPosition);
		}
	}
	
	/**
	 * Applies only to type 1025 playlists holding exactly one type-1018 clip. It then fills the
	 * list from the clip cache, or, with an empty cache, requests page 1 of 10 clips with code
	 * 104.
	 */
	public void loadMoreClips(){
		if(adapter.getItemCountByType(1018) == 1  && getPlayItemType() == 1025){
			if(CacheManager.getInstance().getCount() > 0){
				int position = adapter.getItemCount();
				for(ListItem item : CacheManager.getInstance().getItems()){
					if(item instanceof CNPickClipInfo){
						CNPickClipInfo clip = (CNPickClipInfo)((CNPickClipInfo) item).clone();
						clip.setmPickClipItemType(1018);
						adapter.addItem(clip);
					}
				}
				// Items are appended after the existing ones, so the inserted range starts at the
				// old count.
				adapter.notifyItemRangeInserted(position, CacheManager.getInstance().getCount());
			}else{
				this.getRequester().requestClipPage(104, 1, 10);
			}
		}
	}
	
	/**
	 * Both flags must allow it; the next-page flag is raised before the request so further scroll
	 * events do nothing until appendItems clears it.
	 */
	public void loadNextPage(int lastPosition){
		if( this.canLoadMore() && this.canRequestNextPage() ) {
			setNextPageLoading(true);
			this.loadCurrentList();
		}
	}
	
	/**
	 * Reacts to the login dialog event what 3 with data 3 by pausing the presenter, arming the
	 * lifecycle callback and starting login.
	 */
	@Override
	public void onDialogEvent(int what, int data) {
		if( what == 3 && data == 3) {
			this.presenter.onActivityPaused(this);
			// shows the tag dialog once the login screen is closed
			this.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
			this.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
			ContentLauncher.startLogin(CNPickClipPlayListActivity.this);
		}
	}

	/**
	 * Event 1800 carrying PlayParams closes this screen and launches that content; the presenter
	 * stop is wrapped so a failure there does not stop the launch.
	 */
	@Override
	public void onEvent(int event, Object msg) {
		if( event == 1800 && msg != null && msg instanceof CNPlayerActivity.PlayParams ) {
			try {
				this.presenter.onActivityStopped(this);
			} catch( Exception e ) {
				PlayerLog.b(e.getMessage());
			}

			boolean shouldStartMainActivity = (redirectName == null || redirectName.isEmpty())
					? ((CNApplication)getApplication()).getActivityCount() > 1 ? false : true
							: true;
			
				if (shouldStartMainActivity){
					returnToMain();
				}
			this.finish();
			CNPlayerActivity.PlayParams state = (CNPlayerActivity.PlayParams)msg;
			// The launch runs after finish has been called, using this activity as the context.
			ContentLauncher.launch(CNPickClipPlayListActivity.this, state.contentCode);
		}
		

	}
	
	
	/**
	 * Only PickTagDialog dismissals are handled; a confirmed choice while online is added to the
	 * tag cache before the register request is sent.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if( dialog instanceof PickTagDialog ) {
			PickTagDialog tagDialog = (PickTagDialog)dialog;
			if( tagDialog.isConfirmed() && NetworkUtil.isConnected(this) ) {
				CNPickTagInfo pickTagInfo = tagDialog.getPickTag();
				PickClipTagCache.getInstance().addTag( pickTagInfo );
				// This requester is built without a result callback, so no 205 result is routed to
				// animateTagButton from here.
				ApiRequester params = new ApiRequester( this );
				params.requestTagRegister( 205, pickTagInfo.getTag() );
			}
			
			// The screen closes whether or not the dialog was confirmed.
			boolean shouldStartMainActivity = (redirectName == null || redirectName.isEmpty())
					? ((CNApplication)getApplication()).getActivityCount() > 1 ? false : true
							: true;
			
			if (shouldStartMainActivity){
				returnToMain();
			}
			this.finish();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//	List host
	////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public CommonRecyclerView getRecyclerView() {
		// These accessors expose the list pieces to the RecyclerHost contract.
		return this.itemListView;
	}

	@Override
	public CommonLayoutManager getLayoutManager() {
		return this.layoutManager;
	}

	@Override
	public ListAdapter getAdapter() {
		return this.adapter;
	}

	@Override
	public SlidingUpPanelLayout getSlidingLayout() {
		return this.slidingLayout;
	}

	@Override
	public ViewGroup getSlidingPanelFrame() {
		return this.slidingPanelFrame;
	}

	/*
	 * playItems 가 null 일 경우 0 리턴.
	 */

	public int getPlayItemType() {
		return playItems == null
				? 0
				: playItems.getItemType();
	}
	
	// 태그 플레이리스트 이면 true
	public boolean isTagPlaylist(){
		// Only types 1003 and 1028 count as tag playlists; they control the tag button, and both
		// load the newest tag clips.
		int type = getPlayItemType();
		if (type == 1003 || type == 1028)
			return true;
		else
			return false;
	}
	
	public ApiRequester getRequester() {
		return this.requester;
	}
	
	// page 관련 
	public int[] getPageInfo(){
		// Returns the number of pages already loaded and a page size that divides the loaded clip
		// count evenly. For example, 24 clips give size 8 and 3 pages, so page 4 of size 8 starts
		// at clip 25.
		int count = adapter.getItemCountByType(1018);
		int actualSize = findPageSize(count, 10);
		
		// findPageSize never returns less than 1 for a positive count, because any count is
		// divisible by 1, so this division cannot be by zero.
		return new int[]{count == 0 ? 0 : count / actualSize, actualSize};
	}
	
	/**
	 * Page index 0 makes callers request page 1 with all count items at once.
	 */
	public int[] makePageInfo(int count){		
		return new int[]{0, count};
	}
	
	// largest size not above required that divides count evenly
	public int findPageSize(int count, int required){
		// Recurses downward until the remainder is zero; 23 clips step down from 10 to 1, while 0
		// clips return the required size at once.
		int page = count == 0 ? 0 : count%required;
		
		if(page == 0){
			return required;
		}else{
			return findPageSize(count, required-1);
		}
	}
	
	/**
	 * Gives the same size as getPageInfo, so appendItems judges the response against the size that
	 * was requested.
	 */
	public int getPageSize(){
		return findPageSize(adapter.getItemCountByType(1018), 10);
	}
	
	
	public boolean canLoadMore(){
		return !this.loading;
	}
	
	public void setLoading(boolean state){
		this.loading = state;
	}
	
	public boolean canRequestNextPage(){
		return !this.nextPageLoading;
	}
	
	public void setNextPageLoading(boolean state){
		this.nextPageLoading = state;
	}
	
	/**
	 * Type 1024 pages through an arbitrary URL via BannerDataManager with request code 127,
	 * continuing from the loaded count.
	 */
	private void loadApiPage(){
		if(!TextUtils.isEmpty(requestApiUrl)) {
			int[] pageInfo = this.getPageInfo();
			int nextPage = pageInfo[0] + 1;
			int pageSize = pageInfo[1];
			
			BannerDataManager manager = new BannerDataManager(this, this);
			manager.requestUrl(127, requestApiUrl, nextPage, pageSize);
		}
	}
	
	/**
	 * Caps loading at 100 clips: with size 10, maxPage is 10, so after 100 clips page 11 is never
	 * requested; with size 8, maxPage is 12.
	 */
	private void loadMoreTop100(){
		int[] pageInfo = this.getPageInfo();		
		int nextPage = pageInfo[0];
		int pageSize = pageInfo[1];
		int maxPage = 100/pageSize;
		
		nextPage += 1;
		if(nextPage <= maxPage){
			getRequester().requestClipPage( 104, nextPage, pageSize );
		}
	}
	
	/**
	 * Requests tag clips sorted as "new" with code 109; nothing is sent without a non-empty tag.
	 */
	private void loadTagNewClips(){
		if(this.pickTag != null && !TextUtils.isEmpty(this.pickTag.getTag())){
			int[] pageInfo = this.getPageInfo();		
			int nextPage = pageInfo[0] + 1;
			int pageSize = pageInfo[1];
			
			getRequester().requestTagClips( 109, nextPage, pageSize, "new", this.pickTag.getTag());
		}
	}
	
	/**
	 * Same as loadTagNewClips but with the "viewDay" sort, used for type 1015.
	 */
	private void loadTagViewDayClips(){
		if(this.pickTag != null && !TextUtils.isEmpty(this.pickTag.getTag())){
			int[] pageInfo = this.getPageInfo();		
			int nextPage = pageInfo[0] + 1;
			int pageSize = pageInfo[1];
			
			getRequester().requestTagClips( 109, nextPage, pageSize, "viewDay", this.pickTag.getTag());
		}
	}
	
	/**
	 * Requests channel clips with the genre filter under code 125; nothing is sent without a
	 * channel id.
	 */
	private void loadPickClips(){
		if(!TextUtils.isEmpty(channelId)){
			int[] pageInfo = this.getPageInfo();
			int nextPage = pageInfo[0] + 1;
			int pageSize = pageInfo[1];
			
			getRequester().requestPickClips( 125, nextPage, pageSize, "pick", channelId, genreCodes);
		}
	}
	
	/**
	 * More than 10 ids are fetched in one request, for example 15 ids as page 1 of size 15; once
	 * clips exist, loading is set so no later page is asked for. Up to 10 ids page normally.
	 */
	private void loadOutsideClips(){
		if(!TextUtils.isEmpty(outsideClipId)){
			int[] pageInfo = null;
			int reqSize = outsideClipId.split(",").length;
			if(reqSize > 10){
				if(adapter.getItemCountByType(1018) > 0){
					setLoading(true);
					setNextPageLoading(false);
					return;
				}
				pageInfo = this.makePageInfo(reqSize);				
			}else{
				pageInfo = this.getPageInfo();
			}
			
			int nextPage = pageInfo[0] + 1;
			int pageSize = pageInfo[1];
			
			// The ordered-list request takes precedence over the search request, and the plain
			// outside-clip request is the fallback; all three reply with code 128.
			String idList = getIntent().getStringExtra("PLAY_ITEM_CLIP_LIST_ORDER");
			if (idList != null && !TextUtils.isEmpty(idList)){
				getRequester().requestOrderedClips(128, idList, nextPage, pageSize, outsideClipId);
			}else if (fromSearch){
				
				getRequester().requestSearchClips(128, nextPage, pageSize, outsideClipId);
			}else{
				getRequester().requestOutsideClips(128, nextPage, pageSize, outsideClipId);
			}
		}
	}
	
	/**
	 * Requests the curated list once with code 134; clearing the id makes later scroll-triggered
	 * calls send nothing.
	 */
	private void loadCuratingClips(){
		if(!TextUtils.isEmpty(curatingPcuId)){
			getRequester().requestCuratingClips(134, curatingPcuId);
			curatingPcuId = null;
		}
	}
	
	/**
	 * Replies with code 205 to this activity, where onResult hands the success flag to
	 * animateTagButton.
	 */
	private void registerTagOnServer() {
		if (pickTag != null && !TextUtils.isEmpty(pickTag.getTag())){			
			ApiRequester request = new ApiRequester(this, this);					
			request.requestTagRegister(205, pickTag.getTag());
		}
	}
	
	/**
	 * Fetches the user's registered tags with code 121.
	 */
	private void requestPickStatus(){
		ApiRequester apiRequest = new ApiRequester(this, this);
		apiRequest.requestPickTags(121);
	}
	
	/**
	 * Dispatches on the playlist type to the loader that builds the next request; unknown types
	 * load nothing.
	 */
	private void loadCurrentList(){
		switch( getPlayItemType() ) {
		case 1024:
			this.loadApiPage();
			break;
		case 1025:
			this.loadOutsideClips();
			break;
		case 1015:
			this.loadTagViewDayClips();
			break;
		case 1016:
			this.loadTagNewClips();
			break;
		case 1003:
		case 1028:
			this.loadTagNewClips();
			break;
		case 1000 :
			this.loadCuratingClips();
			break;
		case 1009 :
			this.loadMoreTop100();
			break;
		case 1011:
			this.loadPickClips();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Dispatches on the request code; every clip list ends in appendItems, which also re-enables
	 * paging once layout completes.
	 */
	@Override
	public void onResult(int what, String responseBody) {
		switch( what ) {
			case 121: {
				this.updateTagButton(new CNJsonParser().parseTags(responseBody, 1022));
				break;
			}
			case 205:{
				animateTagButton(new CNJsonParser().isSuccess(responseBody));
				break;
			}
			// Codes 104, 109, 110 and 125 share the plain clip-list parser.
			case 104:
			case 109:
			case 110:
			case 125:
				ArrayList<CNPickClipInfo> data = parseClips(responseBody);
				
				this.appendItems( data );
				
				break;
			case 133 : {
				CNPickClipInfo info = parseSingleClip(responseBody);
				ArrayList<CNPickClipInfo> list = new ArrayList<CNPickClipInfo>();
				if(info != null){
					list.add(info);
				}

				// Any exception from appending the single clip is swallowed.
				try{
					this.appendItems(list);
				}catch(Exception e){
					e.getMessage();
				}
				break;
			}
			case 134 : {
				ArrayList<CNPickClipInfo> contentItems = parseClipsWithTitle(responseBody);
				this.appendItems( contentItems );
				break;
			}
			case 127 : {
				ArrayList<CNPickClipInfo> contentItems = parseContentClips(responseBody);
				this.appendItems( contentItems );
				break;
			}
			// Parses clips and finds the one whose tving clip id, or media code when that id is
			// empty, matches the intent's clip code ignoring case, so playback can start there.
			case 128 : {
				ArrayList<CNPickClipInfo> contentItems = parseClips(responseBody);
				String mediaCode = getIntent().getStringExtra("PLAY_ITEM_CLIP_CODE");
				int selectedIndex = 0;
				if (mediaCode != null && contentItems != null){
					int index = 0;
					for (CNPickClipInfo clipInfo : contentItems){
						
						if (clipInfo != null && clipInfo.getClip_info() != null){
							String TVINGClipID = clipInfo.getClip_info().getTving_clip_id();
							
							if (TVINGClipID == null || TextUtils.isEmpty(TVINGClipID)){
								TVINGClipID = clipInfo.getMedia_code();
							}
							
							if (TVINGClipID != null && mediaCode != null && TVINGClipID.equalsIgnoreCase(mediaCode)){
								selectedIndex = index;
								break;
							}
							index ++;
						}
					}					
				}
				
				// Index 0 is the default start, so it is not forwarded.
				if (selectedIndex > 0){
					presenter.setStartPosition(selectedIndex);
				}
				this.appendItems( contentItems );
				break;
			}
			default: {
				break;
			}
		}
	}


	/**
	 * Keeps only the entries whose pcu title, after removing "#", equals the playlist title
	 * ignoring case; for example "#Drama" matches title "drama". Returns null when nothing is
	 * parsed, and appendItems then does nothing.
	 */
	private ArrayList<CNPickClipInfo> parseContentClips( String responseBody ) {
		ArrayList<CNPickClipInfo> items      		= null;
		ArrayList<CNPickClipContent>   contentItems   = new CNJsonParser().parseContents(responseBody, 1018 ); 
		
		int size = (contentItems == null
					? 0
					: contentItems.size());
		
		if( size > 0) {
			items = new ArrayList<CNPickClipInfo>();
			String title = this.playItems == null 
						? ""
						: this.playItems.getTitle();
						
			for( CNPickClipContent contentItem : contentItems ) {
				String pcuTitle = contentItem.getPcu_title();
				
				if(!TextUtils.isEmpty(pcuTitle) && pcuTitle.contains("#")){
					pcuTitle = pcuTitle.replace("#", "");
				}
				
				if( !TextUtils.isEmpty( pcuTitle ) &&
					pcuTitle.equalsIgnoreCase( title ) ) {
					if( contentItem.getApi_url_item() != null ) {
						items.addAll( contentItem.getApi_url_item() );
					}
				}
			}
		}
		
		return items;
	}
	
	/**
	 * Takes the clips of every entry with a non-empty title and sets the action-bar title from
	 * each such entry in turn, so the last one is shown.
	 */
	private ArrayList<CNPickClipInfo> parseClipsWithTitle( String responseBody ) {
		ArrayList<CNPickClipInfo> items      		= null;
		ArrayList<CNPickClipContent>   contentItems   = new CNJsonParser().parseContents(responseBody, 1018 ); 
		
		int size = (contentItems == null
					? 0
					: contentItems.size());
		
		if( size > 0) {
			items = new ArrayList<CNPickClipInfo>();
			if( this.playItems != null ) {
				this.playItems.getTitle();
			}
						
			for( CNPickClipContent contentItem : contentItems ) {
				String pcuTitle = contentItem.getPcu_title();
				if (!TextUtils.isEmpty(pcuTitle)){
					TextView barTitleView = (TextView)findView( R.id.actionBarTitle );
					barTitleView.setText( pcuTitle );
				}
				
				if(!TextUtils.isEmpty(pcuTitle) && pcuTitle.contains("#")){
					pcuTitle = pcuTitle.replace("#", "");
				}
				
				// A title made only of "#" becomes empty after stripping, so its clips are skipped
				// even though it set the bar title.
				if( !TextUtils.isEmpty( pcuTitle ) && contentItem.getApi_url_item() != null ) {
					items.addAll( contentItem.getApi_url_item() );
				}
			}
		}
		
		return items;
	}
	
	private ArrayList<CNPickClipInfo>    parseClips( String responseBody ) {
		ArrayList<CNPickClipInfo> contentItems  = new CNJsonParser().parseClipList(responseBody, 1018);
		return contentItems;
	}
	
	private CNPickClipInfo parseSingleClip( String responseBody ) {
		CNPickClipInfo contentInfo = new CNJsonParser().parseClip(responseBody, 1018);
		return contentInfo;
	}
	
	
	/**
	 * Runs on the UI thread because results arrive from request callbacks; a null list changes
	 * nothing.
	 */
	private <D extends ListItem> void appendItems( final ArrayList<D> items ) {
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if( items != null ) {
					// Read before the items are added, so it reflects the size that was requested;
					// from an empty list it is 10.
					final int pageSize = getPageSize();
					itemListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// A response smaller than the page size marks the end of the list; for
							// example 7 clips against size 10 set loading and stop paging.
							if (items.size() < pageSize){
								setLoading(true);
								// View type -1002 at position 0 gets the no-data message.
								if (adapter.getItemViewType(0) == -1002){
									adapter.setEmptyMessage(R.string.noData_Completely);
									adapter.notifyDataSetChanged();
								}
							}else{
								setLoading(false);
							}
							setNextPageLoading(false);
							// Runs after every append, so a type 1025 list that ends up with one
							// clip is topped up from the cache.
							loadMoreClips();
							
							// Removed after the first layout pass, so each append decides the
							// paging flags once.
							ViewUtil.removeOnGlobalLayoutListener(itemListView, this);
						}
					});
					
					// Inserting at the old item count appends to the end of the list.
					int startPosition = adapter.getItemCount() == 0 ? 0 : adapter.getItemCount();
					adapter.addItems(items);
					adapter.notifyItemRangeInserted(startPosition, items.size());
				}
			}
		});
	}
	
	/**
	 * Replaces the cached tag set with the server's and re-applies the button and title layout
	 * used by setupViews; a null list leaves everything as it was.
	 */
	private void updateTagButton(final ArrayList<CNPickTagInfo> items){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (items != null) {					
					PickClipTagCache.getInstance().setTags(items);
					
					if(isTagPlaylist() && !PickClipTagCache.getInstance().contains(pickTag)){
						TextView barTitleView = (TextView)findView( R.id.actionBarTitle );
						FrameLayout.LayoutParams framelayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						framelayoutLp.gravity = Gravity.CENTER_VERTICAL;
						framelayoutLp.setMargins(ViewUtil.getDimensionPixel(CNPickClipPlayListActivity.this, R.dimen.dp41), 0, 0, 0);
						barTitleView.setLayoutParams(framelayoutLp);
						barTitleView.requestLayout();
						// The button is looked up again and, in the visible case, re-bound to this
						// activity as click listener.
						tagInsertButton = (TextView)findView(R.id.tagInsertButton);
						tagInsertButton.setOnClickListener( CNPickClipPlayListActivity.this );
						tagInsertButton.setVisibility(View.VISIBLE);
					}else{
						TextView barTitleView = (TextView)findView( R.id.actionBarTitle );
						FrameLayout.LayoutParams framelayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						framelayoutLp.gravity = Gravity.CENTER;
						framelayoutLp.setMargins(0, 0, 0, 0);
						barTitleView.setLayoutParams(framelayoutLp);
						barTitleView.requestLayout();
						tagInsertButton = (TextView)findView(R.id.tagInsertButton);
						tagInsertButton.setVisibility(View.GONE);
					}
				}
			}
		});
	}
	
	/**
	 * On success the tag is cached, the title re-centred and the button faded to alpha 0, and set
	 * to GONE when the fade ends. On failure a toast is shown and the button is restored to the
	 * idle state that setupViews sets.
	 */
	private void animateTagButton( final boolean registered ) {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
					if (registered){
						PickClipTagCache.getInstance().addTag(pickTag);
						
						TextView barTitleView = (TextView)findView( R.id.actionBarTitle );
						FrameLayout.LayoutParams framelayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						framelayoutLp.gravity = Gravity.CENTER;
						framelayoutLp.setMargins(0, 0, 0, 0);
						barTitleView.setLayoutParams(framelayoutLp);
						barTitleView.requestLayout();
						
						ViewPropertyAnimator.animate(tagInsertButton).setListener(new AnimatorListenerAdapter(){
							@Override
							public void onAnimationEnd(
									Animator animator) {
								super.onAnimationEnd(animator);
								tagInsertButton.setVisibility(View.GONE);
							}
						}).alpha(0.f);
					} else {
						Toast.makeText(CNPickClipPlayListActivity.this, R.string.tving_pickclip_tag_register_fail_message, Toast.LENGTH_SHORT).show();
						tagInsertButton.setSelected(false);
						tagInsertButton.setText("\ud0dc\uadf8\ucd94\uac00");
						int textColor = ViewUtil.getColor(CNPickClipPlayListActivity.this, R.color._333333);
						tagInsertButton.setTextColor(textColor);
						ViewHelper.setAlpha(tagInsertButton, 1f);
						
					}
			}
		});
	}
	
	/**
	 * Builds a two-button confirm dialog of type 3; setCallback registers this activity, whose
	 * onDialogEvent reacts to what 3 with data 3.
	 */
	private void showLoginDialog() {
		String loginLink = this.getResources().getString( R.string.dialog_description_need_login );
		
		CommonDialog dialog = new CommonDialog( this, R.style.CNDialog );
		
		View layout = View.inflate( this, R.layout.layout_dlg_ok_cancel, null );
		dialog.setContentView( layout );
		dialog.setCallback(this);
		
		dialog.setDialogType(3);
		dialog.setStyleType(1);
		dialog.setShadowEnabled(false);
		dialog.setNegativeText("취소");
		dialog.setPositiveText("확인");
		
		dialog.setMessage(loginLink);
		
		dialog.initLayout();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Armed by onDialogEvent. When the login screen is destroyed and the user is logged in with an
	 * uncached tag, it shows the register dialog; when a playlist activity is destroyed, it
	 * unregisters itself.
	 */
	private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks(){

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			
			// Activities are matched by simple class name ignoring case, so any instance of either
			// class triggers these branches.
			if(isLoginActivity(activity)){
				if( LoginManager.isLoggedIn() ) {
					if (pickTag != null && !PickClipTagCache.getInstance().contains(pickTag)) {
						
						DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								TagRegisterDialog tagDialog = (TagRegisterDialog) dialog;
					    		
					    		if (tagDialog.isConfirmed()){
					    			int textColor = ViewUtil.getColor(CNPickClipPlayListActivity.this, R.color.white);
									tagInsertButton.setTextColor(textColor);
					    			tagInsertButton.setSelected(true);
					    			tagInsertButton.setText("\ud0dc\uadf8 \ucd94\uac00\uc911..");
					    			registerTagOnServer();
					    		}
							}
						};
						
						TagRegisterDialog registerDialog = new TagRegisterDialog(CNPickClipPlayListActivity.this);
						registerDialog.setOnDismissListener(onDismissListener);
						registerDialog.setTags(new CNPickTagInfo[]{pickTag});
						registerDialog.show();
					} 
				}
			}else if(isPlayListActivity(activity)){
				activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			}			
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity,
				Bundle outState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {

		}
		
		private boolean isLoginActivity(Activity activity){
			String className = activity == null ? null : activity.getClass().getSimpleName();
			
			return !TextUtils.isEmpty(className) && CNLoginActivity.class.getSimpleName().equalsIgnoreCase(className);
		}
		
		private boolean isPlayListActivity(Activity activity){
			String className = activity == null ? null : activity.getClass().getSimpleName();
			
			return !TextUtils.isEmpty(className) && CNPickClipPlayListActivity.class.getSimpleName().equalsIgnoreCase(className);
		}
		
	};
	
	/**
	 * The unchecked cast means a wrong view type throws ClassCastException at the caller's
	 * assignment.
	 */
	@SuppressWarnings("unchecked")
	private <V extends View> V findView( int viewId ) {
		return ( V )this.findViewById( viewId );
	}
	
	/**
	 * Makes the overlay visible before fading it from the alpha set in initViews to fully opaque.
	 */
	private void showProgress() {
		ViewUtil.setVisibility(this.progressLayout, View.VISIBLE);
		ViewPropertyAnimator.animate(this.progressLayout).alpha(1f);
	}
	
	/**
	 * Reads the same keys onSaveInstanceState writes; a missing playlist or tag leaves the value
	 * read from the intent.
	 */
	private void restoreState( Bundle savedInstanceState ) {
		Serializable playItemList = savedInstanceState.getSerializable( "PLAY_ITEM_LIST" );
		if( playItemList != null ) {
			this.playItems = (PickClipPlayList)playItemList;
		}
		
		Serializable playTag = savedInstanceState.getSerializable("PLAYLIST_TAG");
		if(playTag != null){
			pickTag = (CNPickTagInfo) playTag;
		}
		requestApiUrl = savedInstanceState.getString( "PLAY_ITEM_LIST_REQUEST_API_URL" );
		channelId   = savedInstanceState.getString( "CHANNEL_ID" );
		genreCodes  = savedInstanceState.getString( "SELECTED_GENRE_CODE_LIST" );
		outsideClipId  = savedInstanceState.getString( "OUTSIDE_CLIP_ID" );
	}
	
	/**
	 * Only a non-empty name replaces the stored one, so an earlier redirect name survives a new
	 * intent without one.
	 */
	private void readRedirectTarget() {
		String name = getIntent().getStringExtra( "RedirectActivity" );
		
		if (!TextUtils.isEmpty(name)){
			this.redirectName = name;
		}
	}
	
	/**
	 * CLEAR_TOP brings back an existing main activity and removes the activities above it instead
	 * of stacking another copy.
	 */
	private void returnToMain(){
		Intent mainIntent = new Intent(this, CNMainActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
	}
	
	
	/**
	 * This screen provides no app bar layout to the host contract.
	 */
	@Override
	public AppBarLayout getAppBarLayout() {
		return null;
	}

	@Override
	public void onPageChanged( int msg ) {
	}
	
	@Override
	public void onTitleChanged(String msg) {		
			
	}

	/**
	 * Lets shared pick-clip code reach this activity through the host contract.
	 */
	@Override
	public AppCompatActivity getHostActivity() {
		return this;
	}
	
}
