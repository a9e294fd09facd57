/*
 * Holds one mutable static size that any code can change at run time.
 */
package app.image.config;

/** Size in pixels of the shape thumbnails: they are drawn 400 wide. */
public final class ThumbnailConfig {
    public static int size = 400;

    private ThumbnailConfig() {
    }
}
