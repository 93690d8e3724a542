package unnamed

/** The menu item events of the main view model (kind 18), over its menus and menu configuration. */
class MenuItemHandler(val viewModel: MainViewModel, val menuRepository: DeviceInfo, val menuConfig: MenuConfig, val kind: Int)
