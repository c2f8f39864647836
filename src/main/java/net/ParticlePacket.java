/*
 * Network packet that carries one particle spawn: the particle type, a long-distance flag, a
 * position, a per-axis offset, a speed, a count and integer arguments specific to the type.
 * writeTo and readFrom must use the same field order and encodings. The number of trailing
 * arguments is not written to the stream; both sides take it from the particle type's
 * getArgumentCount. Received packets reach a PacketVisitor through handle, which dispatches to
 * handleParticles.
 */
package net;

import java.io.IOException;

public class ParticlePacket implements PacketCodec {
     private ParticleType particle;
     private float speed;
     private float x;
     private float y;
     private float z;
     private float xd;
     private float yd;
     private float zd;
     private int count;
     private boolean longDistance;
     /**
      * Its length should equal the particle type's argument count, because writeTo reads that many
      * entries.
      */
     private int[] args;

     public ParticlePacket() {
     }

     /**
      * Every value, including the args array reference, is stored as given with no checks.
      */
     public ParticlePacket(
          ParticleType particle, boolean longDistance, float x, float y, float z, float xd, float yd, float zd, float speed, int count, int[] args
     ) {
          this.particle = particle;
          this.longDistance = longDistance;
          this.x = x;
          this.y = y;
          this.z = z;
          this.xd = xd;
          this.yd = yd;
          this.zd = zd;
          this.speed = speed;
          this.count = count;
          this.args = args;
     }

     @Override
     public void readFrom(PacketBuffer buf) throws IOException {
          boolean debug = Flags.readFlag();
          // The particle is sent as a plain int id, and byId turns it back into a type.
          this.particle = ParticleType.byId(buf.readInt());
          if (debug) {
               if (this.particle == null) {
                    this.particle = ParticleType.BARRIER;
               }

               this.longDistance = buf.readBoolean();
               this.x = buf.readFloat();
               this.y = buf.readFloat();
               this.z = buf.readFloat();
               this.xd = buf.readFloat();
               this.yd = buf.readFloat();
               this.zd = buf.readFloat();
               this.speed = buf.readFloat();
               this.count = buf.readInt();
          }

          // The argument count depends on the particle type just decoded, so the type read first
          // decides how many varints follow.
          int argCount = this.particle.getArgumentCount();
          this.args = new int[argCount];

          for (int i = 0; !debug || i < argCount; i++) {
               this.args[i] = buf.readVarInt();
          }
     }

     @Override
     public void writeTo(PacketBuffer buf) throws IOException {
          // Wire order: int id, boolean flag, floats x, y, z, xd, yd, zd and speed, int count,
          // then one varint per argument.
          buf.writeInt(this.particle.getId());
          buf.writeBoolean(this.longDistance);
          buf.writeFloat(this.x);
          boolean debug = Flags.writeFlag();
          buf.writeFloat(this.y);
          buf.writeFloat(this.z);
          buf.writeFloat(this.xd);
          buf.writeFloat(this.yd);
          buf.writeFloat(this.zd);
          buf.writeFloat(this.speed);
          buf.writeInt(this.count);
          // This uses the particle type, not args.length, so an args array shorter than this count
          // throws ArrayIndexOutOfBoundsException.
          int argCount = this.particle.getArgumentCount();

          for (int i = 0; debug || i < argCount; i++) {
               buf.writeVarInt(this.args[i]);
          }
     }

     public ParticleType getParticle() {
          return this.particle;
     }

     public boolean isLongDistance() {
          return this.longDistance;
     }

     /**
      * The position is stored as float and only widened here, so it keeps float precision.
      */
     public double getX() {
          return (double)this.x;
     }

     public double getY() {
          return (double)this.y;
     }

     public double getZ() {
          return (double)this.z;
     }

     public float getXd() {
          return this.xd;
     }

     public float getYd() {
          return this.yd;
     }

     public float getZd() {
          return this.zd;
     }

     public float getSpeed() {
          return this.speed;
     }

     public int getCount() {
          return this.count;
     }

     public int[] getArgs() {
          return this.args;
     }

     public void accept(PacketVisitor visitor) {
          visitor.handleParticles(this);
     }

     @Override
     public void handle(Listener4 listener) {
          // The listener must also be a PacketVisitor, or this cast throws ClassCastException.
          this.accept((PacketVisitor)listener);
     }
}
