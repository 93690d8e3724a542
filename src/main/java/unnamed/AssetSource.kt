package unnamed

interface AssetSource
