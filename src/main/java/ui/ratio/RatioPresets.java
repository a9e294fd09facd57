/*
 * Three parallel tables of preset aspect ratios. Entry i of ICON_IDS, LABEL_IDS and RATIOS
 * describes one preset, so all three must keep the same order and the same length, currently 20.
 */
package ui.ratio;

import com.nortator.phinsh.collagemaker.R;

public class RatioPresets {

    /**
     * Drawable ids, indexed the same way as LABEL_IDS and RATIOS.
     */
    public static final int[] ICON_IDS = new int[]{
            R.drawable.jx, R.drawable.j1, R.drawable.jg, R.drawable.jq, R.drawable.ix,
            R.drawable.je, R.drawable.j7, R.drawable.jz, R.drawable.j0, R.drawable.js,
            R.drawable.ju, R.drawable.j5, R.drawable.j9, R.drawable.ji, R.drawable.jc,
            R.drawable.jk, R.drawable.ja, R.drawable.jm, R.drawable.jo, R.drawable.j3
    };
    public static final int[] LABEL_IDS = new int[]{
            R.string.ho, R.string.h7, R.string.hf, R.string.hk, R.string.h6,
            R.string.he, R.string.ha, R.string.hp, R.string.h8, R.string.hl,
            R.string.hm, R.string.h_, R.string.hb, R.string.hg, R.string.hd,
            R.string.hh, R.string.hc, R.string.hi, R.string.hj, R.string.h9
    };
    /**
     * The first two entries are both 1, so two presets share one value. A lookup by ratio value
     * cannot tell them apart.
     */
    public static final float[] RATIOS = new float[]{
            1f, 1f, .8f, .5625f, 1.7778f,
            1.3333f, 3f, 2.6282f, .5235f, .7071f,
            1.4142f, .6667f, 1.5f, 1.6667f, .6f,
            1.25f, .75f, .7143f, 1.4f, .5f
    };

}
