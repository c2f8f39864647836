// Stand-in for the host game engine's region file: one file holding the saved data of a 32x32 area of chunks. Here a
// plain layout: a table of 1024 offsets (one per chunk slot), then each written chunk appended as its length and its
// deflated bytes; a slot's offset points at its latest copy.
package net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {
    private static final int SLOTS = 1024;
    private final RandomAccessFile file;

    public RegionFile(final File path) {
        try {
            this.file = new RandomAccessFile(path, "rw");
            if (this.file.length() < SLOTS * 8L) {
                this.file.setLength(SLOTS * 8L);
            }
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static int slot(final int x, final int z) {
        return (x & 31) + (z & 31) * 32;
    }

    // the saved data of the chunk at (x, z) within this region, or null where none was written
    public synchronized DataInputStream getInputStream(final int x, final int z) {
        try {
            this.file.seek(slot(x, z) * 8L);
            final long offset = this.file.readLong();
            if (offset == 0L) {
                return null;
            }
            this.file.seek(offset);
            final byte[] data = new byte[this.file.readInt()];
            this.file.readFully(data);
            return new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data)));
        } catch (final IOException e) {
            return null;
        }
    }

    // a stream whose bytes are written as the chunk's data when it is closed
    public DataOutputStream getOutputStream(final int x, final int z) {
        return new DataOutputStream(new DeflaterOutputStream(new OwnedByteBuffer(this, x, z)));
    }

    public synchronized void write(final int x, final int z, final byte[] data, final int length) throws IOException {
        final long offset = this.file.length();
        this.file.seek(offset);
        this.file.writeInt(length);
        this.file.write(data, 0, length);
        this.file.seek(slot(x, z) * 8L);
        this.file.writeLong(offset);
    }

    public void close() throws IOException {
        this.file.close();
    }
}
