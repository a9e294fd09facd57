package com.warkiz.widget;

/** Part of the IndicatorSeekBar replacement: told of a drag on the bar. */
public interface OnSeekChangeListener {

    /** The value changed under the user's finger. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
