package unnamed

import com.ralromex.core.account.data.remote.service.ProfileV1ApiService

/** The profile API and the runner its calls go through (CoreComponent.profileDataSource), as the profile screens' status reader takes it. */
class ProfileDataSource internal constructor(@JvmField val runner: ApiCallRunner, @JvmField internal val service: ProfileV1ApiService)
