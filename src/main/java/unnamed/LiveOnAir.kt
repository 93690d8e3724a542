/*
 * Live on-air label text, styled in bold at 13sp with an 18sp line height.
 */
package unnamed

data class LiveOnAir(val text: String) : TextAnnotation(
    text,
    1,
    TextStyle2(
        color = AppColors.liveOnAirColors.color,
        fontSize = 13.sp,
        fontWeight = FontWeight3(700),
        lineHeight = 18.sp
    ),
    Float.NaN
)
