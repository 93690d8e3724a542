/*
 * Drives playback of one content code opened from outside the app. It fetches the content's
 * details, makes sure the user is logged in and passes the real-name, age-14 and adult checks,
 * then requests purchase offers and opens either the player or a purchase web page. Requests go
 * out through the CMS and bill presenters and come back through m_callbackListener, which stores
 * m_contentInfo and calls operateContentPlay again, so the flow advances one step per callback.
 * The host must forward its activity results to onActivityResultOfParent and its message-box
 * results to isRecheckingMsgBoxEvent, because the login, real-name and purchase screens and every
 * popup report back only there. The context is cast to both Activity and CNActivity, so it must be
 * both.
 */
package net.cj.cjhv.gs.tving.view.intro.urlscheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNBillPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNSchemeExternManager {
    private Context m_context;
    private String m_strContentCode;
    /**
     * Null until the content-info callback parses a response; operateContentPlay fetches again
     * while it is still null.
     */
    private CNBaseContentInfo m_contentInfo;

    /**
     * Request id for the offer query; m_callbackListener matches it to send the response to the
     * async product parser.
     */
    private final int REQID_OFFER_INFO = 100;
    // 액티비티 요청 id
    private final int INTENT_REQID_LOGIN = 20001;
    private final int INTENT_REQID_COMFIRM_REALNAME = 20002;
    private final int INTENT_REQID_PURCHASE = 20003;

    /**
     * Derived from the code in the constructor. requestContentInfo sends a request only for types
     * 1 and 2, so for any other type no callback arrives and the flow never starts.
     */
    private int m_nContentType = -1;

    public CNSchemeExternManager(Context context, String strContentCode) {
        m_context = context;
        m_strContentCode = strContentCode;
        m_nContentType = CNBaseContentInfo.getContentTypeByCode(m_strContentCode);

        // The constructor starts the network flow at once; the callback then calls
        // operateContentPlay with the current login state.
        requestContentInfo(strContentCode);
    }

    /**
     * Runs one step per call: a logged-out user goes to login, missing details trigger a new
     * fetch, and otherwise the eligibility checks run and, if all pass, the offer request is sent.
     * A failed check shows a popup and stops the flow here.
     */
    public void operateContentPlay(boolean isLogin) {
        if (!isLogin) {
            moveToLoginPage();
        } else {
            if (m_contentInfo == null) {
                requestContentInfo(m_strContentCode);
            } else {
                if(isAvailablePurchaseUser()) {
                    requestOfferInfo();
                }
            }
        }
    }

    /**
     * Each returning screen resumes the flow only on success. The login and real-name screens
     * check the processor state, not resultCode, while the purchase screen relies on RESULT_OK;
     * any failure ends the app.
     */
    public void onActivityResultOfParent(int requestCode, int resultCode, Intent data) {
        if (requestCode == INTENT_REQID_LOGIN) {
            if (CNLoginProcessor.isLogin()) {
                operateContentPlay(true);
            } else {
                finishApp();
            }
        } else if (requestCode == INTENT_REQID_COMFIRM_REALNAME) {
            if (CNLoginProcessor.isConfirmRealName()) {
                operateContentPlay(true);
            } else {
                finishApp();
            }
        } else if (requestCode == INTENT_REQID_PURCHASE) {
            if (resultCode == Activity.RESULT_OK) {
                moveToPlayer();
            } else {
                finishApp();
            }
        }
    }

    private void requestContentInfo(String strContentCode) {
        CNCMSPresenter cmsPresenter = new CNCMSPresenter(m_context, m_callbackListener);
        // The content type is passed as the request id, which is why the callback treats ids 1 and
        // 2 as content responses.
        switch (m_nContentType) {
        case 1:
            cmsPresenter.requestEpisodeInfo(m_nContentType, strContentCode, "");
            break;
        case 2:
            cmsPresenter.requestMovieInfo(m_nContentType, strContentCode, "simple", "");
            break;
        }
    }

    private void requestOfferInfo() {
        CNBillPresenter m_billPresenter = new CNBillPresenter(m_context, m_callbackListener);
        // An empty code sends nothing, so no offer callback arrives and the flow stops without a
        // popup.
        if (!TextUtils.isEmpty(m_strContentCode)) {
            m_billPresenter.requestPlayerOfferProduct(REQID_OFFER_INFO, m_strContentCode, "", false);
        }
    }

    /**
     * Returns true when the box id belongs to this flow. Box 18 is the two-button real-name
     * prompt: result 18 opens the real-name page and anything else ends the app. Box 24 is used by
     * every one-button popup here, so dismissing any of them ends the app.
     */
    public boolean isRecheckingMsgBoxEvent(int nMsgBoxID, int nResultCode) {
        boolean isHandled = true;
        switch (nMsgBoxID) {
        case 18:
            if (nResultCode == 18) {
                moveToComfirmRealName();
            } else {
                finishApp();
            }
            break;
        case 24:
            finishApp();
            break;
        default:
            isHandled = false;
        }
        return isHandled;
    }

    private void finishApp() {
        CNUtilPreference.set("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
        CNApplication app = (CNApplication) (((Activity) m_context).getApplication());
        app.finishAllAliveActivities();
    }

    /**
     * Starts the player with the content type and code, then finishes the host activity so it is
     * not left under the player.
     */
    private void moveToPlayer() {
        Intent moveIntent = new Intent(m_context, CNPlayerActivity.class);
        moveIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", m_nContentType);
        moveIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", m_strContentCode);
        moveIntent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_WATCHON_APP", true);
        moveIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", 6);
        ((Activity)m_context).startActivity(moveIntent);
        ((Activity)m_context).finish();
    }
    
    private void moveToLoginPage() {
        Intent intent = new Intent(m_context, CNLoginActivity.class);
        intent.putExtra("RedirectActivity", "CNPlayerActivity");
        ((Activity) m_context).startActivityForResult(intent, INTENT_REQID_LOGIN);
    }

    private void moveToComfirmRealName() {
        Intent intent = new Intent(m_context, CNWebViewActivity.class);
        intent.putExtra("setURL", CNAPI.userAuthorize("tvingapp"));
        intent.putExtra("setTitle", m_context.getString(R.string.self_comfirm));
        intent.putExtra("setPage", "selfComfirm");
        // CLEAR_TOP brings an existing web view activity forward instead of stacking another one;
        // the result comes back under INTENT_REQID_COMFIRM_REALNAME.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) m_context).startActivityForResult(intent, INTENT_REQID_COMFIRM_REALNAME);
    }

    private void moveToPurchaseContent() {
        Intent intent = new Intent(m_context, CNWebViewActivity.class);
        intent.putExtra("setTitle", m_context.getString(R.string.purchase));
        intent.putExtra("strCode", m_strContentCode);
        intent.putExtra("setPage", "buy_vod");
        ((Activity) m_context).startActivityForResult(intent, INTENT_REQID_PURCHASE);
    }

    // 1. 실명인증 2. 14세 이상 여부 3. 성인 콘텐츠 분기
    private boolean isAvailablePurchaseUser() {
        // && short-circuits, so the checks run in order and stop at the first failure, and at most
        // one popup is shown per call.
        return isSelfComfirmed() && is14OverAge() && is19OverAge();
    }

    private boolean isSelfComfirmed() {
        boolean isOk = true;

        if (!CNLoginProcessor.isConfirmRealName()) {
            showTwoButtonsPopup(18, R.string.dialog_description_confirm2);
            isOk = false;
        }

        return isOk;
    }

    // 14세 미만
    private boolean is14OverAge() {
        boolean isOk = true;
        if (!CNUtility.isOver14Age()) {
            showOneButtonPopup(24, R.string.dialog_description_udner_14age);
            isOk = false;
        }
        return isOk;
    }

    // 19세 성인 인증이 안되어 있는 상태에서 19+ 콘텐츠
    private boolean is19OverAge() {
        boolean isOk = true;
        // Reads m_contentInfo, so this depends on the details being fetched first.
        // operateContentPlay only reaches this check once they exist, and the offer response that
        // also leads here is requested only after that.
        if (!CNUtility.isAdult() && m_contentInfo.isForAdult()) {
            showOneButtonPopup(24, R.string.dialog_description_adult_contents2);
            isOk = false;
        }
        return isOk;
    }

    private void showOneButtonPopup(int nMsgBoxId, int strId) {
        ((CNActivity) m_context).showMsgBox(m_context, nMsgBoxId, 0,
                m_context.getString(strId), "\ud655\uc778", "");
    }

    private void showTwoButtonsPopup(int nMsgBoxId, int strId) {
        ((CNActivity) m_context).showMsgBox(m_context, nMsgBoxId, 1,
                m_context.getString(strId), "\ucde8\uc18c", "\ud655\uc778");
    }

    /**
     * A null body means the request failed and shows an error popup. Ids 1 and 2 carry content
     * details. Id 100 carries purchase offers, which are parsed asynchronously and delivered to
     * m_parserListener.
     */
    private IProcessable<String> m_callbackListener = new IProcessable<String>() {
        @Override
        public void process(int nReqId, String strJsonText) {
            if (strJsonText != null) {
                CNJsonParser parser = new CNJsonParser();
                switch (nReqId) {
                case 1:
                case 2:
                    m_contentInfo = parser.refineVodInfo(strJsonText);
                    if (m_contentInfo != null) {
                        operateContentPlay(CNLoginProcessor.isLogin());
                    } else {
                        showOneButtonPopup(24, R.string.buy_unavailable_content);
                    }
                    break;
                case REQID_OFFER_INFO:
                    parser.refinePurchaseProductOfferDataAsync(strJsonText, m_parserListener);
                    break;
                }
            } else {
                showOneButtonPopup(24, R.string.noti_checking_reservation_fail);
            }
        }
    };

    private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object result) {
            CNProductInfo playerProductInfo = null;
            // Only the element at index 1 of the parsed array is examined, so arrays with fewer
            // than two items fall through to the unavailable popup. Permission opens the player
            // directly; a single-item purchase reruns the eligibility checks before opening the
            // purchase page.
            if (result != null && (result instanceof CNProductInfo[])) {
                CNProductInfo[] productArray = (CNProductInfo[]) result;
                if (productArray != null && productArray.length > 1) {
                    playerProductInfo = productArray[1];
                    if (playerProductInfo != null) {
                        if (playerProductInfo.hasPremission()) {
                            moveToPlayer();
                            return;
                        } else if(playerProductInfo.isPurchase1Item()){
                            if(isAvailablePurchaseUser()) {
                                moveToPurchaseContent();
                            }
                            // Returns even when a check fails, because that check has already
                            // shown its own popup.
                            return;
                        } 
                    }
                }
            }
            // Reached for a missing or wrongly typed result, a short array, a null product, or a
            // product with neither permission nor a single-item purchase.
            showOneButtonPopup(24, R.string.buy_unavailable_content);
        }
    };
}
