package com.ralromex.core.webkit.js.model

/**
 * `SaveImageToAlbumInfo`의 `data`를 `ImageSource`로 반환한다.
 */
internal fun SaveImageToAlbumInfo.resolveSource(): ImageSource? = data
