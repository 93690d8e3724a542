package unnamed

interface ObserverState
