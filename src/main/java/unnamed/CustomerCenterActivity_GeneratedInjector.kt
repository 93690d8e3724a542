package unnamed

// Markers of the activity component: one per activity that ActivityMemberInjector fills.
interface CustomerCenterActivity_GeneratedInjector
