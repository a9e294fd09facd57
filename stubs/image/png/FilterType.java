// Stand-in: PNGJ's row filter types, with PNGJ's code for each, under the names the image/png/filter copies use.
package image.png;

public enum FilterType {
    FILTER_NONE, FILTER_SUB, FILTER_UP, FILTER_PAETH, FILTER_DEFAULT, FILTER_ADAPTIVE_FULL, FILTER_ADAPTIVE_MEDIUM, FILTER_ADAPTIVE_FAST;

    public final int code = ar.com.hjg.pngj.FilterType.valueOf(name()).val;

    /** True for the five filters that PNG itself defines, false for the choosing strategies. */
    public static boolean isSpecific(FilterType type) {
        return ar.com.hjg.pngj.FilterType.isValidStandard(type.code);
    }
}
