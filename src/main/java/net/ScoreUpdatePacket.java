/*
 * Network packet carrying a score change or removal. Constructors fill it for sending, writeTo
 * serialises it, readFrom fills an empty instance, and handle dispatches it to a listener. Reader
 * and writer must see the same Flags.isEnabled() value, since it decides whether a REMOVE packet
 * carries a score.
 */
package net;

import java.io.IOException;

public class ScoreUpdatePacket implements Packet {
   private String objectiveName = "";
   private String criteria = "";
   private int score;
   private ScoreAction action;

   public ScoreUpdatePacket() {
   }

   /**
    * Builds a CHANGE update from the slot's label, item-type name and count.
    */
   public ScoreUpdatePacket(CountedSlot player) {
      this.objectiveName = player.getLabel();
      this.criteria = player.getItemType().getName();
      this.score = player.getCount();
      this.action = ScoreAction.CHANGE;
   }

   public ScoreUpdatePacket(String string) {
      this.objectiveName = string;
      this.criteria = "";
      this.score = 0;
      this.action = ScoreAction.REMOVE;
   }

   public ScoreUpdatePacket(String objectiveName, Setting packet3) {
      this.objectiveName = objectiveName;
      this.criteria = packet3.getName();
      this.score = 0;
      this.action = ScoreAction.REMOVE;
   }

   @Override
   public void readFrom(PacketBuffer friendlyByteBuf) throws IOException {
      boolean flag = Flags.isEnabled();
      // Fields are read in the order writeTo writes them; 40 and 16 cap the string lengths.
      this.objectiveName = friendlyByteBuf.readString(40);
      this.action = (ScoreAction)friendlyByteBuf.readEnum(ScoreAction.class);
      this.criteria = friendlyByteBuf.readString(16);
      if (!flag) {
         if (this.action == ScoreAction.REMOVE) {
            return;
         }
      }

      // Reached for any action while the flag is on, and for actions other than REMOVE while it is
      // off.
      this.score = friendlyByteBuf.readVarInt();
   }

   @Override
   public void writeTo(PacketBuffer friendlyByteBuf) throws IOException {
      friendlyByteBuf.writeString(this.objectiveName);
      boolean flag = Flags.isEnabled();
      friendlyByteBuf.writeEnum(this.action);
      // target holds what writeString returns; the score goes to it when the flag is on, and to
      // the original buffer otherwise.
      PacketBuffer target = friendlyByteBuf.writeString(this.criteria);
      if (!flag) {
         if (this.action == ScoreAction.REMOVE) {
            return;
         }

         target = friendlyByteBuf;
      }

      target.writeVarInt(this.score);
   }

   public void handle(PacketVisitor packetListener) {
      packetListener.handle(this);
   }

   public String getObjectiveName() {
      return this.objectiveName;
   }

   public String getCriteria() {
      return this.criteria;
   }

   public int getScore() {
      return this.score;
   }

   public ScoreAction getAction() {
      return this.action;
   }

   @Override
   public void handle(Listener4 listener) {
      // The cast fails with ClassCastException unless the listener is a PacketVisitor.
      this.handle((PacketVisitor)listener);
   }
}
