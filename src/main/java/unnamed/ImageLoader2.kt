@file:JvmName("ImageLoader2")

package unnamed

import android.content.Context
import android.os.Environment
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult as ImageResult

/**
 * Relative subfolder of the standard Pictures directory name, not an absolute path.
 */
@JvmField
val picturesDirectory = Environment.DIRECTORY_PICTURES + "/TVING"

/**
 * 주어진 URL(mediaInfoUrl)에서 드로어블을 가져와 변환하는 함수
 * @param context 컨텍스트
 * @param mediaInfoUrl 이미지 URL
 * @return 성공 시 변환된 드로어블, 실패 시 null
 */
suspend fun fetchDrawable(context: Context, mediaInfoUrl: String): Any? {
    val request = ImageRequest.Builder(context)
        .data(mediaInfoUrl) // 이미지 데이터 설정
        .allowRgb565(false) // RGB565 형식 비활성화
        .build()

    val imageLoader = Coil.imageLoader(context) // ImageLoader 가져오기
    val drawable = when (val result = imageLoader.execute(request)) { // 요청 실행
        is ImageResult -> result.drawable // ImageResult에서 드로어블 추출
        else -> { // 기타 결과에 대해 null 반환
            null
        }
    }

    // Null when the request gave no drawable; otherwise the converter's output.
    return drawable?.let { it.toBitmap() } // 변환된 드로어블 반환
}
