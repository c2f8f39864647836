/*
 * Acts as a ViaVersion platform loader. load registers a BungeeMovementTransmitter for
 * MovementTransmitterProvider and a ServerVersionProvider built around this loader for
 * VersionProvider, then may replace the static movementStates array. unload does nothing.
 */
package net;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.platform.ViaPlatformLoader;
import com.viaversion.viaversion.api.protocol.version.VersionProvider;
import com.viaversion.viaversion.bungee.providers.BungeeMovementTransmitter;
import com.viaversion.viaversion.protocols.protocol1_9to1_8.providers.MovementTransmitterProvider;

public class ViaLoader implements ViaPlatformLoader {
   private static Entity2[] movementStates;

   static {
      if (getMovementStates() != null) {
         setMovementStates(new Entity2[2]);
      }
   }

   public void load() {
      Via.getManager().getProviders().use(MovementTransmitterProvider.class, new BungeeMovementTransmitter());
      Via.getManager().getProviders().use(VersionProvider.class, new ServerVersionProvider(this));
      // When Entity2 has no shared state, load swaps in a new one-element array in place of
      // whatever array was stored.
      if (Entity2.getSharedState() == null) {
         setMovementStates(new Entity2[1]);
      }

   }

   public void unload() {
   }

   public static void setMovementStates(Entity2[] movementStates) {
      ViaLoader.movementStates = movementStates;
   }

   public static Entity2[] getMovementStates() {
      return movementStates;
   }
}
