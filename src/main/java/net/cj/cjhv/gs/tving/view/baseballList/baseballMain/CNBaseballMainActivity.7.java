package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.listener.OnVideoViewGesturesListener;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseballTeamDataInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.data.manager.CacheManager;
import net.cj.cjhv.gs.tving.data.manager.PlayerConfig;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements
								CNNetworkStateChangeReceiver.NetworkStateListener,
								ActivityCallbacks.ActivityListener

{
	private LinearLayout m_adIndicatorLayout;
	private RelativeLayout m_adContainer;
	private RelativeLayout m_footerLayout;
	private LinearLayout m_adOverlay;
	private PlayerController m_playListPlayerManager;
	private PlayerController m_playerController;
	private LinearLayout m_contentLayout;
	private String m_AdActionUrl;
	private TvingPlayerLayout m_playerLayout2;

	private ArrayList<CNBroadcastInfo> m_broadcastData;
	private ArrayList<CNBaseballTeamDataInfo> m_baseballTeamInfo;

	private CacheManager m_dataManager;
	private Boolean[] m_appBarVisiable;
	private int m_contentType;

	private boolean m_isCasting;

	private CastHelper m_castManager;

	private String m_castDeviceName;

	private boolean m_cmTaskRunning;

	private Timer m_cmProgressTimer;
	private Timer m_cmCountDownTimer;
	private Timer m_progressTimer;

	private int m_cmCount;
	private long m_lastCmShow;
	private int m_contentSeek;

	private boolean m_playListReady;
	private String m_baseballContentCode;
	
	private TextView m_adCountDownText;
	private TextView m_adCountText;
	private boolean m_loadCompleted;

	private OnPlayerButtonClickListener m_playerButtonEventListener;
	private OnVideoViewGesturesListener m_playerGestureEventListener;
	private OnToolbarVisibilityChangeListener m_toolbarVisibilityListener;
	private PlayerController.PlayerAdListener m_playListPlayerEventListener;

	private AdBucketCallback m_adBucketListener;

	public interface AppBarListener { void onItemSelected( int tabId ); }

	// Creates the secondary player that plays the commercial.
	private void initPlayListPlayer2() throws Exception
	{
		Logger.debug( ">> initPlayListPlayer()" );

		// The ad container is inflated only once and then reused until removePlayListAdPlayer2
		// nulls it.
		if ( m_adContainer == null ) {
			LayoutInflater inflater = LayoutInflater.from( this );
			m_adContainer = ( RelativeLayout ) inflater.inflate( net.cj.cjhv.gs.tving.R.layout.layout_ad_player, null );
		}

		PlayerData playerData = new PlayerData();

		playerData.setAdType( PlayerData.AdType.MID_ROLL );
		playerData.setContentType( m_contentType );
		playerData.setContext( this );
		playerData.setAspectRatioOriginal( PrefUtil.getBoolean( "PREF_ASPECT_RATIO_ORIGINAL", true ) );

		if ( this.getPageMode() == 1 ) {
			playerData.setViewMode( PlayerData.ViewMode.MINIVIEW );
		} else {
			playerData.setViewMode( PlayerData.ViewMode.FULLVIEW );
		}

		String strPhoneDate = PrefUtil.getString( "PHONE_DATE" );
		String strServerDate = PrefUtil.getString( "SERVER_DATE" );
		Logger.debug( "++ strPhoneDate : " + strPhoneDate );
		Logger.debug( "++ strServerDate : " + strServerDate );
		// The phone-to-server clock offset is passed to the player; format code 102 is handed to
		// DateFormatter unchanged.
		long lTimeDiff = DateFormatter.getTimeDifference( strPhoneDate, strServerDate, 102 );
		Logger.debug( "++ lTimeDiff : " + lTimeDiff );
		playerData.setTimeDiff( lTimeDiff );

		playerData.setAutoPlay( true );
		playerData.setAdPlayer( true );
		playerData.setSkipEnabled( true );
		playerData.setDeviceInfo( PlayerConfig.getDeviceInfo() );

		// Any earlier ad player is released before a new one replaces it, so two player instances
		// never hold resources at once.
		if ( m_playerLayout2 != null ) {
			m_playerLayout2.release();
			m_playerLayout2 = null;
		}
		m_playerLayout2 = new TvingPlayerLayout( this );
		m_playerLayout2.setOnPlayerButtonClickListener( m_playerButtonEventListener );
		m_playerLayout2.setOnVideoViewGesturesListener( m_playerGestureEventListener );
		m_playerLayout2.setOnToolbarVisibilityChangeListener( m_toolbarVisibilityListener );
		m_playerLayout2.initialize( playerData );
		m_playerLayout2.getToolbarController().setAdMode( true );
		m_playerLayout2.getToolbarController().setBottomBarVisibility( View.GONE );
		m_adContainer.addView( m_playerLayout2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );

		m_playListPlayerManager = new PlayerController( m_playerLayout2 );
		m_playListPlayerManager.setPlayerAdListener( m_playListPlayerEventListener );

	}


	private void removePlayListAdPlayer2()
	{
		Logger.debug( ">> removePlayListAdPlayer()" );
		// Without a footer the container cannot be detached, so nothing is released, including the
		// player layout.
		if ( m_footerLayout == null ) {
			Logger.debug( "-- m_playerStack is null" );
			return;
		}

		try {

			if ( m_playerLayout2 != null ) {
				m_playerLayout2.release();
				m_playerLayout2 = null;
			}

			if ( m_adContainer != null ) {
				m_footerLayout.removeView( m_adContainer );
				m_adContainer = null;
			}

			if ( m_playListPlayerManager != null ) {
				m_playListPlayerManager.release();
				m_playListPlayerManager = null;
			}

		} catch ( Exception e ) {
			Logger.error( e.getMessage() );
		}

	}


	private void scheduleCmTask(long interval, long period)
	{
		// m_cmTaskRunning makes repeat calls no-ops until playCommercial clears it for a
		// non-commercial content type. Any earlier timer is cancelled before a new one replaces
		// it.
		if ( m_cmTaskRunning ) {
			Logger.debug("<<<<<< CM TASK Already running. returning.");
			return;
		} else {
			m_cmTaskRunning = true;
		}

		if ( m_cmProgressTimer != null ) {
			m_cmProgressTimer.cancel();
			m_cmProgressTimer.purge();
			m_cmProgressTimer = null;
		}

		m_cmProgressTimer = new Timer();
		AdProgressTask cmProgressTask = new AdProgressTask( m_playerLayout, ( int ) interval, ( int ) period );
		// The progress task starts at once and ticks every 1000 ms. Interval and period are
		// narrowed to int, so values above Integer.MAX_VALUE wrap.
		m_cmProgressTimer.scheduleAtFixedRate( cmProgressTask, 0, 1000 );
	}

	private void stopPlayListPlayer()
	{
		// This does nothing unless the ad player exists and is playing, so the counters and
		// overlays are reset only while an ad is actually running.
		if ( m_playerLayout2 == null || !m_playerLayout2.isPlaying() ) {
			return;
		}

		// The countdown timer is cancelled but its reference is kept. A cancelled Timer cannot be
		// rescheduled, so a new Timer must be created before reuse.
		if ( m_cmCountDownTimer != null ) {
			m_cmCountDownTimer.cancel();
			m_cmCountDownTimer.purge();
		}

		m_cmCount = 0;

		if ( m_progressTimer != null ) {
			m_progressTimer.purge();
			m_progressTimer.cancel();
			m_progressTimer = null;
		}

		m_adIndicatorLayout.setVisibility( View.GONE );
		m_adCountDownText.setVisibility( View.GONE );
		m_adCountText.setVisibility( View.GONE );
		m_adCountDownText.setClickable( false );
		m_adIndicatorLayout.setClickable( false );
		m_adOverlay.setVisibility( View.GONE );

		m_lastCmShow = -1;
		m_loadCompleted = false;

		changeContentPlayer2();

	}

	// Fades the ad player out and brings the content player back.
	private void changeContentPlayer2()
	{
		Logger.debug( ">> changeContentPlayer()" );

		try {
			// Each visibility change below is posted with runOnUiThread, because this method is
			// also reached from the global layout listener's catch path.
			m_playerLayout.setPlayListPlayerEnabled( false );

			if ( m_adIndicatorLayout != null && m_adIndicatorLayout.getVisibility() == View.VISIBLE ) {
				runOnUiThread( new Runnable()
							   {
								   public void run()
								   {
									   m_adIndicatorLayout.setVisibility( View.GONE );
									   m_adCountDownText.setVisibility( View.GONE );
								   }
							   }
				);
			}

			if ( m_adOverlay != null && m_adOverlay.getVisibility() == View.VISIBLE ) {
				runOnUiThread( new Runnable()
							   {
								   public void run()
								   {
									   m_adOverlay.setVisibility( View.GONE );
								   }
							   }
				);
			}

			// In page mode 6 the content player takes over the side menu state the user left in
			// the ad player, mirroring the copy in playCommercial.
			if ( m_playerLayout2 != null && getPageMode() == 6 ) {
				PlayerData playerData = m_playerLayout.getPlayerData();
				playerData.setSideMenuType( m_playerLayout2.getPlayerData().getSideMenuType() );

				m_playerLayout.setPlayerData( playerData );
				m_playerLayout.updatePlayerLayout();
			}

			RelativeLayout.LayoutParams param = ( RelativeLayout.LayoutParams ) m_contentLayout.getLayoutParams();
			int width = CNApplication.getDisplayMetrics().widthPixels;
			int height = CNApplication.getDisplayMetrics().heightPixels;

			if ( this.getPageMode() == 1 ) {
				param.width = Math.min( width, height );
			} else {
				param.width = Math.max( width, height );
			}

			param.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			param.topMargin = 0;

			m_contentLayout.setLayoutParams( param );

			Animation fadeOutAnim = null;
			fadeOutAnim = AnimationUtils.loadAnimation( getApplicationContext(), net.cj.cjhv.gs.tving.R.anim.fade_out );

			// The listener is attached after startAnimation. It still fires, since the animation
			// only starts on the next frame.
			m_playerLayout2.startAnimation( fadeOutAnim );

			fadeOutAnim.setAnimationListener( new Animation.AnimationListener()
									{
										public void onAnimationStart( Animation arg0 ) { }

										public void onAnimationRepeat( Animation arg0 ) { }

										public void onAnimationEnd( Animation arg0 )
										{
											if(m_playerLayout2 != null) {
												m_playerLayout2.stop();
												m_playerLayout2.hideVideoSurface();

												m_playerLayout2.setVisibility( View.GONE );
											}

											int width = CNApplication.getDisplayMetrics().widthPixels;
											int height = CNApplication.getDisplayMetrics().heightPixels;

											RelativeLayout.LayoutParams param = ( RelativeLayout.LayoutParams ) m_adContainer.getLayoutParams();

											// The ad container is moved off screen before removal,
											// so it does not flash over the restored content.
											param.topMargin = Math.max( width, height );

											m_adContainer.setLayoutParams( param );
											m_adContainer.invalidate();

											removePlayListAdPlayer2();
										}
									}
			);

			m_playerLayout.setVisibility( View.GONE );
			m_contentLayout.setVisibility( View.GONE );

			Animation fadeInAnim = AnimationUtils.loadAnimation( getApplicationContext(), net.cj.cjhv.gs.tving.R.anim.fade_in );
			m_contentLayout.startAnimation( fadeInAnim );

			fadeInAnim.setAnimationListener( new Animation.AnimationListener()
							{
								public void onAnimationStart( Animation arg0 )
								{

									if ( m_footerLayout != null ) {
										m_footerLayout.bringChildToFront( m_contentLayout );
									}

									if ( (m_playerLayout != null) && (m_contentLayout!=null) ) {
										m_playerLayout.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
										{
											@Override
											public void onGlobalLayout()
											{
												// The content player's global layout listener
												// removes itself and then resumes playback once,
												// after the restored layout settles.
												if ( Build.VERSION.SDK_INT < 16 ) {
													m_playerLayout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
												} else {
													m_playerLayout.getViewTreeObserver().removeOnGlobalLayoutListener( this );
												}

												Logger.debug("<<<<<< CONTENT SEEK = " + m_contentSeek);

												m_playerLayout.resumePlayback();
												m_contentSeek = 0;
											}
										}
										);

										m_playerLayout.restoreContentPlayer();
										m_contentLayout.bringToFront();
										m_playerLayout.bringToFront();

										m_playerLayout.setVisibility( View.VISIBLE );
										m_contentLayout.setVisibility( View.VISIBLE );

										m_footerLayout.requestLayout();
										m_footerLayout.invalidate();

									} else {
										Logger.debug( "-- m_playerLayout is null" );
									}

								}

								public void onAnimationRepeat( Animation arg0 ) { }

								public void onAnimationEnd( Animation arg0 ) { }
							}
			);
		} catch ( Exception e ) {
			Logger.error( e.getMessage() );
		}
	}


	private class ResponseHandler extends CNJsonParser.CNParserListener
	{

		private int m_code = -1;


		public void setCode( int code )
		{
			m_code = code;
		}

		@Override
		public void onMessage( Object data )
		{
			// Responses arriving after the activity starts finishing are dropped. Unknown codes,
			// including the default -1, are ignored.
			if ( isFinishing() ) return;

			switch ( m_code ) {
				case 1000:
					handleBaseballData(data);
					break;

				case 1001:
					handleDetailSchedule(data);
					break;

				default:
					break;
			}
		}
	}


	// Moves the content player out of view and plays a commercial in the ad player.
	protected void playCommercial(final boolean isPreRoll)
	{
		Logger.debug("<<<<<< PREROLL info is NOT NULL. Play Commertial " + (isPreRoll?"PRE ROLL":"MID ROLL"));

		runOnUiThread( new Runnable()
		{
			public synchronized void run()
			{
				try {
						// Only content type 7 plays commercials. For any other type the CM
						// progress timer is torn down and m_cmTaskRunning is cleared, so a later
						// scheduleCmTask can start again.
						if ( m_contentType != 7 ) {
							if ( m_cmProgressTimer != null ) {
								m_cmProgressTimer.cancel();
								m_cmProgressTimer.purge();
							}
							m_cmProgressTimer = null;
							m_cmTaskRunning = false;

							return;
						}
				} catch ( Exception e ) {
					e.printStackTrace();
				}

				try {
					Logger.debug("<<<<<< PREROLL info RunOnUIThread");

					if ( m_playerLayout == null ) {
						Logger.error( "<<<<<< m_playerLayout is NULL. What the hell" );
						return;
					}

					m_playerLayout.pause();

					if ( m_playerLayout.isSideMenuVisible() ) {
						if (m_playerLayout.getPlayerData() != null && m_playerLayout.getPlayerData().getSideMenuType() != PlayerData.SideMenuType.CENTER) {
							m_playerLayout.getPlayerData().setSideMenuType( PlayerData.SideMenuType.CENTER );
							changeSideMenuVisibility2( PlayerData.SideMenuType.CENTER );
						}
					}

					// The content position is saved before the content layout is pushed off
					// screen; changeContentPlayer2 logs it and resets it to 0 when playback
					// resumes.
					m_contentSeek = m_playerLayout.getLastPosition();
					Logger.debug("<<<<<< CONTENT_SEEK - LAST POSITION = " + m_contentSeek);

					RelativeLayout.LayoutParams playerTranslate = ( RelativeLayout.LayoutParams ) m_contentLayout.getLayoutParams();

					int width = CNApplication.getDisplayMetrics().widthPixels;
					int height = CNApplication.getDisplayMetrics().heightPixels;

					// Pushing the content layout down by the longer screen side moves it fully off
					// screen in either orientation. On a 1080x1920 display the top margin is 1920.
					playerTranslate.topMargin = Math.max( width, height );

					m_contentLayout.setLayoutParams( playerTranslate );
					m_contentLayout.invalidate();
					m_contentLayout.requestLayout();

					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					try {
						// A failure here is only logged, and the steps below still run. If
						// m_adContainer or m_playerLayout2 is still null, the outer catch ends the
						// swap with the ad player half built.
						initPlayListPlayer2();
					} catch ( Exception e ) {
						Logger.error( e.getMessage() );
					}

					m_playerLayout.setPlayListPlayerEnabled( true );

					// A view may have only one parent. The container is detached from any earlier
					// parent before addView, which would otherwise throw.
					if ( m_adContainer != null && m_adContainer.getParent() != null ) {
						( ( ViewGroup ) m_adContainer.getParent() ).removeView( m_adContainer );
					}

					m_footerLayout.addView( m_adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );

					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					m_adContainer.setVisibility( View.VISIBLE );

					m_footerLayout.bringChildToFront( m_adContainer );

					m_adContainer.bringToFront();

					m_playerLayout2.setVisibility( View.VISIBLE );
					m_playerLayout2.showVideoSurface();
					m_playerLayout2.bringToFront();
					m_playerLayout2.resetPlayerView();

					RelativeLayout.LayoutParams adTranslate = ( RelativeLayout.LayoutParams ) m_adContainer.getLayoutParams();
					RelativeLayout.LayoutParams playerTranslate2 = ( RelativeLayout.LayoutParams ) m_playerLayout2.getLayoutParams();

					// Page mode 1 sizes the ad player to the shorter screen side, as
					// initPlayListPlayer2 chooses MINIVIEW for that mode; other modes use the
					// longer side.
					if ( getPageMode() == 1 ) {
						adTranslate.width = Math.min( width, height );
						playerTranslate2.width = Math.min( width, height );
					} else {
						adTranslate.width = Math.max( width, height );
						playerTranslate2.width = Math.max( width, height );
					}

					adTranslate.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					playerTranslate2.height = RelativeLayout.LayoutParams.MATCH_PARENT;

					adTranslate.setMargins( 0, 0, 0, 0 );
					playerTranslate2.setMargins( 0, 0, 0, 0 );

					m_adContainer.setLayoutParams( adTranslate );
					m_playerLayout2.setLayoutParams( playerTranslate2 );

					// The ad bucket is requested only after the ad player has been laid out once.
					// The listener removes itself first so it fires a single time per commercial.
					// Before API 16 only the deprecated removal method exists.
					m_playerLayout2.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
					{
						@Override
						public void onGlobalLayout()
						{
							if ( Build.VERSION.SDK_INT < 16 ) {
								Logger.debug( "removeGlobalOnLayoutListener" );
								m_playerLayout2.getViewTreeObserver().removeGlobalOnLayoutListener( this );
							} else {
								Logger.debug( "removeOnGlobalLayoutListener" );
								m_playerLayout2.getViewTreeObserver().removeOnGlobalLayoutListener( this );
							}

							String preROll = isPreRoll?"PRE":"MID";

							try {
								m_playListPlayerManager.setAdBucketCallback(m_adBucketListener);
								// The ad bucket request needs the content's key from
								// m_playerController. Any exception here, such as missing content
								// info, reverts straight to the content player.
								m_playListPlayerManager.requestAdBucket( m_playerController.getContentInfo().getMezzoKey(), preROll);
								m_playerLayout2.getToolbarController().setAdPlaying( true );
								m_playerLayout2.getToolbarController().setSeekEnabled( false );

							} catch(Exception e) {
								changeContentPlayer2();
							}

							// m_lastCmShow is stamped even if the request failed and the content
							// player was restored; stopPlayListPlayer resets it to -1.
							m_lastCmShow = System.currentTimeMillis();

						}
					} );

					if ( getPageMode() == 6 ) {
						PlayerData playerData = m_playerLayout2.getPlayerData();
						playerData.setSideMenuType( m_playerLayout.getPlayerData().getSideMenuType() );

						m_playerLayout2.setPlayerData( playerData );
						m_playerLayout2.updatePlayerLayout();
					}

					if ( m_playerLayout2.getCoverViewVisibility() == View.GONE ) {
						Logger.debug("<<<<<< CoverView visibility is GONE");
					}

					// The ad player is always forced to MID_ROLL, even when isPreRoll is true; pre
					// or mid roll is passed only as the "PRE"/"MID" bucket argument.
					if ( !m_playerLayout2.getPlayerData().getAdType().equals( PlayerData.AdType.MID_ROLL ) ) {
						PlayerData pd = m_playerLayout2.getPlayerData();
						pd.setAdType( PlayerData.AdType.MID_ROLL );
						m_playerLayout2.setPlayerData( pd );
					}

					m_playerLayout2.updatePlayerLayout();
					m_playerLayout2.resetCoverView();
					m_playerLayout2.setLoadingVisibility( View.VISIBLE );
					m_playerLayout2.getToolbarController().setTopBarVisibility( View.GONE );
					m_playerLayout2.getToolbarController().setAdMode( true );
					m_playerLayout2.requestLayout();
					m_footerLayout.invalidate();
					m_footerLayout.requestLayout();

					// false fades the content out and the ad player in; true does the reverse.
					swapPlayerAnimation(false);

				} catch ( Exception e ) {
					Logger.error("<<<<<< " + e.getLocalizedMessage() + " \n " + e.getMessage());
				}

			}
		});

	}

	private void swapPlayerAnimation(boolean mode)
	{
		if(mode) {
			m_playerLayout2.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_out ) );
			m_contentLayout.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_in ) );
		} else {
			m_contentLayout.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_out ) );
			m_playerLayout2.startAnimation( AnimationUtils.loadAnimation( this, net.cj.cjhv.gs.tving.R.anim.fade_in ) );
		}
	}

}
