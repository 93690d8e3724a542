package unnamed

/** A model of a content section (the section renderers take it; DispatchingAction kind 15 wraps its action). */
interface ContentModel
