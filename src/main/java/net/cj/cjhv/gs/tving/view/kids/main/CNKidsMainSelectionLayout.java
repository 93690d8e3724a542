/*
 * Shows a select button that switches a list between normal mode and selection mode, a select-all
 * button that appears only in selection mode, and an optional guide text that shows only outside
 * it. Clicks arrive in onClick, which either flips the mode or passes the stored select-all flag
 * to the registered SelectionEventListener. The host calls setAllSelectionMode to decide which
 * value the next select-all click reports, and setGuideVisible to turn the guide on. No field
 * holds the mode itself: the select-all button's visibility records whether selection mode is on.
 */
package net.cj.cjhv.gs.tving.view.kids.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;

/**
 * Kids 전용 메인 화면 선택 영역
 */
public class CNKidsMainSelectionLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Callbacks to the host: onSelectionModeChanged fires from setSelectionMode, whether a click
     * or the host called it, and onAllSelectionChanged fires only from a select-all click.
     */
    public interface SelectionEventListener {
        void onSelectionModeChanged(boolean on);
        void onAllSelectionChanged(boolean on);
    }

    private Button selectButton = null;
    private Button selectAllButton = null;
    private View guideText = null;

    /**
     * Value reported on the next select-all click; it starts true and changes only through
     * setAllSelectionMode.
     */
    private boolean allSelectionMode = true;
    /**
     * Whether the guide is enabled at all; setSelectionMode shows or hides the guide only while
     * this is true.
     */
    private boolean guideVisible = false;

    private SelectionEventListener eventListener = null;

    public CNKidsMainSelectionLayout(Context context) {
        super(context);
        initViews();
    }

    public CNKidsMainSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CNKidsMainSelectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and routes both buttons to this onClick; the select-all
     * button starts hidden, which toggleSelectionMode reads as selection mode being off.
     */
    private void initViews() {
        View view = LayoutInflater.from(super.getContext()).inflate(R.layout.kids_layout_main_selection, this);

        selectButton = (Button)view.findViewById(R.id.button_select);
        selectButton.setOnClickListener(this);

        selectAllButton = (Button)view.findViewById(R.id.button_select_all);
        selectAllButton.setOnClickListener(this);
        selectAllButton.setVisibility(View.GONE);

        guideText = view.findViewById(R.id.text_guide);
        guideText.setVisibility(View.GONE);
    }

    public void setOnKidsMainSelectionLayoutEventListener(SelectionEventListener listener) {
        eventListener = listener;
    }

    /**
     * The flag also governs later mode switches, so calling this with true while in selection mode
     * shows the guide beside the select-all button until the mode changes.
     */
    public void setGuideVisible(boolean visible) {
        guideVisible = visible;
        guideText.setVisibility(guideVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.button_select:
                toggleSelectionMode();
                AnalyticsHelper.getInstance().sendClickEvent();
                break;

            case R.id.button_select_all:
                if(eventListener != null) {
                    // The listener gets the stored flag, not a toggled one, so repeated clicks
                    // report the same value until the host calls setAllSelectionMode.
                    eventListener.onAllSelectionChanged(allSelectionMode);
                }
                AnalyticsHelper.getInstance().sendClickEvent();
                break;

            default:
                break;
        }
    }

    /**
     * Updates the button text, the select-all visibility and the guide, then notifies the listener
     * every time, even when the mode has not changed.
     */
    public void setSelectionMode(boolean on) {
        if(on) {
            selectButton.setText(R.string.kids_selection_cancel);
            selectAllButton.setVisibility(View.VISIBLE);
            if(guideVisible) {
                guideText.setVisibility(View.GONE);
            }

            if(eventListener != null) {
                eventListener.onSelectionModeChanged(true);
            }
        }
        else {
            selectButton.setText(R.string.kids_selection);
            selectAllButton.setVisibility(View.GONE);
            if(guideVisible) {
                guideText.setVisibility(View.VISIBLE);
            }

            if(eventListener != null) {
                eventListener.onSelectionModeChanged(false);
            }
        }
    }

    private void toggleSelectionMode() {
        // A visible select-all button means selection mode is on, so this asks for the opposite
        // state.
        boolean on = (selectAllButton.getVisibility() != View.VISIBLE);
        setSelectionMode(on);
    }

    public void setAllSelectionMode(boolean on) {
        // A call with the current value is ignored; otherwise true shows the select-all text and
        // false shows the deselect-all text.
        if(allSelectionMode != on) {
            allSelectionMode = on;

            if(allSelectionMode) {
                selectAllButton.setText(R.string.kids_selection_all);
            }
            else {
                selectAllButton.setText(R.string.kids_deselection_all);
            }
        }
    }

    /**
     * Gives the selection-mode look without notifying the listener, and hides the guide even when
     * guideVisible is true; because select-all becomes visible, the next select click turns the
     * mode off.
     */
    public void showCancelState() {
        selectButton.setText(R.string.kids_selection_cancel);
        selectAllButton.setVisibility(View.VISIBLE);
        guideText.setVisibility(View.GONE);
    }
}
