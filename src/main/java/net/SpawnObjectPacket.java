/*
 * Packet carrying a block position and the block state at that position. The world constructor
 * captures the current state. readFrom and writeTo encode the position followed by the state's
 * numeric id from WorldBlock.stateIds, so both sides must share that order and that id table.
 */
package net;

import java.io.IOException;

public class SpawnObjectPacket implements PacketCodec {
	private BlockPos position;
	private BlockState blockState;

	public SpawnObjectPacket() {
	}

	public SpawnObjectPacket(World world, BlockPos position) {
		this.position = position;
		blockState = world.getBlockState(position);
	}

	@Override
	public void readFrom(PacketBuffer buffer) throws IOException {
		position = buffer.readBlockPos();
		blockState = (BlockState) WorldBlock.stateIds.getState(buffer.readVarInt());
	}

	@Override
	public void writeTo(PacketBuffer buffer) throws IOException {
		buffer.writeBlockPos(position);
		buffer.writeVarInt(WorldBlock.stateIds.getId(blockState));
	}

	public void dispatch(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public BlockPos getPosition() {
		return position;
	}

	@Override
	public void handle(Listener4 handler) {
		// The handler must implement PacketVisitor, or the cast throws ClassCastException.
		dispatch((PacketVisitor) handler);
	}

}
