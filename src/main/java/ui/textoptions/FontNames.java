/*
 * Holds one table of 34 display strings. Each comes from StringDecoder.decode with its own numeric
 * key. They are all computed once, when the class is first initialized, so any decoding error
 * surfaces at that first use. If the table is passed as FontAdapter's labels, fontIds can have at
 * most 34 entries.
 */
package ui.textoptions;

import app.text.StringDecoder;

public class FontNames {

    /**
     * final fixes only the array reference. Any caller can still reassign the elements, and every
     * user of NAMES shares the same array.
     */
    public static final String[] NAMES = new String[]{
            StringDecoder.decode(4115186576429978178L), StringDecoder.decode(4115186683804160578L),
            StringDecoder.decode(4115186670919258690L), StringDecoder.decode(4115186653739389506L),
            StringDecoder.decode(4115186636559520322L), StringDecoder.decode(4115186756818604610L),
            StringDecoder.decode(4115186739638735426L), StringDecoder.decode(4115186709573964354L),
            StringDecoder.decode(4115186834128015938L), StringDecoder.decode(4115186795473310274L),
            StringDecoder.decode(4115186773998473794L), StringDecoder.decode(4115186885667623490L),
            StringDecoder.decode(4115186855602852418L), StringDecoder.decode(4115186842717950530L),
            StringDecoder.decode(4115186950092132930L), StringDecoder.decode(4115186941502198338L),
            StringDecoder.decode(4115186932912263746L), StringDecoder.decode(4115186924322329154L),
            StringDecoder.decode(4115186915732394562L), StringDecoder.decode(4115186907142459970L),
            StringDecoder.decode(4115187035991478850L), StringDecoder.decode(4115187027401544258L),
            StringDecoder.decode(4115187018811609666L), StringDecoder.decode(4115187010221675074L),
            StringDecoder.decode(4115187001631740482L), StringDecoder.decode(4115186993041805890L),
            StringDecoder.decode(4115186984451871298L), StringDecoder.decode(4115186975861936706L),
            StringDecoder.decode(4115187109005922882L), StringDecoder.decode(4115187087531086402L),
            StringDecoder.decode(4115187083236119106L), StringDecoder.decode(4115187061761282626L),
            StringDecoder.decode(4115187057466315330L), StringDecoder.decode(4115187173430432322L)
    };

}
