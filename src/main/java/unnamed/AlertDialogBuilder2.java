/*
 * Collects dialog settings in an AlertParams and turns them into an AppAlertDialog when create is
 * called. The setters store text and listeners and return the builder, so calls can be chained.
 * The button setters resolve their text right away through the themed context. create copies the
 * stored values into the new dialog's DialogHolder in a fixed order: a custom title or the title
 * and icon, the positive then negative button, the list, the content view, and last the cancel and
 * key behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

public class AlertDialogBuilder2 {
   public final AlertParams params;
   public final int themeResId;

   public AlertDialogBuilder2(Context context) {
      this(context, AppAlertDialog.resolveDialogTheme(context, 0));
   }

   public AlertDialogBuilder2(Context context, int themeResId) {
      // The params context wraps the caller's context in the resolved dialog theme. The raw
      // themeResId is kept and passed again to AppAlertDialog in create.
      this.params = new AlertParams(new ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(context, themeResId)));
      this.themeResId = themeResId;
   }

   public AppAlertDialog create() {
      AppAlertDialog dialog = new AppAlertDialog(this.params.context, this.themeResId);
      AlertParams params = this.params;
      DialogHolder alert = dialog.alert;
      // A custom title view takes precedence, so when it is set the title and icon in params are
      // ignored entirely.
      if (params.customView != null) {
         alert.customTitleView = params.customView;
      } else {
         CharSequence title = params.title;
         if (title != null) {
            // The text is stored on the holder as well as pushed into any titleView that already
            // exists, so a null titleView does not lose it.
            alert.title = title;
            TextView titleView = alert.titleView;
            if (titleView != null) {
               titleView.setText(title);
            }

            alert.window.setTitle(title);
         }

         Drawable icon = params.icon;
         if (icon != null) {
            alert.icon = icon;
            ImageView iconView = alert.iconView;
            if (iconView != null) {
               // 0 is View.VISIBLE, so an icon that was hidden is shown once a drawable is set.
               iconView.setVisibility(0);
               alert.iconView.setImageDrawable(icon);
            }
         }
      }

      CharSequence positiveText = params.positiveText;
      if (positiveText != null) {
         // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is added
         // only when its text is non-null, even if a listener was set.
         alert.setButton(-1, positiveText, params.positiveListener);
      }

      CharSequence negativeText = params.negativeText;
      if (negativeText != null) {
         alert.setButton(-2, negativeText, params.negativeListener);
      }

      if (params.listAdapter != null) {
         // The list view is inflated from the holder's listLayout with no parent, then attached to
         // the holder below.
         AlertController$RecycleListView listView = (AlertController$RecycleListView)params.inflater.inflate(alert.listLayout, null);
         int itemLayout;
         if (params.isSingleChoice) {
            itemLayout = alert.singleChoiceItemLayout;
         } else {
            itemLayout = alert.listItemLayout;
         }

         ListAdapter adapter = params.listAdapter;
         if (adapter == null) {
            adapter = new CheckedItemAdapter(params.context, itemLayout, android.R.id.text1, (CharSequence[])null);
         }

         alert.adapter = adapter;
         alert.checkedItem = params.checkedItem;
         if (params.onClickListener != null) {
            // Item clicks are routed through DialogItemClickListener only when params carry an
            // onClickListener; otherwise taps on items do nothing here.
            listView.setOnItemClickListener(new DialogItemClickListener(params, alert));
         }

         if (params.isSingleChoice) {
            // 1 is ListView.CHOICE_MODE_SINGLE, so only one row can be checked at a time.
            listView.setChoiceMode(1);
         }

         alert.listView = listView;
      }

      View view = params.view;
      if (view != null) {
         alert.view = view;
         alert.viewSpacingSpecified = false;
      }

      // Every dialog built here can be cancelled and closes on an outside touch, and its cancel
      // and dismiss listeners are cleared. Only the key listener is taken from params.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnCancelListener(null);
      dialog.setOnDismissListener(null);
      DialogKeyListener keyListener = params.onKeyListener;
      if (keyListener != null) {
         dialog.setOnKeyListener(keyListener);
      }

      return dialog;
   }

   public Context getContext() {
      return this.params.context;
   }

   public AlertDialogBuilder2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      AlertParams params = this.params;
      // getText needs a valid string resource id in the themed context and is resolved now, not
      // when the dialog is shown.
      params.negativeText = params.context.getText(textId);
      params.negativeListener = listener;
      return this;
   }

   public AlertDialogBuilder2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      AlertParams params = this.params;
      params.positiveText = params.context.getText(textId);
      params.positiveListener = listener;
      return this;
   }

   public AlertDialogBuilder2 setTitle(CharSequence title) {
      this.params.title = title;
      return this;
   }

   public AlertDialogBuilder2 setView(View view) {
      this.params.view = view;
      return this;
   }
}
