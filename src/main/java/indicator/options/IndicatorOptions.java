package indicator.options;

/**
 * Slider sizes of an indicator, in px.
 */
public class IndicatorOptions {

    public float normalSliderWidth;
    public float sliderGap;

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }
}
