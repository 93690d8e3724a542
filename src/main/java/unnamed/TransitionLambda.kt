/*
 * Kind 0 checks whether the context is moving from PreEnter to Visible or from Visible to
 * PostExit, and returns EmptyValue.defaultSpec in all three outcomes. Other kinds choose a color
 * by the SourceKind ordinal. Ordinals 0 and 1 give Color2.DEFAULT_VALUE and ordinal 2 gives
 * owner.postExit.colorValue, each wrapped in a new Color2. Any other ordinal calls fail() and
 * returns null.
 */
package unnamed

/** Kind 0 maps a [DrawContext] to a [ColorSpec]; other kinds map a [SourceKind] to a [Color2]. */
class TransitionLambda(val owner: TransitionOwner, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val drawContext = p0 as DrawContext
                val c: ColorSpec
                if (drawContext.isTransitioning(SourceKind.PreEnter, SourceKind.Visible)) {
                    this.owner.enter.data
                    c = EmptyValue.defaultSpec
                } else if (drawContext.isTransitioning(SourceKind.Visible, SourceKind.PostExit)) {
                    this.owner.exit.data
                    c = EmptyValue.defaultSpec
                } else {
                    c = EmptyValue.defaultSpec
                }

                return c
            }

            else -> {
                val c: Long = when ((p0 as SourceKind).ordinal) {
                    0 -> {
                        this.owner.enter.data
                        Color2.DEFAULT_VALUE
                    }

                    1 -> {
                        this.owner.enter.data
                        this.owner.exit.data
                        Color2.DEFAULT_VALUE
                    }

                    2 -> {
                        this.owner.exit.data
                        this.owner.postExit.colorValue
                    }

                    else -> {
                        fail()
                        return null
                    }
                }

                return Color2(c)
            }
        }
    }
}
