/*
 * Four parallel tables of twenty entries each: a drawable id, a label string resource, a decoded
 * label string and a float ratio. The same index across all four arrays describes one preset.
 */
package app.cache;

import com.nortator.phinsh.collagemaker.R;
import app.text.StringDecoder;

public class PresetTables {
    /**
     * Adding, removing or reordering an entry here must be mirrored in labelIds, labels and
     * ratios, or the indexes stop lining up.
     */
    public static final int[] drawableIds = {R.drawable.jv, R.drawable.iy, R.drawable.jf, R.drawable.jp, R.drawable.iw, R.drawable.jd, R.drawable.j6, R.drawable.jy, R.drawable.iz, R.drawable.jr, R.drawable.jt, R.drawable.j4, R.drawable.j8, R.drawable.jh, R.drawable.jb, R.drawable.jj, R.drawable.j_, R.drawable.jl, R.drawable.jn, R.drawable.j2};
    public static final int[] labelIds = {R.string.hn, R.string.h7, R.string.hf, R.string.hk, R.string.h6, R.string.he, R.string.ha, R.string.hp, R.string.h8, R.string.hl, R.string.hm, R.string.h_, R.string.hb, R.string.hg, R.string.hd, R.string.hh, R.string.hc, R.string.hi, R.string.hj, R.string.h9};
    /**
     * Each label is decoded once, when the class is initialized, not on every read.
     */
    public static final String[] labels = {StringDecoder.decode(4115181564203143746L), StringDecoder.decode(4115181615742751298L), StringDecoder.decode(4115181736001835586L), StringDecoder.decode(4115181718821966402L), StringDecoder.decode(4115181705937064514L), StringDecoder.decode(4115179614287991362L), StringDecoder.decode(4115179597108122178L), StringDecoder.decode(4115179579928252994L), StringDecoder.decode(4115179683007468098L), StringDecoder.decode(4115179661532631618L), StringDecoder.decode(4115179627172893250L), StringDecoder.decode(4115179730252108354L), StringDecoder.decode(4115179713072239170L), StringDecoder.decode(4115179695892369986L), StringDecoder.decode(4115179816151454274L), StringDecoder.decode(4115179798971585090L), StringDecoder.decode(4115179781791715906L), StringDecoder.decode(4115179764611846722L), StringDecoder.decode(4115179884870931010L), StringDecoder.decode(4115179867691061826L)};
    public static final float[] ratios = {1.0f, 1.0f, 0.8f, 0.5625f, 1.7778f, 1.3333f, 3.0f, 2.6282f, 0.5235f, 0.7071f, 1.4142f, 0.6667f, 1.5f, 1.6667f, 0.6f, 1.25f, 0.75f, 0.7143f, 1.4f, 0.5f};

}
