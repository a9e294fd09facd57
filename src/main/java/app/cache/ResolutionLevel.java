/*
 * Three resolution levels, whose maxPixels gives caps of 1500, 3000 and 6000.
 */
package app.cache;

public enum ResolutionLevel {
    STANDARD_RESOLUTION,
    HIGH_RESOLUTION,
    ULTRA_HIGH_RESOLUTION;

    public int maxPixels() {
        return this == HIGH_RESOLUTION ? 3000 :
                this == ULTRA_HIGH_RESOLUTION ? 6000 : 1500;
    }
}
