/*
 * Mutable pair of a byte array and a separate length.
 */
package net;

public class ChunkData {
    public byte[] data;
    public int length;
}
