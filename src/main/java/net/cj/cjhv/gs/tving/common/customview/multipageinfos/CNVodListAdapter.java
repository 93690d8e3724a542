/*
 * Binds each CNVodInfo to a layout_vod_list_item row showing the episode number with a suffix, the
 * name, the aired date with a label and the price. The constructor loads the localized strings
 * once. A new row caches its child views as tags keyed by their own ids, and recycled rows reuse
 * those tags.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;

/**
 * <ul>
 * <li>VOD 목록 어뎁터
 * </ul>
 */
class CNVodListAdapter extends CNBaseAdapter<CNVodInfo> {

    /**
     * Cleared and refilled for each row's date text, so no new builder is made per row.
     */
    private StringBuilder m_sb = new StringBuilder();

    /**
     * Formats a four-digit year and two-digit month and day, separated by dots.
     */
    private SimpleDateFormat m_dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN);

    /** [문자열 처리] 방영, 캐쉬, 이용중, 무료, 00회 */
    private String m_strOnAired, m_strCash, m_strUsing, m_strFree, m_strEpisode;

    /**
     * The strings are read once here rather than on every getView call.
     */
    CNVodListAdapter(Context context) {
        super(context);
        Resources resources = context.getResources();
        m_strOnAired = resources.getString(R.string.on_aired);
        m_strCash = resources.getString(R.string.cash);
        m_strUsing = resources.getString(R.string.using);
        m_strFree = resources.getString(R.string.free);
        m_strEpisode = resources.getString(R.string.episode);
    }

    @Override
    public View getView(int nPos, View convertView, ViewGroup parent) {

        // Only newly inflated rows get their tags; a recycled row already carries them.
        if (convertView == null) {
            convertView = inflate(R.layout.layout_vod_list_item, null);
            convertView.setTag(R.id.tv_episode_number, convertView.findViewById(R.id.tv_episode_number));
            convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
            convertView.setTag(R.id.tv_date, convertView.findViewById(R.id.tv_date));
            convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
        }

        CNVodInfo info = getItem(nPos);

        TextView tvEpisodeNumber = (TextView) convertView.getTag(R.id.tv_episode_number);
        // A frequency of 12 is shown as "12" followed by the episode suffix.
        String strEpisodeNumber = String.valueOf(info.getFrequency()) + m_strEpisode;
        tvEpisodeNumber.setText(strEpisodeNumber);

        TextView tvContentName = (TextView) convertView.getTag(R.id.tv_content_name);
        tvContentName.setText(info.getName());

        Date airedDate = info.getBroadcastDate();

        // A null date sets empty text, so a recycled row does not keep the date of its earlier
        // item.
        String strFormattedDate = "";
        if (airedDate != null) {
            m_sb.delete(0, m_sb.length());
            m_sb.append(m_dateFormat.format(airedDate));
            m_sb.append(' ').append(m_strOnAired);
            strFormattedDate = m_sb.toString();
        }

        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        tvDate.setText(strFormattedDate);

        TextView tvPrice = (TextView) convertView.getTag(R.id.tv_price);
        tvPrice.setText(info.getPriceWithUnit());

        return convertView;
    }
}
