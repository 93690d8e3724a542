/*
 * Guards emoji handling for a TextView behind EmojiSupport.isConfigured(): when configured, each
 * call goes to the inner helper; otherwise filters and transformation methods pass through
 * unchanged and all-caps requests are dropped. The enabled state is the one value kept in both
 * cases.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelperWrapper extends EmojiHelperBase {
	public final EmojiHelperImpl helper;

	public EmojiTextViewHelperWrapper(TextView textView) {
		this.helper = new EmojiHelperImpl(textView);
	}

	@Override
	public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
		if (!EmojiSupport.isConfigured()) {
			return inputFilterArr;
		}
		return this.helper.getFilters(inputFilterArr);
	}

	@Override
	public final boolean isEnabled() {
		return this.helper.enabled;
	}

	@Override
	public final void setAllCaps(boolean z) {
		if (!EmojiSupport.isConfigured()) {
			return;
		}
		this.helper.setAllCaps(z);
	}

	@Override
	public final void setEnabled(boolean z) {
		if (!EmojiSupport.isConfigured()) {
			// Without configuration only the field is recorded, so isEnabled still reports the
			// requested value.
			this.helper.enabled = z;
		} else {
			this.helper.setEnabled(z);
		}
	}

	@Override
	public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
		if (!EmojiSupport.isConfigured()) {
			return transformationMethod;
		}
		return this.helper.wrapTransformationMethod(transformationMethod);
	}
}
