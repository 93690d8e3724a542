/*
 * Collects control category strings in a list that may be created lazily, and packs them into a
 * selector bundle. Strings come in two ways: addParam adds URL-encoded key=value pairs, and
 * addCategory and addAll add plain categories while skipping duplicates. getBundle reads this same
 * list, and applyTrimPaths walks it looking for trim entries.
 */
package unnamed

import android.graphics.Path
import android.os.Bundle
import java.net.URLEncoder
import java.util.Locale

class CategoryList : QueryParams {

    @JvmField
    var controlCategories: ArrayList<Any?>? = null

    constructor() {
        controlCategories = ArrayList()
    }

    // 목록 없이 생성한다. 첫 category가 추가될 때 목록이 만들어진다.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    override fun addParam(key: String, value: String) {
        // Only the value is URL-encoded, so key "q" with value "a b" gives "q=a+b"; no duplicate
        // check here.
        controlCategories!!.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    /**
     * 등록된 control category로 selector를 만든다.
     * @return control category 묶음이 포함된 selector. 목록이 없으면 빈 selector 반환
     */
    @Suppress("UNCHECKED_CAST")
    fun getBundle(): ControlCategorySelector {
        val list: ArrayList<Any?>? = controlCategories
        if (list == null) {
            return ControlCategorySelector.EMPTY
        }

        val bundle = Bundle().apply { putStringArrayList("controlCategories", list as ArrayList<String>) }
        return ControlCategorySelector(bundle, list)
    }

    fun addAll(categoryList: ArrayList<String>) {
        if (!categoryList.isEmpty()) {
            for (controlCategory in categoryList) {
                addCategory(controlCategory)
            }
        }
    }

    fun addCategory(category: String?) {
        category?.let {
            controlCategories?.let { itemList ->
                if (!itemList.contains(it)) {
                    itemList.add(it)
                }
            } ?: run {
                controlCategories = ArrayList<Any?>().apply { add(it) }
            }
        } ?: require(value = false) { "category must not be null" }
    }

    fun applyTrimPaths(path: Path) {
        val list = controlCategories!!
        // Walks from last to first, skipping entries that are not trim entries and hidden ones; cx
        // 50 becomes 0.5 and degree 90 becomes 0.25.
        for (index in list.indices.reversed()) {
            (list[index] as? TrimPathEntry)?.let {
                if (!it.isHidden) {
                    val cx = it.cx.floatValue() / 100.0f
                    val cy = it.cy.floatValue() / 100.0f
                    val degree = it.degree.floatValue() / 360.0f
                    PathTrimUtils.applyTrim(path, cx, cy, degree)
                }
            }
        }
    }
}
