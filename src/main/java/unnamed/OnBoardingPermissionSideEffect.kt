package unnamed

/** What the permission view model asks the activity to do. */
sealed interface OnBoardingPermissionSideEffect

object RequestNotificationPermission : OnBoardingPermissionSideEffect

object NavigateNext : OnBoardingPermissionSideEffect
