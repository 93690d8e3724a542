/*
 * Builds one genre block by inflating the section layout and wiring the name's tap to Navigator
 * with three bundle entries. It then fills a horizontal row through the inner adapter. The adapter
 * keeps no copy of the genre's list: it reads genre.vod_list on each count and each bind, so both
 * work on the list the constructor was given. A card's tap sends a single content code to
 * Navigator as VOD.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.genre;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.VodGenreVo;

/**
 * One genre of the VOD genre tab: the genre's name over a row of its programs. A program opens its content;
 * the name opens the genre's see-all list (the genre of the tab's category).
 */
public class GenreView implements Activatable {
    /**
     * Held by reference and read at attach time, on each bind and inside the tap listeners.
     */
    private final VodGenreVo genre;
    /**
     * Sent to the see-all screen next to the genre code, as the category the genre is listed
     * under.
     */
    private final String categoryCode;

    public GenreView(VodGenreVo genre, String categoryCode) {
        this.genre = genre;
        this.categoryCode = categoryCode;
    }

    /** Adds the genre's view at the end of the layout. */
    public void attachTo(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.scaleup_layout_theme_section, parent, false);
        TextView title = view.findViewById(R.id.txt_title);
        title.setText(genre.genre_name);
        // The listener captures the genre, so the bundle is built from the genre's values at tap
        // time, not at attach time.
        title.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("VOD_GENRE_DETAIL_CODE", genre.genre_code);
            args.putString("VOD_GENRE_DETAIL_CATEGORY_CODE", categoryCode);
            args.putString("VOD_GENRE_DETAIL_TITLE", genre.genre_name);
            Navigator.openDetail(v.getContext(), "VOD_GENRE", args);
        });
        RecyclerView list = view.findViewById(R.id.contentList);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new ProgramAdapter());
        ViewUtils.applyScale(view);
        parent.addView(view);
    }

    private class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // A genre whose list is null shows an empty row instead of failing on size().
            return genre.vod_list == null ? 0 : genre.vod_list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_theme_grid, parent, false);
            ViewUtils.applyScale(itemView);
            return new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VodGenreVo.Genre item = genre.vod_list.get(position);
            VodGenreVo.Genre.Program program = item.program;
            VodGenreVo.Genre.Episode episode = item.episode;
            TextView title = holder.itemView.findViewById(R.id.itemTitle);
            ImageView image = holder.itemView.findViewById(R.id.itemImage);
            title.setText(program != null && program.name != null ? program.name.ko : null);
            // Only the program's first image is used. A null program, a null image list or an
            // empty one passes null, and the empty poster is the loader's fallback.
            String url = program == null || program.image == null || program.image.isEmpty() ? null : program.image.get(0).url;
            ImageLoader.load(holder.itemView.getContext(), url, "480", image, R.drawable.empty_poster);
            // The badge follows the episode, not the program: a null episode hides it. The check
            // ignores case, so "y" shows it too.
            holder.itemView.findViewById(R.id.itemAge).setVisibility(episode != null && "Y".equalsIgnoreCase(episode.adult_yn) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // The program opens before its episode; an item with neither opens nothing.
                String code = program != null && !TextUtils.isEmpty(program.code) ? program.code : episode != null ? episode.code : null;
                // For example, a program code of "" with an episode code of "E1" opens E1.
                if (!TextUtils.isEmpty(code)) Navigator.openContent(v.getContext(), ContentType.VOD, code);
            });
        }
    }
}
