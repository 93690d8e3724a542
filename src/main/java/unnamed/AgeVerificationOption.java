/*
 * Abstract icon-label item whose constructor fixes its icon resource, title string and color.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public abstract class AgeVerificationOption extends IconLabelItem {
    public AgeVerificationOption() {
        super(2131231198, R.string.shorts_age_verification_title_19, ChannelCards.color(4280811777L));
    }
}
