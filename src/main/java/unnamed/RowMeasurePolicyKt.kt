/*
 * Measures and places weighted children along verticalArrangement for the w98 and hac interfaces.
 * Methods a and c give the largest size any child reports for its share of an extent. Unweighted
 * children get their share first, and the rest is split by weight. Methods d and e sum the
 * children's sizes plus spacing. Method b hands real measurement to iac.a with the constraint
 * bounds and spacing. The remaining methods supply arrangement, constraints, placement and
 * placeable sizes.
 */
package unnamed

class RowMeasurePolicyKt(
    @JvmField val verticalArrangement: q80,
    @JvmField val horizontalAlignment: jv0,
) : w98, hac {

    /**
     * Take extent 100, three children and spacing 10, so spacing reserves 20. An unweighted child
     * whose c(Int.MAX_VALUE) is 30 takes min(30, 80) = 30, leaving 50. Weights 1 and 2 then give a
     * unit of round(50 / 3) = 17, so those children are asked with 17 and 34.
     */
    override fun a(scope: cc6, list: List<Measurable2>, extent: Int): Int {
        val spacing = scope.y0(verticalArrangement.c())
        // An empty list returns 0 without asking any child.
        if (list.isEmpty()) {
            return 0
        } else {
            // Unweighted children take their size first; the rest is split by weight.
            var min = Math.min((list.size - 1) * spacing, extent)
            var result = 0
            var totalWeight = 0.0f
            val size = list.size
            for (index in 0 until size) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                // A negative weight matches neither branch, so that child is left out of both
                // passes.
                if (weight == 0.0f) {
                    // An unbounded extent stays unbounded instead of being reduced by the space
                    // already used.
                    val remaining = if (extent == Int.MAX_VALUE) {
                        Int.MAX_VALUE
                    } else {
                        extent - min
                    }
                    val childSize = Math.min(child.c(Int.MAX_VALUE), remaining)
                    min += childSize
                    result = Math.max(result, child.w(childSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // With no weighted children the unit is 0 and the second pass asks nobody. An
            // unbounded extent gives every weighted child Int.MAX_VALUE.
            val weightUnit: Int = if (totalWeight == 0.0f) {
                0
            } else if (extent == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(Math.max(extent - min, 0) / totalWeight)
            }
            val count = list.size
            for (index in 0 until count) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                if (weight > 0.0f) {
                    result = Math.max(
                        result,
                        child.w(if (weightUnit != Int.MAX_VALUE) Math.round(weightUnit * weight) else Int.MAX_VALUE)
                    )
                }
            }
            return result
        }
    }

    override fun b(scope: y98, list: List<Measurable2>, constraints: Long): x98 {
        return iac.a(
            this,
            pf2.i(constraints),
            pf2.j(constraints),
            pf2.g(constraints),
            pf2.h(constraints),
            scope.y0(verticalArrangement.c()),
            scope,
            list,
            arrayOfNulls<tka>(list.size),
            0,
            list.size,
            null,
            0
        )
    }

    /**
     * This uses the same sharing as a, but each child is asked through l instead of w.
     */
    override fun c(scope: cc6, list: List<Measurable2>, extent: Int): Int {
        val spacing = scope.y0(verticalArrangement.c())
        if (list.isEmpty()) {
            return 0
        } else {
            var min = Math.min((list.size - 1) * spacing, extent)
            var result = 0
            var totalWeight = 0.0f
            val size = list.size
            for (index in 0 until size) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                if (weight == 0.0f) {
                    val remaining = if (extent == Int.MAX_VALUE) {
                        Int.MAX_VALUE
                    } else {
                        extent - min
                    }
                    val childSize = Math.min(child.c(Int.MAX_VALUE), remaining)
                    min += childSize
                    result = Math.max(result, child.l(childSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            val weightUnit: Int = if (totalWeight == 0.0f) {
                0
            } else if (extent == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(Math.max(extent - min, 0) / totalWeight)
            }
            val count = list.size
            for (index in 0 until count) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                if (weight > 0.0f) {
                    result = Math.max(
                        result,
                        child.l(if (weightUnit != Int.MAX_VALUE) Math.round(weightUnit * weight) else Int.MAX_VALUE)
                    )
                }
            }
            return result
        }
    }

    /**
     * Finds the size per unit of weight that fits every weighted child and scales it by the total
     * weight. Take spacing 10, an unweighted child of 30, and weights 1 and 2 with sizes 20 and
     * 50. The units are 20 and 25, so the result is 2*10 + 30 + round(25 * 3) = 125.
     */
    override fun d(scope: cc6, list: List<Measurable2>, extent: Int): Int {
        val spacing = scope.y0(verticalArrangement.c())
        if (list.isEmpty()) {
            return 0
        } else {
            var maxWeighted = 0
            var fixedTotal = 0
            var totalWeight = 0.0f
            val size = list.size
            for (index in 0 until size) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                val childSize = child.c(extent)
                if (weight == 0.0f) {
                    fixedTotal += childSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    maxWeighted = Math.max(maxWeighted, Math.round(childSize / weight))
                }
            }
            return (list.size - 1) * spacing + fixedTotal + Math.round(maxWeighted * totalWeight)
        }
    }

    /**
     * This works like d, except each child is asked through T instead of c.
     */
    override fun e(scope: cc6, list: List<Measurable2>, extent: Int): Int {
        val spacing = scope.y0(verticalArrangement.c())
        if (list.isEmpty()) {
            return 0
        } else {
            var maxWeighted = 0
            var fixedTotal = 0
            var totalWeight = 0.0f
            val size = list.size
            for (index in 0 until size) {
                val child = list[index]
                val weight: Float = gac.b(gac.a(child))
                val width = child.T(extent)
                if (weight == 0.0f) {
                    fixedTotal += width
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    maxWeighted = Math.max(maxWeighted, Math.round(width / weight))
                }
            }
            return (list.size - 1) * spacing + fixedTotal + Math.round(maxWeighted * totalWeight)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowMeasurePolicyKt) {
            return false
        }
        return this.verticalArrangement == other.verticalArrangement && this.horizontalAlignment == other.horizontalAlignment
    }

    /**
     * Passes totalSize, sizes and positions straight to verticalArrangement.u0.
     */
    override fun f(totalSize: Int, sizes: IntArray, positions: IntArray, scope: y98) {
        verticalArrangement.u0(scope, totalSize, sizes, positions)
    }

    /**
     * Both branches pass the same arguments in the order 0, i2, i, i1. flag only chooses o30.M
     * over rf2.a.
     */
    override fun g(i: Int, i1: Int, i2: Int, flag: Boolean): Long {
        return if (flag) {
            o30.M(0, i2, i, i1)
        } else {
            rf2.a(0, i2, i, i1)
        }
    }

    /**
     * Only placeables, scope, positions, i and i1 are used here. y98.i0 receives i1 before i.
     */
    override fun h(
        placeables: Array<tka>,
        scope: y98,
        positions: IntArray,
        i: Int,
        i1: Int,
        offsets: IntArray,
        i2: Int,
        i3: Int,
        i4: Int
    ): x98 {
        return y98.i0(scope, i1, i, z22(placeables, this, i1, scope, positions))
    }

    /**
     * Combines the same two fields that equals compares, reading the alignment through its a
     * value.
     */
    override fun hashCode(): Int {
        return java.lang.Float.hashCode(this.horizontalAlignment.a) + this.verticalArrangement.hashCode() * 31
    }

    /**
     * i returns placeable.a and j returns placeable.b.
     */
    override fun i(placeable: tka): Int {
        return placeable.a
    }

    override fun j(placeable: tka): Int {
        return placeable.b
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")"
    }
}
