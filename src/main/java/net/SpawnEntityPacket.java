/*
 * Carries the data for spawning an entity given as a player: id, UUID, fixed-point position,
 * packed angles, held item id and entity data entries. On the sending side, the player constructor
 * fills the fields and writeTo emits them. On the receiving side, the no-argument constructor plus
 * readFrom fills them in the same order. handle passes the packet to a PacketVisitor.
 */
package net;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class SpawnEntityPacket implements PacketCodec {
	
	private int entityId;
	private UUID uniqueId;

	private int x;
	private int y;
	private int z;

	private byte yaw;
	private byte pitch;

	private int meta;
	/**
	 * Set only by the player constructor. writeTo uses it, so writing needs an instance built by
	 * that constructor.
	 */
	private DataStore serializer;
	/**
	 * Filled by readFrom, or taken from serializer on first use in getItems.
	 */
	private List items;

	public SpawnEntityPacket(){
		
	}

	public SpawnEntityPacket(final LivingEntity2 player){
		
		final boolean flag1 = Flags.check();
		
		this.entityId = player.getEntityId();
		this.uniqueId = player.getProfile().getId();

		// Positions are fixed-point with 5 fractional bits. For example, posX 10.5 becomes
		// floor(336.0) = 336.
		this.x = MathUtils.floor(player.posX * 32.0D);
		this.y = MathUtils.floor(player.posY * 32.0D);
		this.z = MathUtils.floor(player.posZ * 32.0D);

		// 360 degrees maps onto 256 steps and wraps into a signed byte. For example, 90 degrees
		// gives 64, while 270 gives 192, which casts to -64.
		this.yaw = (byte)((int)(player.rotationYaw * 256.0F / 360.0F));
		this.pitch = (byte)((int)(player.rotationPitch * 256.0F / 360.0F));

		final ItemStack stack = player.inventory.getCurrentItem();
		this.meta = flag1 || stack != null ? Item.getId(stack.getItem()) : 0;
		this.serializer = player.getDataStore();
		if (Entity2.getTags() == null) {
			Flags.set(!flag1);
		} 
	}

	@Override
	public void readFrom(final PacketBuffer buffer) throws IOException {
		
		entityId = buffer.readVarInt();
		uniqueId = buffer.readUuid();
		
		x = buffer.readInt();
		y = buffer.readInt();
		z = buffer.readInt();

		yaw = buffer.readByte();
		pitch = buffer.readByte();
		// The read order must mirror writeTo exactly: varint id, UUID, three ints, two bytes, a
		// short, then the data entries.
		meta = buffer.readShort();
		items = DataStore.readEntries(buffer);
		
	}

	@Override
	public void writeTo(final PacketBuffer buffer) throws IOException {
		
		buffer.writeVarInt(entityId);
		buffer.writeUuid(uniqueId);
		
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);

		buffer.writeByte(yaw);
		buffer.writeByte(pitch);
		buffer.writeShort(meta);
		serializer.writeTo(buffer);
		
	}

	public void accept(final PacketVisitor visitor){
		
		visitor.handleSpawnEntity(this);
		
	}

	public List getItems(){
		
		final boolean flag1 = Flags.test();
		if (!flag1) {
			return items;
		}
		// The store is read once, and later calls return the cached list.
		if (items == null) {
			items = serializer.getEntries();
		}
		
		return items;
		
	}

	public int getEntityId(){
		
		return entityId;
		
	}

	public UUID getUniqueId(){
		
		return uniqueId;
		
	}

	public int getX(){
		
		return x;
		
	}

	public int getY(){
		
		return y;
		
	}

	public int getZ(){
		
		return z;
		
	}

	public byte getYaw(){
		
		return yaw;
		
	}

	public byte getPitch(){
		
		return pitch;
		
	}

	public int getMeta(){
		
		return meta;
		
	}

	@Override
	public void handle(final Listener4 listener){
		
		// The cast needs the listener to also implement PacketVisitor. Any other listener type
		// throws ClassCastException.
		this.accept((PacketVisitor) listener);
		
	}

}
