/*
 * Defines a typography set as a data class of text style scales. Each scale is built by
 * TextStyleScales.of from a font size in sp, a weight state and an accessibility flag. A field
 * name gives the size after f, then b for Bold, r for Regular or bk for Black. A Read suffix marks
 * the variants built with isAccessibility true. Every entry is a constructor parameter with a
 * default, so copy or named arguments can replace single styles while the rest keep their
 * defaults.
 */
package unnamed

/**
 * Sizes run from 42 down to 5 sp, but not every size has every variant. 42 has only bold. 36 and
 * 30 have bold and its Read form. 24, 20, 18, 17, 16, 15, 14, 13, 12 and 10 have bold and regular
 * plus both Read forms. 11 has bold, regular and black, with no Read forms. 9 and 5 have only
 * regular, and 7 has bold and regular. For example, f16rRead is of(16 sp, Regular, true), the
 * accessibility counterpart of f16r, which passes false.
 */
data class TdsTypography(
    val f42b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(42),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f36b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(36),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f36bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(36),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f30b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(30),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f30bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(30),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f24b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(24),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f24r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(24),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f24bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(24),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f24rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(24),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f20b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(20),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f20r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(20),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f20bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(20),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f20rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(20),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f18b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(18),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f18r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(18),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f18bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(18),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f18rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(18),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f17b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(17),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f17r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(17),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f17bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(17),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f17rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(17),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f16b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(16),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f16r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(16),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f16bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(16),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f16rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(16),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f15b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(15),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f15r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(15),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f15bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(15),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f15rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(15),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f14b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(14),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f14r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(14),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f14bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(14),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f14rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(14),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f13b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(13),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f13r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(13),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f13bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(13),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f13rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(13),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f12b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(12),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f12r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(12),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f12bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(12),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f12rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(12),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f11b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(11),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f11r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(11),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f11bk: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(11),
        itemState = ItemState.Black,
        isAccessibility = false
    ),
    val f10b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(10),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f10r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(10),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f10bRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(10),
        itemState = ItemState.Bold,
        isAccessibility = true
    ),
    val f10rRead: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(10),
        itemState = ItemState.Regular,
        isAccessibility = true
    ),
    val f9r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(9),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f7b: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(7),
        itemState = ItemState.Bold,
        isAccessibility = false
    ),
    val f7r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(7),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
    val f5r: TextStyleScale = TextStyleScales.of(
        fontSize = TextUnits.sp(5),
        itemState = ItemState.Regular,
        isAccessibility = false
    ),
)
