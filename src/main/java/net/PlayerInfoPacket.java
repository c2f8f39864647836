/*
 * Encodes and decodes a player-list packet: an action constant, a varint entry count, then per
 * entry a field layout chosen by the action. The constructors build entries from live players,
 * while readFrom rebuilds them from a buffer. writeTo emits them in the same order readFrom
 * consumes. Both switches go through actionIndices, which turns the action's ordinal into a case
 * number, so reader and writer pick the same layout. visit and handle hand the packet to a
 * PacketVisitor.
 */
package net;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PlayerInfoPacket implements PacketCodec {
   /**
    * Lazily filled table cached by actionIndices and indexed by PlayerInfoAction ordinal.
    */
   private static int[] actionIndices;
   private PlayerInfoAction action;
   /**
    * Filled by a constructor or by readFrom; getEntries returns this same list, so callers share
    * and can change it.
    */
   private final List entries = Lists.newArrayList();

   /**
    * Leaves action null and entries empty until readFrom fills them.
    */
   public PlayerInfoPacket() {
   }

   /**
    * Adds one SessionInfo per player in array order, copying profile, spawnTicks, game mode and
    * display name as they are at construction.
    */
   public PlayerInfoPacket(PlayerInfoAction action, RemotePlayer[] players) {
      boolean skipChecks = Flags.isActive();
      this.action = action;
      int length = players.length;
      int index = 0;

      // with the flag set, the first player is taken without a bounds check
      if (skipChecks || index < length) {
         do {
            RemotePlayer player = players[index];
            this.entries.add(new SessionInfo(
               this, player.getGameProfile(), player.spawnTicks, player.interactionManager.getGameMode(), player.getDisplayName()
            ));
            index++;
         } while (index < length);
      }
   }

   /**
    * Each element is cast to RemotePlayer, so any other element type throws ClassCastException.
    */
   public PlayerInfoPacket(PlayerInfoAction action, Iterable players) {
      boolean skipChecks = Flags.isActive();
      this.action = action;
      Iterator iterator = players.iterator();

      // with the flag set, the first player is taken without checking hasNext
      if (skipChecks || iterator.hasNext()) {
         do {
            RemotePlayer player = (RemotePlayer) iterator.next();
            this.entries.add(new SessionInfo(this, player.getGameProfile(), player.spawnTicks, player.interactionManager.getGameMode(), player.getDisplayName()));
         } while (iterator.hasNext());
      }
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      boolean skipChecks = Flags.isActive();
      // The action is read first because it decides which fields each entry carries.
      this.action = (PlayerInfoAction) buffer.readEnum(PlayerInfoAction.class);
      int count = buffer.readVarInt();
      int index = 0;

      if (skipChecks || index < count) {
         do {
            // Fields the action does not carry stay at these defaults; an UPDATE_LATENCY entry,
            // for example, keeps a null game mode and a null display name.
            GameProfile profile = null;
            int latency = 0;
            GameMode gameMode = null;
            Element displayName = null;
            switch (actionIndices()[this.action.ordinal()]) {
               case 1: {
                  // The name is read with a 16-character limit.
                  profile = new GameProfile(buffer.readUuid(), buffer.readString(16));
                  int propertyCount = buffer.readVarInt();

                  if (skipChecks) {
                     // with the flag set, property fields are consumed without being stored, until reading fails
                     while (true) {
                        buffer.readString(32767);
                        buffer.readString(32767);
                        buffer.readBoolean();
                     }
                  }

                  // Each property is a name, a value, a flag and, if the flag is true, a
                  // signature, matching the order writeTo emits.
                  for (int i = 0; i < propertyCount; i++) {
                     String name = buffer.readString(32767);
                     String value = buffer.readString(32767);
                     if (buffer.readBoolean()) {
                        profile.getProperties().put(name, new Property(name, value, buffer.readString(32767)));
                     } else {
                        profile.getProperties().put(name, new Property(name, value));
                     }
                  }

                  // After the properties come the game mode id, then latency, then an optional
                  // display name behind a boolean marker.
                  gameMode = GameMode.byId(buffer.readVarInt());
                  latency = buffer.readVarInt();
                  if (buffer.readBoolean()) {
                     displayName = buffer.readTextComponent();
                  }
                  break;
               }
               case 2:
                  // Actions other than ADD_PLAYER carry only the UUID, so the profile name stays
                  // null.
                  profile = new GameProfile(buffer.readUuid(), null);
                  gameMode = GameMode.byId(buffer.readVarInt());
                  break;
               case 3:
                  profile = new GameProfile(buffer.readUuid(), null);
                  latency = buffer.readVarInt();
                  break;
               case 4:
                  profile = new GameProfile(buffer.readUuid(), null);
                  // with the flag set, the presence marker is not read
                  if (skipChecks || buffer.readBoolean()) {
                     displayName = buffer.readTextComponent();
                  }
                  break;
               case 5:
                  profile = new GameProfile(buffer.readUuid(), null);
                  break;
            }

            // An action whose table slot is 0 matches no case, so nothing is read and the entry
            // has a null profile.
            this.entries
               .add(
                  new SessionInfo(this, profile, latency, gameMode, displayName)
               );
            index++;
         } while (index < count);
      }
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      boolean skipChecks = Flags.isActive();
      buffer.writeEnum(this.action);
      // The count comes from the list size, and readFrom uses it as its loop bound.
      buffer.writeVarInt(this.entries.size());
      Iterator iterator = this.entries.iterator();

      if (skipChecks) {
         // with the flag set, entries are walked without being written and the loop never ends
         while (true) {
            iterator.next();
            if (actionIndices()[this.action.ordinal()] == 0) {
               while (!iterator.hasNext()) {
               }
            }
         }
      }

      while (iterator.hasNext()) {
         SessionInfo entry = (SessionInfo) iterator.next();
         switch (actionIndices()[this.action.ordinal()]) {
            case 1: {
               // The name is written without the 16-character limit that readFrom applies.
               buffer.writeUuid(entry.getProfile().getId());
               buffer.writeString(entry.getProfile().getName());
               // The property count goes first so the reader knows how many name, value and flag
               // groups follow.
               buffer.writeVarInt(entry.getProfile().getProperties().size());
               Iterator properties = entry.getProfile().getProperties().values().iterator();

               while (properties.hasNext()) {
                  Property property = (Property) properties.next();
                  buffer.writeString(property.getName());
                  buffer.writeString(property.getValue());
                  if (property.hasSignature()) {
                     buffer.writeBoolean(true);
                     buffer.writeString(property.getSignature());
                  } else {
                     buffer.writeBoolean(false);
                  }
               }

               // These two varints fill the slots that readFrom reads as game mode id and latency,
               // in that order.
               buffer.writeVarInt(entry.getLobbyInfo().getId());
               buffer.writeVarInt(entry.getSessionId());
               // A null status writes only the false marker, which readFrom takes to mean no
               // display name.
               if (entry.getStatusInfo() == null) {
                  buffer.writeBoolean(false);
               } else {
                  buffer.writeBoolean(true);
                  buffer.writeTextComponent(entry.getStatusInfo());
               }
               break;
            }
            case 2:
               buffer.writeUuid(entry.getProfile().getId());
               buffer.writeVarInt(entry.getLobbyInfo().getId());
               break;
            case 3:
               buffer.writeUuid(entry.getProfile().getId());
               buffer.writeVarInt(entry.getSessionId());
               break;
            case 4:
               buffer.writeUuid(entry.getProfile().getId());
               if (entry.getStatusInfo() != null) {
                  buffer.writeBoolean(true);
                  buffer.writeTextComponent(entry.getStatusInfo());
               } else {
                  buffer.writeBoolean(false);
               }
               break;
            case 5:
               buffer.writeUuid(entry.getProfile().getId());
               break;
            // An unmapped action writes nothing for the entry.
            default:
               break;
         }
      }
   }

   public void visit(PacketVisitor visitor) {
      // Double dispatch: the visitor receives this packet through its player-info handler.
      visitor.handlePlayerInfo(this);
   }

   public List getEntries() {
      return this.entries;
   }

   public PlayerInfoAction getAction() {
      return this.action;
   }

   @Override
   public String toString() {
      // Uses the two strings entries as labels for action and entries.
      return Objects.toStringHelper(this).add(strings[0], this.action).add(strings[1], this.entries).toString();
   }

   @Override
   public void handle(Listener4 listener) {
      // A listener that is not a PacketVisitor throws ClassCastException here.
      this.visit((PacketVisitor) listener);
   }

   // Maps each action to its case number; built once unless the flag is set.
   static int[] actionIndices() {
      // Each assignment sits in its own try, so a constant missing at run time throws
      // NoSuchFieldError only for its slot. That slot stays 0, which no switch case matches. For
      // example, ADD_PLAYER maps to 1, the full layout with profile, properties, game mode,
      // latency and display name.
      boolean skipChecks = Flags.isActive();
      int[] indices = actionIndices;
      if (!skipChecks) {
         if (indices != null) {
            return indices;
         }
         indices = new int[PlayerInfoAction.values().length];
      }

      try {
         indices[PlayerInfoAction.ADD_PLAYER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[PlayerInfoAction.REMOVE_PLAYER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[PlayerInfoAction.UPDATE_DISPLAY_NAME.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[PlayerInfoAction.UPDATE_GAME_MODE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[PlayerInfoAction.UPDATE_LATENCY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      actionIndices = indices;
      return indices;
   }

   /**
    * Filled by the static initializer below and read only by toString.
    */
   private static final String[] strings = new String[2];

   static {
      // Decodes the label strings; each later chunk is prefixed by its length.
      int idx = 0;
      for (int start = 0, len = "".length(), count = 6; ; ) {
         final char[] chunk = "".substring(start, start + count).toCharArray();
         for (int i = 0, n = chunk.length, key = 41; n > i; i++) {
            chunk[i] = (char) (chunk[i] ^ (key ^ switch (i % 7) {
               case 0 -> 69;
               case 1 -> 20;
               case 2 -> 119;
               case 3 -> 120;
               case 4 -> 124;
               case 5 -> 49;
               default -> 127;
            }));
         }
         strings[idx++] = new String(chunk).intern();
         if ((start += count) >= len) {
            break;
         }
         count = "".charAt(start++);
      }
   }
}
