package net.cj.cjhv.gs.tving.view.scaleup.style.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

/**
 * A style feed's row: its titles and the first picture of what its template shows (a clip's, an
 * image's or a product's).
 */
public class StyleViewHolder extends RecyclerView.ViewHolder {
    private final ImageView thumbnail;
    private final TextView title;
    private final TextView info;

    public StyleViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.image_thumbnail);
        title = itemView.findViewById(R.id.txt_title);
        info = itemView.findViewById(R.id.txt_info);
    }

    public void bind(StyleFeedVo feed) {
        title.setText(feed.main_title);
        info.setText(feed.sub_title);
        String image = null;
        String mallYn = "N";
        if (!TextUtils.isEmpty(feed.template_cd)) {
            switch (feed.template_cd) {
                case "STTP0001":
                case "STTP0002":
                    if (feed.clip_list != null && !feed.clip_list.isEmpty()) image = feed.clip_list.get(0).img_path;
                    break;
                case "STTP0003":
                    if (feed.image_list != null && !feed.image_list.isEmpty()) image = feed.image_list.get(0).img_path;
                    break;
                case "STTP0004":
                    if (feed.product_list != null && !feed.product_list.isEmpty()) {
                        image = feed.product_list.get(0).img_path;
                        mallYn = feed.product_list.get(0).tving_mall_yn;
                    }
                    break;
                default:
                    break;
            }
        }
        ImageLoader.loadImage(image, thumbnail, R.drawable.empty_thumnail, mallYn);
    }

    /**
     * The row left the screen (or its list paused). A row that plays its feed's clip stops it
     * here; the picture row shown here holds nothing that runs.
     */
    public void onDetached() {
    }
}
