package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The horizontal item strip of the older list rows (the EPG's programmes of a channel). */
@SuppressWarnings("deprecation")
public class CNGallery extends Gallery {
	public CNGallery(Context context) {
		super(context);
	}

	public CNGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CNGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
