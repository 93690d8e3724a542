/*
 * attachTo inflates the title and the list, gives the list the subclass's layout manager and the
 * shared adapter, and adds the view. Only then does it ask CmsContentPresenter for page 1 of the
 * section's manual contents. The callback swaps the parsed list into contents and notifies the
 * adapter. Each bind picks a title, image, badge and tap code from the loaded item, and a tap
 * builds a player bundle that carries whatever setHistory last stored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;

/**
 * One section of a theme's detail screen: the section's title over the contents that the operator
 * placed in it (loaded by the theme's and the section's numbers when the section is attached); a
 * content opens in the player with the screen's history path. The kinds of section lay the
 * contents out their own way.
 */
public abstract class ThemeSection implements Activatable, AdBannerListener {
    /**
     * Only page 1 of this size is ever requested; nothing here asks for a later page.
     */
    private static final int PAGE_SIZE = 20;

    private final ThemeVo.Sections section;
    /**
     * Owned by the section and read by the adapter. It is replaced as a whole, only when a load
     * parses.
     */
    private final List<ThemeVo.Contents> contents = new ArrayList<>();
    /**
     * Created with the section so attachTo can set it on the list before any data arrives; it
     * starts with no items.
     */
    private final ContentsAdapter adapter = new ContentsAdapter();
    /**
     * Read at tap time, so calling setHistory after attachTo still takes effect. Until it is
     * called, the player gets this initial value.
     */
    private String history = "";
    private TextView titleView;

    protected ThemeSection(ThemeVo.Sections section) {
        this.section = section;
    }

    /** The layout manager that lays the contents out. */
    protected abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    /** The layout of one content's row. */
    protected abstract int getItemLayout();

    /** The history path that a content opened from this section carries. */
    public void setHistory(String history) {
        this.history = history;
    }

    /** Adds the section's view at the end of the layout and loads its contents. */
    public void attachTo(LinearLayout parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.scaleup_layout_theme_section, parent, false);
        titleView = view.findViewById(R.id.txt_title);
        titleView.setText(section.title);
        RecyclerView list = view.findViewById(R.id.contentList);
        list.setLayoutManager(createLayoutManager(context));
        list.setAdapter(adapter);
        ViewUtils.applyScale(view);
        parent.addView(view);

        // The result code is ignored. A null response, or a parse that gives null, leaves the
        // current contents untouched, while an empty parsed list clears the section.
        CmsContentPresenter presenter = new CmsContentPresenter(context, (code, response) -> {
            List<ThemeVo.Contents> loaded = response == null ? null : new CNJsonParser().parseResultList(response, ThemeVo.Contents.class);
            if (loaded == null) return;
            contents.clear();
            contents.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
        // Sent after the view is added, so the row stays empty on screen until the answer comes.
        // Each attachTo call inflates another view and sends another request.
        presenter.requestThemeSectionManualContents(section.theme_seq, section.section_seq, 1, PAGE_SIZE);
    }

    public void setTitleVisibility(int visibility) {
        // Before attachTo there is no title view, so a call then does nothing and isn't
        // remembered.
        if (titleView != null) titleView.setVisibility(visibility);
    }

    private class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return contents.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
            ViewUtils.applyScale(itemView);
            return new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThemeVo.Contents item = contents.get(position);
            ThemeVo.Contents.Content content = item.content;
            // A row without content is reset in full (title, image, badge and tap), so a recycled
            // row can't keep the previous item's values.
            if (content == null) {
                ((TextView) holder.itemView.findViewById(R.id.itemTitle)).setText(null);
                ImageLoader.load(holder.itemView.getContext(), (String) null, "480", holder.itemView.findViewById(R.id.itemImage), R.drawable.empty_poster);
                holder.itemView.findViewById(R.id.itemAge).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            ThemeVo.Contents.Content.Program program = content.program;
            TextView title = holder.itemView.findViewById(R.id.itemTitle);
            ImageView image = holder.itemView.findViewById(R.id.itemImage);
            // The content's own name wins over the program's: a vod_name.ko of "" with a program
            // name.ko of "Drama" shows "Drama".
            if (content.vod_name != null && !TextUtils.isEmpty(content.vod_name.ko)) {
                title.setText(content.vod_name.ko);
            } else if (program != null && program.name != null) {
                title.setText(program.name.ko);
            }
            // The image always comes from the program, even when the title came from vod_name.
            String imageUrl = program == null || program.image == null || program.image.isEmpty() ? null : program.image.get(0).url;
            ImageLoader.load(holder.itemView.getContext(), imageUrl, "480", image, R.drawable.empty_poster);
            // Unlike the genre tab, the badge reads the content's own adult flag rather than the
            // episode's, case-insensitively.
            holder.itemView.findViewById(R.id.itemAge).setVisibility("Y".equalsIgnoreCase(content.adult_yn) ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> {
                // The program opens before its episode; a content with neither opens nothing.
                String code = program != null && !TextUtils.isEmpty(program.code) ? program.code
                        : content.episode != null ? content.episode.code : null;
                if (TextUtils.isEmpty(code)) return;
                Bundle data = new Bundle();
                data.putString("CODE", code);
                // The type is sent as the enum constant's name.
                data.putString("TYPE", ContentType.VOD.name());
                data.putString("HISTORY_PATH", history);
                Navigator.openPlayer(v.getContext(), data);
            });
        }
    }
}
