/*
 * Cast route button that opens its own CastRouteDialog in place of the default route chooser. A
 * tap first records an analytics click, may then be diverted by an auth gate, and opens the dialog
 * only while the button is attached to a window. A click listener set from outside is held and
 * fired just before the dialog shows. Pressing dims the button, and a configuration change
 * dismisses an open dialog.
 */
package com.ralromex.player.googlecast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

import com.ralromex.core.domain.authgate.model.AuthGateAction;

import dagger.hilt.android.EntryPointAccessors;
import net.cj.cjhv.gs.tving.R;

import unnamed.AnalyticsEventCollector;
import unnamed.AuthGateHandler;
import unnamed.ButtonAccessibilityDelegate;
import unnamed.CastRouteDialog;
import unnamed.PlayerChromecastClick;
import unnamed.CoreComponent;
import unnamed.ChromecastClick;
import unnamed.EventContentProvider;
import unnamed.StyleableAttrs;
import androidx.core.view.ViewCompat;

public class TvingMediaRouteButton extends MediaRouteButton {

    public CastRouteDialog dialog; // The dialog box is output when the chromecast button is clicked.
    /**
     * Kept here instead of being passed to View, so the View never holds it. It is invoked only
     * from showDialog.
     */
    public View.OnClickListener clickListener;
    public boolean attached; // The flag that indicates that chrome cast button is attached
    public AuthGateHandler authGateHandler;         // auth gate.
    public EventContentProvider eventContentProvider;      // analytics
    /**
     * Set as the dialog's owner each time showDialog prepares the dialog.
     */
    public Activity activity;

    public TvingMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, true);
    }

    public TvingMediaRouteButton(Context context, boolean isSetWhite) {
        super(context, null);
        applyAttributes(context, null, isSetWhite);
    }

    /**
     * With no attributes, the method picks the white or the 24 drawable based on isSetWhite and
     * returns early, skipping the content description and accessibility delegate. With attributes,
     * isSetWhite is ignored and the drawable comes from styled attribute 0, defaulting to the
     * white one. For example, the (Context, boolean) constructor with false gets the 24 drawable
     * and no content description.
     */
    public final void applyAttributes(Context context, AttributeSet attrs, boolean isSetWhite) {
        int res = isSetWhite? R.drawable.tving_mr_button :R.drawable.tving_mr_button_24;
        if (attrs == null) {
            this.setRemoteIndicatorDrawable(context.getDrawable(res));
            return;
        }

        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);
        if (typedArray != null) {
            res = typedArray.getResourceId(0, R.drawable.tving_mr_button);
            this.setRemoteIndicatorDrawable(context.getDrawable(res));
            typedArray.recycle();
        }

        setContentDescription(getContext().getString(R.string.content_description_connect_cast));
        ViewCompat.setAccessibilityDelegate(this, new ButtonAccessibilityDelegate(5));
    }

    public TvingMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs, true);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * Returns true only when the dialog is shown. Steps run in a fixed order: analytics, auth
     * gate, attachment check, dialog setup, click listener, show.
     */
    @Override
    public final boolean showDialog() {

        // Analytics.
        if (eventContentProvider != null) {
            // Only whether eventContentProvider is set matters here: it picks the player click
            // event over the general one. Both branches cast the entry point to CoreComponent.
            AnalyticsEventCollector eventCollector = (AnalyticsEventCollector) ((CoreComponent) getEntryPoint()).analyticsEventCollectorProvider.get();
            eventCollector.collect(PlayerChromecastClick.INSTANCE);
        } else {
            AnalyticsEventCollector eventCollector = (AnalyticsEventCollector) ((CoreComponent) getEntryPoint()).analyticsEventCollectorProvider.get();
            eventCollector.collect(ChromecastClick.INSTANCE);
        }

        // AuthGate Check.
        if(authGateHandler != null){
            AuthGateAction action = authGateHandler.resolveAction();
            // A non-empty parameter map hands the action to the handler and ends the tap without a
            // dialog. An empty map lets the tap continue.
            if(!action.getParams().isEmpty()){
                authGateHandler.handle(action);
                return false;
            }
        }

        // The flag is false in edit mode and after detach, so taps then return without a dialog.
        if (!attached) {
            return false;
        }

        if (dialog == null) {
            dialog = new CastRouteDialog(getContext());
        } else {
            // A reused dialog has its views rebuilt instead of the dialog being recreated.
            dialog.initViews();
        }
        dialog.owner = activity;

        // An already visible dialog is dismissed before the listener runs and the dialog is shown
        // again.
        if (null != this.dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        // Invokes a clickListener if it already exists.
        if (clickListener != null) {
            clickListener.onClick(this);
        }

        if (dialog != null) {
            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout previews never mark the button attached.
        if (isInEditMode()) {
            return;
        }
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        if (!isInEditMode()) {
            attached = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any visible dialog is dismissed and is not reshown here.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Press feedback: ACTION_DOWN dims the button to 30% opacity, and ACTION_UP or
        // ACTION_CANCEL restores it. Other actions leave alpha unchanged. The event still goes to
        // the superclass for click handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.3f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1f);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setAuthGateHandler(AuthGateHandler authGateHandler) {
        this.authGateHandler = authGateHandler;
    }

    public void setEventContentProvider(EventContentProvider eventContentProvider) {
        this.eventContentProvider = eventContentProvider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The entry point is looked up from the application context on every call and is not cached.
     */
    private ButtonEntryPoint getEntryPoint(){
        return  EntryPointAccessors.fromApplication(getContext().getApplicationContext(), ButtonEntryPoint.class);
    }

    public interface ButtonEntryPoint {

    }
}
