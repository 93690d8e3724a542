/*
 * Serves as an image cache key built from a data model, a hasher and options. equals and hashCode
 * take data and options into account but never the hasher. When the data is an i26, its fields are
 * compared one by one, some by reference and others with ==, and hashCode folds them in a fixed
 * order with 31-based multipliers. Any other data is compared with == and hashed by its own
 * hashCode, with null hashing to 0.
 */
package unnamed

import java.util.Arrays

class ImageCacheKey(
    val data: Any?,
    val hasher: vr8,
    val options: nsb
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCacheKey) return false

        val that = other
        val model = this.data
        val otherModel = that.data
        val result: Boolean
        // The same reference, including both being null, counts as equal at once.
        if (model === otherModel) {
            result = true
        } else if (model !is i26 || otherModel !is i26) {
            result = model == otherModel
        } else {
            // i26 models are compared field by field
            result =
                if (model.a != otherModel.a || model.b != otherModel.b || null != null || model.d != otherModel.d ||
                    model.e != otherModel.e
                ) {
                    false
                } else if (model.f !== otherModel.f || null != null) {
                    false
                } else if (model.h != otherModel.h || model.j != otherModel.j || model.l != otherModel.l ||
                    model.m != otherModel.m || model.n != otherModel.n || model.o != otherModel.o ||
                    model.p !== otherModel.p || model.q !== otherModel.q || model.r !== otherModel.r
                ) {
                    false
                } else model.x == otherModel.x && model.y === otherModel.y && model.g === otherModel.g &&
                    model.z == otherModel.z
        }

        // options must match too, so two keys that differ only in hasher are equal.
        return if (result && this.options == that.options) true else false
    }

    override fun hashCode(): Int {
        val model = this.data
        val i: Int
        if (model !is i26) {
            i = model?.hashCode() ?: 0
        } else {
            // The fields are combined in a fixed order, with 961 (31 × 31) used where two steps
            // are folded together.
            i = ((((((HashHelpers.h(
                HashHelpers.h(
                    HashHelpers.h(
                        HashHelpers.h(
                            (HashHelpers.g(
                                (((((model.a.hashCode() * 31 + model.b.hashCode()) * 961
                                        + (model.d?.hashCode() ?: 0)) * 31
                                        + (model.e?.hashCode() ?: 0)) * 31)
                                        + model.f.hashCode()) * 961,
                                31,
                                model.h
                            ) + Arrays.hashCode(model.j.a)) * 31,
                            31,
                            model.l
                        ), 31, model.m
                    ), 31, model.n
                ), 31, model.o
            ) + model.p.hashCode()) * 31 + model.q.hashCode()) * 31 + model.r.hashCode()) * 31
                    + model.x.hashCode()) * 31 + model.y.hashCode()) * 31 + model.g.hashCode()) * 31 +
                    model.z.a.hashCode()
        }

        // options is folded in last, and hasher is left out, matching equals.
        return i * 31 + this.options.hashCode()
    }
}
