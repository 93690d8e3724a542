package unnamed;

import java.util.Arrays;
import java.util.Objects;

import net.cj.cjhv.gs.tving.R;

/**
 * A font family with regular and bold weights, built once when the class loads.
 */
public abstract class PretendardFonts {
    public static final FontFamilySet pretendardFamily;

    static {
        ResourceFontKey[] fonts = {AnimationUtils2.resourceFont(R.font.pretendard_regular, ItemState.normalWeight), AnimationUtils2.resourceFont(R.font.pretendard_bold, ItemState.boldWeight)};
        pretendardFamily = new FontFamilySet(Objects.requireNonNull(Arrays.asList(fonts)));
    }
}
