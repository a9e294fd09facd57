package e.d.b.b.a;

import java.util.List;

/**
 * Plain stand-in for the Google Mobile Ads request configuration (short name). Only the first tag,
 * which the app compares, is kept: no ad is served, so the rest changes nothing.
 */
public class m {
    public final int a;

    public m(int a, int underAgeTag, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
        this.a = a;
    }
}
