package com.ralromex.player.toolbar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddleSeekPoint;
import com.ralromex.player_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerToolbarTest {

    @Test
    public void bindingAppliesThePlayersViewMode() {
        Context context = RuntimeEnvironment.getApplication();
        TvingPlayerLayout player = new TvingPlayerLayout(context);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.FULLVIEW);
        PlayerToolbarMiddleSeekPoint toolbar = new PlayerToolbarMiddleSeekPoint(context);
        TextView text = toolbar.findViewById(R.id.seekPointText);
        float density = context.getResources().getDisplayMetrics().scaledDensity;

        toolbar.bind(player);
        assertEquals(38f * density, text.getTextSize(), 0.01f);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.MINIVIEW);
        toolbar.bind(player);
        assertEquals(30f * density, text.getTextSize(), 0.01f);
    }
}
