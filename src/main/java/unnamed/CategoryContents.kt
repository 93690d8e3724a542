package unnamed

interface CategoryContents
