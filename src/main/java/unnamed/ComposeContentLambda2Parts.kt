package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/*
 * The callbacks and the band type that ComposeContentLambda2's cases remember and read.
 */

/** The shorts fragment container's onUpdate (case 0): keeps the hosted fragment in the holder's first slot. */
class FragmentHolderUpdate(private val holder: ResourceHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        holder.primary = fragment
        return Unit
    }
}

/** A tap on a listed text (case 10): hands the text to the callback. */
class ItemClickLambda(private val callback: Function1<Any?, Any?>, private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        callback.invoke(value)
        return Unit
    }
}

/**
 * A short-drama band of full-screen cards (case 13's band, ContentSlotLambda2's items): its name parts,
 * its type and its cards.
 */
class StateTarget(
    override val bandName: List<Any?>,
    override val bandType: String,
    @JvmField val entries: List<CardItem>,
) : ContentItem2

/**
 * A phrase band's filter chosen in its option section (case 14): the chosen filter (the option's
 * index into the band's filters, or the option itself) goes to the handler.
 */
class BandFilterSelect(private val kind: Int, private val handler: Function1<Any?, Any?>, private val band: PhraseBand) : (Any?) -> Any? {
    override fun invoke(selected: Any?): Any? {
        val filter = if (selected is Int) band.filter.getOrNull(selected) else selected
        handler.invoke(filter)
        return Unit
    }
}

/**
 * Small lambdas of one merged class: kind 18 is the ending option's slide-in offset (from below, by
 * the content's own height, ComposeContentLambda2 case 15); kinds 28 and 29 are the tap handlers of
 * PointerInputHandlers' kinds 8 and 9, which take the tap and do nothing more.
 */
class DragHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        18 -> IntOffset(0, (arg as IntSize).height)
        else -> Unit
    }
}
