/*
 * Drives the end icon of a Material TextInputLayout as an exposed dropdown menu over an
 * AutoCompleteTextView, using context, textInputLayout and editText inherited from EndIconHandler.
 * setupAnimators builds a 0-to-1 show animator and a 1-to-0 hide animator and fetches the
 * AccessibilityManager. setupEditText attaches touch and dismiss listeners, and tearDown removes
 * them. toggleDropdown flips dropdownOpen and shows or dismisses the popup. Accessibility events
 * call it and then mark a toggle as pending, so a second toggle within 300 ms is swallowed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import net.cj.cjhv.gs.tving.R;

public final class DropdownMenuEndIconHelper extends EndIconHandler {
   public AutoCompleteTextView dropdownView;
   public AccessibilityManager accessibilityManager;
   public ValueAnimator showAnimator;
   public ValueAnimator hideAnimator;
   public boolean dropdownOpen;
   public boolean dropdownTouched;
   public boolean pendingDropdownToggle;
   public long lastTouchTime;
   public final ClickForwarder clickListener;
   public final FocusForwarder focusChangeListener;
   public final KindDispatcher accessibilityDelegate;
   public final int showDuration;
   public final int hideDuration;
   public final TimeInterpolator interpolator;

   public DropdownMenuEndIconHelper(EndIconHost host) {
      super(host);
      this.clickListener = new ClickForwarder(this);
      this.focusChangeListener = new FocusForwarder(this, 2);
      this.accessibilityDelegate = new KindDispatcher(this, 29);
      // Starting at Long.MAX_VALUE makes the first toggleDropdown see a negative elapsed time, so
      // that toggle is never swallowed as pending.
      this.lastTouchTime = Long.MAX_VALUE;
      // Both durations read motionDurationShort3 and differ only in the second argument: 67 for
      // showing and 50 for hiding.
      this.showDuration = ComposeRows.getIntThemeAttribute(R.attr.motionDurationShort3, 67, host.getContext());
      this.hideDuration = ComposeRows.getIntThemeAttribute(R.attr.motionDurationShort3, 50, host.getContext());
      this.interpolator = ComposeRows.resolveMotionEasing(
         host.getContext(), R.attr.motionEasingLinearInterpolator, InterpolationUtils.LINEAR_INTERPOLATOR
      );
   }

   @Override
   public final int getIconRes() {
      return R.drawable.mtrl_dropdown_arrow;
   }

   @Override
   public final int getContentDescriptionRes() {
      return R.string.exposed_dropdown_menu_content_description;
   }

   @Override
   public final View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   @Override
   public final boolean isValidInputType(int inputType) {
      // Accepts every input type except 0, the non-editable type that the accessibility paths
      // below present as a spinner.
      return inputType != 0;
   }

   @Override
   public final AccessibilityDelegate getAccessibilityDelegate() {
      return this.accessibilityDelegate;
   }

   @Override
   public final boolean isDropdownOpen() {
      return this.dropdownOpen;
   }

   @Override
   public final void setupEditText(EditText editText) {
      // Only an AutoCompleteTextView is wired. Any other EditText is reported through
      // CoroutineErrors and leaves dropdownView unset, which tearDown checks for.
      if (editText instanceof AutoCompleteTextView) {
         this.dropdownView = (AutoCompleteTextView)editText;
         this.dropdownView.setOnTouchListener(new TouchListener(this, 0));
         this.dropdownView.setOnDismissListener(new DropdownDismissListener(this));
         this.dropdownView.setThreshold(0);
         TextInputLayout layout = this.textInputLayout;
         layout.setErrorIconDrawable(null);
         // accessibilityManager is assigned only in setupAnimators, so that method must run first
         // when the input type is 0. A non-editable field under touch exploration is marked
         // IMPORTANT_FOR_ACCESSIBILITY_NO (2).
         if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.editText.setImportantForAccessibility(2);
         }

         layout.setEndIconVisible(true);
      } else {
         CoroutineErrors.reportError("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
      }
   }

   @Override
   public final void initAccessibilityNode(NodeInfoWrapper info) {
      AccessibilityNodeInfo node = info.nodeInfo;
      // A non-editable field is announced as a Spinner, and any hint text it is showing is cleared
      // from the node.
      if (this.dropdownView.getInputType() == 0) {
         info.setClassName(Spinner.class.getName());
      }

      if (node.isShowingHintText()) {
         node.setHintText(null);
      }
   }

   @Override
   public final void onDropdownAccessibilityEvent(AccessibilityEvent event) {
      if (this.accessibilityManager.isEnabled() && this.dropdownView.getInputType() == 0) {
         byte shouldToggle = 0;
         // 32768 and 8 are the accessibility-focus and view-focus event types. A focus event while
         // dropdownOpen is true but no popup is showing triggers a toggle that brings the state
         // back in line.
         boolean isFocusEvent = event.getEventType() == 32768 || event.getEventType() == 8;
         if (isFocusEvent && this.dropdownOpen && !this.dropdownView.isPopupShowing()) {
            shouldToggle = 1;
         }

         // Type 1 is a click. After toggling, the pending flag and timestamp cause a second
         // toggleDropdown within 300 ms to be consumed without flipping the state again.
         if (event.getEventType() == 1 || shouldToggle != 0) {
            this.toggleDropdown();
            this.pendingDropdownToggle = true;
            this.lastTouchTime = System.currentTimeMillis();
         }
      }
   }

   @Override
   public final void setupAnimators() {
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setInterpolator(this.interpolator);
      animator.setDuration((long)this.showDuration);
      animator.addUpdateListener(new AnimationUpdateListener(this, 2));
      this.showAnimator = animator;
      animator = ValueAnimator.ofFloat(1.0F, 0.0F);
      animator.setInterpolator(this.interpolator);
      animator.setDuration((long)this.hideDuration);
      animator.addUpdateListener(new AnimationUpdateListener(this, 2));
      animator.addListener(new AnimatorCallbacks(this, 3));
      this.hideAnimator = animator;
      this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
   }

   @Override
   public final void tearDown() {
      if (this.dropdownView != null) {
         this.dropdownView.setOnTouchListener(null);
         AutoCompleteTextView textView = this.dropdownView;
         textView.setOnDismissListener(null);
      }
   }

   public final void setDropdownOpen(boolean dropdownOpen) {
      // Repeating the current state does nothing. A real change cancels the show animation and
      // starts the hide animation.
      if (this.dropdownOpen != dropdownOpen) {
         this.dropdownOpen = dropdownOpen;
         this.showAnimator.cancel();
         this.hideAnimator.start();
      }
   }

   public final void toggleDropdown() {
      if (this.dropdownView != null) {
         // An elapsed time below 0 or above 300 ms clears any pending flag. For example, with
         // lastTouchTime still at Long.MAX_VALUE the difference is negative, so the toggle goes
         // through.
         long currTime = System.currentTimeMillis() - this.lastTouchTime;
         if (currTime < 0L || currTime > 300L) {
            this.pendingDropdownToggle = false;
         }

         if (!this.pendingDropdownToggle) {
            this.setDropdownOpen(this.dropdownOpen ^ true);
            if (this.dropdownOpen) {
               this.dropdownView.requestFocus();
               this.dropdownView.showDropDown();
            } else {
               this.dropdownView.dismissDropDown();
            }

         } else {
            // A pending toggle is consumed exactly once: the flag is cleared and dropdownOpen is
            // left as it was.
            this.pendingDropdownToggle = false;
         }
      }
   }

   @Override
   public final void onIconClicked() {
      // Requires dropdownView to have been set by setupEditText. Under touch exploration, an
      // editable field without focus has its popup dismissed first, and the remaining work is
      // posted to run after the current event.
      if (this.accessibilityManager.isTouchExplorationEnabled() && this.dropdownView.getInputType() != 0 && !this.editText.hasFocus()) {
         this.dropdownView.dismissDropDown();
      }

      this.dropdownView.post(new TaskRunnable3(this, 0));
   }
}
