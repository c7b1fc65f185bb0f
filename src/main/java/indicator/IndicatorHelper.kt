package indicator

import android.content.res.Resources
import indicator.options.IndicatorOptions

object IndicatorHelper {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel instead of truncating: 3dp at density 2.625 gives
        // 8.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun half(size: Float): Float {
        return size / 2
    }

    // Position of the slider at [index]: half the size plus one slider width and gap per preceding slider.
    fun calculateOffset(option: IndicatorOptions, size: Float, index: Int): Float {
        return half(size) + (option.getNormalSliderWidth() + option.getSliderGap()) * index
    }
}
