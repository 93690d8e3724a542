package net.cj.cjhv.gs.tving.view.scaleup.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;

/** The adapter of the older screens' mall product lists; its rows are BaseMallViewHolder's (common_item_tvingmall). */
public abstract class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A product row's views: its image and name, its prices and discount rates and its coupon's. */
    public static class BaseMallViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mallImage;
        public final TextView mallName;
        public final TextView originalPrice;
        public final TextView discountRate;
        public final TextView salePrice;
        public final View couponLayout;
        public final TextView couponPrice;
        public final TextView couponRate;

        public BaseMallViewHolder(View itemView) {
            super(itemView);
            mallImage = itemView.findViewById(R.id.itemImage);
            mallName = itemView.findViewById(R.id.itemTitle);
            originalPrice = itemView.findViewById(R.id.itemOriginalPrice);
            discountRate = itemView.findViewById(R.id.itemDiscountRate);
            salePrice = itemView.findViewById(R.id.itemPrice);
            couponLayout = itemView.findViewById(R.id.itemCouponLayout);
            couponPrice = itemView.findViewById(R.id.itemCouponPrice);
            couponRate = itemView.findViewById(R.id.itemCouponRate);
        }
    }
}
