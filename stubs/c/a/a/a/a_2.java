// Stand-in: PNGJ's FilterType under the short name that CollageExporter's inlined PNG writer uses.
package c.a.a.a;

import ar.com.hjg.pngj.FilterType;

public enum a_2 {
    FILTER_NONE(0), FILTER_SUB(1), FILTER_UP(2), FILTER_AVERAGE(3), FILTER_PAETH(4),
    FILTER_DEFAULT(-1), FILTER_PRESERVE(-40), FILTER_CYCLIC(-50);

    /** The filter's value: 0..4 for the standard filters, negative for the strategies. */
    public final int b;

    a_2(int value) {
        b = value;
    }

    /** The filter type of a value. */
    public static a_2 e(int value) {
        return valueOf(FilterType.getByVal(value).name());
    }

    /** Whether the type is one of the five standard filters. */
    public static boolean k(a_2 type) {
        return FilterType.isValidStandard(type.b);
    }
}
