package net.cj.cjhv.gs.tving.view.kids.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.dravomex.castlib.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.SideMenuType;
import com.ralromex.player.data.PlayerData.ViewMode;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.base.ActivityEvents;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.CNChannelSelector;
import net.cj.cjhv.gs.tving.view.player.mini.ClipMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.EighthTypeMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.FanViewFragment;
import net.cj.cjhv.gs.tving.view.player.mini.GeneralMovieMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.GeneralVodMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SeventhTypeMiniFragment;
import net.cj.cjhv.gs.tving.view.player.mini.SixthTypeMiniFragment;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements PlayerEventListener,
		CNNetworkStateChangeReceiver.NetworkStateListener, ActivityEvents.ActivityListener, PlayerHost {

	private TvingPlayerLayout playerLayout;
	private RelativeLayout playerContainer;
	private TvingPlayerLayout adPlayerLayout;
	private RelativeLayout overlayLayout;
	private FrameLayout adContainer;
	private boolean[] launchOptions;
	private FrameLayout castMiniFrame;
	private CNChannelSelector channelSelector;
	private MiniPlayerFragment miniController;
	private boolean detailShown;
	private View overlayView;
	private RelativeLayout coverContainer;
	private LinearLayout bottomLayout2;
	private FrameLayout adContainer2;
	private boolean backPressBlocked;
	private boolean extraButtonShown;
	private boolean fromWatchOnApp;
	private boolean useGeneralMiniPlayer;
	private CNShoppingSchedule shoppingSchedule;
	private CNPlayListView playListView;
	private CNPlayListView relatedPlayListView;
	private RelativeLayout bottomClipContainer;
	private CNBaseContentInfo contentInfo;
	private String contentCode;
	private PlayerController playerController;
	private int contentType;
	private boolean pendingResume;
	private KidsTimerTask timerTask;
	private String redirectActivity;
	private int orientation;
	private boolean channelSwitch;
	private boolean adultLocked;
	private boolean adultVerified;
	private String pendingChannelCode;
	private CastV3Manager castManager2;
	private ArrayList<CNVodInfo> vodList;
	private KidsPlayerFragment.Callback kidsPlayerCallback;

	// Shows the media route button once the first cast route appears and hides it when the last one goes.
	private class MediaRouterCallback extends MediaRouter.Callback {
		private int routeCount = 0;

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteAdded(router, info);
			// The button is added and shown only on the first route; later additions only raise
			// the count.
			if (++routeCount == 1) {
				if (CNKidsPlayerActivity.this.mediaRouteButton == null) {
					CNKidsPlayerActivity.this.addMediaRouteButton();
				}
				CNKidsPlayerActivity.this.setMediaRouteButtonVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			super.onRouteRemoved(router, info);
			// The button is hidden only when the count drops back to zero, so routes must be added
			// and removed in matching pairs for it to show correctly.
			if (--routeCount == 0) {
				CNKidsPlayerActivity.this.setMediaRouteButtonVisibility(View.GONE);
			}
		}
	}

	/**
	 * Closes every side or bottom panel that is open, not just the first one found, and returns
	 * true if any was closed so back can stop there.
	 */
	private boolean hideOpenPanels() {
    boolean panelClosed = false;
    if ( relatedPlayListView.getVisibility() == View.VISIBLE ) {
      relatedPlayListView.closeLeft();
      panelClosed = true;
    }
    if ( playListView.getVisibility() == View.VISIBLE ) {
      playListView.closeRight();
      panelClosed = true;
    }
    if ( bottomClipContainer.getVisibility() == View.VISIBLE ) {
      hideTalkArea();
      panelClosed = true;
    }
    return panelClosed;
  }

  /**
   * Types 0 and 1 place a phone call and type 2 opens the product page; any other value does
   * nothing, as does a null schedule.
   */
  private void handleShoppingAction ( int actionType ) {
	if (shoppingSchedule == null) {
		return;
	}

	String productId;
	String productBuyingLink;

	switch (actionType) {
      case 0:
      case 1:
        callShoppingNumber(actionType, shoppingSchedule);
        break;
      case 2:

        productId = "";
        productBuyingLink = "";

        // For live content the first sub product of the schedule is used; for other content the
        // product comes from the content itself, and only when it is a shopping item.
        if (contentType == 0) {
		  Logger.info( "++ smartShopping action Type : GO_SHOPPING_MALL LIVE" );
          ArrayList<CNShoppingItem> subProductInfo = shoppingSchedule.getSubProductInfoList();
          if ( subProductInfo != null && subProductInfo.size() > 0 && subProductInfo.get(0) != null ) {
            productId = subProductInfo.get(0).getProductId();
            productBuyingLink = subProductInfo.get(0).getProductBuyingLink();
          }
        } else {
		  Logger.info( "++ smartShopping action Type : GO_SHOPPING_MALL VOD" );
          if (contentInfo != null && contentInfo instanceof CNShoppingItem) {
			  productId = ((CNShoppingItem)contentInfo).getProductId();
			  productBuyingLink = ((CNShoppingItem)contentInfo).getProductBuyingLink();
          }
        }

		// With no product found the id and link stay empty, and openShoppingLink returns without
		// doing anything.
		openShoppingLink(productId, productBuyingLink);
        break;
    }
  }

  private void callShoppingNumber ( int type, CNShoppingSchedule shoppingSchedule ) {

    if (shoppingSchedule == null) {
		return;
	}

	String number = "";

	// Type 0 selects the ARS number and type 1 the inquiry number; any other type leaves the
	// number empty and nothing is dialled.
	if (type == 0) {
		number = shoppingSchedule.getCallNumberARS();
	} else if (type == 1) {
		number = shoppingSchedule.getCallNumberInquiry();
	}

    // Statistics are sent only after a number was actually dialled.
    if (TextUtils.isEmpty(number)) {
      	return;
	}

	NetworkUtil.call(this, number);

    String productId = "";
    if (shoppingSchedule.getSubProductInfoList() != null && !shoppingSchedule.getSubProductInfoList().isEmpty()) {
      if (shoppingSchedule.getSubProductInfoList().get(0) != null) {
        productId = shoppingSchedule.getSubProductInfoList().get(0).getProductId();
      }
    }

    requestShoppingStatistics2(type, productId, shoppingSchedule.getBroadcastName());
  }

  private void openShoppingLink(String productId, String productBuyingLink) {
    if (TextUtils.isEmpty(productBuyingLink)) {
      return;
    }

    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(productBuyingLink)));
    // This reads shoppingSchedule from the field, not from a parameter, so the schedule must be
    // set before a link is opened.
    requestShoppingStatistics2(2, productId,
        shoppingSchedule.getBroadcastName());
  }

  @Override
  public void onBackPressed() {
    // Back presses that arrive while another window has focus are dropped.
    if (!hasWindowFocus()) {
      return;
    }

    Logger.debug(">> onBackPressed()");
    if (this.backPressBlocked) {
      return;
    }

    boolean actionHandled = false;
	// not in portrait mode
    if (getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
      if ((actionHandled = hideOpenPanels())) {
        if (adPlayerLayout != null) {
          adPlayerLayout.setFullViewUiType(SideMenuType.CENTER);
          adPlayerLayout.updateFullViewUi();
          adPlayerLayout.refreshController();
        }
        playerLayout.setFullViewUiType(SideMenuType.CENTER);
        playerLayout.updateFullViewUi();
        playerLayout.refreshController();
      } else if (isAdultLocked()) {
        // This counts as handled, so the activity stays open after rotating.
        toggleOrientation2();
        actionHandled = true;
      } else {
        // actionHandled stays false here, so the code below still runs after finish().
        finish();  // closes current activity
      }
    } else {
      if ( channelSelector.isListExpanded() ) {
        channelSelector.collapseList();
        actionHandled = true;
      }

      // let the mini player handle the back key
      if ( ( this.miniController != null ) && ( this.miniController.handleBackPressed() == true ) ) {
        actionHandled = true;
      }

	    // if an episode list is open close it
	    if ((this.miniController != null) && (this.miniController instanceof KidsPlayerFragment)) {
		    EpisodeListAdapter adapter = ((KidsPlayerFragment)this.miniController).getEpisodeListAdapter();
		    if ((adapter != null) && (adapter.isSelectMode())) {
			    adapter.setListState( 2 );
			    adapter.setSelectMode(false);
			    adapter.notifyDataSetChanged();
			    this.bottomLayout2.setVisibility(View.GONE);
			    return;
		    }
	    }
    }

    if (!actionHandled) {
      // When opened from another app, the activity stack is cleared and the mobile network notice
      // preference is set after the default back handling.
      if (fromWatchOnApp) {
		super.onBackPressed();
        Logger.debug("----> onBackPressed() fromwatchonApp : " + fromWatchOnApp);
        PrefUtil.putBoolean("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
        ((CNApplication) getApplication()).clearActivityStack();
        return;
      }

	  boolean needsNavigate = false;

      // check redirectActivity condition
      if ( redirectActivity != null && ! redirectActivity.isEmpty() ) {
        // With a redirect target, the main screen is opened unless the portrait screen has
        // fragments stacked on it; without a target, it is opened only when this is the last
        // activity left.
        if ( !( getOrientation() == Configuration.ORIENTATION_PORTRAIT
            && getSupportFragmentManager().e() != 0 ) ) {
          needsNavigate = true;
        }
      } else {
        if ( ((CNApplication)getApplication()).getActivityCount() <= 1 ) {  //  FALSE if > 1 Activity created
          needsNavigate = true;
        }
      }

	  // navigate to main activity
      if ( needsNavigate ) {
        moveToMain();
      }
      // This runs whether or not moveToMain was called.
      super.onBackPressed();  // exits current activity
    }
  }

	private void changeSideMenuVisibility(SideMenuType sideMenuType) {
		Logger.debug(">> changeSideMenuVisibility() upType : " + sideMenuType);
		// RIGHT and LEFT each close the opposite list before opening their own and send a page
		// view and a tracking event; CENTER only closes both lists.
		if (sideMenuType == SideMenuType.RIGHT) {
			if (relatedPlayListView.getVisibility() == View.VISIBLE) {
				relatedPlayListView.closeLeft();
			}
			playListView.openRight();
			logPageView(true, "/channellist");
			AnalyticsTracker.track(this.contentType, this.contentCode + "/PL00012");
		}
		if (sideMenuType == SideMenuType.CENTER) {
			if (relatedPlayListView.getVisibility() == View.VISIBLE) {
				relatedPlayListView.closeLeft();
			}
			if (playListView.getVisibility() == View.VISIBLE) {
				playListView.closeRight();
			}
		}
		if (sideMenuType == SideMenuType.LEFT) {
			if (playListView.getVisibility() == View.VISIBLE) {
				playListView.closeRight();
			}
			relatedPlayListView.openLeft();
			logPageView(true, "/vodlist");
			AnalyticsTracker.track(contentType, contentCode + "/PL00013");
		}

		// The talk area is always hidden, whichever menu type is passed.
		if (bottomClipContainer.getVisibility() == View.VISIBLE) {
			hideTalkArea();
		}

		// A layout pass is requested on every container so the new list widths take effect
		// together.
		playListView.requestLayout();
		relatedPlayListView.requestLayout();
		playerContainer.requestLayout();
		if (overlayLayout != null) {
			overlayLayout.requestLayout();
		}
	}

	// Lays out the player views for the mini (portrait) mode.
	private void applyMiniLayout() {
		final int width = CNUtilDevice.getDisplayWidth(this);
		final int standardWidth = Math.min(width, CNUtilDevice.getDisplayHeight(this));
		// Height keeps a 16:9 frame on the shorter screen side, so rotation does not change it; a
		// 1080 x 1920 screen gives standardWidth 1080 and height 1080 * 9 / 16 = 607, with the
		// integer division rounding down.
		final int height = (standardWidth * 9) / 16;

		if ((this.playerContainer != null) && (this.playerContainer.getLayoutParams() != null)) {
			this.playerContainer.getLayoutParams().height = height;
		}
		// The null check is on playerContainer, while the height is written to playerLayout's
		// params.
		if ((this.playerContainer != null) && (this.playerLayout.getLayoutParams() != null)) {
			this.playerLayout.getLayoutParams().height = height;
		}

		if (coverContainer != null && coverContainer.getVisibility() == View.VISIBLE) {
			coverContainer.getLayoutParams().width = standardWidth;
			coverContainer.getLayoutParams().height = height;
		}

		// Layout param casts are wrapped so a container with another parent type only logs instead
		// of stopping the mini layout.
		try {
			int top = 0;
			if ((this.adPlayerLayout != null) && (this.adPlayerLayout.isPlaying())) {
				// While an ad is playing, the main player container is pushed down by at least the
				// longer screen side, so it sits below the visible area and the ad overlay stays
				// on top.
				top = Math.max(standardWidth, CNUtilDevice.getDisplayHeight(this));
			} else {
				top = 0;
			}
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)playerLayout.getLayoutParams();
			params1.width = standardWidth;
			params1.height = height;
			params1.setMargins(0, 0, 0, 0);
			playerLayout.setLayoutParams(params1);

			FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)playerContainer.getLayoutParams();
			params2.width = standardWidth;
			params2.height = height;
			params2.setMargins( 0, top, 0, 0 );
			params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			playerContainer.setLayoutParams(params2);

			playerLayout.requestLayout();
			playerContainer.requestLayout();
		} catch (Exception exptn) {
			Logger.info(exptn.getMessage());
		}

		try {
			// The ad player switches to mini view together with the main player and takes the same
			// size.
			if ((this.overlayLayout != null) && (this.adPlayerLayout != null)) {
				PlayerData pd = this.adPlayerLayout.getPlayerData();
				pd.setViewMode(ViewMode.MINIVIEW);
				pd.setFullViewUiType(SideMenuType.CENTER);
				RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)adPlayerLayout.getLayoutParams();
				params1.width = standardWidth;
				params1.height = height;
				params1.setMargins(0, 0, 0, 0);
				adPlayerLayout.setLayoutParams(params1);
				FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)this.overlayLayout.getLayoutParams();
				params2.width = standardWidth;
				params2.height = height;
				params2.setMargins(0, 0, 0, 0);
				overlayLayout.setLayoutParams(params2);
				this.adPlayerLayout.requestLayout();
				this.overlayLayout.requestLayout();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.adContainer.getLayoutParams().height = height;

		if (adContainer2 != null) {
			adContainer2.setVisibility(View.GONE);
		}

		if (castMiniFrame != null) {
			castMiniFrame.setVisibility(View.VISIBLE);
		}

		// A detail page already on show only gets its favourite and fan icons refreshed; otherwise
		// the mini player fragment is built again.
		if (detailShown) {
			if (contentInfo != null) {
				if (contentInfo instanceof CNChannelInfo) {
					try {
						CNChannelInfo channel = (CNChannelInfo)contentInfo;
						miniController.setFavorite(channel.isFavorite());
						// For a channel the fan state comes from the content it includes, and is
						// left as it was when there is none.
						changeMyChannelIconInPlayer2(channel.isFavorite());

						CNVodInfo epi = channel.getIncludingContent();
						if (epi != null) {
							miniController.setFanContent(epi.isFanContent());
							changeFanIconInPlayer2(epi.isFanContent());
						}

					} catch (Exception e) {
						Logger.info(e.getMessage());
					}
				} else {
					try {
						miniController.setFanContent(contentInfo.isFanContent());
						changeFanIconInPlayer2(contentInfo.isFanContent());
					} catch (Exception e) {
						Logger.info(e.getMessage());
					}
				}
			}
		} else {
			Logger.debug("++++++ CNPlayerActivity.changeMode2MiniPlay call initMiniPlayMode");
			initMiniPlayMode();
		}

		if (extraButtonShown) {
			setFullViewButtonVisible( false );
			showMiniViewButton();
		}

		// When something is being cast, the cast mini controller is shown, except for content type
		// 7, where it stays hidden.
		if ( AppConfig.castEnabled ) {
			// show or hide the cast mini controller while something is being cast
		    try {
				if ( castManager2 != null && castManager2.getCastSession() != null ) {
					RemoteMediaClient remoteMediaClient = castManager2.getCastSession().a();
					if ( remoteMediaClient == null ) {
						Logger.warn("-- remoteMediaClient is null");
						// These early returns end applyMiniLayout, but only after every other
						// layout step above has run.
						return;
					}

					if ( remoteMediaClient.o() || remoteMediaClient.w() || remoteMediaClient.p() ) {
						View miniContollerView = findViewById( R.id.cast_mini_controller );
						if ( miniContollerView == null ) {
							Logger.warn("-- miniControllerFragment is null");
							return;
						}
						if ( this.contentType == 7 ) {
							miniContollerView.setVisibility( View.GONE );
						} else {
							miniContollerView.setVisibility( View.VISIBLE );
						}
					}
				}
			} catch( Exception e ) {
				e.printStackTrace();
				Logger.info(e.getMessage());
			}
		}
	}

	// Handle player view full -> mini
	private void changeMode2MiniPlay() {
		Logger.debug(">> changeMode2MiniPlay()");
		if (this.playerLayout == null) {
			return;
		}

		PlayerData pd = this.playerLayout.getPlayerData();
		if (pd != null) {
			pd.setViewMode(ViewMode.MINIVIEW);
			pd.setFullViewUiType(SideMenuType.CENTER);
		}

		// Mini-Player Mode
		this.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		setRequestedOrientation(this.orientation);
		// The no-limits window flag is cleared so the mini layout stays within the system bars.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		applyMiniLayout();
	}

	@Override
	protected void onCastDeviceChanged( CastDevice newDevice ) {
		super.onCastDeviceChanged( newDevice );
	}

	// Picks the mini player fragment for the current content type and shows it below the player.
	private void initMiniPlayMode() {
		// With no content loaded no mini fragment is built, and the mini player UI is not updated
		// either.
		if (this.contentInfo == null) {
			return;
		}
		Logger.debug("++++++ initMiniPlayMode():::::m_nContentType = " + this.contentType);
		CNBaseContentInfo info = null;
		MiniPlayerFragment miniFragment = null;
		boolean reused = false;
		switch (this.contentType) {
			case 1:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralVodMiniFragment();
				} else if (launchOptions != null && launchOptions[2]) {
					// reuse a kids player fragment that is already attached
					try {
						for (Fragment fragment : getSupportFragmentManager().f()) {
							if (fragment instanceof KidsPlayerFragment) {
								miniFragment = (MiniPlayerFragment) fragment;
								reused = true;
								break;
							}
						}
					} catch (Exception e) {
					}
					if (miniFragment == null) {
						miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
					}
				} else {
					miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
				}
				setupMiniFrame();
				break;
			case 2:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralMovieMiniFragment();
				} else {
					miniFragment = new KidsMovieFragment();
				}
				setupMiniFrame();
				break;
			case 3:
				if (useGeneralMiniPlayer) {
					miniFragment = new GeneralVodMiniFragment();
				} else {
					// reuse a clip fragment that is already attached
					try {
						for (Fragment fragment : getSupportFragmentManager().f()) {
							if (fragment instanceof ClipMiniFragment) {
								miniFragment = (MiniPlayerFragment) fragment;
								reused = true;
								break;
							}
						}
					} catch (Exception e) {
					}
					if (miniFragment == null) {
						miniFragment = new ClipMiniFragment();
					}
				}
				setupMiniFrame();
				break;
			// Type 5 always builds a new kids fragment and never reuses an existing one.
			case 5:
				miniFragment = new KidsPlayerFragment(this, kidsPlayerCallback);
				setupMiniFrame();
				break;
			case 6:
				miniFragment = new SixthTypeMiniFragment();
				setupMiniFrame();
				break;
			case 7:
				miniFragment = new SeventhTypeMiniFragment();
				setupMiniFrame();
				break;
			case 8:
			case 9:
				miniFragment = new EighthTypeMiniFragment();
				setupMiniFrame();
				break;
			// Unlisted types, including 0 and 4, add no fragment, but the mini player UI is still
			// updated.
			default:
				break;
		}
		if (miniFragment != null) {
			boolean isKidsFragment = miniFragment instanceof KidsPlayerFragment;
			if (isKidsFragment) {
				info = ((KidsPlayerFragment) miniFragment).getContentInfo();
			}
			boolean isClipFragment = miniFragment instanceof ClipMiniFragment;
			if (isClipFragment) {
				info = ((ClipMiniFragment) miniFragment).getContentInfo();
			}
			if (playerController != null) {
				miniFragment.setPlayerListener(playerController.getPlayerListener());
			}
			// Only a new fragment gets content set and is placed in the bottom frame; a reused one
			// is updated only when its content differs.
			if (!reused) {
				if (pendingResume && miniFragment instanceof EighthTypeMiniFragment) {
					((EighthTypeMiniFragment) miniFragment).setPendingResume(pendingResume);
				}
				miniFragment.setContentType(this.contentType);
				miniFragment.setContentInfo(this.contentInfo);
				try {
					// The transaction is skipped when the activity is finishing or destroyed.
					if (isActivityAlive(this)) {
						FragmentManager fragmentManager = getSupportFragmentManager();
						FragmentTransaction transaction = fragmentManager.a();
						transaction.b(R.id.fl_mini_player_bottom, miniFragment);
						transaction.d();
						fragmentManager.b();
					}
				} catch (Exception e) {
				}
				// These flags are reset only when a new fragment was placed.
				detailShown = false;
				pendingResume = false;
			} else if (info != null) {
				boolean equals = info.equals(this.contentInfo);
				Logger.debug("++++++ Reload Fragment " + equals);
				if (!equals) {
					if (isKidsFragment) {
						miniFragment.setContentType(this.contentType);
						miniFragment.setContentInfo(this.contentInfo);
						((KidsPlayerFragment) miniFragment).reload();
					} else if (isClipFragment) {
						((ClipMiniFragment) miniFragment).setClipInfo((CNClipInfo) this.contentInfo);
					}
					miniFragment.setContentType(this.contentType);
					miniFragment.setContentInfo(this.contentInfo);
				}
			}
			// The mini fragment's own controller is always hidden, whether the fragment is new or
			// reused.
			miniFragment.setControllerVisibility(View.GONE);
			miniController = miniFragment;
		}
		updateMiniPlayerUi();
	}

	/**
	 * isDestroyed exists only from API 17, so older versions check finishing alone.
	 */
	private boolean isActivityAlive(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return !activity.isFinishing() && !activity.isDestroyed();
		}
		return !activity.isFinishing();
	}

	private void showFanViewFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FanViewFragment fractionFragment = new FanViewFragment();
		fractionFragment.setContentType(contentType);

		// For live content the fan view gets the channel's program, or falls back to its movie
		// with the channel code copied onto it; this assumes a live content is a channel info.
		if (contentType == 0) {
			CNVodInfo vodInfo = ((CNChannelInfo)contentInfo).getProgramInfo();
			if (vodInfo == null) {
				vodInfo = ((CNChannelInfo)contentInfo).getMovieInfo();
				((CNMovieInfo)vodInfo).setChannelCode( ((CNChannelInfo)contentInfo).getChannelCode() );
			}
			fractionFragment.setContentInfo(vodInfo);
		} else {
			fractionFragment.setContentInfo(contentInfo);
		}

		FragmentTransaction transaction = fragmentManager.a();
		transaction.setCustomAnimations(
				R.anim.anim_slide_in_right_2_left_without_alpha, R.anim.anim_slide_out_2_right_without_alpha,
				R.anim.anim_slide_in_right_2_left_without_alpha, R.anim.anim_slide_out_2_right_without_alpha);
		transaction.a(R.id.fl_mini_player_bottom, fractionFragment, "tag");
		// The fan view is put on the back stack so back removes it again and returns to the mini
		// view.
		transaction.addToBackStack((String)null);
		transaction.c();

		Logger.debug("-- entry count : " + fragmentManager.e());

		logPageView(true, "/fanview");
	}

	private void backToMiniPlayModeDefault() {
		Logger.debug(">> back2MiniPlayModeDefaultFragment()");
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.e() > 0) {
			fragmentManager.c();
		}
	}

	private void setupMiniFrame() {

		// The list is collapsed before the selector is hidden, so it does not show expanded the
		// next time the selector appears.
		if (channelSelector != null) {
			channelSelector.collapseList();
		}

		channelSelector.setVisibility(View.GONE);

		// Set mini cast controller margin
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)castMiniFrame.getLayoutParams();

		// A 0 dp top margin places the cast mini frame directly at the top of its parent.
		layoutParams.topMargin = (int)ViewUtils.dpToPx(getApplicationContext(), 0.0F);
		castMiniFrame.requestLayout();
	}

}
