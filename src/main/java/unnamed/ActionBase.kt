package unnamed

abstract class ActionBase
