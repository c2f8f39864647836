/*
 * Collects bytes in memory and, on close, writes them to the owning RegionFile at the stored x and
 * y.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class OwnedByteBuffer extends ByteArrayOutputStream
    {
        private int x;
        private int y;
        final RegionFile owner;

        public OwnedByteBuffer(RegionFile regionFile, int x, int y)
        {
            // 8096 is only the starting capacity; ByteArrayOutputStream grows past it.
            super(8096);
            this.owner = regionFile;
            this.x = x;
            this.y = y;
        }

        @Override
        public void close() throws IOException
        {
            this.owner.write(this.x, this.y, this.buf, this.count);
        }
    }
