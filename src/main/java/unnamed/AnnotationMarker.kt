package unnamed

// Names of share p10d: parents of event/state families and served library types under the tree's names.

interface AnnotationMarker
