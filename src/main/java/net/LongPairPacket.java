/*
 * Carries a timestamp and a delay as two longs, which are written and read in that order; handle
 * casts the listener to PacketVisitor and dispatches to handleLongPairPacket.
 */
package net;

import java.io.IOException;

public class LongPairPacket
  implements PacketCodec
{
	private long timestamp;
	private long delay;

	public LongPairPacket() {}

	public LongPairPacket(long timestamp, long delay, boolean keepDelay)
	{
			this.timestamp = timestamp;
			boolean key = Flags.isSet();
			this.delay = delay;
			if (keepDelay) {
				return;
			}
			// Without keepDelay, an unset flag negates the delay, so 250 becomes -250. A zero
			// delay, or any delay when the flag is set, becomes -1.
			if (!key)
			{
				this.delay = (-this.delay);
				if (this.delay != 0L) {
					return;
				}
			}
			this.delay = -1L;
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		this.timestamp = buf.readLong();
		this.delay = buf.readLong();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		buf.writeLong(this.timestamp);
		buf.writeLong(this.delay);
	}

	public void dispatch(PacketVisitor v) {
		v.handleLongPairPacket(this);
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public long getDelay() {
		return this.delay;
	}

	@Override
	public void handle(Listener4 listener)
	{
		dispatch((PacketVisitor) listener);
	}
}
