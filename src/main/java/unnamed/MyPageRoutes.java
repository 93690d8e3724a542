/*
 * Two constant string sets, built once when the class loads: short page keys and route paths
 * grouped as my-page destinations. Both casings of the product-list path are listed because set
 * lookups are case-sensitive.
 */
package unnamed;

import java.util.Set;

public abstract class MyPageRoutes {
    public static final Set MY_PAGE_KEYS;
    public static final Set MY_PAGE_ROUTE_PATHS;

    static {
        MY_PAGE_KEYS = kotlin.collections.ArraysKt.toSet(new String[]{"my_page", "download", "profile", "authWeb", "notificationsetting"});
        MY_PAGE_ROUTE_PATHS = kotlin.collections.ArraysKt.toSet(new String[]{"com.ralromex.home/myProductList", "com.ralromex.home/myproductlist", "com.ralromex.home/qnas", "com.ralromex.home/my/modify", "my/notification", "my/liked", "my/history/watched", "my/history/purchased", "my/history/fan", "my/bottomSheet/setting", "com.ralromex.home/subscriptionPlan"});
    }
}
