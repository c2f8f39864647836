/*
 * Carries one combat update whose meaningful fields depend on its state: a duration and target id
 * for END_COMBAT, or an owner id, target id and text for ENTITY_DIED. It is filled from a tracker
 * or a buffer, and readFrom and writeTo must keep the same per-state field order.
 */
package net;

import java.io.IOException;

public class CombatEvent implements PacketCodec {
	
	public CombatState state;
	public int kills;
	public int points;
	public int level;
	public String name;
	
	public CombatEvent() {
	}
	
	/**
	 * Only END_COMBAT and ENTITY_DIED copy tracker data; other states leave fields at zero or
	 * null.
	 */
	public CombatEvent(GestureTracker tracker, CombatState state) {
		this.state = state;
		LivingEntity livingentity = tracker.getBestTarget();

		switch (state) {
			case END_COMBAT:
				level = tracker.getDuration();
				// -1 marks that the tracker had no best target.
				points = livingentity != null ? livingentity.getEntityId() : -1;
				break;

			case ENTITY_DIED:
				kills = tracker.getOwner().getEntityId();
				points = livingentity != null ? livingentity.getEntityId() : -1;
				name = tracker.getResult().getText();
				break;

			default:
				break;
		}
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		state = (CombatState) buf.readEnumValue(CombatState.class);

		// Fields are read as varint, fixed int, then string, matching writeTo; other states carry
		// only the enum.
		if (state == CombatState.END_COMBAT) {
			level = buf.readVarInt();
			points = buf.readInt();
		} else if (state == CombatState.ENTITY_DIED) {
			kills = buf.readVarInt();
			points = buf.readInt();
			name = buf.readString(32767);
		}
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		buf.writeEnumValue(state);

		if (state == CombatState.END_COMBAT) {
			buf.writeVarInt(level);
			buf.writeInt(points);
		} else if (state == CombatState.ENTITY_DIED) {
			buf.writeVarInt(kills);
			buf.writeInt(points);
			buf.writeString(name);
		}
	}

	public void accept(PacketVisitor packetvisitor) {
		packetvisitor.handleCombatEvent(this);
	}

	@Override
	public void handle(Listener4 listener) {
		// Listeners not implementing PacketVisitor throw ClassCastException here.
		accept((PacketVisitor) listener);
	}
}
