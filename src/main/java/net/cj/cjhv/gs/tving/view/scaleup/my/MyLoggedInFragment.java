/*
 * Builds the logged-in personal page: it inflates the layout, wires its tappable views to one
 * click handler, and on each visible resume checks the saved profile against the server's profile
 * list before loading the page's data. Loading sends four requests for billing info, valid
 * tickets, a migration ticket and alarms, and a shared countdown hides the spinner once the three
 * counted responses return. Ticket results set ticketState, which controls both the purchase
 * promotion and whether profile switching is offered. Most taps open web or native screens for a
 * result, and onActivityResult then refreshes the host activity, the profile or other sections
 * depending on the request code, while skipRefresh lets a tap suppress the check on the next
 * resume.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBillUserInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import helper.LinkUtils;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.LoginStatus;
import net.cj.cjhv.gs.tving.view.scaleup.my.alarm.MyAlarmActivity;
import com.ralromex.account.customercenter.main.CustomerCenterActivity;
import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;
import com.ralromex.account.my.event.MyEventActivity;
import com.ralromex.account.my.notice.MyNoticeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.reservation.MyReservationActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfilePinLockActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileSelectActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.NaverValidTicketListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo;

/**
 * Acts as its own click listener, so onClick dispatches on view id. The view fields are assigned
 * in onCreateView and are read later by the network callbacks and click handlers.
 */
public class MyLoggedInFragment extends BaseScaleupFragment implements View.OnClickListener {
    private ScrollView scrollView;
    private ImageView profileThumb;
    private TextView profileName;
    private TextView ticketText;
    private TextView cashText;
    private View promoteTicketLayout;
    private View migrationTicketLayout;
    private TextView migrationTicketDesc;
    private View migrationTicketArrow;
    private View loadingLayout;
    /**
     * Stays -1 until a bill info response with data is parsed; it is then overwritten with the
     * server value and shown in cashText.
     */
    private int cash = -1;
    /**
     * Created lazily on the first loadAll and set back to 3 on every later load; onRequestFinished
     * counts it down and hides the spinner at zero.
     */
    private AtomicInteger pendingRequestCount;
    private ImageView alarmNewImage;
    /**
     * 1 (exist), -1 (not exist), 0 (initial state)
     */
    private int ticketState = 0;
    /**
     * Set true by taps that leave the page and by the profile-select result; onResume reads it
     * once and always clears it, so it suppresses only the next refresh.
     */
    private boolean skipRefresh = false;
    private View naverPlusWelcomeMargin;
    private TextView naverPlusMembershipText;
    private LinearLayout duplicateTicketsLayout;

    /**
     * Filled by loadProfile. A null value or an unlocked profile sends profile taps straight to
     * the edit screen; a locked one goes through the PIN screen first.
     */
    private ProfileVo currentProfile = null;

    public MyLoggedInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_my_logged_in, container, false);

        // The null check guards the whole block, but every findViewById result inside it is
        // dereferenced without a check, so each of these ids must exist in this layout.
        if (view != null) {
            view.findViewById(R.id.my_image_back).setOnClickListener(this);
            view.findViewById(R.id.my_text_title_my).setOnClickListener(this);
            view.findViewById(R.id.my_image_alarm).setOnClickListener(this);
            view.findViewById(R.id.my_image_setting).setOnClickListener(this);
            view.findViewById(R.id.my_text_change_profile).setOnClickListener(this);
            view.findViewById(R.id.my_layout_buy_ticket_cash).setOnClickListener(this);
            view.findViewById(R.id.my_layout_register_coupon).setOnClickListener(this);
            view.findViewById(R.id.my_layout_qna_content).setOnClickListener(this);
            view.findViewById(R.id.my_layout_reserved_notify).setOnClickListener(this);
            view.findViewById(R.id.my_layout_notice).setOnClickListener(this);
            view.findViewById(R.id.my_layout_event).setOnClickListener(this);
            view.findViewById(R.id.my_layout_customer_center).setOnClickListener(this);
            view.findViewById(R.id.my_layout_look_over_tving).setOnClickListener(this);
            view.findViewById(R.id.button_logout).setOnClickListener(this);

            // The promotion, migration, loading and alarm badge views all start hidden; only the
            // matching response handlers later make them visible.
            promoteTicketLayout = view.findViewById(R.id.my_layout_promote_ticket);
            promoteTicketLayout.setVisibility(View.GONE);
            promoteTicketLayout.setOnClickListener(this);

            migrationTicketLayout = view.findViewById(R.id.my_layout_migration_ticket);
            migrationTicketLayout.setVisibility(View.GONE);
            migrationTicketLayout.setOnClickListener(this);
            migrationTicketDesc = (TextView) view.findViewById(R.id.my_text_migration_ticket_desc);
            migrationTicketArrow = view.findViewById(R.id.my_image_migration_ticket_arrow);

            scrollView = (ScrollView) view.findViewById(R.id.my_scroll);

            profileThumb = (ImageView) view.findViewById(R.id.my_image_profile_thumb);
            profileThumb.setOnClickListener(this);
            profileName = (TextView) view.findViewById(R.id.my_text_profile_name);
            profileName.setOnClickListener(this);
            ticketText = (TextView) view.findViewById(R.id.my_text_ticket);
            ticketText.setOnClickListener(this);
            cashText = (TextView) view.findViewById(R.id.my_text_cash);
            cashText.setOnClickListener(this);

            loadingLayout = view.findViewById(R.id.layout_loading);
            loadingLayout.setVisibility(View.GONE);

            alarmNewImage = (ImageView) view.findViewById(R.id.my_image_alarm_new);
            alarmNewImage.setVisibility(View.GONE);

            naverPlusWelcomeMargin = view.findViewById(R.id.view_bottom_margin_for_naverplus_welcome_button);

            naverPlusMembershipText = (TextView) view.findViewById(R.id.my_text_change_naverplus_membership);
            naverPlusMembershipText.setOnClickListener(this);

            duplicateTicketsLayout = (LinearLayout) view.findViewById(R.id.my_layout_duplicate_tickets);
            duplicateTicketsLayout.setOnClickListener(this);

            // clip the profile image to the rounded background
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.scaleup_bg_60_00_radius3);
            profileThumb.setBackground(gradientDrawable);
            // Clipping to the outline exists only from API 21; on older devices the rounded
            // background is still drawn but the image is not clipped to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                profileThumb.setClipToOutline(true);
            }

            // Scaling runs once over the whole inflated tree, after the listeners and starting
            // visibilities are set.
            ViewUtils.applyScale(view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // trackScreenView both sends the name to analytics and appends it to the application's
        // screen history.
        trackScreenView("마이 > 홈");
    }

    @Override
    public void onResume() {
        super.onResume();

        // if the current fragment is displayed
        if (!skipRefresh && isVisible()) {
            // The profile check, not loadAll, starts loading here, so every visible resume first
            // validates the saved profile; isVisible keeps a hidden fragment from firing requests.
            checkProfileSelection();
        }
        // Cleared even when the refresh ran, so one skip request covers exactly one resume.
        skipRefresh = false;
    }

    /**
     * Does nothing without a context. Only the bill, ticket and migration callbacks call
     * onRequestFinished, which is why the counter starts at 3 although four requests go out; the
     * alarm request updates its badge on its own and never touches the spinner.
     */
    private void loadAll() {
        if (getContext() != null) {
            if (pendingRequestCount == null) {
                pendingRequestCount = new AtomicInteger();
            }
            pendingRequestCount.set(3);

            loadingLayout.setVisibility(View.VISIBLE);
            loadBillUserInfo();
            loadValidTickets();
            loadMigrationTicket();
            loadAlarmInfo();
        }
    }

    /**
     * Each counted callback calls this before parsing, so the spinner hides after the third
     * response even if parsing fails. Example: 3 becomes 2, then 1, then 0, and that third call
     * hides loadingLayout; an extra call drives it negative, which the <= 0 test still treats as
     * done. With no counter yet, the spinner hides at once.
     */
    private void onRequestFinished() {
        if (pendingRequestCount != null) {
            if (pendingRequestCount.decrementAndGet() <= 0) {
                loadingLayout.setVisibility(View.GONE);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks that the saved profile still exists before loading. When it does, loadProfile both
     * refreshes the profile and triggers loadAll. When it is gone, the user is sent to profile
     * selection instead. If the list is null or empty, loadAll runs without the profile check, and
     * its results hide the loading layout.
     */
    private void checkProfileSelection() {
        // Shown here because loadAll may only start after one or two more requests; the counted
        // responses from loadAll, or the profile-deleted branch below, hide it again.
        loadingLayout.setVisibility(View.VISIBLE);

        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String response) {
                CNJsonParser converter = new CNJsonParser();
                ProfileListVo profileListVo = converter.parseResult(response, ProfileListVo.class);
                if (profileListVo != null && !profileListVo.isEmpty()) {
                    // A single-profile account loads its only profile without consulting the saved
                    // PROFILE_NO, so a stale saved number does not send the user to profile
                    // selection.
                    if (profileListVo.profileTicketMaxCnt == 1) {
                        loadProfile(profileListVo.profileList.get(0).profileNo);
                    } else {
                        // The saved number is compared with ProfileVo.equals against each listed
                        // profile, and the first match ends the loop.
                        String profileNo = PrefUtil.getString("PROFILE_NO");
                        // if the current profile is still valid
                        if (!TextUtils.isEmpty(profileNo) && !profileListVo.isEmpty()) {
                            boolean profileExist = false;
                            for (ProfileVo profileVo : profileListVo.profileList) {
                                if (ProfileVo.equals(profileNo, profileVo.profileNo)) {
                                    profileExist = true;

                                    break;
                                }
                            }
                            if (profileExist) {
                                // refresh the profile just in case, and do not refresh all since it will be done
                                // when the profile information is set. (see {@link MyLoggedInFragment#loadProfile})
                                loadProfile(profileNo);

                                return;
                            }
                        }

                        // Reached when no saved number exists or it is not in the list: the
                        // selection is reset, the selector opens with code 10019 whose result
                        // onActivityResult handles, the host refreshes and a toast says the
                        // profile was deleted.
                        loadingLayout.setVisibility(View.GONE);
                        ProfileSelectActivity.resetSelectedProfile();
                        ProfileSelectActivity.start(MyLoggedInFragment.this, 10019, false);
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).refresh();
                        }

                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.profile_message_current_profile_deleted, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    loadAll();
                }
            }
        }).requestProfileList(0, PrefUtil.getString("CUST_NO"));
    }

    /**
     * Fetches one profile by number. Only a parsed, non-null profile is saved, shown and followed
     * by loadAll, so a failed parse leaves the page data unloaded. Called from
     * checkProfileSelection and after the selector returns with code 10019.
     */
    private void loadProfile(String profileNo) {
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String response) {
                CNJsonParser converter = new CNJsonParser();
                currentProfile = converter.parseResult(response, ProfileVo.class);
                if (currentProfile != null) {
                    // store the profile information in the shared preference
                    ProfileSelectActivity.saveProfile(getContext(), currentProfile);
                    // refreshProfileImage reads the name and image from preferences, not from
                    // currentProfile, so it shows whatever was last stored there.
                    refreshProfileImage();

                    // load
                    loadAll();
                }
            }
        }).requestProfile(0, profileNo);
    }

    @SuppressLint("HandlerLeak")
    private void loadBillUserInfo() {
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String response) {
                // Counted before parsing, so the spinner does not wait for the parser's handler.
                onRequestFinished();

                CNJsonParser converter = new CNJsonParser();
                converter.parseBillUserInfo(response, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object object) {
                        // A null parse result still goes through showCashInfo, so PAY_YN is
                        // written as false.
                        if (object != null) {
                            CNBillUserInfo cnBillUserInfo = (CNBillUserInfo) object;
                            showCashInfo(cnBillUserInfo);
                        } else {
                            showCashInfo((CNBillUserInfo) null);
                        }
                    }
                });
            }
        }).requestBillUserInfo();
    }

    /**
     * With info, a non-empty display product name marks a paying user and the cash amount is shown
     * with digit grouping, for example 12500 as 12,500. With null, cashText and cash keep their
     * last values. PAY_YN is written in both cases.
     */
    private void showCashInfo(CNBillUserInfo cnBillUserInfo) {
        boolean cashUser = false;
        if (cnBillUserInfo != null) {
            cashUser = !TextUtils.isEmpty(cnBillUserInfo.getDispProdName());
            this.cash = cnBillUserInfo.getCash();
            cashText.setText(String.format(Locale.KOREA, "%,d", this.cash));
        }

        PrefUtil.putBoolean("PAY_YN", cashUser);

        // Recomputed here too because the bill and ticket responses can arrive in either order;
        // the promotion depends only on ticketState.
        updatePromoteTicketVisibility();
    }

    @SuppressLint("HandlerLeak")
    private void loadValidTickets() {
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String response) {
                // Counted before the success check, so a failed response still releases the
                // spinner.
                onRequestFinished();

                CNJsonParser converter = new CNJsonParser();
                // Only a successful response is parsed; otherwise showTickets never runs and
                // ticketState keeps its previous value, which changeProfile treats as no ticket
                // unless it is 1.
                if (converter.isSuccess(response)) {
                    converter.parseResultAsync(response, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object object) {
                            if (object instanceof MyValidTicketListVo) {
                                MyValidTicketListVo ticketList = (MyValidTicketListVo) object;

                                showTickets(ticketList);
                            }
                        }
                    });
                }
            }
        }).requestValidTickets();
    }

    /**
     * Any non-empty list sets ticketState to 1 and shows the distinct display names joined by
     * commas in first-seen order, for example A, B, A becomes A, B. An empty or missing list sets
     * -1 and shows the no-ticket message in a smaller grey style. Either way the promotion
     * visibility is updated at the end.
     */
    private void showTickets(final MyValidTicketListVo ticketList) {
        if (ticketList != null && ticketList.VALIDTICKETLIST != null && !ticketList.VALIDTICKETLIST.isEmpty()) {
            ticketState = 1;
            HashMap<String, Boolean> dispProductNames = new HashMap<>();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < ticketList.VALIDTICKETLIST.size(); i++) {
                String ticketName = ticketList.VALIDTICKETLIST.get(i).DISPPRODNAME;
                if (!dispProductNames.containsKey(ticketName)) {
                    dispProductNames.put(ticketName, true);
                    // Index 0 is always new to the map, so any later new name follows at least one
                    // written name and needs a separator.
                    if (i > 0) {
                        text.append(", ");
                    }
                    text.append(ticketName);
                }
            }
            // 14 dp converted to pixels, times the app scale, truncated: at density 2.0 and scale
            // 1.5 that is 42 px. The size is then set in px because the scale is already applied.
            int textSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, CNApplication.getDisplayMetrics()) * ViewUtils.getScale());
            ticketText.setText(text.toString());
            ticketText.setTextColor(Color.parseColor("#cecece"));
            ticketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // When LinkUtils reports a matching ticket, a second request below rewrites the ticket
            // text; otherwise the membership link is hidden. duplicateTicketsLayout is only set in
            // this branch, so without such a ticket it is left unchanged.
            if (LinkUtils.hasNaverTicket(ticketList)) {
                // 네이버 멤버쉽 버튼 표시
                naverPlusMembershipText.setVisibility(View.VISIBLE);

                // 이중이용권 표시
                setDuplicateTicketsVisible(PriceFormatter.hasDuplicateTickets(ticketList));

                new CmsContentPresenter(getContext(), new ResultCallback<String>() {
                    @Override
                    public void onResult(int status, String response) {
                        CNJsonParser converter = new CNJsonParser();
                        if (converter.isSuccess(response)) {
                            converter.parseResultAsync(response, NaverValidTicketListVo.class, new CNJsonParser.ResultHandler() {
                                @Override
                                public void onResult(Object object) {
                                    if (object instanceof NaverValidTicketListVo) {

                                        NaverValidTicketListVo naverTicketList = (NaverValidTicketListVo) object;
                                        String isupgrade = "N";
                                        int packageId = -1;

                                        // Scans every entry: isupgrade becomes Y if any entry is
                                        // flagged Y, and packageId keeps the package of the last
                                        // entry flagged N. The welcome prompt is updated only when
                                        // this list is non-empty.
                                        if (naverTicketList.NAVERVALIDTICKETLIST != null && !naverTicketList.NAVERVALIDTICKETLIST.isEmpty()) {
                                            // remember whether an upgrade ticket exists and the package id of the non-upgrade one
                                            for (int i = 0; i < naverTicketList.NAVERVALIDTICKETLIST.size(); i++) {
                                                if ("Y".equalsIgnoreCase(naverTicketList.NAVERVALIDTICKETLIST.get(i).ISUPGRADE)) {
                                                    isupgrade = naverTicketList.NAVERVALIDTICKETLIST.get(i).ISUPGRADE;
                                                } else if ("N".equalsIgnoreCase(naverTicketList.NAVERVALIDTICKETLIST.get(i).ISUPGRADE)) {
                                                    packageId = naverTicketList.NAVERVALIDTICKETLIST.get(i).PACKAGEID;
                                                }
                                            }
                                            updateNaverPlusWelcome("Y".equalsIgnoreCase(isupgrade));
                                        }

                                        // Rebuilds the text from the captured outer list, now
                                        // filtered by the upgrade result, with the same size and
                                        // colour as the first pass.
                                        if (ticketList != null && ticketList.VALIDTICKETLIST != null && !ticketList.VALIDTICKETLIST.isEmpty()) {
                                            HashMap<String, Boolean> dispProductNames = new HashMap<>();
                                            StringBuilder text = new StringBuilder();
                                            for (int i = 0; i < ticketList.VALIDTICKETLIST.size(); i++) {
                                                String ticketName = ticketList.VALIDTICKETLIST.get(i).DISPPRODNAME;
                                                // A ticket is dropped only when an upgrade exists
                                                // and its package equals the non-upgrade package.
                                                // Example: flags Y and N with the N entry on package
                                                // 7, and valid tickets on packages 7 and 9, shows
                                                // only the package-9 name. The separator keys on
                                                // text length here because skipped entries can come
                                                // first.
                                                if (!"Y".equalsIgnoreCase(isupgrade) || (packageId == -1 || ticketList.VALIDTICKETLIST.get(i).PACKAGEID != packageId)) {
                                                    if (!dispProductNames.containsKey(ticketName)) {
                                                        dispProductNames.put(ticketName, true);
                                                        if (text.length() > 0) {
                                                            text.append(", ");
                                                        }
                                                        text.append(ticketName);
                                                    }
                                                }
                                            }
                                            int textSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, CNApplication.getDisplayMetrics()) * ViewUtils.getScale());
                                            ticketText.setText(text.toString());
                                            ticketText.setTextColor(Color.parseColor("#cecece"));
                                            ticketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }).requestNaverValidTickets();
            } else {
                // 멤버쉽 버튼 숨김 처리
                naverPlusMembershipText.setVisibility(View.GONE);
            }
        } else {
            int textSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, CNApplication.getDisplayMetrics()) * ViewUtils.getScale());
            ticketState = -1;
            ticketText.setText(R.string.my_no_ticket);
            ticketText.setTextColor(Color.parseColor("#888888"));
            ticketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        updatePromoteTicketVisibility();
    }

    private void setDuplicateTicketsVisible(boolean visible) {
        // Toggles between visible and gone, never invisible, so the layout takes no space when
        // hidden.
        if (visible) {
            duplicateTicketsLayout.setVisibility(View.VISIBLE);
        } else {
            duplicateTicketsLayout.setVisibility(View.GONE);
        }
    }

    private void updateNaverPlusWelcome(boolean b) {
        // The welcome margin and the host's welcome button show only when no upgrade ticket
        // exists, the first-access flag is still true or unset, and the welcome page has not been
        // visited; once openNaverPlusWelcome sets the visited flag, this always takes the hiding
        // branch.
        if (!b && PrefUtil.getBoolean("PREF_FIRSTACCESS_NAVERPLUS_MY", true) && !PrefUtil.getBoolean("PREF_VIST_NAVERPLUS_WECOMEPAGE", false)) {
            naverPlusWelcomeMargin.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setNaverPlusWelcomeVisible(true);
            }
        } else {
            naverPlusWelcomeMargin.setVisibility(View.GONE);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setNaverPlusWelcomeVisible(false);
            }
        }
    }

    private void updatePromoteTicketVisibility() {
        // Only the confirmed no-ticket state shows the promotion; the initial state 0 keeps it
        // hidden until tickets are known.
        if (ticketState == -1) {
            promoteTicketLayout.setVisibility(View.VISIBLE);
        } else {
            promoteTicketLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    private void loadMigrationTicket() {
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String response) {
                // Counted before parsing, like the other counted requests.
                onRequestFinished();

                CNJsonParser converter = new CNJsonParser();
                converter.parseMigrationTicket(response, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object object) {
                        // The parser hands back a string array: index 0 is the description text
                        // and index 1 the page address opened on tap. Nothing is shown unless
                        // there are at least two entries and a non-empty description.
                        if (object instanceof String[]) {
                            String[] migration = (String[]) object;
                            if (migration.length >= 2 && !TextUtils.isEmpty(migration[0]) && migrationTicketLayout != null && migrationTicketDesc != null) {
                                if (!TextUtils.isEmpty(migration[1])) {
                                    // The address is kept as the view tag and read back in
                                    // onClick; a null tag hides the arrow and makes the tap do
                                    // nothing.
                                    migrationTicketLayout.setTag(migration[1]);
                                    migrationTicketArrow.setVisibility(View.VISIBLE);
                                } else {
                                    migrationTicketLayout.setTag(null);
                                    migrationTicketArrow.setVisibility(View.GONE);
                                }
                                migrationTicketDesc.setText(migration[0]);
                                migrationTicketLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }).requestMigrationTicket(0);
    }

    /**
     * Sends requestAlarmList(1, 10). This callback never calls onRequestFinished, so the spinner
     * does not wait on it. The first message's insert date is saved as ALARM_LAST_TIME_STRING, and
     * the badge is recomputed whenever the parse returns a list, even an empty one.
     */
    private void loadAlarmInfo() {
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onResult(int status, String response) {
                CNJsonParser converter = new CNJsonParser();
                if (converter.isSuccess(response)) {
                    converter.parseAlarmList(response, new CNJsonParser.ResultHandler() {
                        @SuppressLint("HandlerLeak")
                        @Override
                        public void onResult(Object object) {
                            if (object instanceof ArrayList) {
                                try {
                                    @SuppressWarnings("unchecked")
                                    List<CNTvingAlertMessage> messages = (ArrayList<CNTvingAlertMessage>) object;
                                    if (messages.size() > 0) {
                                        CNTvingAlertMessage cnm = messages.get(0);
                                        PrefUtil.putString("ALARM_LAST_TIME_STRING", cnm.getInsertDate());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                updateAlarmNewIcon();
                            }
                        }
                    });
                }
            }
        }).requestAlarmList(1, 10);
    }

    private void updateAlarmNewIcon() {
        String alarmSavedTime = PrefUtil.getString("ALARM_SAVED_TIME_STRING");
        String alarmLastTime = PrefUtil.getString("ALARM_LAST_TIME_STRING");
        // Compares the stored strings lexicographically; && binds tighter than ||, so the badge
        // hides when no last time exists, or when a saved time exists and the last time is not
        // later. Example: last B with saved A shows it, last A with saved A hides it, and a set
        // last time with no saved time shows it.
        if (TextUtils.isEmpty(alarmLastTime) || !TextUtils.isEmpty(alarmSavedTime) && alarmLastTime.compareTo(alarmSavedTime) <= 0) {
            alarmNewImage.setVisibility(View.GONE);
        } else {
            alarmNewImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the launchers below it, does nothing when logged out, tags the page as purchase and
     * uses code 10010, so a successful return refreshes MainActivity.
     */
    private void openCashPurchase() {
        if (LoginManager.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
            intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
            intent.putExtra("setTitle", getString(R.string.my_buy_ticket_cash));
            intent.putExtra("setPage", "purchase");

            startActivityForResult(intent, 10010);

            trackScreenView("마이 > 이용권/캐쉬");
        }
    }

    /**
     * The tab string comes from onClick, product or cash, and selects the record page section
     * through AppConfig.
     */
    private void openTicketRecord(String tab) {
        if (LoginManager.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
            intent.putExtra("setURL", AppConfig.getPurchaseRecordUrl(tab));
            intent.putExtra("setTitle", getString(R.string.my_buy_ticket_cash_record));
            intent.putExtra("setPage", "purchase");

            startActivityForResult(intent, 10010);

            trackScreenView("마이 > 이용권/캐쉬");
        }
    }

    private void openCouponRegister() {
        if (LoginManager.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
            intent.putExtra("setURL", AppConfig.getCouponUrl());
            intent.putExtra("setTitle", getString(R.string.my_register_coupon));
            intent.putExtra("setPage", "purchase");

            startActivityForResult(intent, 10010);

            trackScreenView("마이 > 쿠폰");
        }

    }

    /**
     * Public so other code can open it. The visited flag is saved before launching, so later
     * ticket loads hide the welcome prompt.
     */
    public void openNaverPlusWelcome() {
        if (LoginManager.isLoggedIn()) {
            PrefUtil.putBoolean("PREF_VIST_NAVERPLUS_WECOMEPAGE", true);
            Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
            intent.putExtra("setURL", AppConfig.getNaverPlusWelcomeUrl());
            intent.putExtra("setTitle", getString(R.string.my_naverplus_welcome_title));
            intent.putExtra("setPage", "purchase");

            startActivityForResult(intent, 10010);
        }
    }

    /**
     * Reached from the membership text, which showTickets makes visible only for a matching
     * ticket; unlike the purchase launchers it tracks no screen view.
     */
    private void openNaverPlusTicketInfo() {
        if (LoginManager.isLoggedIn()) {
            Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
            intent.putExtra("setURL", AppConfig.getNaverPlusTicketInfoUrl());
            intent.putExtra("setTitle", getString(R.string.my_naverplus_ticket_info_title));
            intent.putExtra("setPage", "purchase");

            startActivityForResult(intent, 10010);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and title share one branch. Cases that set skipRefresh open screens whose return
        // does not need the profile check on resume.
        switch (v.getId()) {
            case R.id.my_image_back:
            case R.id.my_text_title_my: {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
            break;
            case R.id.my_image_alarm:
                startActivity(new Intent(getContext(), MyAlarmActivity.class));
                break;
            case R.id.my_image_setting:
                // skipRefresh is set before opening settings through the parent MyFragment; with
                // any other parent the tap only sets the flag.
                skipRefresh = true;
                // Launch the settings
                Fragment fragment = getParentFragment();
                if (fragment instanceof MyFragment) {
                    ((MyFragment) fragment).openSettings();
                }
                break;
            case R.id.my_text_profile_name:
            case R.id.my_image_profile_thumb: {
                // A locked profile goes through the PIN screen with code 10020, whose successful
                // result opens the edit screen; only this path sets skipRefresh.
                if (currentProfile != null && currentProfile.isLocked()) {
                    skipRefresh = true;
                    ProfilePinLockActivity.launchFromFragment(this, 10020, PrefUtil.getString("PROFILE_NO"));
                } else {
                    ProfileEditActivity.start(this, 10017, PrefUtil.getString("PROFILE_NO"));
                }
            }
            break;
            case R.id.my_text_change_profile:
                changeProfile();
                break;
            case R.id.my_text_ticket:
                // The ticket and cash texts open the same record page on different tabs; the
                // duplicate tickets row below also uses the product tab.
                openTicketRecord("product");
                break;
            case R.id.my_text_cash:
                openTicketRecord("cash");
                break;
            case R.id.my_layout_migration_ticket: {
                if (migrationTicketLayout != null) {
                    // The tag was set by loadMigrationTicket; an empty or null tag makes this tap
                    // do nothing.
                    String url = (String) migrationTicketLayout.getTag();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent;
                        intent = new Intent(getActivity(), ScaleupWebActivity.class);
                        intent.putExtra("setURL", url);
                        intent.putExtra("setTitle", getString(R.string.my_migration_ticket_title));

                        startActivity(intent);
                    }
                }
            }
            break;
            case R.id.my_layout_promote_ticket:
            // The promotion and the buy row share one purchase page.
            case R.id.my_layout_buy_ticket_cash:
                openCashPurchase();
                break;
            case R.id.my_layout_register_coupon:
                openCouponRegister();
                break;
            case R.id.my_layout_qna_content:
                skipRefresh = true;
                startActivity(new Intent(getContext(), MyCustomerQnaActivity.class));
                break;
            case R.id.my_layout_reserved_notify:
                skipRefresh = true;
                startActivity(new Intent(getContext(), MyReservationActivity.class));
                break;
            case R.id.my_layout_notice:
                skipRefresh = true;
                startActivity(new Intent(getContext(), MyNoticeActivity.class));
                break;
            case R.id.my_layout_event:
                skipRefresh = true;
                startActivity(new Intent(getContext(), MyEventActivity.class));
                break;
            case R.id.my_layout_customer_center:
                skipRefresh = true;
                startActivity(new Intent(getContext(), CustomerCenterActivity.class));
                break;
            case R.id.my_layout_look_over_tving:
                skipRefresh = true;
                openLookOverTving();
                break;
            case R.id.button_logout:
                confirmLogout();
                break;
            case R.id.my_text_change_naverplus_membership:
                openNaverPlusTicketInfo();
                break;
            case R.id.my_layout_duplicate_tickets:
                openTicketRecord("product");
                break;
            default:
                break;
        }
    }

    private void changeProfile() {
        // Switching needs a confirmed ticket: with ticketState 1 the selector opens with code
        // 10018 and the host refreshes. Otherwise, only inside MainActivity, a dialog offers
        // purchase, where response 0 opens the purchase page and any other response does nothing.
        if (ticketState == 1) {
            ProfileSelectActivity.start(this, 10018, true);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refresh();
            }
        } else {
            if (getActivity() instanceof MainActivity) {
                DialogFactory.show(getActivity(), -1, 1, getString(R.string.my_change_profile_buy_ticket_message), getString(R.string.scaleup_common_cancel), getString(R.string.scaleup_common_ok), false, 0, true, new DialogResultListener() {
                    @Override
                    public void onDialogResult(int reqCode, int response) {
                        switch (response) {
                            case 0:
                                openCashPurchase();
                                break;
                            case 1:
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    private void confirmLogout() {
        // Any active download selects the message that warns about stopping downloads.
        // The logout itself is driven by MainActivity through dialog code 5.
        String message = DownloadManager.getInstance().getActiveCount() > 0 ? getString(R.string.stop_downloading_for_logout) : getString(R.string.dialog_decription_logout);
        // Outside MainActivity no dialog is shown, so the logout tap does nothing there.
        if (getActivity() instanceof MainActivity) {
            DialogFactory.show(getActivity(), 5, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, getString(R.string.scaleup_common_cancel), getString(R.string.my_logout), false, 0, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns act: 10010 refreshes MainActivity, 10017 stores the edited name
        // and image and redraws them, 10018 refreshes other sections, 10020 continues from the PIN
        // screen to the edit screen, and 10019 either asks to confirm logout or loads the newly
        // selected profile.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10010) {
                if (getActivity() instanceof MainActivity) {
                    // refresh
                    ((MainActivity) getActivity()).refresh();
                }
            } else if (requestCode == 10017) {
                // 프로필 변경 후에 돌아오는 경우
                if (data != null) {
                    // Stored before refreshProfileImage because that method reads both values from
                    // preferences.
                    PrefUtil.putString("PROFILE_NAME", ProfileEditActivity.Companion.getProfileName(data));
                    PrefUtil.putString("PROFILE_IMAGE", ProfileEditActivity.Companion.getProfileImage(data));
                    refreshProfileImage();
                }
            } else if (requestCode == 10018) {
                // skipRefresh stops the coming onResume from rerunning the profile check; the
                // Navigator calls ask the home, history and all-home sections to refresh instead.
                skipRefresh = true;
                Navigator.requestRefresh(getContext(), LoginStatus.HOME);
                Navigator.requestRefresh(getContext(), LoginStatus.HISTORY);
                Navigator.requestRefresh(getContext(), SectionType.ALL_HOME);
            } else if (requestCode == 10020) {
                ProfileEditActivity.start(this, 10017, PrefUtil.getString("PROFILE_NO"));
            } else if (requestCode == 10019) {
                if (ProfileSelectActivity.isLogoutRequested(data)) {
                    confirmLogout();
                } else {
                    // The selector is expected to have saved the chosen profile number, which
                    // loadProfile then fetches, stores and follows with loadAll.
                    loadProfile(PrefUtil.getString("PROFILE_NO"));
                }
            }
        }
    }

    /**
     * Needs a context; the name is rebuilt first, then the stored image address is loaded into the
     * rounded thumbnail.
     */
    private void refreshProfileImage() {
        if (getContext() != null) {
            updateProfileName();
            ImageLoader.loadImage(getContext(), PrefUtil.getString("PROFILE_IMAGE"), profileThumb);
        }
    }

    private void updateProfileName() {
        if (getContext() != null) {
            // The intrinsic icon size is multiplied by the full scale before truncating to pixels.
            double imageSize = ViewUtils.getScale();
            Drawable profileEditDrawable = getContext().getResources().getDrawable(R.drawable.btn_profile_edit);
            profileEditDrawable.setBounds(0, 0, (int) (profileEditDrawable.getIntrinsicWidth() * imageSize), (int) (profileEditDrawable.getIntrinsicHeight() * imageSize));
            // A trailing space is appended and then replaced by the edit icon: a name ABC becomes
            // ABC plus a space, length 4, and the span covers index 3 to 4.
            SpannableStringBuilder nameSpannable = new SpannableStringBuilder(PrefUtil.getString("PROFILE_NAME") + " ");
            nameSpannable.setSpan(new ImageSpan(profileEditDrawable), nameSpannable.length() - 1, nameSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            profileName.setText(nameSpannable, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean landscape) {
        // The scale changes with orientation, so the tree is rescaled and the name rebuilt, since
        // the icon bounds were computed from the old scale.
        ViewUtils.applyScale(getView());
        updateProfileName();
    }

    private void trackScreenView(String screenName) {
        // Logged before the null check, so a null name is logged but neither sent nor added to
        // history.
        Logger.log("GA screenView : screenName=" + screenName);
        if (screenName != null) {
            Logger.log("ga log : " + screenName);
            GaTracker.sendScreenView(screenName);
            CNApplication.getScreenHistory().add(screenName);
        }
    }

    @Override
    public void onDataLoaded() {
        // Returns the page to the top when the host reports that data has loaded.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    private void openLookOverTving() {
        // Requests banners with key COM_RE_CATEGORY_BNR and 5, and opens only the first one
        // through BannerLinkHandler; a failed response or empty list does nothing.
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onResult(int status, String response) {
                CNJsonParser converter = new CNJsonParser();
                if (converter.isSuccess(response)) {
                    converter.parseResultListAsync(response, CNBannerInfo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object object) {
                            if (object != null) {
                                ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) object;
                                if (banners != null && banners.size() > 0) {
                                    BannerLinkHandler.open(getContext(), banners.get(0));
                                }
                            }
                        }
                    });
                }
            }
        }).requestBanners("COM_RE_CATEGORY_BNR", 5);
    }

    /**
     * Public and null-checked because it can be called before onCreateView assigns the margin
     * view.
     */
    public void setNaverPlusWelcomeVisibility(int visibility) {
        if (naverPlusWelcomeMargin != null) {
            naverPlusWelcomeMargin.setVisibility(visibility);
        }
    }
}
