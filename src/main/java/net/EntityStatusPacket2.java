package net;

import java.io.IOException;

public class EntityStatusPacket2 implements PacketCodec {

	public EntityStatusPacket2() {
	}

	public EntityStatusPacket2(int i, PotionEffect potioneffect) {
		entityId = i;
		count = potioneffect.getPotionId();
	}

	@Override
	public void readFrom(PacketBuffer packetbuffer) throws IOException {
		entityId = packetbuffer.readVarInt();
		count = packetbuffer.readUnsignedByte();
	}

	@Override
	public void writeTo(PacketBuffer packetbuffer) throws IOException {
		packetbuffer.writeVarInt(entityId);
		packetbuffer.writeByte(count);
	}

	public void handle(PacketVisitor visitor) {
		visitor.handleEntityStatus(this);
	}

	public int getEntityId() {
		return entityId;
	}

	public int getCount() {
		return count;
	}

	@Override
	public void handle(Listener4 listener) {
		handle((PacketVisitor) listener);
	}

	private int entityId;
	private int count;
}
