/*
 * Builds one live home row. It fetches the channels named by its exposure's api_param_app and
 * lists each one's name and current program. The constructor inflates the layout, sets the title
 * and hides the row. loadData then sends the request, and ChannelHandler rebuilds the list,
 * showing the row only when at least one entry was added. Subclasses fix maxCount, where zero or
 * less means no cap.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/**
 * A live home row: the exposure's name over the live channels its api_param_app lists (at most maxCount, 0: all);
 * a tapped channel opens that live channel. The row stays hidden until channels come.
 */
public abstract class LiveHomeRowView extends LinearLayout {
    protected final ExposuresVo.Expose expose;
    private final int maxCount;
    private final ViewGroup channelList;

    protected LiveHomeRowView(Context context, ExposuresVo.Expose expose, int maxCount) {
        super(context);
        this.expose = expose;
        this.maxCount = maxCount;
        inflate(context, R.layout.scaleup_layout_live_home_row, this);
        ((TextView) findViewById(R.id.txt_title)).setText(expose == null ? null : expose.expose_nm);
        channelList = findViewById(R.id.channelList);
        // Hidden from the start, so a row whose load fails or returns no channels stays out of
        // sight.
        setVisibility(GONE);
    }

    /** Asks for the exposure's channels. */
    public void loadData() {
        // With no exposure there is no api_param_app to request, so the row keeps its hidden
        // state.
        if (expose == null) return;
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int nReqId, String result) {
                CNJsonParser parser = new CNJsonParser();
                // A response that fails isSuccess is dropped, which leaves any entries from an
                // earlier load on screen.
                if (parser.isSuccess(result)) parser.getChannelList(result, new ChannelHandler());
            }
        }).requestContents(expose.api_param_app);
    }

    @SuppressLint("HandlerLeak")
    private class ChannelHandler extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>) result;
            // Clears the previous load's entries first, so calling loadData again replaces the
            // list and does not append to it.
            channelList.removeAllViews();
            if (channels != null) {
                for (final CNChannelInfo channel : channels) {
                    // The cap counts entries already added: with maxCount 3 and five channels, the
                    // loop stops before the fourth.
                    if (maxCount > 0 && channelList.getChildCount() >= maxCount) break;
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.scaleup_item_live_home_channel, channelList, false);
                    ((TextView) item.findViewById(R.id.txt_channel)).setText(channel.getName());
                    ((TextView) item.findViewById(R.id.txt_program)).setText(channel.getCurrentProgramName());
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openContent(getContext(), ContentType.LIVE, channel.getChannelCode());
                        }
                    });
                    channelList.addView(item);
                }
            }
            // Hides the row again when the new result is null or empty.
            setVisibility(channelList.getChildCount() > 0 ? VISIBLE : GONE);
        }
    }
}
