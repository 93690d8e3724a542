/*
 * Keeps a guideline's layout settings as a widget state and pushes them onto one lazily created
 * GuidelineWidget. apply copies orientation and visibility every time, but each other setting only
 * when it differs from its start value, so unset settings leave whatever the widget already holds.
 * The base state is applied after these copies.
 */
package unnamed;

import java.util.HashMap;

public final class GuidelineState extends WidgetState {
   public GuidelineWidget widget;
   public HashMap attributeValues;
   public HashMap attributeMap;
   public HashMap valueMap;
   public int orientation = 0;
   public int leftMargin = -1;
   public int rightMargin = -1;
   public int topMargin = -1;
   public int bottomMargin = -1;
   public int startMargin = -1;
   public int endMargin = -1;
   public int verticalBehavior = 2;
   public int horizontalBehavior = 2;
   public int verticalBias = 0;
   public int horizontalBias = 0;
   public int startPercent = 0;
   public int endPercent = 0;
   public int startOffset = 0;
   public int endOffset = 0;
   public int guideEnd = -1;
   public int visibility = 0;
   public float horizontalPercent = 0.5F;
   public float verticalPercent = 0.5F;
   public float topPercent = 0.5F;
   public float bottomPercent = 0.5F;

   public GuidelineState(LayoutContainer container, int type) {
      super(container, type);
      // Type 8 starts with visibility 1; any other type keeps 0.
      if (type == 8) {
         this.visibility = 1;
      }

   }

   @Override
   public final LayoutWidget getWidget() {
      // Created once and cached, so apply and callers always work on the same widget.
      if (this.widget == null) {
         this.widget = new GuidelineWidget();
      }

      return this.widget;
   }

   @Override
   public final void apply() {
      // Called for its side effect: widget may still be null before this point.
      this.getWidget();
      this.attachWidget(this.widget);
      GuidelineWidget guideline = this.widget;
      guideline.visibility = this.visibility;
      guideline.orientation = this.orientation;
      // Here -1 means unset, so a real value of -1 can never be pushed.
      if (this.guideEnd != -1) {
         guideline.guideEnd = this.guideEnd;
      }

      // Zero counts as unset: setting a value back to 0 leaves the widget's earlier value in
      // place.
      if (this.startPercent != 0) {
         guideline.startPercent = this.startPercent;
      }

      if (this.startOffset != 0) {
         guideline.startOffset = this.startOffset;
      }

      if (this.endPercent != 0) {
         guideline.endPercent = this.endPercent;
      }

      if (this.endOffset != 0) {
         guideline.endOffset = this.endOffset;
      }

      if (this.horizontalBias != 0) {
         guideline.horizontalBias = this.horizontalBias;
      }

      if (this.verticalBias != 0) {
         guideline.verticalBias = this.verticalBias;
      }

      // The float settings, including the inherited percent and bias, use 0.5 as unset; exactly
      // 0.5 is never copied.
      if (this.percent != 0.5F) {
         guideline.percent = this.percent;
      }

      if (this.topPercent != 0.5F) {
         guideline.topPercent = this.topPercent;
      }

      if (this.bottomPercent != 0.5F) {
         guideline.bottomPercent = this.bottomPercent;
      }

      if (this.bias != 0.5F) {
         guideline.bias = this.bias;
      }

      if (this.horizontalPercent != 0.5F) {
         guideline.horizontalPercent = this.horizontalPercent;
      }

      if (this.verticalPercent != 0.5F) {
         guideline.verticalPercent = this.verticalPercent;
      }

      // Behaviors start at 2 and are copied only when changed from it.
      if (this.horizontalBehavior != 2) {
         guideline.horizontalBehavior = this.horizontalBehavior;
      }

      if (this.verticalBehavior != 2) {
         guideline.verticalBehavior = this.verticalBehavior;
      }

      if (this.leftMargin != -1) {
         guideline.leftMargin = this.leftMargin;
      }

      if (this.rightMargin != -1) {
         guideline.rightMargin = this.rightMargin;
      }

      if (this.topMargin != -1) {
         guideline.topMargin = this.topMargin;
      }

      if (this.bottomMargin != -1) {
         guideline.bottomMargin = this.bottomMargin;
      }

      if (this.startMargin != -1) {
         guideline.startMargin = this.startMargin;
      }

      if (this.endMargin != -1) {
         guideline.endMargin = this.endMargin;
      }

      // Runs last, after every guideline-specific value is on the widget.
      this.applyBase();
   }
}
