package net.cj.cjhv.gs.tving.view.kids.player;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.event.ButtonClickListener;
import com.ralromex.player.event.CheckContentListener;
import com.ralromex.player.event.ContentApi;
import com.ralromex.player.event.PlayerStateListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ContainerCallback;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.PlayerHost;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNKidsPlayerActivity extends CNCastableFragmentActivity implements TvingPlayerListener, CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener, PlayerHost {


  public static final class PlaybackState {
    public String label;
    public boolean flags[];
    public int index;
  }


  private Timer mezzoLogTimer;
  private Timer progressTimer;
  private TvingPlayerLayout playerLayout;
  private TvingPlayerLayout adPlayerLayout;

  private MediaRouteButton mediaRouteButton;
  private PlayerStateListener playerStateListener;

  private ButtonClickListener buttonClickListener;

  private CheckContentListener checkContentListener;
  private SeekBar.OnSeekBarChangeListener seekBarListener;

  private ContentApi playerEventHandler;

  private Handler uiHandler;

  private static int lastRouteIndex = -1;

  private PlayerController playerController;

  private FrameLayout adContainer;

  private CastV3Manager castManager2;

  private LinearLayout adBadgeLayout;
  private TextView adLabelText;
  private TextView adNumText;

  private LinearLayout adBar;
  private MiniPlayerFragment miniController;
  private RelativeLayout coverContainer;

  private CNBaseContentInfo contentInfo;

  private CNMezzoADBucket adBucket;
  private boolean hideCoverView;
  private LinearLayout bottomLayout2;

  private String contentCode;
  private ActivityHelper adController;

  private ArrayList<CNVodInfo> vodList;
  private CNVodInfo vodInfo;

  private final int playerType;

  private int playerMode;

  private int vodIndex;

  private boolean isBlocked() { return false;
  }

  private boolean isContentBlocked(CNBaseContentInfo contentInfo) { return false;
  }


  // Sends the ad's quartile and charge tracking calls as the ad playback reaches them.
  private class MezzoLogCheckTask extends TimerTask {

    private WeakReference<TvingPlayerLayout> layoutRef;
    private WeakReference<PlayerController> controllerRef;

    private double firstQ = 0;
    private double secondQ = 0;
    private double thirdQ = 0;
    private String firstQApi;
    private String midQApi;
    private String thirdQApi;

    private double chargeTime;
    private String chargeApi;

    private double skipTime;

    private double cmTime = 0;

    private boolean firstQSent = false;
    private boolean secondQSent = false;
    private boolean thirdQSent = false;
    private boolean chargeSent = false;

    private boolean logEnabled = false;

    public MezzoLogCheckTask(CNMezzoADInfoDetail detail
            , TvingPlayerLayout layout
            , PlayerController controller
            , boolean enabledLog) {

      // Weak references keep this timer task from holding the player views and controller alive
      // after the activity releases them.
      layoutRef = new WeakReference<TvingPlayerLayout>(layout);
      controllerRef = new WeakReference<PlayerController>(controller);

      // The quartile marks are derived in seconds from the ad length, matching the position which
      // is converted from milliseconds below.
      cmTime = detail.getCmTime();

      firstQ = cmTime / 4;
      secondQ = cmTime / 4 * 2;
      thirdQ = cmTime / 4 * 3;

      firstQApi = detail.getFirstQAPI();
      midQApi = detail.getMidQAPI();
      thirdQApi = detail.getThirdQAPI();

      chargeTime = detail.getChargeTime();
      chargeApi = detail.getChargeAPI();

      skipTime = detail.getSkip();

      logEnabled = enabledLog;
    }

    @Override
    public void run() {
      // Runs under the task's own lock so a run cannot overlap another call that locks the same
      // task.
      synchronized (this) {
        if (layoutRef == null || controllerRef == null) {
          Logger.debug("<<<<<< Invalid Player Reference during Log Check.");
          return;
        }
        try {
          TvingPlayerLayout layout = layoutRef.get();
          PlayerController controller = controllerRef.get();

          // Skips the tick silently once either referenced object has been collected.
          if (layout == null || controller == null) return;

          double currentPosition = 0;
          // A failed position read leaves the position at 0, so only marks near zero can match on
          // that tick.
          try {
            currentPosition = (double) layout.getCurrentPosition() / 1000;
          } catch (Exception ex) {
            Logger.error(ex.getMessage());
          }

          // Each quartile fires once, only while the ad is playing and only when a timer tick
          // lands within 0.2 s of it; a tick that skips past the window never sends that quartile.
          // With a 30 s ad the marks are 7.5, 15 and 22.5 s.
          if (firstQ - 0.2 <= currentPosition && currentPosition <= firstQ + 0.2 && layout.isPlaying() && !firstQSent) {
            Logger.debug("<<<<< MezzoLog FirstQ Api Send");
            Logger.debug("<<<<< MezzoLog SKIP TIME : " + skipTime);

            controller.sendLog(firstQApi);
            firstQSent = true;
          } else if (secondQ - 0.2 <= currentPosition && currentPosition <= secondQ + 0.2 && layout.isPlaying() && !secondQSent) {
            Logger.debug("<<<<< MezzoLog SecondQ Api Send");
            controller.sendLog(midQApi);
            secondQSent = true;
          } else if (thirdQ - 0.2 <= currentPosition && currentPosition <= thirdQ + 0.2 && layout.isPlaying() && !thirdQSent) {
            Logger.debug("<<<<< MezzoLog ThirdQ Api Send");
            controller.sendLog(thirdQApi);
            thirdQSent = true;
          }


          // The charge log uses a wider window of 0.3 s and does not require the ad to be playing,
          // so it can fire while paused on the charge point.
          if (chargeTime - 0.3 <= currentPosition && currentPosition <= chargeTime + 0.3 && !chargeSent) {
            Logger.debug("<<<<< MezzoLog Charge Log Api Send");
            controller.sendLog(chargeApi);
            chargeSent = true;
          }

          // Once the position is within 0.3 s of the ad length the shared mezzo timer is stopped
          // from inside its own task; the field is cleared so the activity sees no timer running.
          if (cmTime - 0.3 <= currentPosition) {
            if (mezzoLogTimer != null) {
              mezzoLogTimer.purge();
              mezzoLogTimer.cancel();
              mezzoLogTimer = null;
            }
          }

        } catch (Exception ex) {
          Logger.error(ex.getMessage());
        }
      }
    }

  }

  /**
   * Counts played content seconds and signals the UI handler when the preroll or midroll point is
   * reached, with 0 for preroll and 1 for midroll.
   */
  private class PrerollProgressTask extends TimerTask {

    private WeakReference<TvingPlayerLayout> layoutRef;
    private int preroll;
    private int mid;

    private long progress = 0;

    public PrerollProgressTask(TvingPlayerLayout layout, int preroll, int midroll) {
      this.layoutRef = new WeakReference<TvingPlayerLayout>(layout);
      this.preroll = preroll;
      this.mid = midroll;
    }

    @Override
    public void run() {
      if (layoutRef == null) return;
      final TvingPlayerLayout layout = layoutRef.get();

      if (layout != null && layout.isPlaying() && layout.getPlayerData() != null
              && layout.getPlayerData().getContentType() != PlayerData.ContentType.AD) {
        // The counter counts one per tick, so it equals seconds of content played only if the task
        // is scheduled once per second; it only advances while content, not an ad, is playing.
        progress++;
        int progressSec = (int) progress;

        Logger.debug("<<<<<< progress : " + progressSec + ", PRE : " + preroll + ", MID : " + mid);

        // Shows the ad notice during the last 5 seconds before the preroll point, and 5 seconds
        // before each midroll multiple. With mid = 600 the notice appears at 595, 1195 and so on.
        if ((preroll > progressSec && preroll - progressSec <= 5) ||
                (mid != 0 && (progressSec + 5)  % mid == 0)) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adLabelText.setText(getString(R.string.ad_noti_text));

              if (layout.isControllerShowing()) {
                showControls();
              } else {
                hideControls(layout);
              }

              adBar.setVisibility(View.VISIBLE);
              adLabelText.setVisibility(View.VISIBLE);
            }
          });
        }

        // The preroll point is checked first, so when it is also a midroll multiple only the
        // preroll message is sent.
        if (progressSec > 0 && progressSec == preroll) {
          postMessage("showPreroll");
          uiHandler.sendEmptyMessage(0);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.GONE);
              adLabelText.setVisibility(View.GONE);
            }
          });
        } else if (progressSec > 0 && mid > 0 && progressSec % mid == 0) {
          postMessage("showMidRoll");
          uiHandler.sendEmptyMessage(1);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.GONE);
              adLabelText.setVisibility(View.GONE);
            }
          });
        }

      } else if (castManager2 == null) {
        Logger.debug("-- mCastV3Manager is null");
        return;
      }
    }
  }

  // Counts the seconds of an ad and shows either the time left until it can be skipped
  // or the time left until the content starts.
  private class SkipCountdownTask extends TimerTask {

    private int delay = -1;
    private int preroll = -1;
    private int remaining;
    private int elapsed = 0;
    private boolean showSkip;

    public SkipCountdownTask(int skipSec, int prerollSec, boolean showSkip) {
      this.delay = skipSec;
      this.preroll = prerollSec;
      this.showSkip = showSkip;
    }

    public void setSkipDelay(int skipDelay) {
      this.delay = skipDelay;
    }


    @Override
    public void run() {
      final TvingPlayerLayout layout = adPlayerLayout;
      if (layout != null && layout.isPlaying()) {

        elapsed = elapsed + 1;
        final int progress = elapsed;

        Logger.debug("<<<<< PlayListSkipRemainTimer ");

        if (delay > 0) {

          // The countdown includes zero: with a delay of 5 the ticks show 5, 4, 3, 2, 1, 0 and the
          // sixth tick after that switches to the skip label.
          remaining = delay - progress + 1;
          if (remaining >= 0) {

            runOnUiThread(new Runnable() {
              @Override
              public void run() {

                adBar.setVisibility(View.VISIBLE);
                adLabelText.setVisibility(View.VISIBLE);

                if (layout.isControllerShowing()) {
                  showControls();
                } else {
                  hideControls(layout);
                }

                if (layout.getPlayerData() != null
                        && layout.getPlayerData().isAdBadgeEnabled()) {
                  if (adBadgeLayout.getVisibility() != View.VISIBLE) {
                    adBadgeLayout.setVisibility(View.VISIBLE);
                    adBadgeLayout.bringToFront();
                  }
                } else {
                  adBadgeLayout.setVisibility(View.GONE);
                }

                String noti = remaining + "\ucd08 \ud6c4 SKIP";
                SpannableStringBuilder spannable = new SpannableStringBuilder(noti);

                // The highlighted span covers the digits of the number, so it assumes the value is
                // below 100.
                int length = (remaining >= 10) ? 2 : 1;

                final int titleColor = ContextCompat.getColor(getApplicationContext(), R.color._FFBF00);

                spannable.setSpan(new ForegroundColorSpan(titleColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                adLabelText.setText(spannable);
              }
            });
          } else {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
              // From here every later tick posts this again and sets a new click listener; the
              // skip action resets the playlist state.
              adLabelText.setText("SKIP");

              adBar.setClickable(true);

              adBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  resetPlayListState();
                }
              });
              }
            });
          }
        } else if (delay < 0 && preroll > 0) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              adBar.setVisibility(View.VISIBLE);
              adLabelText.setVisibility(View.VISIBLE);

              if (layout.isControllerShowing()) {
                showControls();
              } else {
                hideControls(layout);
              }

              if (adBadgeLayout.getVisibility() != View.VISIBLE
                      && layout.getPlayerData() != null
                      && layout.getPlayerData().isAdBadgeEnabled()) {
                adBadgeLayout.setVisibility(View.VISIBLE);
                adBadgeLayout.bringToFront();
              }

              // The ad numbers are listed only when more than one preroll ad exists; the played
              // index is zero based, so index 0 highlights the number 1.
              int adNums = (adBucket != null) ? adBucket.getMaxPrerollIndex() : 0;
              if (adNums > 1) {
                adNumText.setVisibility(View.VISIBLE);

                int index = adBucket.getPlayedPreRollIndex();

                StringBuilder builder = new StringBuilder();
                builder.append("\uad11\uace0\uc911");
                for (int i = 1; i < (adNums + 1); i++) {
                  builder.append(" " + i);
                }

                // indexOf finds the first match, so with ten or more ads the digit for a number
                // such as 1 can match inside 10, and only one character is highlighted.
                int start = builder.indexOf("" + (index + 1));

                SpannableStringBuilder spannable = new SpannableStringBuilder(builder);

                final ForegroundColorSpan titleColor = new ForegroundColorSpan
                        (ContextCompat.getColor(getApplicationContext(), R.color._FFBF00));

                spannable.setSpan(titleColor, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                adNumText.setText(spannable);
              }

              String noti = (preroll + 1) + "\ucd08 \ud6c4 \uc7ac\uc0dd";
              SpannableStringBuilder spannable = new SpannableStringBuilder(noti);

              // The highlighted span covers 1 to 3 digits of the value shown, which is the count
              // plus one.
              int length = (preroll + 1 >= 100) ? 3 : (preroll + 1 >= 10) ? 2 : 1;
              final int titleColor = ContextCompat.getColor(getApplicationContext(), R.color._FFBF00);

              spannable.setSpan(new ForegroundColorSpan(titleColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              adLabelText.setText(spannable);
            }
          });
          // Decremented once per playing tick; when it reaches 0 this branch stops showing
          // anything.
          preroll--;
        }
      }
    }
  }

  /**
   * Pauses playback when the kids time limit expires and shows a dialog with no cancel button;
   * confirming it finishes the activity.
   */
  private class TimeLimitTask extends TimerTask implements DialogResultListener {

    private Handler handler;
    private Date startTime;

    public TimeLimitTask() {
      handler = new Handler(getMainLooper());
      startTime = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean cancel() {
      return super.cancel();
    }

    @Override
    public void run() {
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (playerLayout != null) {
            if (playerLayout.isPlaying()) {
              playerLayout.pause();
            }
          }

          Activity activity = CNKidsPlayerActivity.this;
          // The pause happens even when the activity is finishing, but the dialog is not shown
          // then, since showing it on a dead activity would fail.
          if (activity.isFinishing() || activity.isDestroyed()) return;

          // Copies the configured play time into the available time value before the dialog is
          // shown.
          PrefUtil.putInt("PREF_KIDS_PLAY_TIME_ABLE", PrefUtil.getInt("PREF_KIDS_PLAY_TIME", 0));

          String message = getString(R.string.kids_auto_limited_time_expired);

          CNConfirmDialog dialog = new CNConfirmDialog(CNKidsPlayerActivity.this, R.style.CNDialog);

          dialog.setContentView(View.inflate(activity, R.layout.layout_dlg_confirm, null));
          dialog.setDialogResultListener(TimeLimitTask.this);
          dialog.setRequestCode(0);
          dialog.setMessage(message);
          dialog.setConfirmText(activity.getString(R.string.kids_ok));

          dialog.hideCancelButton();
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
        }
      });
    }

    @Override
    public void onDialogResult(int requestId, int result) {
      handler.post(new Runnable() {

        @Override
        public void run() {
          finish();
        }
      });

    }
  }

  /**
   * Counts the routes seen so the cast button is added and shown on the first route and the
   * toolbar hidden when the last one is removed.
   */
  private class RouteCallback extends MediaRouter.Callback {

    private int routeCount = 0;

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
      super.onRouteAdded(router, info);

      // A route change only matters on the move between none and one, so additions beyond the
      // first do nothing.
      if (++routeCount == 1) {
        if (mediaRouteButton == null) {
          addMediaRouteButton();
        }
        setToolbarVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
      super.onRouteRemoved(router, info);

      if (--routeCount == 0) {
        setToolbarVisibility(View.GONE);
      }
    }
  }

  private void releaseListeners() {
    if (player != null) {
      player.release();
      if (miniController != null && miniController instanceof KidsCastController) {
        ((KidsCastController) miniController).release();
      }
    }
  }

  @Override
  public void setPlayer(ContainerCallback ctnCallback) {
    this.player = ctnCallback;
  }

  /**
   * Only acts when the mini controller is the kids player fragment. A result of 0 keeps the items
   * the fragment reports playable and plays them or adds them to the list; if none remain a short
   * toast is shown.
   */
  private void confirmUnpurchasedItems(final ArrayList<CNVodInfo> purchasedItems, final int selButton) {
    if (miniController == null || !(miniController instanceof KidsPlayerFragment)) return;

    showConfirmDialog(this
            , (selButton != R.id.tv_add_mamatv) ?
                    R.string.kids_unpurchased_item_included
                    : R.string.kids_mama_unpurchased_item_included
            , new DialogResultListener() {
              @Override
              public void onDialogResult(int requestId, int result) {
                if (result == 0) {
                  KidsPlayerFragment fragment = (KidsPlayerFragment) miniController;

                  ArrayList<CNVodInfo> pendingItems = new ArrayList<CNVodInfo>();

                  for (CNVodInfo vodInfo : purchasedItems) {
                    if (!fragment.isPlayable(vodInfo)) continue;
                    pendingItems.add(vodInfo);
                  }

                  if (pendingItems.size() > 0) {
                    switch (selButton) {
                      case R.id.tv_select_play:
                        // The playlist becomes a copy of the filtered items, and playback restarts
                        // from its first item.
                        vodList = (ArrayList<CNVodInfo>) pendingItems.clone();

                        resetCover();

                        playVodAt(0);

                        EpisodeListAdapter adapter = fragment.getEpisodeAdapter();
                        if (adapter != null) {
                          adapter.setMode(2);
                          adapter.setSelectMode(false);
                          adapter.notifyDataSetChanged();

                          bottomLayout2.setVisibility(View.GONE);
                        }

                        break;
                      case R.id.tv_add_mamatv:
                        fragment.addToMamaTv();
                        break;
                      default:
                        break;
                    }
                  } else {
                    String errMsg = null;
                    switch (selButton) {
                      case R.id.tv_select_play:
                        errMsg = "\uc7ac\uc0dd\ud560 \ubaa9\ub85d\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
                        break;
                      case R.id.tv_add_mamatv:
                        errMsg = "\ub9c8\ub9c8TV \uc5d0 \ucd94\uac00\ud560 \ubaa9\ub85d\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
                        break;
                      default:
                        break;
                    }
                    Toast.makeText(CNKidsPlayerActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                  }
                }
              }
            });
  }


  /**
   * Starts content when no ad layer exists; otherwise resumes a paused ad or starts the ad bucket,
   * at the saved route index if one is above 0. That index is used once and then cleared.
   */
  private void startPlayback3() {
    try {
      if (adPlayerLayout == null) {
        Logger.debug("<<<<<< CNPlayerActivity.onStart Contnet Started.");
        playerLayout.start();
      } else {
        Logger.debug("<<<<<< CNPlayerActivity.onStart CM Started.");

        if (adPlayerLayout.isPlaying()) return;

        if (adPlayerLayout.isPaused()) {
          adPlayerLayout.start();
        } else {
          if (adBucket == null) return;

          if (lastRouteIndex > 0) {
            playerController.playAd(adBucket, lastRouteIndex);
            lastRouteIndex = -1;
          } else {
            playerController.playAd(adBucket);
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      changeContentPlayer3(false);
      playerLayout.start();
    }
  }


  private int getPlaylistIndex() { return vodIndex; }
  private int getPlaylistSize() { return (vodList == null) ? 0 : vodList.size();  }
  /**
   * Returns null for a missing list or an index past the end; a negative index is not checked and
   * will throw.
   */
  private CNVodInfo getPlaylistItem(int index) {
    if (vodList == null) return null;

    int size = vodList.size();
    if (size > 0 && index < size) {
      return vodList.get(index);
    }
    return null;
  }


  @Override
  public String getAction4Revert() { return "net.cj.cjhv.gs.tving.PLAYER"; }

}
