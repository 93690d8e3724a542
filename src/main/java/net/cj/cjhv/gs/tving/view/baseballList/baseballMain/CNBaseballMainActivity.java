package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.BroadcastReceiver;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.listener.PlayerClickListener;
import com.ralromex.player.listener.PlayerEventListener;
import com.ralromex.player.listener.PlayerStateListener;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseballTeamDataInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.cache.CacheManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.component.BaseballItemView;
import net.cj.cjhv.gs.tving.view.baseballList.component.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.component.LogoListView;
import net.cj.cjhv.gs.tving.view.baseballList.skObserver.CNAlarmChangeReceiver;
import net.cj.cjhv.gs.tving.view.main.WorkaroundNestedScrollView;
import net.cj.cjhv.gs.tving.view.player.AdBucketCallback;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;

/**
 * Baseball main screen combining the player, ad playback, schedule and team tabs; it listens for
 * network state changes and activity callbacks.
 */
public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener, ActivityCallbacks.ActivityListener {

    /**
     * Notified with the index of the tab item chosen in the app bar.
     */
    public interface AppBarListener {
        void onItemSelected(int idx);
    }

    // Dispatches an API response to the matching result handler by request code
    private class ResponseHandler extends CNJsonParser.CNParserListener {
        /**
         * Starts at -1 so a handler used before setCode matches no case in onMessage and its
         * response is ignored.
         */
        private int m_nWhat = -1;

        /**
         * Must be called before the request is sent, since onMessage reads the code only when the
         * response arrives; one handler carries one code at a time, so reusing it for another
         * request changes where earlier pending responses go.
         */
        public void setCode(int what) {
            m_nWhat = what;
        }

        @Override
        public void onMessage(Object data) {
            // The activity may already be finishing when a response arrives; handling it then
            // would touch views and state that are being torn down, so the result is dropped.
            if (isFinishing()) return;

            // Codes other than 1000 and 1001 fall through with no handling.
            switch (m_nWhat) {
                case 1000:
                    handleFirstResult(data);
                    break;
                case 1001:
                    handleSecondResult(data);
                    break;
            }
        }
    }

    private String mMbsChId;
    private String mMbsYear;
    private boolean mIsFavorite;
    private boolean mIsLive;
    private BannerDataManager mBannerDataMgr;
    private ResponseHandler mBaseMainHandler;
    private CNBaseContentInfo mCurContentInfo;
    private LinearLayout mCtrValidLayout;
    private PlayerController mPlayerMgr;
    private CNPlayListView mLeftPlayListView;
    private CNPlayListView mSideMenuListView;
    private boolean bLeftPlayList;
    private boolean[] mTabSelectedStates;
    private FrameLayout mMediaFrame;
    private LinearLayout mContentLayout;
    private LinearLayout mControllerLayout;
    private PlayerController mAdPlayerController;
    private TvingPlayerLayout mPlayLayout;
    private RelativeLayout mFooterFrameLayout;
    private RelativeLayout mAdRootPlayerLayout;
    private RelativeLayout mAdPlayerLayoutRelativeLayout;
    private String mCurContentId;
    private String mCurPlayUrl;
    private boolean mIsGoingToFinish;
    private boolean mPlayerReady;
    private ActivityCallbacks activityCallbacks;
    private CNNetworkStateChangeReceiver mNetworkStateReceiver;
    private CNAlarmChangeReceiver mSkObserverAlarmBroadcastReceiver;
    private LinearLayout mSubTabAppBar;
    private AppBarLayout mAppBar;
    private CNBaseBallSchedulesInfo mBBSchedules;
    private ArrayList<CNScheduleInfo> mSchedules;
    private ArrayList<CNBroadcastInfo> mBroadcastInfos;
    private ArrayList<CNBaseballTeamDataInfo> mTeamDataList;
    private CacheManager mCacheMgr;
    /**
     * Uses boxed Boolean, so entries may be null until assigned, unlike the primitive
     * mTabSelectedStates.
     */
    private Boolean[] mTeamSelections;
    private BaseballTab[] mItemViews;
    private LogoListView mLogoListView;
    private WorkaroundNestedScrollView mScrollView;
    private TextView mAdDisplayTextView;
    private TextView mAdTimeTextView;
    protected CNJsonParser mDataReqMgr;
    private final String TAG;
    private final int MODE_LIVE;
    private final int MODE_VOD;
    private final String STR_URL_CHANNEL;
    private int mGaNum;
    private boolean mIsChecked;
    private String mScheduleId;
    private boolean mStartAutoPlay;
    private CastHelper mCastHelper;
    private String mCastingContentId;
    private String mCastingAlbumName;
    private boolean mIsVODChangedToLive;
    private boolean isShowSideMenu;
    private int mReloadScoreCount;
    private boolean mIsAdLoadError;
    /**
     * Separate timers for periodic updates, the ad countdown and refresh, so each can be cancelled
     * on its own.
     */
    private Timer mUpdateTimer;
    private Timer mAdCountTimer;
    private Timer mRefreshTimer;
    private long mAdPlayingTime;
    private final int DELAY_AD_FINISH_DISPLAY;
    private final int INTERVAL_ITEM_LAYOUT_ANIMATION;
    private final int DELAY_AUTO_HIDE_TOOLBAR;
    private final int MAX_SCORE_COUNT;
    private final int DELAY_SWITCH_POLLING_INTERVAL_BASETIME;
    private int mADCounts;
    private CNMezzoADBucket mADBucket;
    private int mPlayedCount;
    /**
     * Atomic so a check-and-set on the ad request flag can be done in one step when it is touched
     * from more than one thread.
     */
    private AtomicBoolean mIsAdPlaybackRequested;
    private boolean mIsAllADPlayed;
    private NestedScrollView.b scrollChangeListener;
    private com.brilavik.cjenm.d.b mMezzoAdListener;
    private ResultCallback<String> mResultCallback;
    private PlayerEventListener mPlayerEventListener;
    private PlayerController.Listener mPlayerListener;
    private PlayerClickListener mOnClickListener;
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener;
    private CNBaseballMainActivity.AppBarListener onBaseMainListener;
    private CacheManager.Listener mCacheListener;
    private BroadcastReceiver mAlarmBroadcastReceiver;
    private PlayerStateListener mPlayerStateListener;
    private BaseballItemView.Listener mItemListener;
    private CastHelper.Listener mCastListener;
    private PlayerController.Listener mAdPlayerListener;
    private AdBucketCallback mAdBucketCallback;
    /**
     * Handler pairs split work between the UI thread and a background thread; views are to be
     * touched only through mUIHandler.
     */
    private Handler mUIHandler;
    private Handler mBgHandler;
}
