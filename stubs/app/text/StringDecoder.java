package app.text;

/**
 * Stand-in for the app's string un-hider. It decodes nothing: each hidden string becomes a stable
 * token made from its number, so that one code always gives one string and two codes two strings.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long code) {
        return "s" + code;
    }
}
