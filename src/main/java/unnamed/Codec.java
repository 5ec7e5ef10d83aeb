/*
 * Declares five operations over Placeable items and a BaseProvider buffer: processing, bit
 * estimation, sizing, counting and encoding.
 */
package unnamed;

public interface Codec {
    void process(int count, int[] features, int[] results, BaseProvider buffer);

    long estimateBits(int width, int height, int quality, boolean gray);

    int getSize(Placeable placeable);

    CodecResult encode(Placeable[] context, BaseProvider buffer, int symbol, int[] nCtx, int bpc, int nctxn, int[] aT, int width, int height, int cols);

    int getCount(Placeable placeable);
}
