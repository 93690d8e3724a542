/*
 * Builds one font family when the class loads, from two resource fonts: the regular file at normal
 * weight and the bold file at bold weight. It exposes that family as a static field.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import net.cj.cjhv.gs.tving.R;

public abstract class PretendardFonts {
    public static final FontFamily pretendardFamily;

    static {
        Font[] fonts = {ResourceFonts.resourceFont(R.font.pretendard_regular, FontWeight.Companion.getNormal()), ResourceFonts.resourceFont(R.font.pretendard_bold, FontWeight.Companion.getBold())};
        pretendardFamily = FontFamilyKt.FontFamily(Objects.requireNonNull(Arrays.asList(fonts)));
    }
}
