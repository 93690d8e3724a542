/*
 * One global-layout listener type whose classId selects the widget it serves; target is cast to
 * that widget's type on each callback. After a layout pass, each branch checks whether a popup or
 * view should still show, then repositions it, dismisses it, or adjusts padding and inset drawing.
 * Branches 1 and 5 unregister on every run, and branch 4 only after it sees a non-zero height. The
 * others stay registered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashSet;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Expected targets by id: 0 ActivityChooserView, 1 AppCompatSpinner, 2 DropdownPopup, 3
     * CascadingPopup, 4 CastRouteDialog, 5 the mediarouter dialog, 6 NavigationView, and any other
     * id AnchoredMenuPopup. A mismatched target throws ClassCastException.
     */
    public final int classId;

    public final Object target;

    public GlobalLayoutAction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.target;
                // Acts only when b() is true. A hidden chooser dismisses its popup. A shown one
                // calls f() on the popup and, if an action provider is set, reports its sub-UI as
                // visible.
                if (activityChooserView.b()) {
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                    } else {
                        activityChooserView.getListPopupWindow().f();
                        MenuActionProvider actionProvider = activityChooserView.g;
                        if (actionProvider != null) {
                            actionProvider.subUiVisibilityChanged(true);
                        }
                    }
                }
                break;
            case 1:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.target;
                // f.n receives the spinner's text direction and alignment only while the internal
                // popup's a() is false. The listener is then removed whatever happened.
                if (!appCompatSpinner.getInternalPopup().a()) {
                    appCompatSpinner.f.n(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                break;
            case 2:
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                View spinnerView = dropdownPopup.spinner;
                // The popup stays only while the spinner is attached and part of it is visible on
                // screen; getGlobalVisibleRect also fills tempRect. Failing either check dismisses
                // it.
                if (spinnerView.isAttachedToWindow()) {
                    if (spinnerView.getGlobalVisibleRect(dropdownPopup.tempRect)) {
                        dropdownPopup.updateLayout();
                        dropdownPopup.f();
                        break;
                    }
                }
                dropdownPopup.dismiss();
                break;
            case 3:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                ArrayList arrayList = cascadingPopup.showingMenus;
                // Acts only while showing with at least one menu whose first entry's toolbar.y is
                // false. A missing or hidden anchor dismisses everything; otherwise each showing
                // menu's toolbar gets f().
                if (cascadingPopup.isShowing() && arrayList.size() > 0 && !((ToolbarState) arrayList.get(0)).toolbar.y) {
                    View shownView = cascadingPopup.anchorView;
                    if (shownView == null || !shownView.isShown()) {
                        cascadingPopup.dismiss();
                        break;
                    } else {
                        for (ToolbarState state : (ArrayList<ToolbarState>) arrayList) {
                            state.toolbar.f();
                        }
                    }
                }
                break;
            case 4:
                CastRouteDialog castRouteDialog = (CastRouteDialog) this.target;
                // While emptyLayout still measures 0 tall, the listener stays registered and tries
                // again on the next pass. After the height is copied onto findingLayout, it
                // unregisters.
                if (castRouteDialog.emptyLayout != null && castRouteDialog.findingLayout != null && castRouteDialog.emptyLayout.getMeasuredHeight() != 0) {
                    castRouteDialog.findingLayout.getLayoutParams().height = castRouteDialog.emptyLayout.getMeasuredHeight();
                    castRouteDialog.emptyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            case 5:
                androidx.mediarouter.app.d dialog = (androidx.mediarouter.app.d) this.target;
                // Removed first, so the fade below runs once per registration.
                dialog.F.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                HashSet hashSet = dialog.I;
                if (hashSet == null || hashSet.size() == 0) {
                    dialog.j(true);
                } else {
                    DialogAnimationListener animationListener = new DialogAnimationListener(dialog, 1);
                    // Child i shows adapter item firstVisiblePosition + i. For example, with first
                    // visible 5, child 2 is looked up as item 7.
                    int firstVisiblePosition = dialog.F.getFirstVisiblePosition();
                    boolean listenerSet = false;
                    for (int i = 0; i < dialog.F.getChildCount(); i++) {
                        View childAt = dialog.F.getChildAt(i);
                        PanelController panelController = (PanelController) dialog.G.getItem(firstVisiblePosition + i);
                        if (dialog.I.contains(panelController)) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(dialog.D0);
                            alphaAnimation.setFillEnabled(true);
                            alphaAnimation.setFillAfter(true);
                            // Only the first animation started carries the listener, so its
                            // callbacks fire once per pass rather than once per faded row.
                            if (!listenerSet) {
                                alphaAnimation.setAnimationListener(animationListener);
                                listenerSet = true;
                            }
                            childAt.clearAnimation();
                            childAt.startAnimation(alphaAnimation);
                        }
                    }
                }
                break;
            case 6:
                NavigationView navigationView = (NavigationView) this.target;
                // The array k is reused as the on-screen location buffer. location[1] == 0 means
                // the view's top sits at the screen top.
                int[] location = navigationView.k;
                navigationView.getLocationOnScreen(location);
                boolean isAtTop = location[1] == 0;
                NavigationMenuHelper menuHelper = navigationView.i;
                // Padding changes only when the flag flips. Top padding is defaultTopPadding only
                // with no header child and the view at the top; with any header child it is 0
                // either way.
                if (menuHelper.behindStatusBar != isAtTop) {
                    menuHelper.behindStatusBar = isAtTop;
                    int headerPadding = (menuHelper.headerLayout.getChildCount() > 0 || !menuHelper.behindStatusBar) ? 0 : menuHelper.defaultTopPadding;
                    View menuView = menuHelper.menuView;
                    menuView.setPadding(0, headerPadding, 0, menuView.getPaddingBottom());
                }
                // The top inset is drawn only when the view is at the top and n is true.
                navigationView.setDrawTopInsetForeground(isAtTop && navigationView.n);
                int left = location[0];
                // The left inset is drawn when the left edge is at 0, or when the view sits fully
                // off to the left so its right edge is at 0; for example, width 300 at x -300.
                boolean isOnLeft = left == 0 || navigationView.getWidth() + left == 0;
                navigationView.setDrawLeftInsetForeground(isOnLeft);
                Context context = navigationView.getContext();
                Activity activity;
                // Walks the ContextWrapper chain to the first Activity. It stops with null at the
                // first context that is not a wrapper.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    } else if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null) {
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    Rect rect;
                    // On API 30 and up the bounds come from InstallerResolver.currentWindowBounds.
                    // Older versions build a rect at the origin sized to the display's real size.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rect = InstallerResolver.currentWindowBounds(windowManager);
                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        rect = new Rect();
                        rect.right = point.x;
                        rect.bottom = point.y;
                    }
                    // Example: screen height 2400 and a view 2300 tall at y 100 gives 2400 - 2300
                    // == 100, so the view is at the bottom. The bottom inset also needs a
                    // navigation bar colour with non-zero alpha and o set.
                    boolean isAtBottom = rect.height() - navigationView.getHeight() == location[1];
                    boolean hasNavigationBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(isAtBottom && hasNavigationBar && navigationView.o);
                    // Example: screen width 1080 and a view 300 wide at x 780 gives 1080 - 300 ==
                    // 780, so the view counts as on the right. A view starting exactly at x 1080
                    // counts too.
                    boolean isOnRight = rect.width() == location[0] || rect.width() - navigationView.getWidth() == location[0];
                    navigationView.setDrawRightInsetForeground(isOnRight);
                }
                break;
            default:
                AnchoredMenuPopup menuPopup = (AnchoredMenuPopup) this.target;
                ListPopupWindow listPopupWindow = menuPopup.popup;
                if (menuPopup.isShowing()) {
                    // Acts only while showing with y false. A null or hidden anchor dismisses the
                    // popup; otherwise it calls f().
                    if (!listPopupWindow.y) {
                        View shownAnchor = menuPopup.shownAnchorView;
                        if (shownAnchor != null) {
                            if (shownAnchor.isShown()) {
                                listPopupWindow.f();
                                break;
                            }
                        }
                        menuPopup.dismiss();
                        break;
                    }
                }
                break;
        }
    }
}
