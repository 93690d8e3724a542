package unnamed;

import com.ralromex.core.data.remote.source.model.main.common.CommonImage;
import java.util.List;

/** Provider object handed between the key and channel factories. */
public class ChannelUtils {
    /** The url of the first image with the given code, or null when none has it. */
    public static String findValue(String code, List<CommonImage> images) {
        for (CommonImage image : images) {
            if (code.equals(image.getCode())) {
                return image.getUrl();
            }
        }
        return null;
    }

    /** The action row of ItemActionHandler: ItemActionRows.ActionRow in its compiled form (composer and changed flags last). */
    public static void itemActionRow(androidx.compose.runtime.State<Boolean> uiState, androidx.compose.ui.Modifier controller, ActiveSwitch onEvent, TrackSelection layoutSpec, String label, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        ItemActionRows.INSTANCE.ActionRow(uiState, controller, onEvent, layoutSpec, label, modifier, composer, changed);
    }
    /** The list key of a download row: an episode by its media code, a program group by its program code. */
    public static String itemKey(MediaBase media) {
        if (media instanceof Media3) {
            return ((Media3) media).getMediaCode();
        }
        return ((RecordedGroup) media).getProgramCode();
    }

    /** The key lambda of the download list (ReflectiveAction kind 16). */
    public static Object fromMedia(MediaBase media) {
        return itemKey(media);
    }
}
