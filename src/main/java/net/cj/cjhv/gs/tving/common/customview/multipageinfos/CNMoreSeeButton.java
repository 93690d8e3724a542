/*
 * A self-toggling button: each tap flips an expanded flag, swaps the label text and icon to match,
 * and then forwards the tap to the listener its user gave.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;

class CNMoreSeeButton extends LinearLayout implements View.OnClickListener{

	private TextView label;
	private ImageView icon;
	
	private OnClickListener clickListener;
	private boolean expanded;
	
	public CNMoreSeeButton(Context context) {
		this(context, null);
	}
	
	public CNMoreSeeButton(Context context, AttributeSet attr) {
		super(context, attr);
		inflate(context, R.layout.layout_more_see_button, this);
		// The overridden setOnClickListener only stores the caller's listener, so this super call
		// is what makes the view receive taps first.
		super.setOnClickListener(this);
		
		// Starts expanded, so the first tap switches to the close label and the closed icon.
		expanded = true;
		
		label = (TextView)findViewById(R.id.tv_more_close);
		icon = (ImageView)findViewById(R.id.iv_more_close);
		
	}
	
	@Override
	public void setOnClickListener(OnClickListener listener){
		clickListener = listener;
	}
	
	@Override
	public void onClick(View v) {
		expanded = !expanded;
		
		int labelId = expanded ? R.string.more_see : R.string.close;
		int iconId = expanded ? R.drawable.cmn_more_open_btn : R.drawable.cmn_more_closed_btn;
		label.setText(labelId);
		icon.setBackgroundResource(iconId);
		
		if(clickListener != null){
			clickListener.onClick(v);
		}
	}

}
