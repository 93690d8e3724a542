package unnamed

import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo

/** The page asked to save an image to the album. */
data class SaveImageToAlbumEvent(val info: SaveImageToAlbumInfo) : ShareResult, WebJsEvent, KboEvent, FloatingAction
