/*
 * Shows a full-window alert that lists device names, with close and retry buttons that report to a
 * DeviceActionListener and then dismiss the dialog. The static show method packs the message and a
 * single '|'-separated device string into the arguments, and onCreate splits that string into the
 * shared devices list. onCreateView wraps everything in a FrameLayout that setupContent empties
 * and refills, both on creation and on each configuration change. Because of that rebuild, the
 * list height cap, item padding, text size and system UI flags all follow the current orientation.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player.concurrent;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public class ConcurrentDeviceAlertDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "ConcurrentDeviceAlertDialog";

    private final static String BUNDLE_MESSAGE = "BUNDLE_MESSAGE";
    private final static String BUNDLE_DEVICES = "BUNDLE_DEVICES";

    private RecyclerView deviceList;

    private FrameLayout container;

    private String message;

    private ArrayList<String> devices;
    private DeviceAdapter adapter;

    private DeviceActionListener listener;

    /**
     * Returns null when building or showing the dialog throws. The listener is kept only in a
     * field, not in the arguments, so an instance the framework recreates has none until
     * setListener is called again, which is why onClick checks for null.
     */
    public static ConcurrentDeviceAlertDialog show(@NonNull FragmentManager fm, String message, String devices, DeviceActionListener listener) {
        ConcurrentDeviceAlertDialog dialog = null;
        try {
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_MESSAGE, message);
            bundle.putString(BUNDLE_DEVICES, devices);

            dialog = new ConcurrentDeviceAlertDialog();
            dialog.setListener(listener);
            dialog.setArguments(bundle);
            dialog.show(fm, TAG);

            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int style = R.style.DisplayCutoutEdgeTheme;
        // The style has to be set here in onCreate, before onCreateDialog builds the dialog, or it
        // has no effect.
        setStyle(STYLE_NORMAL, style);

        Bundle bundle = getArguments();

        if (bundle != null) {
            message = bundle.getString(BUNDLE_MESSAGE);
            String devices = bundle.getString(BUNDLE_DEVICES);

            // Device names arrive as a single '|'-separated string
            if (devices != null && devices.length() > 0) {
                // The pipe is escaped because split takes a regex, and each entry is trimmed: "TV
                // | Phone" gives ["TV", "Phone"]. A null or empty string leaves devices null, so
                // the adapter reports zero items and updateListHeight does nothing.
                String[] array = devices.split("\\|");

                if (array.length > 0) {
                    this.devices = new ArrayList<>();

                    for (String device : array) {
                        this.devices.add(device.trim());
                    }
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();

        if (window != null) {
            // requestFeature only works before content is attached to the window, which is why it
            // is called here rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The container is kept in a field so setupContent can swap its children without the
        // fragment having to replace its root view.
        this.container = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(params);

        setupContent(inflater);

        return this.container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the content so layout resources chosen by orientation and the orientation-based
        // sizes are applied again.
        setupContent(LayoutInflater.from(getContext()));
    }

    private void setupContent(@NonNull LayoutInflater inflater) {
        // The old children are removed first because the inflate call below attaches into the
        // container, and it returns the container itself for the findViewById calls.
        container.removeAllViews();

        View view = inflater.inflate(R.layout.scaleup_layout_concurrent_device_alert, this.container);

        view.findViewById(R.id.button_close).setOnClickListener(this);
        view.findViewById(R.id.button_retry).setOnClickListener(this);

        if (!TextUtils.isEmpty(message))
            ((TextView) view.findViewById(R.id.text_message)).setText(message);

        // The adapter survives rebuilds, but each new RecyclerView creates fresh holders, so
        // onCreateViewHolder picks up the padding and text size for the new orientation.
        if (adapter == null) {
            adapter = new DeviceAdapter();
        }

        deviceList = (RecyclerView) view.findViewById(R.id.list_device);
        deviceList.setHasFixedSize(true);
        deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceList.setAdapter(adapter);

        updateListHeight();

        int orientation = getResources().getConfiguration().orientation;

        updateSystemUi(orientation);
    }

    /**
     * Caps the list at a fixed number of rows. In landscape, more than 4 devices gives 4 rows; in
     * portrait, more than 8 gives 8. Otherwise the count is 0 and the height from the layout is
     * left alone. For example, 6 devices in landscape with 60px rows gives 240px, while the same 6
     * in portrait change nothing. The listener waits for a layout pass so that item 0 has a
     * measured height, and removes itself so it runs once per call.
     */
    private void updateListHeight() {
        if (devices == null || deviceList == null)
            return;

        final int numVisibleCount;

        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            numVisibleCount = devices.size() > 4 ? 4 : 0;
        } else {
            numVisibleCount = devices.size() > 8 ? 8 : 0;
        }

        if (numVisibleCount > 0) {
            deviceList.getViewTreeObserver()
                      .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                          @Override
                          public void onGlobalLayout() {
                              deviceList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                              RecyclerView.LayoutManager lm = deviceList.getLayoutManager();
                              if (lm == null)
                                  return;

                              View itemView = lm.findViewByPosition(0);
                              if (itemView != null) {
                                  deviceList.getLayoutParams().height =
                                          itemView.getHeight() * numVisibleCount;
                                  deviceList.requestLayout();
                              }
                          }
                      });
        }
    }

    /**
     * Values are in dp and are converted to pixels in onCreateViewHolder.
     */
    private int getItemPadding() {
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? 10 : 19;
    }

    private int getItemTextSize() {
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? 15 : 14;
    }

    public void setListener(DeviceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // In both branches the listener is notified before dismiss.
        switch (v.getId()) {
            case R.id.button_close:

                if (listener != null)
                    listener.onClose();

                dismiss();
                break;

            case R.id.button_retry:

                if (listener != null)
                    listener.onRetry();

                dismiss();
                break;
        }
    }

    /**
     * Landscape hides the status and navigation bars with sticky immersive flags plus
     * FLAG_FULLSCREEN. Portrait clears the flags and writes the attributes back so that
     * FLAG_FULLSCREEN is actually removed. This returns early if the dialog or its window is not
     * there yet.
     */
    private void updateSystemUi(final int orientation) {

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        View view = window.getDecorView();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                               | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                               | View.SYSTEM_UI_FLAG_FULLSCREEN
                                               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(params);
        }
    }

    private static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private DeviceViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Converts the dp value to pixels: at density 2.0, portrait's 19dp becomes 38px. It is
            // applied only as top padding, which spaces the rows apart.
            int padding =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getItemPadding(),
                                                    getResources().getDisplayMetrics());

            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(0, padding, 0, 0);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(0xffdedede);
            // Unlike the more usual sp unit, a dip unit keeps the text from scaling with the
            // user's font size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getItemTextSize());

            return new DeviceViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // devices is non-null here whenever getItemCount returns more than zero.
            textView.setText(devices.get(position));
        }

        @Override
        public int getItemCount() {
            return devices != null ? devices.size() : 0;
        }
    }

    public interface DeviceActionListener {

        void onRetry();

        void onClose();
    }
}
