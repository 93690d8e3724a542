package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

/**
 *  텍스트 클래시피케이션 결과
 * @param text 전체 텍스트
 * @param selection 클래시피케이션 결과가 적용된 select
 * @param textClassification 클래시피케이션 결과
 **/
data class TextClassificationResult(val text: CharSequence, val selection:TextRange, val textClassification: TextClassification,val icons:ArrayList<Drawable>)
