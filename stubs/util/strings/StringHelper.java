// Stand-in: the string helper of the image/png/filter copies.
package util.strings;

public final class StringHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
