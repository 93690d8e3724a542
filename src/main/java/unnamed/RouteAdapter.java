package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * CastRouteDialog's list of cast devices: one row per route showing its name; tapping a row
 * selects that route (the router's selection callback then closes the dialog).
 */
public final class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteHolder> {
    /** Set by CastRouteDialog (a synchronized list), replaced in place by showRoutes. */
    public List routes;

    public static final class RouteHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public RouteHolder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }

    @Override
    public RouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView nameText = new TextView(parent.getContext());
        nameText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, parent.getResources().getDisplayMetrics());
        nameText.setPadding(padding, padding, padding, padding);
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return new RouteHolder(nameText);
    }

    @Override
    public void onBindViewHolder(RouteHolder holder, int position) {
        MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) this.routes.get(position);
        holder.nameText.setText(route.getName());
        holder.nameText.setOnClickListener(view -> route.select());
    }

    @Override
    public int getItemCount() {
        return this.routes == null ? 0 : this.routes.size();
    }
}
