package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.app.Activity;

import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;

/**
 * The genre and broadcast channel filter of the older sections' lists (the home's filter button): its "all"
 * entries (no code, so a request names no genre or channel) and its chooser, the genre first, then the channel.
 */
public final class ScaleUpCommon {

    private ScaleUpCommon() {
    }

    public interface ProgramChannelCallback {
        void onSelected(ProgramCatVo programCat, ChannelVo channel);
    }

    /** All channels (the filter button's label). */
    public static ChannelVo getDefaultChannel() {
        ChannelVo channel = new ChannelVo();
        channel.mapping_contents_name = "채널";
        channel.isDefault = true;
        channel.isSelected = true;
        return channel;
    }

    /** All genres (the filter button's label). */
    public static ProgramCatVo getDefaultProgramCat() {
        ProgramCatVo programCat = new ProgramCatVo();
        programCat.cate_nm = "장르";
        programCat.isDefault = true;
        programCat.isSelected = true;
        return programCat;
    }

    /** Asks for the genre, then the channel; the callback gets both (an "all" entry as the default one). */
    public static void showFilterDialog(final Activity activity, String cateCd, String contentCode, final ProgramChannelCallback callback) {
        FilterDialog.show(activity, (List<ProgramCatVo>) null, new FilterDialog.ThemeSelectListener() {
            @Override
            public void onSelected(List<ProgramCatVo> categories) {
                ProgramCatVo chosen = getDefaultProgramCat();
                for (ProgramCatVo category : categories) {
                    if (category.isSelected && !category.isDefault) chosen = category;
                }
                final ProgramCatVo programCat = chosen;
                FilterDialog.show(activity, (List<ChannelVo>) null, new FilterDialog.ChannelSelectListener() {
                    @Override
                    public void onSelected(List<ChannelVo> channels) {
                        ChannelVo chosenChannel = getDefaultChannel();
                        for (ChannelVo channel : channels) {
                            if (channel.isSelected && !channel.isDefault) chosenChannel = channel;
                        }
                        callback.onSelected(programCat, chosenChannel);
                    }
                });
            }
        });
    }

    /** Closes the open chooser (it was laid out for the former layout mode). */
    public static void refreshFilterDialog() {
        FilterDialog.dismiss();
    }
}
