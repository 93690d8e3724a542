package unnamed

// The types that ContentLambda16's cases cast their captures to and hand on to the composables
// they restart. No file reads their members (PanelModel's expanded flag aside), so each is
// declared with nothing more than those casts need.

/** The style of an error message (ContentLambda16 case 3). */
interface MessageStyle
