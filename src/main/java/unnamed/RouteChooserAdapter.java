/*
 * Adapts a list of PanelController routes to chooser rows and handles taps on them. The
 * constructor resolves four themed icons once; getView fills each row with the name, an optional
 * description and an icon loaded from the route's URI or picked by device type; onItemClick swaps
 * the icon for a progress bar and selects the route. Enabled state comes from each route, which is
 * why areAllItemsEnabled returns false.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public final class RouteChooserAdapter extends ArrayAdapter<PanelController> implements AdapterView.OnItemClickListener {
    public final Drawable defaultIcon;
    public final Drawable speakerGroupIcon;
    public final Drawable speakerIcon;
    public final Drawable tvIcon;

    public RouteChooserAdapter(Context context, ArrayList<PanelController> serviceResponse) {
        super(context, 0, serviceResponse);
        this.inflater = LayoutInflater.from(context);
        int[] attrs = {R.attr.mediaRouteDefaultIconDrawable, R.attr.mediaRouteTvIconDrawable, R.attr.mediaRouteSpeakerIconDrawable, R.attr.mediaRouteSpeakerGroupIconDrawable};
        // The attribute order fixes the indices read below: 0 default, 1 TV, 2 speaker, 3 speaker
        // group; the TypedArray is recycled once all four are read.
        TypedArray array = getContext().obtainStyledAttributes(attrs);
        this.defaultIcon = BackgroundKt.getDrawable(context, array.getResourceId(0, 0));
        this.tvIcon = BackgroundKt.getDrawable(context, array.getResourceId(1, 0));
        this.speakerIcon = BackgroundKt.getDrawable(context, array.getResourceId(2, 0));
        this.speakerGroupIcon = BackgroundKt.getDrawable(context, array.getResourceId(3, 0));
        array.recycle();
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Drawable drawable;
        // Text, gravity, description visibility, enabled state and icon are set on every call, so
        // a recycled view shows the current route's values for them.
        if (view == null) {
            view = this.inflater.inflate(R.layout.mr_chooser_list_item, viewGroup, false);
        }
        PanelController item = getItem(i);
        TextView textView = (TextView) view.findViewById(R.id.mr_chooser_route_name);
        TextView textView2 = (TextView) view.findViewById(R.id.mr_chooser_route_desc);
        String name = item.name;
        textView.setText(name);
        String description = item.description;
        int connectionState = item.connectionState;
        // The description line shows only for connection states 1 and 2 with non-empty text; the
        // name then aligns to the bottom (gravity 80), and otherwise it is centred vertically (16)
        // on its own.
        if ((connectionState == 2 || connectionState == 1) && !TextUtils.isEmpty(description)) {
            textView.setGravity(80);
            textView2.setVisibility(0);
            textView2.setText(description);
        } else {
            textView.setGravity(16);
            textView2.setVisibility(8);
            textView2.setText("");
        }
        view.setEnabled(item.enabled);
        ImageView imageView = (ImageView) view.findViewById(R.id.mr_chooser_route_icon);
        if (imageView != null) {
            Uri uri = item.iconUri;
            if (uri != null) {
                // try-with-resources closes the stream; if decoding yields null or opening fails
                // with IOException, the device-type icon is used instead.
                try (InputStream stream = getContext().getContentResolver().openInputStream(uri)) {
                    Drawable streamDrawable = Drawable.createFromStream(stream, null);
                    if (streamDrawable != null) {
                        drawable = streamDrawable;
                    } else {
                        drawable = getDefaultIcon(item.deviceType, item);
                    }
                } catch (IOException e) {
                    Log.w("MediaRouteChooserDialog", "Failed to load " + uri, e);
                    drawable = getDefaultIcon(item.deviceType, item);
                }
            } else {
                drawable = getDefaultIcon(item.deviceType, item);
            }
            imageView.setImageDrawable(drawable);
        }
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int i) {
        // The list asks this per position, so a route whose enabled flag is false cannot be
        // clicked.
        return getItem(i).enabled;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PanelController item = getItem(i);
        ImageView imageView = (ImageView) view.findViewById(R.id.mr_chooser_route_icon);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.mr_chooser_route_progress_bar);
        // Both views are optional in the row layout; the swap happens only if both exist, but the
        // route is selected either way.
        if (imageView != null && progressBar != null) {
            imageView.setVisibility(8);
            progressBar.setVisibility(0);
        }
        item.select(true);
    }

    // Fallback icon chosen by the route's device type
    private Drawable getDefaultIcon(int deviceType, PanelController panelController) {
        // Device type 2 maps to the speaker icon and 1 to the TV icon; other types use the group
        // icon for groups and the default icon otherwise.
        if (deviceType == 2) {
            return this.speakerIcon;
        }
        if (deviceType == 1) {
            return this.tvIcon;
        }
        if (panelController.isGroup()) {
            return this.speakerGroupIcon;
        }
        return this.defaultIcon;
    }

    /**
     * Set in the constructor and used by getView to inflate new rows.
     */
    public final LayoutInflater inflater;
}
