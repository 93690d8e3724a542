/*
 * Draws one of four Compose panels when called with a Composer and an int, and caseIndex picks
 * which one. Each public constructor fixes caseIndex to a value from 0 to 3 and packs its
 * arguments into two boolean flags and four Any slots. invoke casts those slots back to the types
 * that constructor took, so the slot order in a constructor must match its branch. Every branch
 * returns Unit to fit the Function2<Any, Any, Any> signature.
 */
package unnamed

internal class PanelContentLambda private constructor(
    private val caseIndex: Int,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) : Function2<Any, Any, Any> {
    /**
     * Case 0: the state picks the panel. The two content lambdas and onClick feed the ready panel;
     * the pending or unavailable panel gets only onClick.
     */
    constructor(
        state: PanelContentState,
        showFirst: Boolean,
        showSecond: Boolean,
        firstContent: Function2<Composer, Int, Unit>,
        secondContent: Function2<Composer, Int, Unit>,
        onClick: Function0<Unit>,
    ) : this(0, showFirst, showSecond, state, firstContent, secondContent, onClick)

    /**
     * Case 3: selected becomes flagOne and enabled becomes flagTwo. The content lambda goes in the
     * third slot and onClick in the fourth.
     */
    constructor(
        modifier: Modifier,
        selected: Boolean,
        interactionSource: m49,
        enabled: Boolean,
        onClick: Function0<Unit>,
        content: ComposableLambda,
    ) : this(3, selected, enabled, modifier, interactionSource, content, onClick)

    /**
     * Case 2: changed is not stored, and invoke passes c47.S(1) as the last render argument.
     */
    constructor(
        button: ShortDramaSelectionButton,
        showFirst: Boolean,
        showSecond: Boolean,
        verified: Boolean?,
        onDismiss: Function1<Boolean, Unit>,
        modifier: Modifier,
        changed: Int,
    ) : this(2, showFirst, showSecond, button, verified, onDismiss, modifier)

    /**
     * Case 1: the four texts fill the slots in order. As in case 2, changed is not kept, and p2 is
     * never read.
     */
    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        showFirst: Boolean,
        showSecond: Boolean,
        changed: Int,
    ) : this(1, showFirst, showSecond, firstText, secondText, thirdText, fourthText)

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any, p2: Any): Any {
        return when (caseIndex) {
            0 -> {
                val state = firstArg as PanelContentState
                val function = secondArg as Function2<Composer, Int, Unit>
                val function2 = thirdArg as Function2<Composer, Int, Unit>
                val function3 = fourthArg as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // composer.V gets the low bit of changed and whether its two low bits differ from
                // 2; for changed = 2 that is 0 and false. The body runs only when V returns true;
                // otherwise composer.Y() is called instead.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    if (state is PanelContentReady) {
                        composer.f0(909933213)
                        ChatHelper.render(state.data, flagOne, flagTwo, function, function2, function3, null, composer, 0)
                        composer.q(false)
                    } else {
                        // Any state other than ready, pending or unavailable throws the value
                        // built by SharedHelpers.endGroupNoBranch, so a new PanelContentState
                        // subtype needs its own branch here.
                        if (state != PanelContentPending && state != PanelContentUnavailable) {
                            throw SharedHelpers.endGroupNoBranch(909931356, composer, false)
                        }
                        composer.f0(909947086)
                        ContentPanel.render(flagOne, flagTwo, function3, null, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.Y()
                }
                Unit
            }
            1 -> {
                val firstText = firstArg as String
                val secondText = secondArg as String
                val thirdText = thirdArg as String
                val fourthText = fourthArg as String
                val composer = p1 as Composer
                InfoTextSection.render(firstText, secondText, thirdText, fourthText, flagOne, flagTwo, composer, c47.S(1))
                Unit
            }
            2 -> {
                val button = firstArg as ShortDramaSelectionButton
                val verified = secondArg as Boolean?
                val onDismiss = thirdArg as Function1<Boolean, Unit>
                val modifier = fourthArg as Modifier
                val composer = p1 as Composer
                ContentHelperExt.render(button, flagOne, flagTwo, verified, onDismiss, modifier, composer, c47.S(1))
                Unit
            }
            else -> {
                val modifier = firstArg as Modifier
                val interactionSource = secondArg as m49
                // Slots are read by their constructor positions: the fourth holds onClick and the
                // third the content lambda.
                val onClick = fourthArg as Function0<Unit>
                val primaryContent = thirdArg as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // selectable column with a bounded ripple
                    val color = w12.i
                    // The indication is y8c.b only when both aw3.b and w12.c return true for these
                    // arguments; otherwise a9c is built from true and the color.
                    val indication = if (aw3.b(Float.NaN, Float.NaN) && w12.c(color, color)) y8c.b else a9c(true, color)
                    val role = d9c(4)
                    // flagOne (selected) and flagTwo (enabled) go to pk0.A together with the
                    // interaction source, indication, role and onClick, and the result goes to
                    // tzd.d with 1.0f.
                    val columnModifier = tzd.d(pk0.A(modifier, flagOne, interactionSource, indication, flagTwo, role, onClick), 1.0f)
                    val horizontalAlignment = zj4.t
                    val measurePolicy = y22.a(s80.e, horizontalAlignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = ComposableSection.materialize(composer, columnModifier)
                    composer.j0()
                    // Both branches are followed by the same py6.I calls, which pass the measure
                    // policy, locals, key hash and materialized modifier.
                    if (composer.S) {
                        composer.k(fz6.n0)
                    } else {
                        composer.s0()
                    }
                    py6.I(composer, measurePolicy, ha6.j)
                    py6.I(composer, localMap, ha6.i)
                    py6.I(composer, compositeKeyHash, ha6.k)
                    py6.F(composer)
                    py6.I(composer, materializedModifier, ha6.h)
                    // The content runs only after all the py6.I calls, and composer.q(true)
                    // follows it.
                    primaryContent.invoke(c32.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.Y()
                }
                Unit
            }
        }
    }
}
