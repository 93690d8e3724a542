/*
 * Shows the tags given before it opens as one line of "#" tags and records whether its confirm
 * button closed it.
 */
package net.cj.cjhv.gs.tving.view.pickclip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;

/** Tells the user which tags were just registered as theirs; its button closes it. */
public class TagRegisterDialog extends Dialog {
	/**
	 * Starts empty, so a dialog shown with no tags set shows an empty line.
	 */
	private ArrayList<CNPickTagInfo> tagList = new ArrayList<>();
	private boolean confirmed;

	public TagRegisterDialog(Context context) {
		super(context, R.style.CNDialog);
	}

	public void setTagList(ArrayList<CNPickTagInfo> tagList) {
		// The list is read only in onCreate, so tags set after the dialog first shows do not
		// change its text.
		this.tagList = tagList;
	}

	public void setTags(CNPickTagInfo[] tags) {
		this.tagList = new ArrayList<>(java.util.Arrays.asList(tags));
	}

	/** Whether the button closed it (not back or a tap outside). */
	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pick_tag_register);
		StringBuilder tags = new StringBuilder();
		for (CNPickTagInfo info : tagList) {
			// No space goes before the first tag; e.g. tags "a" and "b" give "#a #b".
			tags.append(tags.length() > 0 ? " #" : "#").append(info.getTag());
		}
		((TextView) findViewById(R.id.tagRegisterList)).setText(tags);
		findViewById(R.id.tagRegisterConfirm).setOnClickListener(v -> {
			// Set before dismiss so that any code run on dismissal already reads isConfirmed as
			// true.
			confirmed = true;
			dismiss();
		});
	}
}
