/*
 * Shows a list of bottom-sheet function items, each a row with an icon and a title whose look
 * depends on the item's type. onCreateViewHolder inflates the row and packs its views into a
 * StoreHolder. onBindViewHolder reads that holder back, wires the row's click to the item's action
 * and styles the row. The DiffCallbacks passed in go straight to ListAdapter, which owns the
 * current list.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.cj.cjhv.gs.tving.R;

public final class BottomSheetFunctionAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FunctionViewHolder holder = (FunctionViewHolder) viewHolder;
        TvingBottomSheetFunction item = (TvingBottomSheetFunction) getCurrentList().get(position);
        StoreHolder binding = holder.binding;
        // onCreateViewHolder stores the same root ConstraintLayout in both quaternary and primary,
        // so the click target and the view that supplies the Context are one view.
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.quaternary;
        View root = (ConstraintLayout) binding.primary;
        // The listener is set again on every bind, which replaces the listener left by whatever
        // item the recycled row showed before.
        constraintLayout.setOnClickListener(v -> item.getOnClickAction().invoke());
        ImageView imageView = (ImageView) binding.tertiary;
        imageView.setImageResource(item.getIcon());
        TextView textView = (TextView) binding.secondary;
        textView.setText(item.getTitle());
        // Ordinal 0 gives a visible icon with white normal text, and 1 gives the same but bold.
        // Ordinal 2 gives a hidden icon with gray900 normal text. Any other ordinal goes to
        // ErrorReporter2.fail and leaves the row's styling untouched.
        int ordinal = item.getItemType().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorReporter2.fail();
                    return;
                }
                // INVISIBLE hides the icon but keeps its space, so titles stay aligned.
                imageView.setVisibility(View.INVISIBLE);
                textView.setTextColor(root.getContext().getColor(R.color.gray900));
                textView.setTypeface(null, Typeface.NORMAL);
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(root.getContext().getColor(R.color.white));
            textView.setTypeface(null, Typeface.BOLD);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(root.getContext().getColor(R.color.white));
        textView.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_sheet_function, viewGroup, false);
        // This starts as the icon ID so that the error names the icon if its lookup fails. It
        // switches to the title ID only after the icon has been found.
        int missingId = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
            if (textView != null) {
                return new FunctionViewHolder(new StoreHolder(26, constraintLayout, imageView, constraintLayout, textView));
            }
            missingId = R.id.tv_title;
        }
        CoroutineErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    public BottomSheetFunctionAdapter(DiffCallbacks itemBindings) {
        super(itemBindings);
    }
}
