/*
 * Shows a live channel in the mini player: it builds a purchase offer view, a fan and favorite
 * container, a talk list and a talk input from the channel given to setContentInfo. setContentInfo
 * must run before onCreate and onCreateView, because both check m_channelInfo. Without it no fan
 * count is requested and no view is built. Fan and favorite taps flip the local flags at once and
 * send requests through the community presenter. m_presenterCallback gets each result by request
 * id, undoes the flag on failure, tells the owner on success, and then calls the
 * onPresenterCallback hook.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.CNSmartShoppingPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/* 
 * TV 컨테이너 Fragment(라이브 스트리밍)
 */
public class CNMiniPlayerTVFragment extends CNMiniPlayerInfoFragment {
    /**
     * Set only when setContentInfo receives a CNChannelInfo; it decides whether a view is built
     * and whether the fan count is requested.
     */
    private CNChannelInfo              m_channelInfo;
    private CNStreamingInfo            m_streamingInfo;
    private CNFanContainer             m_fanContainer;
    private CNPurchaseOfferView        m_purchaseProductOfferView;
    /**
     * The target of fan actions: the channel's program info, or its movie info when there is no
     * program.
     */
    private CNBaseContentInfo          m_subContentInfo;
    private CNCommunityPresenter       m_commPresenter;
    private CNSmartShoppingPresenter   m_smartShoppingPresenter;
    private CNMiniPlayerTvingTalkListView m_tvingTalkListView;
    private CNTvingTalkInput           m_tvingTalkInput;
    private CNJsonParser               m_parser;
    /**
     * Program or movie code sent with fan requests; while it is null, fan count and fan register
     * or unregister requests are skipped.
     */
    private String                     m_strSubContentCode;


    /**
     * Request ids given to the presenter and handed back as nReqId in m_presenterCallback, which
     * uses them to pick a branch, so they must stay distinct.
     */
    private static final int           REQ_FANS_OF_THIS_CONTENT          = 906;
    private static final int           REQ_REG_FAN                       = 909;   //팬 등록
    private static final int           REQ_UNREG_FAN                     = 910;   //팬 해지
    private static final int           REQ_REG_FAVORITE                  = 911;   //즐겨찾기 등록
    private static final int           REQ_UNREG_FAVORITE                = 912;   //즐겨찾기 해지

    @Override
    public void setContentInfo(CNBaseContentInfo contentInfo) {
        CNTrace.Debug(">> setContentInfo()");

        // Content that is not a CNChannelInfo, including null, is ignored and leaves the earlier
        // channel and sub-content in place.
        if ((contentInfo != null) && (contentInfo instanceof CNChannelInfo)) {
            m_channelInfo = (CNChannelInfo) contentInfo;
            m_subContentInfo = m_channelInfo.getProgramInfo();

            if(m_subContentInfo == null) {
                m_subContentInfo = m_channelInfo.getMovieInfo();
                // The cast assumes a channel with no program info carries a movie; if getMovieInfo
                // returns null no code is set, and if it is some other type the cast fails.
                m_strSubContentCode = (m_subContentInfo != null) ? ((CNMovieInfo)m_subContentInfo).getMovieCode() : null;
            } else {
                // Program case: the sub-content is cast as a program, and its program code becomes
                // the fan code.
                m_strSubContentCode = ((CNProgramInfo)m_subContentInfo).getProgramCode();
            }
        }
    }



    @Override
    public void notifyFanRegistrationChanged(boolean isRegistered) {
        CNTrace.Debug(">> notifyFanRegistrationChanged() "+ isRegistered);

        // The count changes only when the reported state differs from the container's flag, so a
        // repeated notice is not counted twice. Example: count 10 and not a fan, notified true,
        // gives 11 and fan; notified true again leaves it at 11.
        if((m_fanContainer != null) && (m_fanContainer.isFan() != isRegistered)) {
            CNTrace.Debug("-- m_fanContainer.isFan() "+ m_fanContainer.isFan());

            updateFanCount(isRegistered);
            m_fanContainer.setIsFan(isRegistered);
        }
    }

    @Override
    public void notifyFavoriteRegistrationChanged(boolean isRegistered) {
        if(m_fanContainer != null) {
            m_fanContainer.setIsFavorite(isRegistered);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        CNTrace.Debug(">> onCreate()");
        super.onCreate(savedInstanceState);

        // Every request this fragment sends goes through this presenter, and every result comes
        // back to m_presenterCallback.
        m_commPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), m_presenterCallback);
        m_parser = new CNJsonParser();

        // 컨텐츠 타입이 3 이 아닐 경우 현재 컨텐츠의 팬 수를 요청.
        if((m_channelInfo != null) && (getContentType() != 3)) {
            requestFanCountOfThisContent();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CNTrace.Error(">> onCreateView()");

        ViewGroup vgRoot = null;

        // With no channel info the method returns null and no child views are created, so the
        // listed view fields stay null.
        if(m_channelInfo != null) {
            vgRoot = (ViewGroup)inflater.inflate(R.layout.layout_mini_player_tv_fragment, null);

            m_purchaseProductOfferView = (CNPurchaseOfferView)vgRoot.findViewById(R.id.prod_offer_view);
            m_purchaseProductOfferView.setProductListener(this);
            m_purchaseProductOfferView.setShowPackageOnly(false);
            // Applies streaming info that arrived before the view existed; setStreamingInfo
            // handles info that arrives later.
            initProductOfferView(m_streamingInfo);

            m_fanContainer = (CNFanContainer)vgRoot.findViewById(R.id.fan_container);
            m_fanContainer.setContentType(getContentType());
            m_fanContainer.setContentInfo(m_channelInfo);
            m_fanContainer.setFanContainerClickListener(m_fanContainerClickListener);
            // Called after content type, content info and listener are set on the container.
            m_fanContainer.bindContent();
            m_fanContainer.setCastIconVisibility(m_nCastIconVisibility);

            m_tvingTalkListView = (CNMiniPlayerTvingTalkListView)vgRoot.findViewById(R.id.tving_talk_list);
            // The talk list is bound to the channel's including content, while the talk input
            // below gets the channel itself.
            m_tvingTalkListView.setContentInfo(m_channelInfo.getIncludingContent());
            m_tvingTalkListView.setViewMessageReceiver(this);
            m_tvingTalkListView.setEmptyText(getString(R.string.write_the_first_talk));
            // Polling starts here; onDestroy ends it by calling destroy on the list.
            m_tvingTalkListView.startPolling();

            m_tvingTalkInput = (CNTvingTalkInput)vgRoot.findViewById(R.id.tving_talk_input);
            m_tvingTalkInput.setContentInfo(m_channelInfo);
            m_tvingTalkInput.setOrientation(LinearLayout.VERTICAL);
            m_tvingTalkInput.setViewMessageReceiver(this);

            setContentView4AvoidMemoryLeak(vgRoot);
        }

        return vgRoot;
    }


    @Override
    public void onDestroy() {
        CNTrace.Debug(">> onDestroy()");

        // Presenters are exited and view listeners and receivers are cleared before
        // super.onDestroy, so views and late presenter results no longer call into this fragment.
        if(m_commPresenter != null) {
            m_commPresenter.exit();
            m_commPresenter = null;
        }

        if(m_smartShoppingPresenter != null) {
            m_smartShoppingPresenter.exit();
            m_smartShoppingPresenter = null;
        }

        if(m_fanContainer != null) {
            m_fanContainer.setFanContainerClickListener(null);
            m_fanContainer = null;
        }


        if(m_tvingTalkListView != null) {
            m_tvingTalkListView.setViewMessageReceiver(null);
            m_tvingTalkListView.destroy();
            m_tvingTalkListView = null;
        }

        if(m_tvingTalkInput != null) {
            m_tvingTalkInput.setViewMessageReceiver(null);
            m_tvingTalkInput = null;
        }

        m_parser = null;

        super.onDestroy();
    }


    @Override
    public void setStreamingInfo(CNStreamingInfo streamingInfo) {
        CNTrace.Error(">> setStreamingInfo()");

        m_streamingInfo = streamingInfo;

        // The offer view exists only after onCreateView; until then the stored m_streamingInfo is
        // applied there.
        if(m_purchaseProductOfferView != null) {
            initProductOfferView(streamingInfo);
        }
    }



    private void initProductOfferView(CNStreamingInfo streamingInfo) {
        CNTrace.Error(">> initProductOfferView()");

        // Null streaming info leaves the offer view untouched.
        if(streamingInfo != null) {
                boolean hasWatchPermision = false;

                // Only the result code "000" counts as watch permission; any other code, null
                // included, gives false.
                if("000".equals(streamingInfo.getResultCode())) {
                    hasWatchPermision = true;
                }
                m_purchaseProductOfferView.init(m_channelInfo, hasWatchPermision);
        }
    }



    //-----------------------------------
    // FanContainer 에 대한 처리.
    // Fan 등록 처리
    //-----------------------------------
    private CNFanContainer.FanActionListener m_fanContainerClickListener = new CNFanContainer.FanActionListener() {
        @Override
        public boolean onFanButtonClicked() {
            // Returns whether the toggle took place, which is false when the user is not logged in
            // or there is no sub-content.
            return toggleFanRegistration(true);
        }

        public void onFanContainerClick() {
            // Passes message 700 to the owner with no payload.
            sendMessage2Owner(700, null);
        }


        @Override
        public boolean isFavoriteAllowed() {
            // Despite its name, this toggles the favorite state and sends the request, and returns
            // whether the toggle happened.
            return toggleFavoriteRegistration(true);
        }
    };


    /**
     * Flips the fan flag before the server replies. The new state is the opposite of
     * isFanContent(); a toast shows it and, with withRequest, the matching request is sent.
     * m_presenterCallback sets the flag back if the server reports failure. When not logged in, a
     * login dialog is shown instead and nothing changes.
     */
    private boolean toggleFanRegistration(boolean withRequest) {
        CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest);
        boolean isToggled = false;

        // A channel with neither program nor movie info has no sub-content to be a fan of.
        if(m_subContentInfo == null) {
            return isToggled;
        }

        if(CNLoginProcessor.isLogin()) {
            // Example: isFanContent() is true, so willBeFanContent is false, unregisterFan sends
            // REQ_UNREG_FAN, and the flag becomes false.
            boolean willBeFanContent = !(m_subContentInfo.isFanContent());
            showFanToast(willBeFanContent);

            if(withRequest) {
                if(willBeFanContent) {
                    registerFan();
                } else {
                    unregisterFan();
                }
            }

            // The fan count is not changed here; it changes only through
            // notifyFanRegistrationChanged or a fan list result.
            m_subContentInfo.setIsFanContent(willBeFanContent);

            isToggled = true;
        } else {
            showLoginRecommendDialog();
        }

        return isToggled;
    }



    private void requestFanCountOfThisContent() {

        if(m_strSubContentCode != null) {

            CNTrace.Debug(">> requestFansOfThisContent()");
            // Only the total count of the first returned entry is used, in
            // updateFanCount(ArrayList).
            m_commPresenter.requestFanListWithCode(REQ_FANS_OF_THIS_CONTENT, 1, 1, m_strSubContentCode);
        }

    }



    private void registerFan() {

        if(m_strSubContentCode != null) {

            CNTrace.Debug(">> registerFan() code : "+ m_strSubContentCode);
            m_commPresenter.requestFanRegistration(REQ_REG_FAN, m_strSubContentCode);

        }

    }




    private void unregisterFan() {
        if(m_strSubContentCode != null){
            CNTrace.Debug(">> unregisterFan() code : "+ m_strSubContentCode);
            m_commPresenter.requestFanDelete(REQ_UNREG_FAN, m_strSubContentCode);

        }

    }


    /**
     * Takes the total from the first entry; a null or empty list sets the count to 0. Example: one
     * entry with total 42 gives 42.
     */
    private void updateFanCount(ArrayList<CNFanInfo> fanInfos) {

        long lFanCount = 0;

        if((fanInfos != null) && (fanInfos.size() > 0)) {
            lFanCount = fanInfos.get(0).getTotalCount();
        }

        m_fanContainer.setFanCount(lFanCount);
    }


    /**
     * Moves the shown count by one. Example: 5 with isRegistered true gives 6; with false it gives
     * 4.
     */
    private void updateFanCount(boolean isRegistered) {
        long lFanCount = m_fanContainer.getFanCount();
        long lIncreaseOrDecrease = isRegistered == true ? 1 : -1;
        lFanCount += lIncreaseOrDecrease;

        m_fanContainer.setFanCount(lFanCount);
    }




    /**
     * Same flow as toggleFanRegistration, but on the channel's favorite flag rather than the
     * sub-content's fan flag.
     */
    private boolean toggleFavoriteRegistration(boolean withRequest) {
        CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest);
        boolean isToggled = false;

        if(CNLoginProcessor.isLogin()) {

            boolean willBeFavoriteContent = !(m_channelInfo.isFavorite());
            showFavoriteToast(willBeFavoriteContent);

            if(withRequest) {
                if(willBeFavoriteContent) {
                    registerFavorite();
                    // On registering, the owner also gets message 1300 with "/mychannel", sent
                    // before the server has replied.
                    sendMessage2Owner(1300, "/mychannel");
                } else {
                    unregisterFavorite();
                }
            }

            // Set at once; the REQ_REG_FAVORITE or REQ_UNREG_FAVORITE branch in
            // m_presenterCallback sets it back if the request fails.
            m_channelInfo.setIsFavorite(willBeFavoriteContent);

            isToggled = true;
        } else {
            showLoginRecommendDialog();
        }



        return isToggled;
    }



    /**
     * Favorites are keyed by channel code, not by the sub-content code used for fans.
     */
    private void registerFavorite() {
        if(m_channelInfo != null) {
            String strChannelCode = m_channelInfo.getChannelCode();
            m_commPresenter.requestFavoriteRegister(REQ_REG_FAVORITE, strChannelCode);
        }

    }



    private void unregisterFavorite() {
        if(m_channelInfo != null) {
            String strChannelCode = m_channelInfo.getChannelCode();

            CNTrace.Debug(">> unregisterFan() code : " + strChannelCode);
            m_commPresenter.requestFavoriteDelete(REQ_UNREG_FAVORITE, strChannelCode);
        }

    }



    //-----------------------------------
    // Presenter callback 에 대한 처리.
    //-----------------------------------
    private IProcessable<String> m_presenterCallback = new IProcessable<String>() {

        // A null result is dropped entirely, so neither the switch nor the onPresenterCallback
        // hook runs for it.
        @Override
        public void process(int nReqId, String param) {
            CNTrace.Debug(">> process()");
            CNTrace.Debug("++ nReqId : "+ nReqId);

            if(param != null) {

                switch (nReqId) {
                    case REQ_FANS_OF_THIS_CONTENT:{ //현재 컨텐츠에대한 Fan 수
                        // The parsed list feeds updateFanCount, which sets the container's count
                        // to the first entry's total.
                        ArrayList<CNFanInfo> fanInfos = m_parser.refineFanInfoList(param);

                        updateFanCount(fanInfos);
                    }
                        break;



                    case REQ_REG_FAN: {//팬 등록 요청 결과 처리
                        // On success the owner gets message 600 with true. On failure the
                        // optimistic flag on both the model and the container goes back to false,
                        // and a toast is shown.
                        boolean isSuccess = m_parser.isSuccess(param);

                        if(isSuccess) {
                            sendMessage2Owner(600, isSuccess);
                        } else {
                            m_subContentInfo.setIsFanContent(false);
                            m_fanContainer.setIsFan(false);
                            Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                        break;



                    case REQ_UNREG_FAN: {//팬 해지 요청 결과 처리
                        boolean isSuccess = m_parser.isSuccess(param);

                        if(isSuccess) {
                            // The owner gets 600 with false, which means no longer a fan.
                            sendMessage2Owner(600, !isSuccess);
                        } else {
                            // Failure restores the fan state that existed before the tap.
                            m_subContentInfo.setIsFanContent(true);
                            m_fanContainer.setIsFan(true);
                            Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                        break;

                    case REQ_REG_FAVORITE: {
                        boolean isSuccess = m_parser.isSuccess(param);

                        if(isSuccess) {
                            // Favorite results go to the owner as message 900: true after
                            // registering, false after unregistering.
                            sendMessage2Owner(900, isSuccess);
                        } else {
                            // Restores the non-favorite state on both the channel and the
                            // container.
                            m_channelInfo.setIsFavorite(false);
                            m_fanContainer.setIsFavorite(false);
                            Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                        break;



                    case REQ_UNREG_FAVORITE: {
                        boolean isSuccess = m_parser.isSuccess(param);

                        if(isSuccess) {
                            sendMessage2Owner(900, !isSuccess);
                        } else {
                            // Restores the favorite state on both the channel and the container.
                            m_channelInfo.setIsFavorite(true);
                            m_fanContainer.setIsFavorite(true);
                            Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;


                    // Unknown ids skip the switch but still reach onPresenterCallback.
                    default:
                        break;
                }

                //Presenter 결과 처리 후 onPresenterCallback 호출.
                onPresenterCallback(nReqId, param);
            }
        }
    };


    //하위 클래스에서 Presenter 결과를 추가로 처리하기 위한 함수.
    protected void onPresenterCallback(int nReqId, String strJsonResult) {}



    //View 로부터 받은 메시지를 Owner 에게 전달.
    @Override
    public void onMessageFromView(int nWhat, Object param) {
        // After the base class handles the message, the message is sent on to the owner unchanged
        // in both branches.
        super.onMessageFromView(nWhat, param);
        if((nWhat == 200) && (m_tvingTalkListView != null)) {
            sendMessage2Owner(nWhat, param);
        } else {
            sendMessage2Owner(nWhat, param);
        }
    }



    @Override
    public void refreshTvingTalkList() {
        // Asks the talk list to reload its talks.
        m_tvingTalkListView.refreshTvingTalk();
    }

    @Override
    public void deleteTvingTalk(int nTagetTalkSequence) {

        if(m_tvingTalkListView != null) {
            // Removes the talk with the given sequence from the list, if the list exists.
            m_tvingTalkListView.deleteTvintTalk(nTagetTalkSequence);
        }

    }


    @Override
    public void hideSoftKeyboardForcibly() {
        // Passes the request to the talk input, which hides the soft keyboard.
        m_tvingTalkInput.hideSoftKeyboardForcibly();
    }



    @Override
    public void setCastIconVisibility(int nVisibility) {
        // If the container does not exist yet, onCreateView applies m_nCastIconVisibility to it
        // when it is created.
        super.setCastIconVisibility(nVisibility);

        if(m_fanContainer != null) {
            m_fanContainer.setCastIconVisibility(nVisibility);
        }
    }
}
