package net;

import java.util.Collection;
import java.util.UUID;

/**
 * Holds a set of AttributeModifier entries for an owning AttributeDefinition: lookup by UUID or
 * position, add, remove, clear, a settable total weight and a rate.
 */
public interface PlayerDirectory {
   AttributeDefinition getOwner();

   double getTotalWeight();

   void setTotalWeight(double weight);

   Collection getPlayersAt(int position);

   Collection getAllPlayers();

   boolean containsPlayer(AttributeModifier modifier);

   AttributeModifier findPlayer(UUID id);

   void addPlayer(AttributeModifier modifier);

   void removePlayer(AttributeModifier modifier);

   void clear();

   double getRate();
}
