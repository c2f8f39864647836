/*
 * Declares, with no implementation here, the operations of a grid of Chunk2 tiles: lookup by two
 * int coordinates or by a BlockPos, copying and placing against another Grid, readiness and
 * emptiness checks, size, and clearing.
 */
package net;

import java.util.List;

public interface Grid
{
    boolean isWalkable(final int p0, final int p1);
    
    Chunk2 getTile(final int p0, final int p1);
    
    Chunk2 getTileFor(final BlockPos p0);
    
    void copyFrom(final Grid p0, final int p1, final int p2);
    
    boolean placeAt(final Grid p0, final Chunk2 p1, final int p2, final int p3);
    
    boolean apply(final boolean p0, final TextSink p1);
    
    boolean isReady();
    
    boolean isEmpty2();
    
    String getName();
    
    List collect(final CreatureType p0, final BlockPos p1);
    
    BlockPos lookup(final World p0, final String p1, final BlockPos p2);
    
    int size();
    
    void fillAt(final Chunk2 p0, final int p1, final int p2);
    
    void clear();
}
