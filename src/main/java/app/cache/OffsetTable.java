/*
 * Precomputes running start offsets from a list of sizes; for sizes {3, 5, 2} the offsets become
 * {0, 3, 8}.
 */
package app.cache;

public class OffsetTable {
    public int sizes[];
    public int offsets[];

    public OffsetTable(int[] sizes) {
        this.sizes = sizes;
        offsets = new int[sizes.length];
        int offset = 0;

        for (int i = 0; i < this.sizes.length; i++) {
            offsets[i] = offset;
            offset += this.sizes[i];
        }
    }
}
