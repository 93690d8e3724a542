/*
 * A toolbar view with repeat, previous, play, next and shuffle buttons that sends clicks to the
 * shared PlayerController singleton and redraws itself from the codes that controller pushes back
 * through onControlStateChanged. bindWidget registers the view as a listener under a key built
 * from the given name, and release removes it again. In fade mode the view starts transparent, and
 * state code 2 slides and fades it in by a percentage. Every alpha change is reported back to the
 * controller through setWidgetAlpha.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music.view.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddle;

import unnamed.PlayerController;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class MusicPlayerControlToolbar extends PlayerToolbarMiddle implements PlayerController.PlayerControlListener, AdBannerListener {
    private boolean audioMode = false;
    /**
     * -1 marks "not measured yet"; applyTransition fills it in from the parent's height when the
     * view is attached.
     */
    private float baseTranslationY = -1.0f;
    /**
     * Listener key used with PlayerController; stays null until bindWidget gets a non-empty name,
     * and release does nothing while it is null or empty.
     */
    private String widgetKey = null;
    /**
     * When true, state code 2 drives the slide/fade, and state code 8 shows or hides the play
     * button instead of enabling or disabling it.
     */
    private boolean fadeMode = false;
    private ImageView repeatButton = null;
    private ImageView prevButton = null;
    private ImageView playButton = null;
    private ImageView nextButton = null;
    private ImageView shuffleButton = null;

    @Override
    protected void initToolbar() {
    }

    public void onPlayerReset() {
    }

    @Override
    public void onPlayerStateChanged(PlayerData.AdPosition adPosition, PlayerData.PlayerState playerState) {
    }

    @Override
    public void onScreenModeChanged(boolean z) {
        // Clearing the measured offset makes the next transition re-read the parent height, which
        // changes with the screen mode.
        this.baseTranslationY = -1.0f;
        ViewUtils.applyScale(this);
    }

    public MusicPlayerControlToolbar(Context context) {
        super(context);
        init();
    }

    public MusicPlayerControlToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        // The five views looked up below must exist in this layout; a missing ID gives null, and
        // the setOnClickListener call after it would throw.
        inflate(getContext(), R.layout.scaleup_layout_music_player_control, this);
        ViewUtils.applyScale(this);
        this.repeatButton = (ImageView) findViewById(R.id.mpc_button_repeat);
        // All five buttons share this view as their listener, and onClick routes each click by
        // view ID.
        this.repeatButton.setOnClickListener(this);
        this.prevButton = (ImageView) findViewById(R.id.mpc_button_play_prev);
        this.prevButton.setOnClickListener(this);
        this.playButton = (ImageView) findViewById(R.id.mpc_button_play);
        this.playButton.setOnClickListener(this);
        this.nextButton = (ImageView) findViewById(R.id.mpc_button_play_next);
        this.nextButton.setOnClickListener(this);
        this.shuffleButton = (ImageView) findViewById(R.id.mpc_button_shuffle);
        this.shuffleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the toolbar is faded out.
        if (super.getAlpha() == 1.0f) {
            switch (view.getId()) {
                case R.id.mpc_button_play:
                    // A selected play button means "playing", so the request is the opposite: if
                    // it is selected, setPlaying(false) is sent.
                    PlayerController.getInstance().setPlaying(this.playButton.isSelected() ^ true);
                    return;
                case R.id.mpc_button_play_next:
                    PlayerController.getInstance().playNext();
                    return;
                case R.id.mpc_button_play_prev:
                    PlayerController.getInstance().playPrev();
                    return;
                case R.id.mpc_button_repeat:
                    PlayerController.getInstance().toggleRepeat();
                    return;
                case R.id.mpc_button_shuffle:
                    PlayerController.getInstance().toggleShuffle();
                    return;
                default:
                    return;
            }
        }
    }

    public void setSlideShown(boolean z) {
        // Shown maps to 100 percent (in place and opaque) and hidden maps to 0 percent (offset by
        // the full base distance and transparent).
        applyTransition(z ? 100.0f : 0.0f);
    }

    public void setRepeatVisible(boolean z) {
        ImageView imageView = this.repeatButton;
        if (imageView != null) {
            // 0 is VISIBLE and 4 is INVISIBLE, so a hidden button still keeps its space in the
            // row.
            imageView.setVisibility(z ? 0 : 4);
        }
    }

    public void setShuffleVisible(boolean z) {
        ImageView imageView = this.shuffleButton;
        if (imageView != null) {
            imageView.setVisibility(z ? 0 : 4);
        }
    }

    // Slides the toolbar in from half the parent's height and fades it by the given percentage.
    private void applyTransition(float f) {
        // The distance is measured once, and only after the view has a parent; without a parent,
        // translation is skipped but alpha is still applied.
        if (this.baseTranslationY == -1.0f && super.getParent() != null) {
            this.baseTranslationY = (float) (((ViewGroup) super.getParent()).getHeight() / 2);
        }
        float f2 = this.baseTranslationY;
        if (f2 != -1.0f) {
            // Example: parent height 400 gives a base of 200; f = 50 gives 200 - 100 = 100 px
            // down, and f = 100 gives 0.
            super.setTranslationY(f2 - ((f2 * f) / 100.0f));
        }
        // Goes through the setAlpha override, so the controller also learns the new alpha.
        setAlpha(f / 100.0f);
    }

    private void setShuffleSelected(boolean z) {
        ImageView imageView = this.shuffleButton;
        if (imageView != null) {
            imageView.setSelected(z);
        }
    }

    private void updateRepeatIcon(int i) {
        ImageView imageView = this.repeatButton;
        if (imageView != null) {
            // 1 selects the repeat-on icon, 2 the repeat-one icon, and any other value the off
            // icon.
            if (i == 1) {
                imageView.setImageResource(R.drawable.sc_icn_music_repeat_on);
            } else if (i == 2) {
                imageView.setImageResource(R.drawable.sc_icn_music_repeat_on_one);
            } else {
                imageView.setImageResource(R.drawable.sc_icn_music_repeat_off);
            }
        }
    }

    private void setPlayButtonSelected(boolean z) {
        ImageView imageView = this.playButton;
        if (imageView != null) {
            imageView.setSelected(z);
        }
    }

    @Override
    public void setPlayButtonState(boolean z) {
        ImageView imageView = this.playButton;
        if (imageView != null) {
            imageView.setSelected(z);
        }
        // Besides updating the button, the new state is reported to the controller.
        PlayerController.getInstance().notifyPlayButtonState(z);
    }

    @Override
    public boolean getPlayButtonState() {
        ImageView imageView = this.playButton;
        // Reports not-selected when there is no play button.
        return imageView != null ? imageView.isSelected() : false;
    }

    public void setAudioMode(boolean z) {
        this.audioMode = z;
    }

    public boolean isAudioMode() {
        return this.audioMode;
    }

    @Override
    public void setPlayButtonVisibility(int i) {
        // Does nothing during a mid-roll ad. Otherwise VISIBLE (0) becomes true and any other
        // visibility false, and the controller receives that rather than the button.
        if (this.playButton != null && this.playerLayout != null && this.playerLayout.getPlayerData().getAdPosition() != PlayerData.AdPosition.MID_ROLL) {
            PlayerController.getInstance().setPlayButtonVisible(i == 0);
        }
    }

    @Override
    public void setPlayControlWidgetEnabled(boolean z) {
        super.setEnabled(z);
    }

    @Override
    public void setPlayControlWidgetVisibility(int i) {
        setVisibility(i);
    }

    public void release() {
        if (!TextUtils.isEmpty(this.widgetKey)) {
            PlayerController.getInstance().removeListener(this.widgetKey);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // Reported only while fully opaque, so a partial fade keeps its own alpha in the
        // controller; VISIBLE sends 1 and anything else sends 0.
        if (super.getAlpha() == 1.0f) {
            PlayerController.getInstance().setWidgetAlpha((float) (i == 0 ? 1 : 0));
        }
    }

    @Override
    public void setAlpha(float f) {
        super.setAlpha(f);
        PlayerController.getInstance().setWidgetAlpha(f);
    }

    public void bindWidget(String str, boolean z) {
        if (!TextUtils.isEmpty(str)) {
            // The same suffixed key is used here for addListener and later in release for
            // removeListener.
            this.widgetKey = str + "_mpc";
            this.fadeMode = z;
            PlayerController.getInstance().addListener(this.widgetKey, this);
            if (this.fadeMode) {
                // In fade mode the toolbar stays invisible until a state 2 update fades it in.
                setAlpha(0.0f);
            }
        }
    }

    private void applyPlayButtonState(boolean z) {
        ImageView imageView = this.playButton;
        if (imageView != null) {
            if (this.fadeMode) {
                // 0 is VISIBLE and 8 is GONE, so in fade mode a disabled play button frees its
                // space.
                imageView.setVisibility(z ? 0 : 8);
                return;
            }
            // Outside fade mode the button stays in place but can't be pressed.
            imageView.setEnabled(z);
        }
    }

    @Override
    public void onControlStateChanged(int i, float f) {
        // Codes: 2 gives a transition percentage (fade mode only), 3 a repeat mode, 4 shuffle on
        // when f is 1, 6 and 7 play selected when f is 1, 8 play button usable when f is 1; any
        // other code is ignored.
        if (i != 2) {
            boolean z = true;
            if (i == 3) {
                // The float carries the repeat mode; for example f = 2.0 shows the repeat-one
                // icon.
                updateRepeatIcon((int) f);
                return;
            } else if (i == 4) {
                if (f != 1.0f) {
                    z = false;
                }
                setShuffleSelected(z);
                return;
            } else if (i != 6 && i != 7) {
                if (i == 8) {
                    if (f != 1.0f) {
                        z = false;
                    }
                    applyPlayButtonState(z);
                    return;
                }
                return;
            }
        } else if (this.fadeMode) {
            applyTransition(f);
            return;
        } else {
            return;
        }
        // Reached only for codes 6 and 7, which fall out of the if-chain above.
        if (f != 1.0f) {
            z = false;
        }
        setPlayButtonSelected(z);
    }
}
