/*
 * A fan tile that inflates its layout into itself, scales the picture with
 * CNUtilDip.applyAutoLayout for the current orientation, and shows a CNFanInfo's user name and
 * profile picture. The info last passed to setFanInfo with a non-null value is what getFanInfo
 * returns.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;

public class CNFanIconView extends LinearLayout {

	private ImageView m_ivPic;
	private TextView  m_tvFanId;
	private CNFanInfo m_fanInfo;
	private FrameLayout m_flFansInfo;

	public CNFanIconView(Context context) {
		this(context, null);
	}

	public CNFanIconView(Context context, CNFanInfo info) {
		super(context);

		// Default params give the tile the width of its content and the height of its parent.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);

		inflate(context, R.layout.layout_fan_icon_view, this);

		m_ivPic = (ImageView) findViewById(R.id.iv_pic);
		m_tvFanId = (TextView) findViewById(R.id.tv_fan_id);
		m_flFansInfo = (FrameLayout) findViewById(R.id.fl_fansInfo);

		DisplayMetrics displayMetrics = CNApplication.getDisplayMetrics();
		int nOriention = context.getResources().getConfiguration().orientation;
		CNUtilDip.applyAutoLayout(displayMetrics, nOriention, m_ivPic);

		setFanInfo(info);
	}

	public void setFanInfo(CNFanInfo info) {

		// A null info changes nothing, so the previous name, picture and stored info stay.
		if (null != info) {

			String strFanName = info.getUserName();
			String strImgUrl = info.getProfilePictureUrl();

			// A null name shows as empty text; a null picture URL leaves whatever image the view
			// already had.
			strFanName = strFanName == null ? "" : strFanName;
			m_tvFanId.setText(strFanName);

			if (null != strImgUrl) {
				CNImageLoader.displayImage(strImgUrl, m_ivPic, true);
			}

			m_fanInfo = info;
		}
	}

	public CNFanInfo getFanInfo() {
		return m_fanInfo;
	}
}
