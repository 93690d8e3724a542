package unnamed

/** A container drawn with [textStyle] (the default text style when null). */
class StyledContainer(val textStyle: TextStyle2?)
