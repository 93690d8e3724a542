package unnamed

/**
 * What the TV QR login fragment is injected with (HiltBaseFragment's case 6): the web page
 * addresses it opens, such as the account selection page.
 */
class FragmentHostDelegate(@JvmField val urlRepository: WebUrlProvider)
