package ads.inject;

import java.util.Collections;
import java.util.Set;

// Supplies an empty listener set.
public final class ys0 extends q70 { public ys0(p80 params) { super(params); } @Override public final Set<o60<s10>> a(q80 request) { return Collections.emptySet(); } }
