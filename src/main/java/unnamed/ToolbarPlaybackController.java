/*
 * Drives a Toolbar as the screen's action bar through a toolbar wrapper, whose field b holds the
 * display-option bits and whose field a is the Toolbar itself. Titles go through the wrapper:
 * setTitle marks the title as explicit, after which window titles are ignored, and bit 8 decides
 * whether a stored title is shown. Menu access runs through getToolbarMenu, which installs the
 * menu callbacks once, and menu invalidation is batched onto the next animation frame through
 * menuInvalidator.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ToolbarPlaybackController extends PlaybackController2 {
    public boolean menuPrepared;
    public boolean menuCallbacksSet;
    public boolean menuVisibility;
    public final ArrayList visibilityListeners = new ArrayList<>();
    /**
     * Runs the menu invalidation; invalidateOptionsMenu and onDestroy remove it before anything
     * else, so at most one run is pending.
     */
    public final PlaybackDelayRunnable menuInvalidator = new PlaybackDelayRunnable(this, 29);
    public final androidx.appcompat.widget.m toolbarWrapper;
    public final Window.Callback windowCallback;
    public final BillingWebBridge bridge;

    public ToolbarPlaybackController(Toolbar toolbar, CharSequence title, WindowCallbackWrapper callback) {
        ResourceHolder2 itemClickListener = new ResourceHolder2(this);
        toolbarWrapper = new androidx.appcompat.widget.m(toolbar, false);
        Objects.requireNonNull(callback);
        windowCallback = callback;
        toolbarWrapper.k = callback;
        toolbar.setOnMenuItemClickListener(itemClickListener);
        // Applies the initial title the same way setWindowTitle does: only if no explicit title
        // was set, and shown only while bit 8 of the display options is on.
        if (!toolbarWrapper.g) {
            toolbarWrapper.h = title;
            if ((toolbarWrapper.b & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarWrapper.g) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.bridge = new BillingWebBridge(this);
    }

    @Override
    public final boolean closeOptionsMenu() {
        // True only when the menu view and its presenter both exist and the presenter's f returns
        // true.
        ActionMenuView menuView = this.toolbarWrapper.a.a;
        if (menuView != null) {
            androidx.appcompat.widget.b presenter = menuView.t;
            if (presenter != null && presenter.f()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        // Collapses the item held by the presenter in field j0 and returns true when that item
        // exists; otherwise nothing changes and false is returned.
        androidx.appcompat.widget.k expandedPresenter = toolbarWrapper.a.j0;
        if (expandedPresenter != null) {
            ExpandableMenuItem item = expandedPresenter.b;
            if (item != null) {
                if (expandedPresenter == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // A call with the same visibility does nothing; a change is recorded before the listeners
        // are checked.
        if (visible != this.menuVisibility) {
            this.menuVisibility = visible;
            ArrayList listeners = this.visibilityListeners;
            if (listeners.size() > 0) {
                listeners.get(0).getClass();
                ConverterDispatcher.throwClassCast();
                return;
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.b;
    }

    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.a.getContext();
    }

    @Override
    public final void hide() {
        // 8 is View.GONE, so the toolbar also gives up its layout space.
        toolbarWrapper.a.setVisibility(8);
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        View toolbarView = wrapper.a;
        PlaybackDelayRunnable invalidator = this.menuInvalidator;
        // Removing before posting leaves at most one invalidation queued, so several calls within
        // one frame run it once on the next animation frame.
        toolbarView.removeCallbacks(invalidator);
        View postTarget = wrapper.a;
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        postTarget.postOnAnimation(invalidator);
        return true;
    }

    @Override
    public final void onPostCreate() {}

    @Override
    public final void onDestroy() {
        // Drops any pending invalidation so it does not run after teardown.
        toolbarWrapper.a.removeCallbacks(menuInvalidator);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = getToolbarMenu();
        if (menu != null) {
            // Keyboard type 1 is KeyCharacterMap.NUMERIC; qwerty mode is switched on for every
            // other keyboard type.
            menu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on release, while press and release
        // are both consumed.
        if (event.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return toolbarWrapper.a.v();
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {}

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        // Sets bit 4 when enabled and clears it otherwise.
        wrapper.a(wrapper.b & ~4 | (enabled ? 4 : 0));
    }

    @Override
    public final void setHomeAsUpIndicator() {
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.a;
        // The loaded drawable is stored in the wrapper whether or not bit 4 is on; with the bit
        // on, a null load falls back to the wrapper's o drawable, and with it off the navigation
        // icon is cleared.
        Drawable drawable = DrawableLoader.getDrawable(toolbar.getContext(), 2131232105);
        wrapper.f = drawable;
        if ((wrapper.b & 4) != 0) {
            toolbar.setNavigationIcon(drawable == null ? wrapper.o : drawable);
            return;
        }
        toolbar.setNavigationIcon(null);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {}

    @Override
    public final void setSubtitle(String subtitle) {
        toolbarWrapper.b(subtitle);
    }

    @Override
    public final void setTitle(String title) {
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        // Marking the title explicit makes later setWindowTitle calls leave it alone.
        wrapper.g = true;
        Toolbar toolbar = wrapper.a;
        wrapper.h = title;
        // The title is always stored, but pushed to the Toolbar and its accessibility pane title
        // only while bit 8 of the display options is on.
        if ((wrapper.b & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper.g) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        // An explicit title from setTitle wins over the window title.
        if (!wrapper.g) {
            Toolbar toolbar = wrapper.a;
            wrapper.h = title;
            if ((wrapper.b & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper.g) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    public final Menu getToolbarMenu() {
        boolean callbacksSet = this.menuCallbacksSet;
        androidx.appcompat.widget.m wrapper = this.toolbarWrapper;
        if (!callbacksSet) {
            IndexedCallback presenterCallback = new IndexedCallback(this, 9, false);
            ComponentHolder menuBuilderCallback = new ComponentHolder(this);
            Toolbar toolbar = wrapper.a;
            toolbar.k0 = presenterCallback;
            toolbar.l0 = menuBuilderCallback;
            ActionMenuView menuView = toolbar.a;
            // When the menu view does not exist yet, only the Toolbar receives the callbacks.
            if (menuView != null) {
                menuView.u = presenterCallback;
                menuView.v = menuBuilderCallback;
            }
            this.menuCallbacksSet = true;
        }
        return wrapper.a.getMenu();
    }
}
