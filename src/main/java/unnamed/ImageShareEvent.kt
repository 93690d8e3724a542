package unnamed

abstract class ImageShareEvent
