/*
 * Shows a downloaded video's name, tagged as owned or rented, and how long it can be played. The
 * name and optional expiry date come from intent extras under keys defined by the local player
 * activity, which starts this screen from its DRM info button. The close button simply finishes
 * the activity.
 */
package net.cj.cjhv.gs.tving.view.player.local;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNDrmUserGuideActivity extends CNActivity {

	private TextView contentNameView;
	private TextView periodView;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_drm_user_guide_activity;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void bindListeners() {
	}

	@Override
	protected void initData() {
	}

	public void onAutoLoginResponse(String msgBoxId) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentNameView = (TextView) findViewById(R.id.tv_content_name);
		periodView = (TextView) findViewById(R.id.tv_period);

		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		showContentInfo(getIntent());

	}

	private void showContentInfo(Intent intent) {
		if (intent == null) {
			return;
		}
		// If the name extra is missing, string concatenation below renders it as the text "null".
		String contentName = intent.getStringExtra(CNLocalPlayerActivity.INTENT_PARAM_CONTENT_NAME);
		String expireDate = intent.getStringExtra(CNLocalPlayerActivity.INTENT_PARAM_EXPIRE_DATE);

		String name;
		String period;

		// no expire date means the content is owned, otherwise it is rented
		if (TextUtils.isEmpty(expireDate)) {
			name = contentName + getString(R.string.possession);
			period = getString(R.string.infinite);
		} else {
			name = contentName + getString(R.string.rental);
			Date d = DateFormatter.toDate(expireDate);
			// The kk pattern gives hours 1 to 24, so midnight prints as 24 rather than 00, and the
			// pattern ends with a trailing space.
			period = getString(R.string.vod_purchase_enddate,
					new SimpleDateFormat("yyyy.MM.dd kk:mm:ss ", Locale.KOREA).format(d));
		}
		contentNameView.setText(name);
		periodView.setText(period);

	}

}
