package unnamed

import androidx.compose.foundation.clickable
import net.cj.cjhv.gs.tving.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composables that the core's compiled Java lambdas (ListItemContent, PlayerComposables, ComposeLambdaAdapter,
// PaddingDefaults) call under names their owners lack, in the calling form of the compiled code (explicit
// Composer and change flags). Each lays out what its caller hands it with plain Compose and wires the
// callbacks to the clicks their names say.

object SharedComposables {
    /** One line of [text] in [color] (0 = the current content colour). */
    @JvmStatic
    fun label(changed: Int, color: Long, composer: Composer, modifier: Modifier?, text: String?) {
        restartGroup(-1134620417, composer, changed) {
            Text(
                text.orEmpty(),
                modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /** The check mark in front of an activated row; a tap on it runs [onClick]. */
    @JvmStatic
    fun leadingIcon(changed: Int, composer: Composer, modifier: Modifier?, onClick: Function0<*>) {
        restartGroup(-1683719717, composer, changed) {
            Icon(
                painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = (modifier ?: Modifier).size(20.dp).clickable { onClick.invoke() },
                tint = Color.White,
            )
        }
    }

    /** The thin line that closes a row of a settings list. */
    @JvmStatic
    fun rowFooter(changed: Int, composer: Composer) {
        restartGroup(-1683176659, composer, changed) {
            HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0x14FFFFFF))
        }
    }

    /** The space above the first and below the last row of a list. */
    @JvmStatic
    fun listSpacer(changed: Int, composer: Composer) {
        restartGroup(-1683176660, composer, changed) {
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * A band of a list screen: its header title, then its items in a row; a tap on an item hands the
     * item to [onItemClick].
     */
    @JvmStatic
    fun drawBandContent(band: MultiBand, index: Int, onItemClick: Function1<Any?, *>, composer: Composer, changed: Int) {
        restartGroup(-144109483, composer, changed) {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                val title = band.bandHeaderModel.title
                if (!title.isNullOrBlank()) {
                    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.White)
                }
                LazyRow(Modifier.fillMaxWidth()) {
                    items(band.bandItemModels) { item ->
                        val text = (item as? ContentItem)?.title ?: (item as? TitledItem)?.title ?: item.toString()
                        Text(
                            text,
                            Modifier.width(140.dp).clickable { onItemClick.invoke(item) }.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color.White,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    /** One recent search query; a tap hands the query to [onClick]. */
    @JvmStatic
    fun drawRecentQuery(index: Int, query: String, onClick: Function1<Any?, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(1117180002, composer, changed) {
            Text(
                query,
                (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke(query) }.padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.White,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /** One entry of the popular search ranking: its rank (index + 1) and keyword; a tap hands the item to [onClick]. */
    @JvmStatic
    fun drawSearchRankingItem(index: Int, item: SearchKeywordItem, onClick: Function1<Any?, *>, composer: Composer, changed: Int) {
        restartGroup(474031686, composer, changed) {
            Row(
                Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text((index + 1).toString(), Modifier.width(28.dp), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                Text(item.keyword, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    /** Where a tapped item of a band leads: the item's own link (the band type does not change it). */
    @JvmStatic
    fun resolve(bandType: BandType2, item: ContentItem): String? = item.link

    /** Runs [effect] after every successful composition of its caller (Compose's SideEffect). */
    @JvmStatic
    fun sideEffect(changed: Int, composer: Composer, modifier: Modifier?, effect: Function0<*>) {
        restartGroup(-1683176661, composer, changed) {
            androidx.compose.runtime.SideEffect { effect.invoke() }
        }
    }

    /** A menu entry: its icon and label in one 52 dp row; a tap hands the entry to [onClick]. */
    @JvmStatic
    fun drawCard(entry: BaseDimensions, onClick: Function1<Any?, *>, composer: Composer, changed: Int) {
        restartGroup(-731529925, composer, changed) {
            Row(
                Modifier.fillMaxWidth().height(52.dp).clickable { onClick.invoke(entry) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (entry.iconRes != 0) {
                    Icon(painterResource(entry.iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
                    Spacer(Modifier.width(12.dp))
                }
                if (entry.labelRes != 0) {
                    Text(androidx.compose.ui.res.stringResource(entry.labelRes), color = Color.White, fontSize = 15.sp)
                }
            }
        }
    }

    /**
     * A detail info row: the item's title over its subtitle, white when [selected], grey otherwise;
     * a tap hands the item to [onClick].
     */
    @JvmStatic
    fun detailInfoSection(item: TitledLiveDataHolder, selected: Boolean, onClick: Function1<Any?, *>, composer: Composer, changed: Int) {
        restartGroup(-1683176662, composer, changed) {
            Column(Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(item.title, color = if (selected) Color.White else Color.Gray, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(item.subtitle, color = Color.Gray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    /** A list item's title line; [emphasized] draws it bold. */
    @JvmStatic
    fun listItemTitle(changed: Int, composer: Composer, modifier: Modifier?, title: String, emphasized: Boolean) {
        restartGroup(-1683176663, composer, changed) {
            Text(
                title,
                (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (emphasized) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /**
     * A phrase band of the short-drama feed: its name parts as the title line, its filters as a row of
     * chips (a tap hands the filter to [onItemEvent]) and its items in a row (a tap hands the item to
     * [onItemClick]).
     */
    @JvmStatic
    fun renderPhraseBand(band: PhraseBand, onItemClick: Function1<Any?, *>, onItemEvent: Function1<Any?, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1611727180, composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
                val title = band.bandName.filterNotNull().joinToString(" ")
                if (title.isNotBlank()) {
                    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                if (band.filter.isNotEmpty()) {
                    LazyRow(Modifier.fillMaxWidth()) {
                        items(band.filter) { filter ->
                            Text(
                                filter.toString(),
                                Modifier.clickable { onItemEvent.invoke(filter) }.padding(horizontal = 12.dp, vertical = 6.dp),
                                color = Color.White,
                                fontSize = 13.sp,
                            )
                        }
                    }
                }
                LazyRow(Modifier.fillMaxWidth()) {
                    items(band.items) { item ->
                        Text(
                            (item as? TitledItem)?.title ?: item.toString(),
                            Modifier.width(140.dp).clickable { onItemClick.invoke(item) }.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color.White,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    /**
     * A text button showing [label] in [color] (0 = the theme's colour); a tap runs [onClick]. Bit 1 of
     * [defaults] leaves [modifier] at its default.
     */
    @JvmStatic
    fun labelButton(label: String, color: Long, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1134620418, composer, changed) {
            androidx.compose.material3.TextButton(
                onClick = { onClick.invoke() },
                modifier = if (defaults and 2 != 0) Modifier else (modifier ?: Modifier),
            ) {
                Text(label, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
            }
        }
    }

    /**
     * A titled list section as a lazy item: the header's title (and subtitle when [showSubtitle]) over
     * the section's items, one line each.
     */
    @JvmStatic
    fun renderSection(header: BandHeaderModel, items: List<Any>, showSubtitle: Boolean, composer: Composer, changed: Int) {
        restartGroup(-1683176664, composer, changed) {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                val title = header.title
                if (!title.isNullOrBlank()) {
                    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                val subtitle = header.subtitle
                if (showSubtitle && !subtitle.isNullOrBlank()) {
                    Text(subtitle, Modifier.padding(horizontal = 16.dp), color = Color.Gray, fontSize = 13.sp)
                }
                items.forEach { item ->
                    Text(
                        (item as? ContentItem)?.title ?: (item as? TitledItem)?.title ?: item.toString(),
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    /** Keyboard options with only the keyboard type set (its Compose code: 1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password, 9 decimal). */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int): androidx.compose.foundation.text.KeyboardOptions =
        androidx.compose.foundation.text.KeyboardOptions(
            keyboardType = when (keyboardType) {
                1 -> androidx.compose.ui.text.input.KeyboardType.Text
                2 -> androidx.compose.ui.text.input.KeyboardType.Ascii
                3 -> androidx.compose.ui.text.input.KeyboardType.Number
                4 -> androidx.compose.ui.text.input.KeyboardType.Phone
                5 -> androidx.compose.ui.text.input.KeyboardType.Uri
                6 -> androidx.compose.ui.text.input.KeyboardType.Email
                7 -> androidx.compose.ui.text.input.KeyboardType.Password
                8 -> androidx.compose.ui.text.input.KeyboardType.NumberPassword
                9 -> androidx.compose.ui.text.input.KeyboardType.Decimal
                else -> androidx.compose.ui.text.input.KeyboardType.Unspecified
            },
        )

    /** Material3 switch colours from their sixteen packed values, in SwitchColors' order. */
    @JvmStatic
    fun switchColors(
        checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long,
        uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long,
        disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long,
        disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long,
    ): androidx.compose.material3.SwitchColors {
        fun c(v: Long) = Color(v.toULong())
        return androidx.compose.material3.SwitchColors(
            c(checkedThumb), c(checkedTrack), c(checkedBorder), c(checkedIcon),
            c(uncheckedThumb), c(uncheckedTrack), c(uncheckedBorder), c(uncheckedIcon),
            c(disabledCheckedThumb), c(disabledCheckedTrack), c(disabledCheckedBorder), c(disabledCheckedIcon),
            c(disabledUncheckedThumb), c(disabledUncheckedTrack), c(disabledUncheckedBorder), c(disabledUncheckedIcon),
        )
    }

    /** The dev panel's small "apply" button; a tap runs [onClick]. */
    @JvmStatic
    fun applyButton(onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1683176665, composer, changed) {
            androidx.compose.material3.Button(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp, vertical = 0.dp),
            ) {
                Text("적용", fontSize = 12.sp)
            }
        }
    }
}
