package unnamed

import javax.inject.Inject

/** The app's one coupon store, handed to the screens that offer coupons. */
class CouponStore @Inject constructor()
