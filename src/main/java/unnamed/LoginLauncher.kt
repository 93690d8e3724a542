package unnamed

// What MainActivity's content hands to the activity once composed (LambdaDispatcher2 kind 12): the log-in
// and cast launchers and the sign-in handler that a pending action may use.

interface LoginLauncher
