/*
 * Builds the player fragment that matches a content type taken from a launch bundle, and gives
 * every such fragment shared gates before playback or purchase. createFragment reads TYPE, CODE
 * and an optional HISTORY_PATH, picks the subclass and hands it the whole bundle as arguments.
 * checkPermission tests login, self-verification and age state, and when a test fails it opens the
 * matching dialog. Those dialogs call back into the private methods that open the login screen or
 * an auth web page. moveToBilling and startBillingActivity run that check before opening the
 * purchase web page, and the notify methods forward player events to MainActivity when it hosts
 * the fragment.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import com.ralromex.web.legacy.ScaleupWebActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.AdultPermission;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipPlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.live.LivePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieChannelFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MoviePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodPlayerFragment;

public class BasePlayerFragment extends BaseScaleupFragment {

    /**
     * Static, so it is shared by all player fragments. createFragment clears it on every call, so
     * a bundle without HISTORY_PATH leaves it empty rather than keeping the previous path.
     */
    public static String historyPath = "";

    /**
     * State codes for subclasses; none of the methods here read them.
     */
    protected final int stateIdle = 0;
    protected final int stateActive = 1;
    protected final int stateDone = 2;


    /**
     * Returned by getContentContainer. Nothing here assigns it, so it stays null until a subclass
     * sets it.
     */
    protected ViewGroup contentContainer = null;


    /**
     * Returns null when the bundle is missing or lacks TYPE or CODE. CODE is only checked for
     * presence here; the subclass reads it later through its arguments. TYPE must be the exact
     * name of a ContentType constant, because valueOf does the lookup. Example: TYPE "VOD" yields
     * a VodPlayerFragment whose arguments are this same bundle.
     */
    public static BasePlayerFragment createFragment(Bundle extras) {
        // Cleared first, so even a call that returns null drops the path left by an earlier call.
        historyPath = "";

        if (extras == null) {
            return null;
        }

        if (!extras.containsKey("TYPE")) {
            return null;
        } else if (!extras.containsKey("CODE")) {
            return null;
        }

        if (extras.containsKey("HISTORY_PATH")) {
            historyPath = extras.getString("HISTORY_PATH");
        }

        ContentType type = ContentType.valueOf(extras.getString("TYPE"));

        BasePlayerFragment fragment = null;
        switch (type) {
            case LIVE:
                fragment = new LivePlayerFragment();
                break;
            case VOD:
                fragment = new VodPlayerFragment();
                break;
            case CLIP:
                fragment = new ClipPlayerFragment();
                break;
            case MOVIE:
                fragment = new MoviePlayerFragment();
                break;
            case MOVIE_CHANNEL:
                fragment = new MovieChannelFragment();
                break;
            case MUSIC:
                fragment = new MusicPlayerFragment();
                break;
        }
        // The whole bundle is passed so the subclass can read CODE and any other extras from
        // getArguments.
        fragment.setArguments(extras);

        return fragment;
    }


    /**
     * Detaches this fragment through the host activity's fragment manager. It does nothing once
     * the fragment is no longer attached to an activity.
     */
    protected void removeSelf() {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }

        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }


    /**
     * Shown when adult content is requested without login. Only dialog result 3 leads on to the
     * login screen; any other result just closes the dialog.
     */
    public void showAdultLoginDialog() {
        DialogFactory.show(getActivity(), 3, 1, getString(R.string.dialog_description_need_adult_login), "취소", "로그인", false, 0, false, new DialogResultListener() {
            @Override
            public void onDialogResult(int type, int extra) {
                switch (extra) {
                    case 3:
                        openLoginActivity();
                        break;
                }
            }
        });
    }


    /**
     * Shown to a logged-in user who has not passed adult verification. Result 65 opens the adult
     * auth web page.
     */
    public void showAdultVerifyDialog() {
        DialogFactory.show(getActivity(), 68, 1, getResources().getString(R.string.dialog_description_adult_contents_verify), "취소", "확인", false, 0, false, new DialogResultListener() {
            @Override
            public void onDialogResult(int type, int extra) {
                switch (extra) {
                    case 65:
                        openAdultAuthPage();
                        break;
                }
            }
        });
    }


    /**
     * The same prompt as showLoginPrompt, with the default description and the default left button
     * text.
     */
    public void showLoginDialog() {
        showLoginPrompt(R.string.dialog_description_need_login, "");
    }


    /**
     * An empty or null buttonLeft falls back to the default left label. As in
     * showAdultLoginDialog, result 3 opens the login screen.
     */
    public void showLoginPrompt(int description, String buttonLeft) {
        DialogFactory.show(getActivity(), 3, 1, getString(description), TextUtils.isEmpty(buttonLeft) ? "취소" : buttonLeft, "로그인", false, 0, false, new DialogResultListener() {
            @Override
            public void onDialogResult(int type, int extra) {
                switch (extra) {
                    case 3:
                        openLoginActivity();
                        break;
                }
            }
        });
    }


    /**
     * Asks a logged-in user who is not self-verified to verify. Result 18 opens the self-auth web
     * page.
     */
    public void showConfirmDialog() {
        DialogFactory.show(getActivity(), 18, 1, getResources().getString(R.string.dialog_description_confirm2), "취소", "확인", false, 0, false, new DialogResultListener() {
            @Override
            public void onDialogResult(int type, int extra) {
                switch (extra) {
                    case 18:
                        openSelfAuthPage();
                        break;
                }
            }
        });
    }


    /**
     * Only 14 selects the under-14 message. Any other value, such as the 19 that checkPermission
     * passes, selects the under-19 purchase message. The dialog has one button and no listener.
     */
    public void showAgeRestrictionDialog(int limitaion) {
        int resId = (limitaion == 14) ? R.string.dialog_description_udner_14age : R.string.dialog_description_udner_19age_for_purchase;

        DialogFactory.show(getActivity(), 16, 0, getResources().getString(resId), "확인", "", false, 0, false);
    }


    /**
     * Both auth pages load the same URL from AppConfig and differ only in the title and setPage
     * extras the web activity receives. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
     * existing ScaleupWebActivity in the task.
     */
    private void openSelfAuthPage() {
        String strURL = AppConfig.getAuthUrl("tvingapp");
        final Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        intent.putExtra("setURL", strURL);
        intent.putExtra("setTitle", "사용자 인증");
        intent.putExtra("setPage", "selfComfirm");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }


    private void openAdultAuthPage() {
        String strURL = AppConfig.getAuthUrl("tvingapp");
        final Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        intent.putExtra("setURL", strURL);
        intent.putExtra("setTitle", getResources().getString(R.string.setting_adult_auth));
        intent.putExtra("setPage", "adultComfirm");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }


    /**
     * Skipped when the fragment has no context. The result returns to this fragment under request
     * code 10000, and the RedirectActivity extra is fixed to VodPlayerActivity whatever the
     * subclass is.
     */
    protected void openLoginActivity() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), MyLoginActivity.class);
            intent.putExtra("RedirectActivity", "VodPlayerActivity");
            startActivityForResult(intent, 10000);
        }
    }


    /**
     * Chooses the purchase page, then always runs the permission check through
     * startBillingActivity with request code 1018. Type 2 picks buy_vod unless the content's
     * billing package IDs contain 338723, which picks buy_vodList; every other type picks
     * buy_vodList. Example: type 2 with no package list gives buy_vod, and type 1 gives
     * buy_vodList.
     */
    public void moveToBilling(int type, String code, CNBaseContentInfo content) {
        Boolean b_isNewBillingPanel = false ;

        // A null content or a null package list leaves the flag false, so type 2 then falls to
        // buy_vod.
        if( type == 2 && content != null && content.getBillingPackageIDs() != null )
        {
            b_isNewBillingPanel = content.getBillingPackageIDs().contains("338723");
        }

        String str_buyAPI = type == 2 ?
                b_isNewBillingPanel ?
                        "buy_vodList" : "buy_vod" : "buy_vodList" ;

        startBillingActivity(code, content, true, str_buyAPI, 1018);
    }


    /**
     * When isCheckPermission is true, a failed check returns early, and the dialog that
     * checkPermission opened is the only outcome. The code sent as strCode depends on its first
     * letter and the content class. The web page's result returns under nActivityResult.
     */
    protected void startBillingActivity(String strCode, CNBaseContentInfo content, boolean isCheckPermission, String strBillingPageType, int nActivityResult) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermission);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        if (isCheckPermission) {
            if (!checkPermission(content, 1)) {
                return;
            }
        }

        Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
        intent.putExtra("setTitle", getString(R.string.purchase));

        CNVodInfo vodInfo;
        // Example: a code starting with S, with a CNVodInfo whose episode code is set, sends the
        // episode code. If that episode code is null, the P branch cannot match either, so strCode
        // itself is sent.
        if (strCode.startsWith("S") && content instanceof CNVodInfo && (vodInfo = (CNVodInfo) content).getEpisodeCode() != null) {    // S로 시작하는 코드는 에피소드 코드 사용
            intent.putExtra("strCode", vodInfo.getEpisodeCode());
        } else if (strCode.startsWith("P") && content instanceof CNVodInfo) { // P로 시작하는 코드는 컨텐츠 코드 사용
            intent.putExtra("strCode", content.getContentCode());
        } else {
            intent.putExtra("strCode", strCode);
        }

        intent.putExtra("setPage", strBillingPageType);

        startActivityForResult(intent, nActivityResult);
    }


    /**
     * Returns false for null content. Check type 0 only guards adult content: it needs login, then
     * adult verification, and lets everything else pass. Any other type needs login,
     * self-verification and an age over 14; type 1 also needs adult verification for adult
     * content. Each failure shows one dialog and returns false. Example: type 1, logged in,
     * self-verified, over 14, adult content but not adult-verified shows the 19 restriction dialog
     * and returns false.
     */
    protected boolean checkPermission(CNBaseContentInfo content, int nCheckType) {
        if (null != content) {
            if (nCheckType == 0) {
                if (content.isForAdult()) {
                    if (!LoginManager.isLoggedIn()) {
                        showAdultLoginDialog();
                        return false;
                    } else if (!AdultPermission.isAdultVerified()) {
                        showAdultVerifyDialog();
                        return false;
                    }
                }
            } else {
                // Starts false, so every branch except the over-14 one ends in a refusal.
                boolean bPermit = false;
                if (!LoginManager.isLoggedIn()) {
                    if (content.isForAdult()) {
                        showAdultLoginDialog();
                    } else {
                        showLoginDialog();
                    }
                } else if (!LoginManager.isSelfVerified()) {
                    showConfirmDialog();
                } else {
                    if (AdultPermission.isOver14()) {
                        bPermit = true;
                    } else {
                        showAgeRestrictionDialog(14);
                    }
                }

                // 결제(1)인 경우 성인 콘텐츠는 성인 인증 여부도 확인
                if (nCheckType == 1 && bPermit) {
                    if (content.isForAdult()) {
                        if (!AdultPermission.isAdultVerified()) {
                            showAgeRestrictionDialog(19);
                            bPermit = false;
                        }
                    }
                }
                return bPermit;
            }
            return true;
        }
        return false;
    }


    /**
     * Does nothing when detached or when hosted by another activity. Exceptions from the host's
     * handler are caught and printed, so player code keeps running.
     */
    public void notifyMainActivity(int action, String where) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            try {
                ((MainActivity) getActivity()).onPlayerEvent(action, where);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forwards the same way as notifyMainActivity, but to onPlayerStateEvent with an empty second
     * argument.
     */
    public void notifyMainActivityState(int action, String where, int videoType, boolean isDisableAutoPlay) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            try {
                ((MainActivity) getActivity()).onPlayerStateEvent(action, "", where, videoType, isDisableAutoPlay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Empty hooks for subclasses to override for the player events they handle. Calling any of
     * them on a base instance has no effect.
     */
    public void onResumeState() {
    }

    public void onPlayStarted() {
    }

    public void onPlayStopped() {
    }

    public void onPlayEnded() {
    }

    public void onLockChanged(boolean isLocked) {
    }

    public void onTitleChanged(String nowplaying) {
    }

    public void onPositionChanged(int what) {
    }

    public void onChannelChanged(CNChannelInfo channel) {
    }

    public void onFocusChanged(boolean isFocused) {
    }

    public void onProgressChanged(int progress) {
    }
}
