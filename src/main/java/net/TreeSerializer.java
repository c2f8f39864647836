/*
 * Reads and writes a tag tree whose root must be a CompoundTag, through gzip streams, plain files
 * or caller-supplied data streams. Reads pass through readRoot and readTag with BitBudget.ZERO,
 * and writes pass through writeRoot and writeTag. The shared Tag counter and check values select
 * the record layout, so reader and writer must see the same values. saveToFile writes a sibling
 * file first, renames it over the target and may then raise the counter.
 */
package net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TreeSerializer {

	private static final String[] strings;

	/**
	 * Closing the wrapper in finally also closes the caller's stream, even when reading fails.
	 */
	public static CompoundTag readCompressed(InputStream stream) throws IOException{
		DataInputStream datainputstream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));

		CompoundTag object;
		try {
			object = readRoot(datainputstream, BitBudget.ZERO);
		} finally {
			datainputstream.close();
		}

		return object;
	}

	/**
	 * Closing in finally flushes the buffer and writes the gzip trailer, so the output is complete
	 * only after this returns. The caller's stream is closed as well.
	 */
	public static void writeCompressed(CompoundTag par0NBTTagCompound, OutputStream stream) throws IOException{
		DataOutputStream dataoutputstream = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));

		try {
			writeRoot(par0NBTTagCompound, dataoutputstream);
		} finally {
			dataoutputstream.close();
		}

	}

	public static void saveToFile(CompoundTag par0NBTTagCompound, File par1File) throws IOException{
		int counter = Tag.getCounter();
		// The temporary path is the target's absolute path with strings[3] appended. The whole
		// tree is written there before the target is touched, so a failed write leaves the old
		// target in place.
		File file2 = new File(par1File.getAbsolutePath() + strings[3]);

		// the file work only runs while the shared counter is non-zero
		if (counter != 0) {
			if (file2.exists()) {
				file2.delete();
			}

			writeToFile(par0NBTTagCompound, file2);

			if (par1File.exists()) {
				par1File.delete();
			}

			// If the target survives deletion, the method throws an IOException naming it and
			// leaves the new data in the temporary file.
			if (par1File.exists()) {
				throw new IOException(strings[2] + par1File);
			} else {
				file2.renameTo(par1File);
			}
		}

		// When Entity2.pending() is null, the counter is raised by one and stored. For example, a
		// stored 0 becomes 1, so a later save that reads 1 performs the file work.
		if (Entity2.pending() == null) {
			counter++;
			Tag.setCounter(counter);
		}
	}

	public static void writeToFile(CompoundTag par0NBTTagCompound, File par1File) throws IOException{
		DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(par1File));

		try {
			writeRoot(par0NBTTagCompound, dataoutputstream);
		} finally {
			dataoutputstream.close();
		}

	}

	public static CompoundTag loadFromFile(File par0File) throws IOException{
		// A missing file yields null rather than an exception.
		if (!par0File.exists()) {
			return null;
		} else {
			DataInputStream datainputstream = new DataInputStream(new FileInputStream(par0File));

			CompoundTag object;
			try {
				object = readRoot(datainputstream, BitBudget.ZERO);
			} finally {
				datainputstream.close();
			}

			return object;
		}
	}

	/**
	 * The stream is not closed here; the caller keeps it.
	 */
	public static CompoundTag readStream(DataInputStream par0DataInputStream) throws IOException{
		return readRoot(par0DataInputStream, BitBudget.ZERO);
	}

	public static CompoundTag readRoot(DataInput par0DataInput, BitBudget par1BitBudget) throws IOException{
		int check = Tag.getCheck();
		Tag object = readTag(par0DataInput, 0, par1BitBudget);

		// a non-zero check value skips the type test
		if (check != 0) {
			// Casting a non-compound tag here throws ClassCastException instead of the IOException
			// below.
			return (CompoundTag) object;
		}

		if (object instanceof CompoundTag) {
			return (CompoundTag) object;
		} else {
			throw new IOException(strings[7]);
		}
	}

	public static void writeRoot(CompoundTag par0NBTTagCompound, DataOutput par1DataOutput) throws IOException{
		writeTag(par0NBTTagCompound, par1DataOutput);
	}

	/**
	 * The id byte always goes first. With check zero, an id of 0 is written alone, and any other
	 * id is followed by an empty name and then the payload.
	 */
	private static void writeTag(Tag par0NBTBase, DataOutput par1DataOutput) throws IOException{
		int check = Tag.getCheck();
		par1DataOutput.writeByte(par0NBTBase.getId());

		// a non-zero check value writes the payload without the name
		if (check != 0) {
			par0NBTBase.write(par1DataOutput);
			return;
		}

		if (par0NBTBase.getId() != 0) {
			par1DataOutput.writeUTF("");
			par0NBTBase.write(par1DataOutput);
		}
	}

	/**
	 * Reads the id byte. When the counter is non-zero, id 0 returns an EndTag at once, and any
	 * other id has its name read and discarded. The id then picks the tag type whose read consumes
	 * the payload.
	 */
	private static Tag readTag(DataInput par0DataInput, int par1, BitBudget par2BitBudget) throws IOException{
		int counter = Tag.getCounter();
		byte id = par0DataInput.readByte();

		// with a zero counter neither the end tag nor the name is handled
		if (counter != 0) {
			if (id == 0) {
				return new EndTag();
			}
			par0DataInput.readUTF();
		}

		Tag nbtbase = Tag.create(id);

		try {
			nbtbase.read(par0DataInput, par1, par2BitBudget);
			return nbtbase;
		} catch (IOException ioexception) {
			// A read failure is rethrown as a WrappedReportException whose crash report records
			// the tag id, so callers never see the raw IOException.
			CrashReport crashreport = CrashReport.fromThrowable(ioexception, strings[0]);
			CrashReportCategory crashreportcategory = crashreport.addCategory(strings[1]);
			crashreportcategory.addDetail(strings[5], strings[4]);
			crashreportcategory.addDetail(strings[6], Byte.valueOf(id));
			throw new WrappedReportException(crashreport);
		}
	}

	// decodes the string table
	static {
		String[] table = new String[8];
		int count = 0;
		String data = "";
		int length = data.length();
		char chunk = '\020';
		int pos = -1;
		int key = 49;
		boolean secondPart = false;
		while (true) {
			pos++;
			char[] chars = data.substring(pos, pos + chunk).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				chars[index] ^= key ^ ((index % 7) != 0 ? ((index % 7) != 1 ? ((index % 7) != 2 ? ((index % 7) != 3 ? ((index % 7) != 4 ? ((index % 7) != 5 ? 39 : 42) : 25) : 95) : 34) : 20) : 76);
			}

			table[count++] = new String(chars).intern();
			pos += chunk;
			if (pos < length) {
				chunk = data.charAt(pos);
				continue;
			}

			if (secondPart) {
				break;
			}

			data = "";
			length = data.length();
			chunk = '\b';
			pos = -1;
			key = 92;
			secondPart = true;
		}
		// Set once, after the loop; the methods above only read indexes 0 to 7.
		strings = table;
	}
}
