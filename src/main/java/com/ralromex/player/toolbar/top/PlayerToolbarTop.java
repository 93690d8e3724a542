/*
 * Builds and updates the player's top toolbar: a data-bound layout with a title, a subtitle, back,
 * popup, option, toggle-mode and more buttons, and a cast route button wrapper passed in from
 * outside. Each view-mode change runs onViewModeChanged, which sets up the full or mini layout and
 * then narrows visibility and enabled state through a fixed chain: lock state, margins,
 * content-type rules, the more button, icon sizes, cast icon styling and the toggle-mode buttons.
 * Later steps overwrite what earlier ones set. playerData, playerController and toolbarController
 * come from the PlayerToolbar base, and chromeCastContainer is shared by the styling, sizing,
 * enabling and visibility methods.
 */
package com.ralromex.player.toolbar.top;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.mediarouter.app.MediaRouteButton;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbar;

import util.DpUtils;
import ir.PlayerStates;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.ralromex.player_library.R;

import lr.ToolbarTopBinding;

import com.ralromex.player.data.PlayerData.CONTENT_TYPE;
import com.ralromex.player.data.PlayerData.UI_TYPE;

public class PlayerToolbarTop extends PlayerToolbar {

    /**
     * Wrapper whose first child is the cast route button. It stays null until setChromeCastView
     * keeps one, and every method here that reads it first checks for null.
     */
    private ViewGroup chromeCastContainer = null;
    /**
     * 24-hour hour:minute pattern used for both ends of the broadcast range, so a start of 9:05 PM
     * prints as 21:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final ToolbarTopBinding binding;

    public PlayerToolbarTop(@NonNull Context context) {
        this(context, null);
    }

    public PlayerToolbarTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views children of the toolbar, so findViewById
        // on the toolbar can reach them.
        binding = ToolbarTopBinding.inflate(LayoutInflater.from(context), this, true);
        // Base helper that makes this toolbar the click listener for its clickable views; onClick
        // below then dispatches on the view id.
        setClickListener2Clickables(this);
    }

    /**
     * Disabled views are drawn at 30% opacity so they look inactive, and enabled views at full
     * opacity.
     */
    private void setEnabledWithAlpha(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.3f);
    }

    /**
     * Makes the view a square of sizePx by sizePx. The view must already have layout params, since
     * they are read and changed in place.
     */
    private void setViewSize(View view, int sizePx) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = sizePx;
        layoutParams.height = sizePx;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the title and subtitle with custom text only when a custom title is enabled or
     * requested, and never for ads. An empty custom value leaves the current text and visibility
     * untouched. Callers run this after updateBroadcastTime, so a custom subtitle wins over the
     * time range.
     */
    private void updateTitleTexts() {
        if (!playerData.isCustomTitleEnabled() && !playerData.isCustomTitleRequested())
            return;

        if (playerData.getContentType() == CONTENT_TYPE.AD) return;

        if (!TextUtils.isEmpty(playerData.getCustomTitle())) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(playerData.getCustomTitle());
        }
        if (!TextUtils.isEmpty(playerData.getCustomSubtitle())) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(playerData.getCustomSubtitle());
        }
    }

    /**
     * Live, TVING_TV and time-shift content show a start-to-end time range in the subtitle, and
     * ads show the advertisement label. Every other content type leaves the subtitle as it is.
     */
    private void updateBroadcastTime() {
        CONTENT_TYPE type = playerData.getContentType();

        switch (type) {
            case LIVE:
            case TVING_TV:
            case TIME_SHIFT:
                // Live and time-shift subtitles need both displayed dates. If either is missing,
                // the subtitle keeps its previous text and visibility.
                if (getBroadcastStartTime() == null || getBroadcastEndTime() == null) break;
                binding.subtitleText.setVisibility(View.VISIBLE);

                // Both times are formatted with timeFormat and placed into the broadcastTimeFormat
                // resource string as its two arguments.
                String timeString = getContext().getString(
                        R.string.broadcastTimeFormat,
                        timeFormat.format(getBroadcastStartTime()),
                        timeFormat.format(getBroadcastEndTime())
                );

                if (binding.subtitleText.getText() != timeString) {
                    binding.subtitleText.setText(timeString);
                }
                break;
            case AD:
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(R.string.advertisement);
                break;
        }
    }

    private void setVisibilityIfPresent(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Time-shift content uses the end of its time-shift window, and every other type uses the
     * broadcast end date. Either one may be null.
     */
    @Nullable
    private Date getBroadcastEndTime() {
        return playerData.getContentType() == CONTENT_TYPE.TIME_SHIFT
                ? playerData.getTimeShiftEndDate()
                : playerData.getBroadcastEndDate();
    }

    /**
     * Same choice as getBroadcastEndTime, for the start of the range.
     */
    @Nullable
    private Date getBroadcastStartTime() {
        return playerData.getContentType() == CONTENT_TYPE.TIME_SHIFT
                ? playerData.getTimeShiftStartDate()
                : playerData.getBroadcastStartDate();
    }

    /**
     * Full view uses 28dp icons. Mini view, any other UI type and a null playerData use 24dp.
     * DpUtils converts the value to pixels.
     */
    private void updateIconSizes() {
        Context ctx = getContext();
        int sizeDp = (playerData != null && playerData.getUiType() == UI_TYPE.FULLVIEW) ? 28 : 24;
        int sizePx = (int) DpUtils.dpToPx(ctx, sizeDp);

        setViewSize(binding.backButton, sizePx);
        setViewSize(binding.popupPlayerButton, sizePx);
        setViewSize(binding.toggleModeButton, sizePx);

        // Only the wrapper's first child, the route button, is resized here. styleChromeCastIcon
        // sizes the wrapper itself.
        if (chromeCastContainer != null && chromeCastContainer.getChildCount() > 0) {
            View child = chromeCastContainer.getChildAt(0);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = sizePx;
            layoutParams.height = sizePx;
            child.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the content-type rules after the layout step. Playable types get their popup button
     * state from updatePopupButtonVisibility. The checks that follow then hide the popup button
     * for NONE, ads, previews and mid-rolls, and also hide option and cast for ads. A null type
     * changes nothing.
     */
    private void applyPlayType(CONTENT_TYPE type) {
        if (type == null) return;

        switch (type) {
            case LIVE:
            case VOD:
            case LOCAL_FILE:
            case TVING_TV:
            case SHORTCLIP:
            case TIME_SHIFT:
            case PREVIEW_LIVE:
            case QUICK_VOD:
                updatePopupButtonVisibility(type);
                // This can only switch the popup button off, never on. A controller-disabled popup
                // can therefore stay visible while disabled.
                if (playerController.isPopupButtonDisabled()) {
                    binding.popupPlayerButton.setEnabled(false);
                }
                break;
            default:
                // Do nothing
        }

        // 광고, 빈 화면, 미리보기, 미드롤일 때 팝업 플레이어 버튼 숨김
        if (type == CONTENT_TYPE.NONE
                || type == CONTENT_TYPE.AD
                || type == CONTENT_TYPE.PREVIEW_LIVE
                || type == CONTENT_TYPE.PREVIEW_VOD
                || type == CONTENT_TYPE.MID_ROLL
        ) {
            // PREVIEW_LIVE is in the playable list above, but it ends up hidden here because this
            // check runs afterwards.
            binding.popupPlayerButton.setVisibility(View.GONE);
            binding.popupPlayerButton.setEnabled(false);

        }

        // Overrides the VISIBLE state that updateFullViewLayout or setupMiniView set earlier for
        // the option and cast buttons.
        if (type == CONTENT_TYPE.AD) {
            binding.optionButton.setVisibility(View.GONE);
            toolbarController.setMediaRouteButtonVisibility(View.GONE);
        }
    }

    /**
     * Full-view setup. It shows the option, cast, title, subtitle and back views. The subtitle is
     * filled from the content subtitle, then the broadcast time range, then custom text, with each
     * step able to overwrite the one before.
     */
    private void updateFullViewLayout(CONTENT_TYPE type) {
        binding.optionButton.setVisibility(View.VISIBLE);
        toolbarController.setMediaRouteButtonVisibility(View.VISIBLE);

        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setImageResource(R.drawable.icBack);
        // Integer arithmetic: a display height of 1080 gives a title width of 720 px.
        binding.titleText.setWidth(toolbarController.getDisplayHeight() * 2 / 3);

        // 전체 화면 타이틀
        String title = playerData.getContentName();
        // A null content name becomes empty text, and commas are stripped, so "Drama, Ep 3" shows
        // as "Drama Ep 3".
        binding.titleText.setText(
                (title == null ? "" : title).replace(",", "")
        );
        if (playerData.getSubtitle() != null) {
            binding.subtitleText.setText(playerData.getSubtitle());
        }
        TvingLog.d(playerData.getContentType().toString());
        updateBroadcastTime();
        updateTitleTexts();

        // 최소 컨트롤 모드의 전체 화면에서는 팝업, 옵션 버튼 숨김
        if (playerData.isMinimalControlsMode() && playerData.getUiType() == UI_TYPE.FULLVIEW) {
            binding.popupPlayerButton.setVisibility(View.GONE);
            binding.optionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the cast button for the current UI type. It swaps the route button's indicator icon,
     * sizes the wrapper square (28dp full view, 24dp otherwise) and chains the popup, cast and
     * option buttons with 24dp or 16dp gaps. It returns early when there is no wrapper, no data or
     * no child. The first child is cast to MediaRouteButton.
     */
    private void styleChromeCastIcon(ViewGroup mediaRoutButtonWrapper){
        if (mediaRoutButtonWrapper == null || playerData == null) return;
        if (mediaRoutButtonWrapper.getChildCount() <= 0 ) return;

        Context ctx = getContext();
        int lpSizePx = (int) DpUtils.dpToPx(
                ctx, playerData.getUiType() == UI_TYPE.FULLVIEW ? 28 : 24
        );
        int mgPx = (int) DpUtils.dpToPx(
                getContext(), (playerData.getUiType() == UI_TYPE.FULLVIEW) ? 24 : 16
        );
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );

        MediaRouteButton routeBtn = (MediaRouteButton) mediaRoutButtonWrapper.getChildAt(0);
        routeBtn.setRemoteIndicatorDrawable(
                ContextCompat.getDrawable(
                        getContext(),
                        playerData.getUiType() == UI_TYPE.FULLVIEW ? R.drawable.icCastFull : R.drawable.icCastMini
                )
        );

        // After removeAllViews, adding the same button back leaves it as the wrapper's only child.
        mediaRoutButtonWrapper.removeAllViews();
        mediaRoutButtonWrapper.addView(routeBtn);

        lp.width = lpSizePx;
        lp.height = lpSizePx;
        // The wrapper gets ConstraintLayout params because setChromeCastView adds it to
        // rightContainer, which the ConstraintSet below treats as a ConstraintLayout.
        mediaRoutButtonWrapper.setLayoutParams(lp);

        // Cloning copies rightContainer's current constraints, so only the three START links below
        // change. The resulting chain is toggle-mode, then popup, then cast, then option, each
        // linked start-to-end of the previous button with margin mgPx.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rightContainer);
        
        constraintSet.connect(binding.popupPlayerButton.getId(), ConstraintSet.START, binding.toggleModeButton.getId(), ConstraintSet.END, mgPx);
        constraintSet.connect(mediaRoutButtonWrapper.getId(), ConstraintSet.START, binding.popupPlayerButton.getId(), ConstraintSet.END, mgPx);
        constraintSet.connect(binding.optionButton.getId(), ConstraintSet.START, mediaRoutButtonWrapper.getId(), ConstraintSet.END, mgPx);
        
        constraintSet.applyTo(binding.rightContainer);

    }

    /**
     * Mini-view setup. It hides the option button, shows cast, clears the title, sets the title
     * width to two thirds of the display width and hides the subtitle. The controller decides
     * whether the back button is shown and enabled.
     */
    private void setupMiniView() {
        binding.optionButton.setVisibility(View.GONE);
        toolbarController.setMediaRouteButtonVisibility(View.VISIBLE);
        binding.titleText.setWidth(toolbarController.getDisplayWidth() * 2 / 3);
        binding.titleText.setText("");
        binding.backButton.setImageResource(R.drawable.icBack);

        RelativeLayout.LayoutParams mediaRouteLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mediaRouteLayoutParam.setMargins((int) DpUtils.dpToPx(getContext(), 0), 0, (int) DpUtils.dpToPx(getContext(), 0), 0);

        if (!playerController.shouldHideBackButton()) {
            binding.backButton.setVisibility(VISIBLE);
            binding.backButton.setEnabled(true);
        } else {
            binding.backButton.setVisibility(GONE);
            binding.backButton.setEnabled(false);
        }

        binding.subtitleText.setVisibility(View.GONE);
    }

    /**
     * The popup button is disabled here first. applyPlayType, which runs later in
     * onViewModeChanged, can enable it again through updatePopupButtonVisibility. When the toolbar
     * is locked it shows the same locked state as lockScreen; when unlocked, the containers keep
     * their current visibility.
     */
    private void updateControlsState() {
        binding.popupPlayerButton.setEnabled(false);

        if (toolbarController.isLocked()) {
            binding.leftContainer.setVisibility(View.GONE);
            binding.rightContainer.setVisibility(View.GONE);
            binding.lockedLayout.setVisibility(View.VISIBLE);
        }

        if (playerController.isPopupButtonDisabled()) {
            binding.popupPlayerButton.setEnabled(false);
        }
    }

    /**
     * Full view outside multi-window mode gets 12dp top and outer-side margins on both containers.
     * Every other case gets 8dp.
     */
    private void updateMargins() {
        ConstraintLayout.LayoutParams leftContainerLayoutParams =
                (ConstraintLayout.LayoutParams) binding.leftContainer.getLayoutParams();

        if (playerData.getUiType() == UI_TYPE.FULLVIEW && !isInMultiWindow()) {
            leftContainerLayoutParams.topMargin = (int) DpUtils.dpToPx(getContext(), 12);
            leftContainerLayoutParams.leftMargin = (int) DpUtils.dpToPx(getContext(), 12);
        } else {
            leftContainerLayoutParams.topMargin = (int) DpUtils.dpToPx(getContext(), 8);
            leftContainerLayoutParams.leftMargin = (int) DpUtils.dpToPx(getContext(), 8);
        }
        binding.leftContainer.setLayoutParams(leftContainerLayoutParams);

        ConstraintLayout.LayoutParams rightContainerLayoutParams =
                (ConstraintLayout.LayoutParams) binding.rightContainer.getLayoutParams();

        if (playerData.getUiType() == UI_TYPE.FULLVIEW && !isInMultiWindow()) {
            rightContainerLayoutParams.topMargin = (int) DpUtils.dpToPx(getContext(), 12);
            rightContainerLayoutParams.rightMargin = (int) DpUtils.dpToPx(getContext(), 12);
        } else  {
            rightContainerLayoutParams.topMargin = (int) DpUtils.dpToPx(getContext(), 8);
            rightContainerLayoutParams.rightMargin = (int) DpUtils.dpToPx(getContext(), 8);
        }

        binding.rightContainer.setLayoutParams(rightContainerLayoutParams);
    }

    /**
     * The more button is optional in the layout, so a null lookup is tolerated. It is first shown,
     * then hidden in full view, for ads, or when there are no menu items and no extra menu.
     */
    private void updateMoreButton() {
        View moreButton = findViewById(R.id.moreButton);
        setVisibilityIfPresent(moreButton, VISIBLE);

        CONTENT_TYPE type = playerData.getContentType();

        if (playerData.getUiType() == UI_TYPE.FULLVIEW
                || type == CONTENT_TYPE.AD
                || ((playerData.getMenuItems() == null || playerData.getMenuItems().isEmpty()) && !playerController.hasExtraMenu()
                )) {
            setVisibilityIfPresent(moreButton, GONE);
        }
    }

    /**
     * Decides the popup button state in three cases. It is hidden when the content can't be popped
     * out or when minimal controls are on in full view. It is shown and enabled when the
     * controller doesn't block popup and the type isn't time-shift. Otherwise it is hidden. A null
     * playerData skips the first case.
     */
    private void updatePopupButtonVisibility(CONTENT_TYPE type) {
        if (playerData != null
                && (!playerData.isPopupPlayable()
                || (playerData.isMinimalControlsMode() && playerData.getUiType() == UI_TYPE.FULLVIEW))
        ) {
            binding.popupPlayerButton.setVisibility(GONE);
            binding.popupPlayerButton.setEnabled(false);
        } else if (!playerController.isPopupPlayerBlocked() && type != CONTENT_TYPE.TIME_SHIFT) {
            binding.popupPlayerButton.setVisibility(VISIBLE);
            binding.popupPlayerButton.setEnabled(true);
        } else {
            binding.popupPlayerButton.setVisibility(GONE);
            binding.popupPlayerButton.setEnabled(false);
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. For example, 24dp on a 480 dpi screen gives
     * 24 × 3 = 72 px.
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (density / 160f);
    }

    @SuppressLint("ClickableViewAccessibility")
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Only an Activity context can report multi-window mode. Any other context counts as not in
     * multi-window.
     */
    private boolean isInMultiWindow() {
        if (getContext() instanceof Activity) {
            return ((Activity) getContext()).isInMultiWindowMode();
        }

        return false;
    }

    /**
     * Refreshes text only in full view and only when the content name is non-empty. Unlike
     * updateFullViewLayout, it does not copy the content subtitle for ads. The broadcast time and
     * custom text then overwrite it in the same order.
     */
    public void refreshFullViewText() {
        if (playerData.getUiType() == UI_TYPE.FULLVIEW) {
            if (!TextUtils.isEmpty(playerData.getContentName())) {
                binding.titleText.setText(
                        (playerData.getContentName()).replace(",", "")
                );
                if (playerData.getSubtitle() != null && playerData.getContentType() != CONTENT_TYPE.AD) {
                    binding.subtitleText.setText(playerData.getSubtitle());
                }
                updateBroadcastTime();
                updateTitleTexts();
            }
        }
    }

    public void setTopPadding(int horizontal, int top) {
        // The same horizontal padding goes on both sides, and the bottom padding is always 0.
        binding.contentLayout.setPadding(horizontal, top, horizontal, 0);
    }

    @Override
    public void onViewModeChanged(CONTENT_TYPE contentType, UI_TYPE uiType) {
        // UI types other than FULLVIEW and MINIVIEW skip the layout step but still run every step
        // after the switch.
        switch (uiType) {
            case FULLVIEW:
                updateFullViewLayout(contentType);
                break;
            case MINIVIEW:
                setupMiniView();
                break;
        }

        updateControlsState();
        updateMargins();
        applyPlayType(contentType);
        updateMoreButton();
        updateIconSizes();
        styleChromeCastIcon(chromeCastContainer);
        updateCastAndMoreButtons(uiType);
    }

    public void setChromeCastView(ViewGroup btnWrapper) {
        // A view can have only one parent, so the wrapper is detached from any previous parent
        // before use.
        if (btnWrapper.getParent() != null) {
            ((ViewGroup) btnWrapper.getParent()).removeView(btnWrapper);
        }

        // In minimal-controls full view the wrapper stays detached and is not kept, so
        // chromeCastContainer keeps its previous value.
        if (playerData != null && playerData.isMinimalControlsMode() && playerData.getUiType() == UI_TYPE.FULLVIEW) {
            return;
        }

        this.chromeCastContainer = btnWrapper;
        // A fresh id is needed because styleChromeCastIcon connects constraints by this id.
        btnWrapper.setId(View.generateViewId());
        binding.rightContainer.addView(btnWrapper);
        styleChromeCastIcon(btnWrapper);
    }

    @Override
    public void onClick(View view) {
        TvingLog.d("onClick()");
        int id = view.getId();

        // With data present and not purchased, the premium button only logs. Otherwise, including
        // when playerData is null, it goes to the controller. super.onClick runs afterwards for
        // every id.
        if (id == R.id.premiumButton) {
            if (playerData != null && !playerData.isPurchased()) {
                TvingLog.d("show purchase dialog");
            } else {
                toolbarController.onPremiumButtonClick();
            }
        } else if (id == R.id.menuButton) {
            toolbarController.onMenuButtonClick();
        } else if (id == R.id.closeButton) {
            toolbarController.close(true);
        }

        super.onClick(view);
    }

    /**
     * Reapplies only the toggle, cast and more button state for the current UI type. It does
     * nothing without data.
     */
    public void refreshToolbarState() {
        if (playerData == null) return;
        updateCastAndMoreButtons(playerData.getUiType());
    }

    public void setActiveAudioModeBtn(boolean enable) {
        // The audio-mode button is optional in the layout; without it, the call does nothing.
        View drawingModeBtn = findViewById(R.id.audioModeButton);
        if (drawingModeBtn == null) return;
        setEnabledWithAlpha(drawingModeBtn, enable);
        drawingModeBtn.setEnabled(enable);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setActiveChromeCastBtn(boolean enable) {
        if (chromeCastContainer != null) {
            setEnabledWithAlpha(chromeCastContainer, enable);
            chromeCastContainer.invalidate();

            if (chromeCastContainer.getChildCount() > 0) {
                View mediaRouteButton = chromeCastContainer.getChildAt(0);
                if (!enable) { // press block
                    mediaRouteButton.setOnTouchListener(PlayerToolbarTop::consumeTouch);
                } else {
                    mediaRouteButton.setOnTouchListener(null);
                }
            }
        }
    }

    public void setActiveMoreBtn(boolean enable) {
        View moreBtn = findViewById(R.id.moreButton);
        if (moreBtn == null) return;
        setEnabledWithAlpha(moreBtn, enable);
        moreBtn.setEnabled(enable);
    }

    public void setMRBVisibility(int visibility) {
        // In minimal-controls full view the wrapper is always hidden, whatever visibility is
        // passed in.
        if ((playerData != null) && (playerData.isMinimalControlsMode() && playerData.getUiType() == UI_TYPE.FULLVIEW)) {
            if (chromeCastContainer != null) {
                chromeCastContainer.setVisibility(GONE); // set mrb hidden
            }
        }else{
            if (chromeCastContainer != null) {
                chromeCastContainer.setVisibility(visibility);
            }
        }
    }

    public void setPopupPlayerButtonEnabled(boolean enabled) {
        binding.popupPlayerButton.setEnabled(enabled);
    }

    public void setVisibleAll(boolean visible) {
        // Goes straight to the base transition, without the log line that the override below adds.
        super.setVisibleWithTransition(visible);
    }

    @Override
    public void setVisibleWithTransition(boolean visible) {
        TvingLog.d(">> setVisible() " + visible);
        super.setVisibleWithTransition(visible);
    }

    /**
     * Shows the toggle-mode button only when PlayerStates reports both a media-setting state and a
     * hotline error, the UI is full or mini view, and the content isn't an ad. While shown, toggle
     * on dims and blocks the cast and more buttons and shows the "on" icon, and the audio-mode
     * button follows the controller's block flag. In every other case the toggle is hidden and
     * cast and more are re-enabled.
     */
    public void updateCastAndMoreButtons(UI_TYPE uiType) {
        if (playerData == null) return;

        boolean isMediaSetting = PlayerStates.isMediaSetting(playerData);
        boolean isHotlineError = PlayerStates.isHotlineError(playerData);
        CONTENT_TYPE type = playerData.getContentType();

        boolean showButtons = isMediaSetting
                && (uiType == UI_TYPE.FULLVIEW || uiType == UI_TYPE.MINIVIEW)
                && type != CONTENT_TYPE.AD
                && isHotlineError;

        if (showButtons && PlayerStates.isHotlineError(playerData)) {
            boolean cast = playerData.isToggleModeOn();
            binding.toggleModeButton.setVisibility(VISIBLE);

            setActiveChromeCastBtn(!cast);
            setActiveMoreBtn(!cast);

            binding.toggleModeButton.setImageResource(
                    cast
                            ? R.drawable.icToggleOn
                            : R.drawable.icToggleOff
            );

            setActiveAudioModeBtn(!playerController.isAudioModeBlocked());
        }else{
            binding.toggleModeButton.setVisibility(GONE);
            setActiveChromeCastBtn(true);
            setActiveMoreBtn(true);
        }
    }

    /**
     * Hides both button containers and shows the locked layout, matching the locked branch of
     * updateControlsState.
     */
    public void lockScreen() {
        TvingLog.d("lockScreen");
        binding.leftContainer.setVisibility(View.GONE);
        binding.rightContainer.setVisibility(View.GONE);
        binding.lockedLayout.setVisibility(View.VISIBLE);
    }

    public void unlockScreen() {
        TvingLog.d("releaseLockedScreen");
        binding.leftContainer.setVisibility(View.VISIBLE);
        binding.rightContainer.setVisibility(View.VISIBLE);
        // The containers come back, but the whole toolbar is left INVISIBLE until something makes
        // it visible again.
        setVisibility(View.INVISIBLE);
        binding.lockedLayout.setVisibility(View.GONE);
    }
}
