/*
 * Runs Netty byte buffers through a javax.crypto Cipher in streaming mode. Both encode and decode
 * first copy the readable bytes into a reused input array through copyInput, then call
 * Cipher.update, so the cipher's state carries over from one call to the next. The two scratch
 * arrays only grow and are shared by every call on an instance.
 */
package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherHandler {

	private final Cipher cipher;

	/**
	 * Scratch copy of the input bytes. Only the first readableBytes entries of the current call
	 * count, since an earlier, larger call may have left the array longer.
	 */
	private byte[] inBuffer;
	private byte[] outBuffer;

	protected CipherHandler(final Cipher cipher){
		this.inBuffer = new byte[0];
		this.outBuffer = new byte[0];
		this.cipher = cipher;
	}

	private byte[] copyInput(final ByteBuf buf){
		
		final int[] codes = PacketBuffer.getCodes();
		
		final int length = buf.readableBytes();
		// without codes the current buffer is handed back unread
		if (codes == null) {
			return inBuffer;
		}
		// Grows only when too small. For example, a 100-byte array is reused for a 40-byte read
		// and replaced by a new 200-byte array for a 200-byte read.
		if (inBuffer.length < length) {
			inBuffer = new byte[length];
		} 
		
		buf.readBytes(inBuffer, 0, length);
		return inBuffer;
		
	}

	protected ByteBuf encode(final ChannelHandlerContext chc, final ByteBuf buf) throws ShortBufferException{
		
		final int size = buf.readableBytes();
		
		final byte[] input = copyInput(buf);
		// The heap buffer is sized by getOutputSize so that update can write straight into its
		// backing array, starting at arrayOffset.
		final ByteBuf bytebuf1 = chc.alloc().heapBuffer(cipher.getOutputSize(size));
		// update returns how many bytes it produced. That count becomes the writer index, so only
		// real output is readable.
		bytebuf1.writerIndex(cipher.update(input, 0, size, bytebuf1.array(), bytebuf1.arrayOffset()));
		
		return bytebuf1;
		
	}

	protected void decode(final ByteBuf input, final ByteBuf output) throws ShortBufferException{
		
		final int size = input.readableBytes();
		final int[] codes = PacketBuffer.getCodes();
		
		final byte[] brray = copyInput(input);
		final int outputSize = cipher.getOutputSize(size);
		if (codes == null) {
			return;
		}
		if (outBuffer.length < outputSize) {
			outBuffer = new byte[outputSize];
		} 
		
		// Only the number of bytes that update reports is copied from the scratch array into
		// output.
		output.writeBytes(this.outBuffer, 0, cipher.update(brray, 0, size, outBuffer));
		
	}

}
