/*
 * Small top-level helpers for arithmetic, task-name lookup, composer groups, string building and
 * logging, compiled into a JVM class named MessageBuilderKt. Most of them build strings with
 * StringBuilder, where a null String argument appends the text null.
 */
@file:JvmName("MessageBuilderKt")

package unnamed

import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.Ref

/**
 * Integer division truncates after the multiply, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11; a large
 * product can overflow Int first.
 */
fun mulDivAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d

/**
 * Tasks 0 and 1 map to keys; any other value goes through WhenChecks.noBranchMatched and, if that
 * returns, yields null.
 */
fun taskKey(task: Int): String? = when (task) {
    0 -> "integrity_detect"
    1 -> "app_event_pred"
    else -> {
        WhenChecks.noBranchMatched()
        null
    }
}

/**
 * Uses the same task numbers as taskKey, so the two must change together.
 */
fun taskFeatureName(task: Int): String? = when (task) {
    0 -> "MTML_INTEGRITY_DETECT"
    1 -> "MTML_APP_EVENT_PRED"
    else -> {
        WhenChecks.noBranchMatched()
        null
    }
}

fun computedSizePlus(value: Int, first: Int, second: Int): Int =
    SizeCalculator.sizeOf(value) + first + second

fun taggedSizePlus(value: Int, first: Int, second: Int, third: Int): Int =
    SizeCalculator.taggedSizeOf(value) + first + second + third

/**
 * Opens and at once closes an empty group; the returned GroupResult always holds 0.
 */
fun groupResult(key: Int, composer: Composer, flag: Boolean): GroupResult {
    composer.startGroup(key)
    composer.endGroup(flag)
    return GroupResult(0)
}

fun classCastFailure(value: Any): ClassCastException = ClassCastException()

/**
 * Advances the iterator once and throws NullPointerException if that element is null; the
 * exception is returned, not thrown.
 */
fun nextClassCastFailure(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

/**
 * For (3, 4, "(", ",", ")") the result is (3,4).
 */
fun joinInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

fun appendLongAndBuild(value: Long, text: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * The resource lookup runs between startGroup and endGroup on composer, although it reads through
 * resourceComposer.
 */
fun stringResourceInGroup(composer: Composer, key: Int, id: Int, resourceComposer: Composer, flag: Boolean): String {
    composer.startGroup(key)
    val result: String = StringResources.stringResource(id, resourceComposer)
    composer.endGroup(flag)
    return result
}

fun wrapValue(value: Any?, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun concat3(first: String, second: String?, third: String?): String =
    StringBuilder(first).append(second).append(third).toString()

fun concat5(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendValueAndBuild(builder: StringBuilder, value: Any?, text: String?): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendStringsAndBuild(builder: StringBuilder, first: String?, second: String?, third: String?): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendListAndBuild(builder: StringBuilder, list: List<*>?, text: String?): String {
    builder.append(list)
    builder.append(text)
    return builder.toString()
}

fun appendFlagsAndBuild(builder: StringBuilder, first: Boolean, text: String?, second: Boolean, suffix: String?): String {
    builder.append(first)
    builder.append(text)
    builder.append(second)
    builder.append(suffix)
    return builder.toString()
}

fun joinIntsBuilder(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

/**
 * The value goes last even though it comes first in the parameters: (5, "x", "a", "b") builds
 * xab5.
 */
fun prefixedLongBuilder(value: Long, prefix: String, first: String?, second: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(second).append(value)

fun listBuilder(prefix: String, list: List<*>?, first: String?, second: String?, third: String?): StringBuilder =
    StringBuilder(prefix).append(list).append(first).append(second).append(third)

/**
 * Runs ResultChecks.throwOnFailure on result before returning a new ObjectRef whose element starts
 * as null.
 */
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    ResultChecks.throwOnFailure(result)
    return Ref.ObjectRef<Any?>()
}

/**
 * Appends in place and returns nothing, leaving the caller to finish the builder.
 */
fun appendIntAndStrings(value: Int, first: String?, second: String?, third: String?, builder: StringBuilder) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun logError(prefix: String, message: String?, argument: Int, defaultsMask: Int, marker: Any?) {
    val text = StringBuilder(prefix).append(message).toString()
    // Bit 2 of the mask asks for the logger's default second argument.
    if ((defaultsMask and 2) != 0) {
        TvingLog.e(text)
    } else {
        TvingLog.e(text, argument)
    }
}

fun appendLongAndStrings(builder: StringBuilder, value: Long?, first: String?, second: String?, third: String?) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun appendFlags(builder: StringBuilder, first: Boolean, text: String?, second: Boolean, suffix: String?) {
    builder.append(first)
    builder.append(text)
    builder.append(second)
    builder.append(suffix)
}

/**
 * A null flag throws NullPointerException; otherwise the result is whatever store.update returns
 * for key and value.
 */
fun updateFlag(flag: Boolean?, value: Boolean, store: FlagStore, key: Any?): Boolean {
    flag!!
    return store.update(key, value)
}
