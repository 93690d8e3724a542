package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A download's progress as its percentage in text. */
public class CNProgressText extends TextView {
	public CNProgressText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows {@code percent} as "n%". */
	public void incrementProgress(int percent) {
		setText(percent + "%");
	}
}
