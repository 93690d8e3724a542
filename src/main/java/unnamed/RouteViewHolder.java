/*
 * View holder for one route picker row. The constructor looks up the row's icon, progress bar and
 * name views by id once, so binding can reuse them. It also sets the progress bar color through
 * ComposeUtils2, using the context of the owning adapter's dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;

public final class RouteViewHolder extends androidx.recyclerview.widget.r {
    public final RoutePickerAdapter controller;
    public final View itemView;
    public final ImageView iconView;
    public final ProgressBar progressView;
    public final TextView nameView;

    public RouteViewHolder(RoutePickerAdapter controller, View itemView) {
        super(itemView);
        this.controller = controller;
        this.itemView = itemView;
        this.iconView = itemView.findViewById(R.id.mr_picker_route_icon);
        this.progressView = itemView.findViewById(R.id.mr_picker_route_progress_bar);
        this.nameView = itemView.findViewById(R.id.mr_picker_route_name);
        // controller.dialog must already exist when a holder is created, because its context is
        // read here.
        ComposeUtils2.setProgressBarColor(controller.dialog.context, progressView);
    }
}
