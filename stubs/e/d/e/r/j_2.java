package e.d.e.r;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import e.d.e.c_2;

/**
 * Plain stand-in for the Firebase Functions component of an app (short name): the Functions
 * instance of each region, and what a new one is made from (no context: the stand-in app has none).
 */
public final class j_2 {
    public final Map<String, i_2> a = new HashMap<>();
    public Context b;
    public Object c;
    public final c_2 d;

    public j_2(c_2 app) {
        d = app;
    }
}
