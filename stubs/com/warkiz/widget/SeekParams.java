/*
 * Unlike the library's SeekParams, there is no fromUser, thumbPosition or tickText field.
 */
package com.warkiz.widget;

/** Part of the IndicatorSeekBar replacement: the bar and its value at one step of a drag. */
public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
        this.progress = seekBar.getProgress();
        this.progressFloat = seekBar.getProgressFloat();
    }
}
