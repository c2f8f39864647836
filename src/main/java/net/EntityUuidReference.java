/*
 * Packet that carries a single entity UUID: readFrom and writeTo move it through a PacketBuffer,
 * handle dispatches it to a Visitor2, and resolve looks the UUID up in a ServerWorld.
 */
package net;

import java.io.IOException;
import java.util.UUID;

public class EntityUuidReference implements PacketCodec {
  private UUID uuid;

  public EntityUuidReference() {
  }

  public EntityUuidReference(UUID uuid) {
    this.uuid = uuid;
  }

  @Override
  public void readFrom(PacketBuffer buf) throws IOException {
    this.uuid = buf.readUuid();
  }

  @Override
  public void writeTo(PacketBuffer buf) throws IOException {
    buf.writeUuid(this.uuid);
  }

  public void accept(Visitor2 listener) {
    listener.visit(this);
  }

  public Entity2 resolve(ServerWorld world) {
    return world.getEntityByUuid(this.uuid);
  }

  @Override
  public void handle(Listener4 listener) {
    // The cast means the listener passed in must also implement Visitor2, otherwise a
    // ClassCastException is thrown.
    this.accept((Visitor2)listener);
  }
}
