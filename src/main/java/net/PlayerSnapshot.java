/*
 * Carries a hanging entity's id, block position, facing direction and title across the network. An
 * instance is filled either from a LegacyEntity9 or by readFrom, serialized by writeTo, and passed
 * through handle to a listener's handleSpawnPainting.
 */
package net;

import java.io.IOException;

public class PlayerSnapshot implements PacketCodec {
	private int entityId;
	private BlockPos position;
	private Direction2 gameMode;
	private String name;

	public PlayerSnapshot() {
	}

	public PlayerSnapshot(LegacyEntity9 painting) {
		this.entityId = painting.getEntityId();
		this.position = painting.getHangingPosition();
		this.gameMode = painting.facing;
		this.name = painting.motive.title;
	}

	@Override
	public void readFrom(PacketBuffer buffer) throws IOException {
		this.entityId = buffer.readVarInt();
		this.name = buffer.readString(PaintingType.field_180001_A);
		this.position = buffer.readBlockPos();
		this.gameMode = Direction2.fromIndex(buffer.readUnsignedByte());
	}

	@Override
	public void writeTo(PacketBuffer buffer) throws IOException {
		buffer.writeVarInt(this.entityId);
		buffer.writeString(this.name);
		buffer.writeBlockPos(this.position);
		buffer.writeByte(this.gameMode.getIndex());
	}

	public void apply(PacketVisitor listener) {
		listener.handleSpawnPainting(this);
	}

	public int getEntityId() {
		return this.entityId;
	}

	public BlockPos getPosition() {
		return this.position;
	}

	public Direction2 getGameMode() {
		return this.gameMode;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public void handle(Listener4 listener) {
		apply((PacketVisitor) listener);
	}
}
