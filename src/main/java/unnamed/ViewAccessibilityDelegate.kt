/*
 * Supplies accessibility behavior for several unrelated widgets through one
 * AccessibilityDelegateCompat. The integer type fixed at construction selects a branch in every
 * override, and that branch casts target to the class it expects. A type with no branch in a given
 * override falls through to the base implementation, so each type changes only the callbacks
 * written for it. Most branches first let the original delegate fill in the node or event and then
 * adjust it, so their changes override its defaults. A type paired with a target of another class
 * fails with a cast exception the first time its branch runs.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.m
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.internal.NavigationMenuItemView

import net.cj.cjhv.gs.tving.R

class ViewAccessibilityDelegate : AccessibilityDelegateCompat {
    // Selects which kind of target this delegate serves; every override branches on it.
    val type: Int
    /**
     * The widget or state object being described. It is a val, and each branch casts it again on
     * every call.
     */
    val target: Any?

    constructor(drawerLayout: DrawerLayout) : super() {
        type = 4
        target = drawerLayout
        Rect()
    }

    /**
     * The caller must pair type with the class its branches cast to: 0 DismissibleState, 1
     * BottomSheetDragHandleView, 2 CheckableImageButton, 3 ComponentPlayerFragment, 4
     * DrawerLayout, 5 MaterialButtonToggleGroup, 6 m, 7 NavigationMenuItemView, 8 ViewPager. Any
     * other number gives only base-class behavior.
     */
    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    override fun dispatchPopulateAccessibilityEvent(view: View?, accessibilityEvent: AccessibilityEvent?): Boolean {
        when (type) {
            4 -> {
                val drawerLayout = target as DrawerLayout
                // Window-state-changed events (32) get the visible drawer's title added and are
                // consumed: this returns true and never reaches the original delegate.
                if (accessibilityEvent!!.eventType == 32) {
                    val text = accessibilityEvent.text
                    val drawerView = drawerLayout.e()
                    // Gravity.getAbsoluteGravity turns the relative gravity from g into LEFT or
                    // RIGHT using the layout direction, so START in a right-to-left layout becomes
                    // RIGHT. A null title adds nothing, and with no drawer view the event is still
                    // consumed without text.
                    if (drawerView != null) {
                        val gravity = drawerLayout.g(drawerView)
                        val viewMap = ViewCompat.a
                        drawerLayout.getDrawerTitle(Gravity.getAbsoluteGravity(gravity, drawerLayout.layoutDirection))?.let { text.add(it) }
                    }
                    return true
                }
                // Other drawer events skip super and go straight to the wrapped original delegate.
                return mOriginalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent)
            }
            else -> return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent)
        }
    }

    override fun onInitializeAccessibilityEvent(view: View?, accessibilityEvent: AccessibilityEvent?) {
        when (type) {
            2 -> {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent)
                // The event's checked flag mirrors the button's d field, matching what the type 2
                // node branch reports.
                accessibilityEvent!!.setChecked((target as CheckableImageButton).d)
            }
            4 -> {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent)
                // The class name is a fixed string, the same one the type 4 node branch reports.
                accessibilityEvent!!.setClassName("androidx.drawerlayout.widget.DrawerLayout")
            }
            8 -> {
                val viewPager = target as ViewPager
                super.onInitializeAccessibilityEvent(view, accessibilityEvent)
                accessibilityEvent!!.setClassName(ViewPager::class.java.name)
                val adapter: PagerAdapter? = viewPager.e
                // Scrollable only with an adapter holding more than one page. No adapter, or a
                // count of 0 or 1, leaves it false; 3 pages set it true.
                var z = false
                if (adapter != null) {
                    val count: Int = adapter.count
                    if (count > 1) {
                        z = true
                    } else {
                        z = false
                    }
                }
                accessibilityEvent!!.setScrollable(z)
                // 4096 is TYPE_VIEW_SCROLLED. For scroll events the page count is sent, and f goes
                // into both indexes, so 5 pages with f at 2 report itemCount 5, fromIndex 2 and
                // toIndex 2. With no adapter, none of these are set.
                if (accessibilityEvent!!.eventType == 4096) {
                    val adapter2: PagerAdapter? = viewPager.e
                    if (adapter2 != null) {
                        accessibilityEvent!!.setItemCount(adapter2.count)
                        accessibilityEvent!!.setFromIndex(viewPager.f)
                        accessibilityEvent!!.setToIndex(viewPager.f)
                    }
                }
            }
            else -> super.onInitializeAccessibilityEvent(view, accessibilityEvent)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(view: View?, info: AccessibilityNodeInfoCompat) {
        when (type) {
            0 -> {
                val accessibilityNodeInfoCompat = info.mInfo
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                // 1048576 is ACTION_DISMISS. It is offered, and the node is marked dismissable,
                // only while the state is cancelable. performAccessibilityAction checks this again
                // before it calls cancel.
                if ((target as DismissibleState).cancelable) {
                    info.addAction(1048576)
                    accessibilityNodeInfoCompat.setDismissable(true)
                } else {
                    accessibilityNodeInfoCompat.setDismissable(false)
                }
            }
            2 -> {
                val accessibilityNodeInfoCompat = info.mInfo
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val checkableImageButton = target as CheckableImageButton
                accessibilityNodeInfoCompat.setCheckable(checkableImageButton.e)
                accessibilityNodeInfoCompat.setChecked(checkableImageButton.d)
            }
            3 -> {
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo)
                val componentPlayerFragment = target as ComponentPlayerFragment
                val textView = componentPlayerFragment.binding.titleText as AppCompatTextView
                val text: CharSequence = textView.text
                val string = if (componentPlayerFragment.activated) {
                    componentPlayerFragment.getString(R.string.desc_activate)
                } else {
                    ""
                }
                var text2: CharSequence = ""
                if (componentPlayerFragment.isPrepared) {
                    val textView2 = componentPlayerFragment.binding.subtitleText as AppCompatTextView
                    text2 = textView2.text
                }
                // The three parts are joined with single spaces even when a part is empty. A title
                // of News, not activated and not prepared gives News followed by two spaces, and
                // that string is passed to n.
                val string2: String = listOf(text, string, text2).joinToString(" ")
                info.n(string2)
                // Actions 32 (long click) and 16 (click) are added with custom labels, so services
                // announce the player's own wording for those gestures.
                val actionCompat = AccessibilityActionCompat(32, componentPlayerFragment.getString(R.string.desc_activate))
                info.addAction(actionCompat)
                info.addAction(
                        AccessibilityActionCompat(
                                16,
                                componentPlayerFragment.getString(R.string.desc_controller_show)
                        )
                )
            }
            4 -> {
                val accessibilityNodeInfo3 = info.mInfo
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo3)
                info.setClassName("androidx.drawerlayout.widget.DrawerLayout")
                // The node is reported as not focusable, and its focus and clear-focus actions are
                // removed. This must happen after the original delegate call, because that call is
                // what may have added them.
                accessibilityNodeInfo3.setFocusable(false)
                accessibilityNodeInfo3.setFocused(false)
                val focusAction = AccessibilityActionCompat.ACTION_FOCUS
                val accessibilityAction = focusAction.mAction as AccessibilityNodeInfo.AccessibilityAction
                accessibilityNodeInfo3.removeAction(accessibilityAction)
                val clearFocusAction = AccessibilityActionCompat.ACTION_CLEAR_FOCUS
                val accessibilityAction2 = clearFocusAction.mAction as AccessibilityNodeInfo.AccessibilityAction
                accessibilityNodeInfo3.removeAction(accessibilityAction2)
            }
            5 -> {
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo)
                val materialButtonToggleGroup = target as MaterialButtonToggleGroup
                // Position among the group's visible buttons, or -1 if not found
                var index = -1
                if (view is MaterialButton) {
                    var buttonIndex = 0
                    var remap = 0
                    // Only MaterialButton children that pass c and come before the view are
                    // counted, so other children do not shift the position. For example, children
                    // [A, B failing c, C] with view C give index 1.
                    while (remap < materialButtonToggleGroup.childCount) {
                        if (materialButtonToggleGroup.getChildAt(remap) === view) {
                            index = buttonIndex
                            break
                        }
                        if (materialButtonToggleGroup.getChildAt(remap) is MaterialButton
                                && materialButtonToggleGroup.c(remap)) {
                            buttonIndex++
                        }
                        remap++
                    }
                }
                // Each button is described as a column of a single row: row 0, spans of 1, not a
                // heading. The selected flag comes from the button's p field.
                info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(
                        0,
                        1,
                        index,
                        1,
                        false,
                        (view as MaterialButton).p
                ))
            }
            6 -> {
                val accessibilityNodeInfoCompat = info.mInfo
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val m3 = target as m
                // When view n is VISIBLE, the hint offers a switch to year selection; otherwise it
                // offers a switch to day selection.
                val string2 = if (m3.n.visibility == View.VISIBLE) {
                    val toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection
                    m3.getString(toggle_to_year_selection)
                } else {
                    val toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection
                    m3.getString(toggle_to_day_selection)
                }
                accessibilityNodeInfoCompat.setHintText(string2)
            }
            7 -> {
                val accessibilityNodeInfoCompat = info.mInfo
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat)
                val navigationMenuItemView = target as NavigationMenuItemView
                val checkable = navigationMenuItemView.x
                accessibilityNodeInfoCompat.setCheckable(checkable)
            }
            8 -> {
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo)
                val cls: Class<*> = ViewPager::class.java
                val name2 = cls.name
                info.setClassName(name2)
                val viewPager = target as ViewPager
                val adapter = viewPager.e
                // Same rule as the event branch: scrollable only with more than one page.
                info.setScrollable(adapter != null && adapter.count > 1)
                // 4096 (scroll forward) is added only if the pager can scroll in the positive
                // direction, and 8192 (scroll backward) only if it can scroll in the negative one.
                // These are the same checks performAccessibilityAction applies before it pages.
                if (viewPager.canScrollHorizontally(1)) {
                    info.addAction(4096)
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    info.addAction(8192)
                }
            }
            else -> super.onInitializeAccessibilityNodeInfo(view, info)
        }
    }

    override fun onPopulateAccessibilityEvent(view: View?, accessibilityEvent: AccessibilityEvent?) {
        when (type) {
            1 -> {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent)
                // Event type 1 is TYPE_VIEW_CLICKED. After the base populates the event, a click
                // on the drag handle calls its c method.
                if (accessibilityEvent!!.eventType == 1) {
                    (target as BottomSheetDragHandleView).c()
                }
            }
            else -> super.onPopulateAccessibilityEvent(view, accessibilityEvent)
        }
    }

    override fun onRequestSendAccessibilityEvent(viewGroup: ViewGroup?, child: View?, accessibilityEvent: AccessibilityEvent?): Boolean {
        when (type) {
            4 -> {
                return mOriginalDelegate.onRequestSendAccessibilityEvent(viewGroup, child, accessibilityEvent)
            }
            else -> return super.onRequestSendAccessibilityEvent(viewGroup, child, accessibilityEvent)
        }
    }

    override fun performAccessibilityAction(view: View?, action: Int, bundle: Bundle?): Boolean {
        // Every branch below assigns this, so the initial true is never returned unchanged.
        var bl: Boolean = true
        when (type) {
            0 -> {
                // Only ACTION_DISMISS on a cancelable state triggers cancel. Any other action, or
                // a state that is not cancelable, goes to the base handling.
                if (action == 1048576 && (target as DismissibleState).cancelable) {
                    (target as DismissibleState).cancel()
                    bl = true
                } else {
                    bl = super.performAccessibilityAction(view, action, bundle)
                }
            }
            8 -> {
                val viewPager = target as ViewPager
                // The base delegate gets the first chance, and the scroll actions are handled here
                // only if it declines.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    bl = true
                } else {
                    // Forward (4096) selects f + 1 and backward (8192) selects f - 1, each only
                    // when the pager can scroll that way; with f at 2, forward selects item 3. Any
                    // other action, or a direction that cannot scroll, returns false.
                    if (action != 4096) {
                        if (action != 8192 || !viewPager.canScrollHorizontally(-1)) {
                            bl = false
                        } else {
                            val pager = viewPager
                            val current = pager.f - 1
                            pager.setCurrentItem(current)
                            bl = true
                        }
                    } else if (viewPager.canScrollHorizontally(1)) {
                        val pager = viewPager
                        val current = pager.f + 1
                        pager.setCurrentItem(current)
                        bl = true
                    } else {
                        bl = false
                    }
                }
            }
            else -> bl = super.performAccessibilityAction(view, action, bundle)
        }
        return bl
    }
}
