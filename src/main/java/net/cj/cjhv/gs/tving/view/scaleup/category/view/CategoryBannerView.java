/*
 * Shows the category screen's banner only after the content service answers with at least one
 * banner for its slot. The constructor builds the view hidden and makes a tap open the held
 * banner. It then asks for one banner and, when the parsed list has an entry, fills the title and
 * image from the first one and shows the view.
 */
package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;

/** The category screen's banner: the first banner of the category slot (COM_RE_CATEGORY_BNR); a tap opens its link. */
public class CategoryBannerView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private CNBannerInfo banner;

    public CategoryBannerView(Context context) {
        super(context);
        inflate(context, R.layout.scaleup_layout_category_banner, this);
        imageView = findViewById(R.id.bannerImage);
        titleView = findViewById(R.id.bannerTitle);
        // Stays hidden until a banner is filled in, so no empty frame takes space.
        setVisibility(GONE);
        setOnClickListener(v -> {
            // A tap before the answer arrives finds banner null and does nothing.
            if (banner != null) BannerLinkHandler.open(getContext(), banner);
        });
        ViewUtils.applyScale(this);
        new CmsContentPresenter(context, (code, result) -> new CNJsonParser().parseBannerList(result, new CNJsonParser.ResultHandler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onResult(Object object) {
                List<CNBannerInfo> banners = (List<CNBannerInfo>) object;
                // A null or empty list keeps the view hidden and banner null.
                if (banners == null || banners.isEmpty()) return;
                banner = banners.get(0);
                titleView.setText(banner.getBannerTitle());
                ImageLoader.load(getContext(), banner.getBannerImageUrl(), "720", imageView, R.drawable.scaleup_bg_transparent);
                setVisibility(VISIBLE);
            }
        })).requestBanners("COM_RE_CATEGORY_BNR", 1);
    }
}
