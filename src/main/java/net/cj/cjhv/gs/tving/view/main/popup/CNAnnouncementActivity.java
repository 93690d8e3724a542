/*
 * Shows an announcement popup built from intent extras. onCreate first copies the extras into
 * fields, then looks up the views and sets their visibility, then fills them with text and the
 * image. readIntent must run before initViews, because the image URL decides whether the image
 * view is shown. One click listener handles three actions: tapping the image opens a web view with
 * a formatted link, the no-see button toggles a preference flag stored with a timestamp and
 * sequence number, and the close button finishes the activity.
 */
package net.cj.cjhv.gs.tving.view.main.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNAnnouncementActivity extends CNActivity {

	/* === Variable === */
	
	private CNAnnouncementActivity	self = null;

	private TextView		titleView = null;
	private TextView		dateView = null;
	private ImageView		contentImage = null;
	private RelativeLayout	contentLayout = null;
	private TextView		contentText = null;
	private ImageView		noSeeButton = null;
	private ImageView		closeButton = null;

	private RelativeLayout	topLayout = null;
	private RelativeLayout	middleTopLayout = null;
	private TextView		noSeeTitle = null;

	/**
	 * These defaults are replaced in readIntent, and getStringExtra returns null for an absent
	 * key, so any of these strings may be null afterwards, hence the null checks below.
	 */
	private String	content		= "";
	private String	title		= "";
	private String	time		= "";
	private String	imageType	= "";
	private String	image		= "";
	private String	linkUrl		= "";
	/**
	 * Saved with the no-see choice; stopView only selects which label the no-see title shows.
	 */
	private int		popupSeq	= 0;
	private int		stopView	= 0;
	
	/* === Define === */
	
	@Override
	protected int getLayoutResId() {
		return R.layout.tving_announcement_activity;
	}

	@Override
	protected void onSetupComplete() {
	}

	@Override
	protected void onReady() {
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById (R.id.tv_notice_title);
		dateView = (TextView) findViewById (R.id.tv_notice_date);
		contentImage = (ImageView) findViewById (R.id.iv_notice_content);	
		contentLayout = (RelativeLayout) findViewById (R.id.rl_notice_content);
		contentText = (TextView) findViewById (R.id.tv_notice_content);
		
		topLayout = (RelativeLayout) findViewById (R.id.rl_top);
		middleTopLayout = (RelativeLayout) findViewById (R.id.rl_middle_top);
		noSeeTitle = (TextView) findViewById (R.id.tv_nosee_title);

		// Without an image URL the image view is hidden and only the text content is shown
		if (image == null || image.isEmpty()) {
			ViewUtil.show (topLayout);
			ViewUtil.show (middleTopLayout);
			ViewUtil.show (contentLayout);
			ViewUtil.hide (contentImage);
		} else {
			ViewUtil.show (topLayout);
			ViewUtil.show (middleTopLayout);
			ViewUtil.show (contentImage);
			ViewUtil.show (contentLayout);
		}

		contentImage.setOnClickListener (clickListener);
		
		noSeeButton = (ImageView) findViewById (R.id.iv_notice_no_see);
		noSeeButton.setOnClickListener (clickListener);
		
		closeButton = (ImageView) findViewById (R.id.iv_notice_close);
		closeButton.setOnClickListener (clickListener);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onMessage(String message) {
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.iv_notice_no_see :
				toggleNoSeeToday (view);
				break;

			case R.id.iv_notice_close :
				closeAnnouncement();
				break;
			
			case R.id.iv_notice_content :
				// With no link, tapping the image does nothing and the popup stays open.
				if (linkUrl == null || linkUrl.isEmpty()) {
					break;
				}

				// Overwrites the field, so a second tap would format the already formatted URL.
				linkUrl = PriceFormatter.makeWebUrl (linkUrl, self);

				Intent intent = new Intent (CNAnnouncementActivity.this, CNWebViewActivity.class);
				intent.putExtra ("setURL", linkUrl);
				intent.putExtra ("setPage", "Event");
				intent.putExtra ("setTitle", title);
				startActivity (intent);
				// Finishing after launching the web view keeps the popup off the back stack, so
				// returning does not show it again.
				finish();
				break;

			default:
				break;
			}
		}
	};

	/* === User Define === */
	
	@Override
	protected void onCreate (Bundle savedInstance) {
		super.onCreate (savedInstance);
		self = this;

		// Order matters: views are initialized from the fields read here and then bound to them.
		readIntent();
		initViews();
		bindViews();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}	
	
	/**
	 * Activity에 전달 된 Intent를 읽는다.
	 */
	protected void readIntent() {
		Logger.log (">> CNWebViewActivity::setIntent()");
		
		Intent intent = getIntent();

		content		= intent.getStringExtra ("content");
		title		= intent.getStringExtra ("title");
		time		= intent.getStringExtra ("time");
		imageType	= intent.getStringExtra ("image_type");
		image		= intent.getStringExtra ("image");
		linkUrl		= intent.getStringExtra ("link_url");
		popupSeq	= intent.getIntExtra ("popup_seq", 0);
		stopView	= intent.getIntExtra ("stop_view", 0);
	}

	private void bindViews() {
		titleView.setText (title);
		dateView.setText (PriceFormatter.formatDate (time));

		// Content is rendered as HTML markup; when it is null the text view keeps its layout
		// default.
		if (content != null) {
			contentText.setText (Html.fromHtml (content));
		}

		// The image URL may be null or empty here; in that case initViews has already hidden the
		// image view.
		ImageLoader.displayImage (image, contentImage, false);

		// A stop_view of 0, which is also the value when the extra is missing, selects the
		// notice_no_see_all label; any other value selects notice_no_see.
		if (stopView == 0) {
			noSeeTitle.setText (getResources().getString (R.string.notice_no_see_all));
		} else {
			noSeeTitle.setText (getResources().getString (R.string.notice_no_see));
		}
	}

	private void toggleNoSeeToday (View view) {
		if (view == null) {
			return;
		}

		// The view's selected state is the toggle's only record: an unselected button becomes
		// selected and stores true with the current millis, and a second tap stores false with
		// "0".
		boolean select = view.isSelected() ? false : true;

		if (select) {
			PrefUtil.putBoolean ("PREF_NOTIE_NO_MORE_SEE_TODAY", true);
			PrefUtil.putString ("PREF_NOTIE_SELECT_TODAY", Long.toString (System.currentTimeMillis()));
		} else {
			PrefUtil.putBoolean ("PREF_NOTIE_NO_MORE_SEE_TODAY", false);
			PrefUtil.putString ("PREF_NOTIE_SELECT_TODAY", Integer.toString (0));
		}

		// Written on both branches, so the sequence of the popup last toggled is stored whether
		// the flag was set or cleared.
		PrefUtil.putInt ("PREF_NOTIE_SEG", popupSeq);
		view.setSelected (select);
	}

	private void closeAnnouncement() {
		// Closing only finishes the activity and leaves the no-see preferences as they are.
		finish();
	}
}
