package unnamed

/** The scope in which the main content picks its first menu (LambdaDispatcher4 kind 12 fills in HOME). */
interface MenuTypeScope
