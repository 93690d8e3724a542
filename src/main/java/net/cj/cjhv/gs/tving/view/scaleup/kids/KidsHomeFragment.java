/*
 * Builds the kids home screen from the kids exposure list in the application data holder, adding
 * one section view per supported exposure type. When logged in, the profile is requested first and
 * the home is built once that response parses as a success; otherwise the home is built at once.
 * Section views call back into the fragment to enter kids mode, which checks login, then valid
 * tickets, then launches a confirm, profile or kids-mode screen. Results from those screens return
 * through onActivityResult, where several request codes request the profile again, which rebuilds
 * the home on success. The profile field is shared by the section builder and the settings
 * launches, and the dialog field holds whichever dialog was shown last.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import wc.KidsApiRequest;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.LoginViewModel;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.tracking.ExposureTracker;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.HcrtView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.HvdView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KcreView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KlcView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KpmView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KthmView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KtbView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.PcrtView;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.PrfView;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;

/**
 * 키즈 홈 화면. 노출 목록에 따라 섹션 뷰를 구성한다.
 */
public class KidsHomeFragment extends BaseSubSectionFragment {

    /**
     * Invoked by the ticket check only when the ticket list passes validation; when it fails, the
     * purchase dialog is shown instead.
     */
    public interface OnTicketValidListener {
        void onTicketValid();
    }

    private ViewGroup contentLayout;
    private LoginViewModel loginViewModel;
    /**
     * Set on any profile response, successful or not, before the body is parsed.
     */
    private boolean profileLoaded = false;
    private boolean kidsReady = false;
    /**
     * Stays null until a successful profile response; PcrtView, PrfView and the profile settings
     * screen receive whatever value it holds at that moment, and enterKidsMode uses its nullness
     * to choose the entry screen.
     */
    private KidsProfileVo profile = null;
    /**
     * Overwritten by each login or ticket dialog, so only the most recent one is referenced.
     */
    private CNDialog dialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_kids, container, false);
        // The same scaling is applied again to the whole view in onLayoutModeChanged.
        ViewUtils.applyScale(view);

        contentLayout = view.findViewById(R.id.layout_kids_home);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so any fragment that asks the same activity's provider gets the
        // same instance.
        loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);

        // A logged-out user gets the home straight away; the loop in buildHome then skips
        // exposures marked as login-only.
        if (LoginManager.isLoggedIn()) {
            loadProfile();
        } else {
            buildHome();
        }
    }

    @Override
    public void resetState() {
        // Sends the kids exposure list to the tracker; nothing is tracked while the data holder
        // has no exposures.
        ExposuresVo exposureList= CNApplication.dataHolder.getExposures();

        if (exposureList != null)
            ExposureTracker.track(exposureList.kids);
    }

    private void loadProfile() {
        // Rechecked here because onActivityResult also calls this method and the login state may
        // have changed.
        if (!LoginManager.isLoggedIn())
            return;

        KidsApiRequest profileRequester = new KidsApiRequest(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int id, String body) {
                // Raised before the success check, so it is true even when the body is an error
                // response.
                profileLoaded = true;

                CNJsonParser request = new CNJsonParser();
                // On a failed response the previous profile is kept and the home is not rebuilt,
                // leaving the current sections in place.
                if (request.isSuccess(body)) {
                    profile = request.parseResult(body, KidsProfileVo.class);
                    if (profileLoaded) {
                        buildHome();
                    }
                }
            }
        });
        profileRequester.requestProfile();
    }

    /**
     * 키즈 시청 가능한 이용권이 있는지 확인하고, 있으면 callback 을 호출하고 없으면 이용권 구매 dialog 를 띄운다.
     */
    @SuppressLint("HandlerLeak")
    public void setRefreshCallback(OnTicketValidListener callback){
        CmsContentPresenter presenter;
        // The check runs as a chain: the request returns a body, the body is checked for success,
        // then parsed on the async path, and only then validated.
        presenter= new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int i, String body) {
                CNJsonParser apiRequest = new CNJsonParser();
                if (apiRequest.isSuccess(body)) {
                    apiRequest.parseResultAsync(body, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {

                        @Override
                        public void onResult(Object data) {
                            // The instanceof test also drops a null parse result, so a failed
                            // parse shows neither the callback nor the dialog.
                            if (data instanceof MyValidTicketListVo) {
                                MyValidTicketListVo validTicketList= (MyValidTicketListVo)data;
                                // A valid ticket list with a null callback does nothing at all.
                                if (PriceFormatter.isValid(validTicketList)){
                                   if (callback != null)
                                        callback.onTicketValid();
                                }
                                else {
                                    showTicketDialog();
                                }
                            }
                        }
                    });
                }
            }
        });
        presenter.requestValidTickets();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabSelected2() {
        super.onTabSelected2();
    }

    @Override
    public void onTabUnselected2() {
        super.onTabUnselected2();
    }

    /**
     * 키즈모드 확인 화면 진입
     */
    public void updateFilterButton() {
        Intent intent = new Intent(getContext(), KidsConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 10005 is handled in onActivityResult, where an OK result opens the kids
        // settings screen.
        startActivityForResult(intent, 10005);
    }

    /**
     * 키즈모드 설정 진입
     */
    public void openKidsSettings() {
        Intent intent = new Intent(getContext(), KidsSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An OK result for 10006 makes onActivityResult request the profile again.
        startActivityForResult(intent, 10006);
    }

    public void openProfileSetting(String page){
        // The current profile is passed as is and may still be null if no profile response has
        // succeeded yet.
        Intent intent = KidsSettingProfileActivity.newIntent(getContext(), profile);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The page string travels under the KIDS_HISTORY key, the same key enterKidsMode uses for
        // the kids mode screen.
        intent.putExtra("KIDS_HISTORY", page);
        startActivityForResult(intent, 10004);
    }

    /** 로그인 창이 띄워지는 dialog 요청 */
    public void showLoginDialog() {
        // Dialog type 3 is the value the result listener below checks before acting.
        CNDialog commonDialog = DialogFactory.create(
                getContext(),
                3,
                1,
                getResources().getString(R.string.scaleup_common_need_login_try),
                getResources().getString(R.string.scaleup_common_cancel),
                getResources().getString(R.string.scaleup_common_ok),
                false,
                0,
                true);

        // When the factory returns null, nothing is shown and the dialog field keeps its previous
        // value.
        if (commonDialog == null) {
            return;
        }

        dialog = commonDialog;

        dialog.setOnDialogResultListener(new DialogResultListener() {
            @Override
            public void onDialogResult(int dialogType, int result) {
                // Only result 3 for dialog type 3 opens the login screen; every other result takes
                // no action here.
                if (dialogType == 3) {
                    switch (result) {
                        case 3:
                            // Context is null once the fragment is detached, so the login screen
                            // is started only while attached.
                            if (getContext() != null) {
                                Intent intent = new Intent(getContext(), OnBoardingLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            break;
                    }

                }
            }
        });
        dialog.uiDrawMsgBox();
        dialog.show();
        // Set after show, so from then on touches outside the box do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /** 이용권 구매 dialog **/
    public void showTicketDialog(){
        // Dialog type 55 is matched in the listener below, where result 52 opens the purchase
        // page.
        CNDialog commonDialog = DialogFactory.create(
                getContext(),
                55,
                1,
                getResources().getString(R.string.scaleup_common_need_kids_use_ticket),
                getResources().getString(R.string.scaleup_common_cancel),
                getResources().getString(R.string.scaleup_common_ok),
                false,
                0,
                true);

        if (commonDialog == null) {
            return;
        }

        dialog = commonDialog;

        dialog.setOnDialogResultListener(new DialogResultListener() {
            @Override
            public void onDialogResult(int dialogType, int result) {
                if (dialogType == 55) {
                    switch (result) {
                        case 52:
                            Intent toWeb = new Intent(getContext(), ScaleupWebActivity.class);
                            // The web screen receives the purchase URL, a localized title and the
                            // page name "purchase" as extras.
                            toWeb.putExtra("setURL", UrlBuilder.getPurchaseUrl());
                            toWeb.putExtra("setTitle", getContext().getResources().getString(R.string.product_title));
                            toWeb.putExtra("setPage", "purchase");
                            // Request code 1100 has its own branch in onActivityResult, which does
                            // nothing with the result.
                            startActivityForResult(toWeb, 1100);
                            break;
                    }

                }
            }
        });
        dialog.uiDrawMsgBox();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // An OK result for 1000 leads straight into the kids mode screen under 10007, whose own OK
        // result then reloads the profile.
        if(requestCode==1000) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getContext(), KidsModeActivity.class);
                startActivityForResult(intent, 10007);
            }
        } else if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                openKidsSettings();
            }
        } else if (requestCode == 10015 ||
                    requestCode == 10006 ||
                    requestCode == 10007  ||
                    requestCode == 10004) {
            if (resultCode == Activity.RESULT_OK) {
                // 돌아오면 프로필을 다시 요청한다.
                loadProfile();
            }
        }else if(requestCode==1100){
        }
    }

    @Override
    protected SectionType getSection() {
        return SectionType.KIDS_HOME;
    }

    private void buildHome() {
        // Clearing first keeps repeated builds from stacking duplicate sections; because it runs
        // before the context check, a detached fragment is left with an empty layout.
        contentLayout.removeAllViews();

        hideHomeHeader();

        if (getContext() == null) {
            return;
        }

        ExposuresVo exposureList = CNApplication.dataHolder.getExposures();
        PrefUtil.getBoolean("PAY_YN" , false);

        // A null or empty kids list adds nothing, not even the info view below.
        if (exposureList != null && exposureList.kids != null && !exposureList.kids.isEmpty()) {
            for (ExposuresVo.Expose exposure : exposureList.kids) {
                if (exposure != null && exposure.expose_type != null) {

                    // For example, an exposure with login_yn "Y" is skipped while logged out but
                    // shown after login once the profile response triggers a rebuild.
                    if("Y".equals(exposure.login_yn) && !LoginManager.isLoggedIn()){
                        continue;
                    }

                    // Types not listed here are ignored; PRF and KTB receive the fragment through
                    // their constructors, the rest through setKidsHomeFragment, and PCRT and PRF
                    // also get the profile held at build time.
                    switch(exposure.expose_type) {
                        case "KLC":
                            KlcView klc = new KlcView(getActivity(), exposure);
                            klc.setKidsHomeFragment(this);
                            contentLayout.addView(klc);
                            break;
                        case "HVD":
                            HvdView hvd = new HvdView(getActivity(), exposure);
                            hvd.setKidsHomeFragment(this);
                            contentLayout.addView(hvd);
                            break;
                        case "KPM":
                            KpmView kpm = new KpmView(getActivity(), exposure);
                            kpm.setKidsHomeFragment(this);
                            contentLayout.addView(kpm);
                            break;
                        case "PCRT":
                            PcrtView pcrt = new PcrtView(getActivity(), exposure, profile);
                            pcrt.setKidsHomeFragment(this);
                            contentLayout.addView(pcrt);
                            break;
                        case "KCRE":
                            KcreView kcre = new KcreView(getActivity(), exposure);
                            kcre.setKidsHomeFragment(this);
                            contentLayout.addView(kcre);
                            break;
                        case "KTHM":
                            KthmView kthm = new KthmView(getActivity(), exposure);
                            kthm.setKidsHomeFragment(this);
                            contentLayout.addView(kthm);
                            break;
                        case "PRF":
                            PrfView prf = new PrfView(getActivity(), exposure, profile, this);
                            contentLayout.addView(prf);
                            break;
                        case "HCRT":
                            HcrtView hcrt = new HcrtView(getActivity(), exposure);
                            hcrt.setKidsHomeFragment(this);
                            contentLayout.addView(hcrt);
                            break;
                        case "KTB":
                            KtbView ktb = new KtbView(getActivity(), exposure, this);
                            contentLayout.addView(ktb);
                            break;
                    }
                }
            }

            // 인포뷰 추가
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    // The activity check skips adding the view if the fragment was detached during
                    // the delay.
                    if (getActivity() != null) {
                        InfoView infoView = new InfoView(getActivity());
                        infoView.setKidsmodeMargin(0);
                        contentLayout.addView(infoView);
                    }
                }

            }, 1000L);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean hasSlidingPanel) {
        // Scale is reapplied to the whole fragment view when the layout mode changes.
        ViewUtils.applyScale(getView());

        if (contentLayout != null) {
            int numChildren = contentLayout.getChildCount();
            for (int i = 0; i < numChildren; i++) {
                View child = contentLayout.getChildAt(i);
                // Only children that implement Activatable receive the sliding-panel flag; other
                // section views are left unchanged.
                if (child instanceof Activatable) {
                    ((Activatable) child).setActive(hasSlidingPanel);
                }
            }
        }
    }

    public void enterKidsMode(){
        // Logged-out users only get the login dialog; the ticket check runs only when logged in.
        if (!LoginManager.isLoggedIn())
            showLoginDialog();
        else {
            setRefreshCallback(new OnTicketValidListener() {
                @Override
                public void onTicketValid() {
                    // With no profile loaded and the first-entrance preference unset (default
                    // true), the profile confirm screen opens under 10015, whose OK result reloads
                    // the profile; this method does not write that preference.
                    if(profile==null){
                        // 키즈모드 처음 진입시에만
                        if(PrefUtil.getBoolean("KIDS_MODE_FIRST_ENTRANCE_YN" , true)){
                            Intent intent = new Intent(getContext(), KidsConfirmProfileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivityForResult(intent, 10015);
                        }else {
                            // This path and the one below are the same kids mode launch, reached
                            // either after the first entrance or when a profile exists.
                            Intent intent = new Intent(getContext(), KidsModeActivity.class);
                            intent.putExtra("KIDS_HISTORY", "키즈 홈");
                            startActivityForResult(intent, 10007);
                        }
                    }else {
                        Intent intent = new Intent(getContext(), KidsModeActivity.class);
                        intent.putExtra("KIDS_HISTORY", "키즈 홈");
                        startActivityForResult(intent, 10007);
                    }
                }
            });
        }
    }

    public void refreshChildViews() {
        // Only HcrtView sections are refreshed; the child count is read on every iteration and
        // contentLayout must already be set by onCreateView.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            if (child instanceof HcrtView) {
                ((HcrtView) child).refresh();
            }
        }
    }

}
