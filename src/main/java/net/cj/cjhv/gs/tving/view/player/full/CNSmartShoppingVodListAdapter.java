/*
 * Binds each VOD's shopping item to a row: the product image, the channel name, the product title
 * and the discounted price. It inherits the VOD adapter's labels and string builder, and changes
 * only the text used when there is no price. Child views are stored as tags keyed by their ids
 * when a row is created. Recycler clears the thumbnail when the list moves a row to its scrap
 * heap.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;

class CNSmartShoppingVodListAdapter extends CNVodListAdapter
{
    CNSmartShoppingVodListAdapter(Context context)
    {
        // The label replaces the inherited m_strFree, so every item whose discounted price is zero
        // or less shows this fixed text instead of the free label.
        super(context);

        // override
        m_strFree = "쇼핑몰 참고";
    }

    @Override
    public View getView(int nPosition, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflate(R.layout.layout_shopping_vod_item, null);
            convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
            convertView.setTag(R.id.tv_channel_name, convertView.findViewById(R.id.tv_channel_name));
            convertView.setTag(R.id.tv_product_name, convertView.findViewById(R.id.tv_product_name));
            convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
            addFreeTarget(convertView);
        }

        CNVodInfo info = getItem(nPosition);
        CNShoppingItem shoppingItem = info.getSmartShoppingVodInfo();
        // When there is no shopping item, the row's thumbnail and texts are cleared so a recycled row
        // does not keep its previous contents.
        if( shoppingItem != null )
        {
            ImageView iv = (ImageView) convertView.getTag(R.id.iv_thumb);
            String strImgUrl = shoppingItem.getProductImageUrl();
            if (TextUtils.isEmpty(strImgUrl) == false) {
                // The background is cleared before loading so the no-image background from an
                // earlier binding of a recycled row does not show behind the product image.
                iv.setBackgroundColor(Color.TRANSPARENT);
                displayImage(strImgUrl, iv, CNImageLoader.getImageLoaderOptions4Player());
            }
            else {
                iv.setBackgroundResource(R.drawable.cmn_thumbnail_no_img_vod_dark);
            }

            TextView tvChannelName = (TextView) convertView.getTag(R.id.tv_channel_name);
            String strChannelName = shoppingItem.getChannelName();
            // Null names and titles become empty text, so a recycled row never keeps its previous
            // item's text.
            if (strChannelName == null) {
                strChannelName = "";
            }
            tvChannelName.setText(strChannelName);

            TextView tvProductName = (TextView) convertView.getTag(R.id.tv_product_name);
            String strTitle = shoppingItem.getProductTitle();
            if (strTitle == null) {
                strTitle = "";
            }
            tvProductName.setText(strTitle);

            // A price of 12000 is formatted with CNUtilString.toCommaValue and followed by the
            // cash label; a price of zero or less shows m_strFree. m_sb is shared by all rows, so
            // it is emptied before each use.
            long lPrice = shoppingItem.getPriceDiscount();
            String strPrice;
            // Unlike the movie adapter, the price color here is the same grey whether or not the
            // item is priced.
            int nFontColor = Color.rgb(102, 102, 102);
            if (lPrice > 0)
            {
                m_sb.delete(0, m_sb.length());
                m_sb.append(CNUtilString.toCommaValue(lPrice)).append(m_strCash);
                strPrice = m_sb.toString();
            }
            else {
                strPrice = m_strFree;
            }

            TextView tvPrice = (TextView) convertView.getTag(R.id.tv_price);
            tvPrice.setText(strPrice);
            tvPrice.setTextColor(nFontColor);
            tvPrice.setVisibility(View.VISIBLE);                    // not invisible
        }
        else
        {
            ImageView iv = (ImageView) convertView.getTag(R.id.iv_thumb);
            // The drawable is cleared so only the no-image background shows, not an image loaded
            // earlier into this recycled view.
            iv.setImageDrawable(null);
            iv.setBackgroundResource(R.drawable.cmn_thumbnail_no_img_vod_dark);
            ((TextView) convertView.getTag(R.id.tv_channel_name)).setText("");
            ((TextView) convertView.getTag(R.id.tv_product_name)).setText("");
            ((TextView) convertView.getTag(R.id.tv_price)).setText("");
        }
        return convertView;
    }

    /**
     * Releases the thumbnail when the list moves a row to its scrap heap, so off-screen rows do
     * not hold decoded images; it reads the iv_thumb tag, so it expects rows built by this
     * adapter's getView.
     */
    static class Recycler implements AbsListView.RecyclerListener
    {
        @Override
        public void onMovedToScrapHeap(View view) {
            ImageView ivThumb = (ImageView) view.getTag(R.id.iv_thumb);
            ivThumb.setImageDrawable(null);
            ivThumb.setImageBitmap(null);
        }
    }
}
