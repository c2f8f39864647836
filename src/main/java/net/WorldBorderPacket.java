/*
 * Carries a world-border update that changes one property or sets all of them, as chosen by a
 * WorldBorderAction. writeTo emits the action enum and then only the fields that action uses, and
 * readFrom decodes them in the same order, so the two switches must stay in step. handle passes
 * the packet to its listener as a PacketVisitor, and apply copies the fields into an
 * AnimatedViewport.
 */
package net;

import java.io.IOException;

public class WorldBorderPacket implements PacketCodec {
	/**
	 * Selects which fields below are encoded and applied; after readFrom, fields the action does
	 * not use keep their default values.
	 */
	private WorldBorderAction action;
	private int warningTime;
	private double centerX;
	private double centerZ;
	private double newSize;
	private double oldSize;
	private long lerpTime;
	private int portalTeleportBoundary;
	private int warningBlocks;

	public WorldBorderPacket() {
	}

	/**
	 * Copies the viewport's full state into every field; centerZ comes from getY, oldSize from
	 * getProgress and newSize from getCurrent.
	 */
	public WorldBorderPacket(AnimatedViewport viewport, WorldBorderAction action) {
		this.action = action;
		this.centerX = viewport.getX();
		this.centerZ = viewport.getY();
		this.oldSize = viewport.getProgress();
		this.newSize = viewport.getCurrent();
		this.lerpTime = viewport.getRemainingTime();
		this.warningTime = viewport.getLimit();
		this.warningBlocks = viewport.getStep();
		this.portalTeleportBoundary = viewport.getLevel();
	}

	@Override
	public void readFrom(PacketBuffer buffer) throws IOException {
		// The action is read first because it decides how many values follow: SET_SIZE reads one
		// double, while INITIALIZE reads four doubles, a var-long and three var-ints.
		this.action = (WorldBorderAction) buffer.readEnum(WorldBorderAction.class);
		switch (this.action) {
		case SET_SIZE: {
			this.newSize = buffer.readDouble();
			break;
		}
		case LERP_SIZE: {
			this.oldSize = buffer.readDouble();
			this.newSize = buffer.readDouble();
			this.lerpTime = buffer.readVarLong();
			break;
		}
		case SET_CENTER: {
			this.centerX = buffer.readDouble();
			this.centerZ = buffer.readDouble();
			break;
		}
		case SET_WARNING_TIME: {
			this.portalTeleportBoundary = buffer.readVarInt();
			break;
		}
		case SET_WARNING_BLOCKS: {
			this.warningBlocks = buffer.readVarInt();
			break;
		}
		case INITIALIZE: {
			this.centerX = buffer.readDouble();
			this.centerZ = buffer.readDouble();
			this.oldSize = buffer.readDouble();
			this.newSize = buffer.readDouble();
			this.lerpTime = buffer.readVarLong();
			this.warningTime = buffer.readVarInt();
			this.warningBlocks = buffer.readVarInt();
			this.portalTeleportBoundary = buffer.readVarInt();
		}
		}
	}

	@Override
	public void writeTo(PacketBuffer buffer) throws IOException {
		buffer.writeEnum(this.action);
		// The values in each case must match readFrom's order exactly, because the format has no
		// field tags or lengths to resynchronise on.
		switch (this.action) {
		case SET_SIZE: {
			buffer.writeDouble(this.newSize);
			break;
		}
		case LERP_SIZE: {
			buffer.writeDouble(this.oldSize);
			buffer.writeDouble(this.newSize);
			buffer.writeVarLong(this.lerpTime);
			break;
		}
		case SET_CENTER: {
			buffer.writeDouble(this.centerX);
			buffer.writeDouble(this.centerZ);
			break;
		}
		case SET_WARNING_TIME: {
			buffer.writeVarInt(this.portalTeleportBoundary);
			break;
		}
		case SET_WARNING_BLOCKS: {
			buffer.writeVarInt(this.warningBlocks);
			break;
		}
		case INITIALIZE: {
			buffer.writeDouble(this.centerX);
			buffer.writeDouble(this.centerZ);
			buffer.writeDouble(this.oldSize);
			buffer.writeDouble(this.newSize);
			buffer.writeVarLong(this.lerpTime);
			buffer.writeVarInt(this.warningTime);
			buffer.writeVarInt(this.warningBlocks);
			buffer.writeVarInt(this.portalTeleportBoundary);
		}
		}
	}

	/**
	 * Throws ClassCastException if the listener is not a PacketVisitor.
	 */
	@Override
	public void handle(Listener4 listener) {
		((PacketVisitor) listener).handleWorldBorder(this);
	}

	public void apply(AnimatedViewport viewport) {
		switch (this.action) {
		case SET_SIZE: {
			viewport.setTarget(this.newSize);
			break;
		}
		case LERP_SIZE: {
			viewport.animateTo(this.oldSize, this.newSize, this.lerpTime);
			break;
		}
		case SET_CENTER: {
			viewport.setPosition(this.centerX, this.centerZ);
			break;
		}
		case SET_WARNING_TIME: {
			viewport.setLevel(this.portalTeleportBoundary);
			break;
		}
		case SET_WARNING_BLOCKS: {
			viewport.setStep(this.warningBlocks);
			break;
		}
		case INITIALIZE: {
			viewport.setPosition(this.centerX, this.centerZ);
			// A positive lerpTime, such as 2000, resumes the animation from oldSize toward newSize
			// over that time; 0 or a negative value makes the border jump straight to newSize.
			if (this.lerpTime > 0L) {
				viewport.animateTo(this.oldSize, this.newSize, this.lerpTime);
			} else {
				viewport.setTarget(this.newSize);
			}
			viewport.setLimit(this.warningTime);
			viewport.setStep(this.warningBlocks);
			viewport.setLevel(this.portalTeleportBoundary);
		}
		}
	}
}
