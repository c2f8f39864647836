package net;

public class SequencedTicket implements Comparable {
   private static long nextSequence;
   private final WorldBlock group;
   public final BlockPos node;
   public long priority;
   public int rank;
   private long sequence;
   private static final String[] labels;

   static {
      // decodes the packed label table
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0002';
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 58;
               break;
            case 1:
               mask = 78;
               break;
            case 2:
               mask = 93;
               break;
            case 3:
               mask = 80;
               break;
            case 4:
               mask = 62;
               break;
            case 5:
               mask = 54;
               break;
            default:
               mask = 22;
            }

            chars[pos] = (char)(chars[pos] ^ (90 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      labels = decoded;
   }

   public SequencedTicket(BlockPos node, WorldBlock group) {
      this.sequence = (long)(nextSequence++);
      this.node = node;
      this.group = group;
   }

   @Override
   public boolean equals(Object other) {
      int guard = World.getGuardA();

      try {
         if(guard == 0 && !(other instanceof SequencedTicket)) {
            return false;
         }
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }

      SequencedTicket that = (SequencedTicket)other;
      boolean same;

      try {
         same = this.node.equals(that.node);
         // with the guard set only the nodes are compared
         if(guard != 0) {
            return same;
         }

         if(!same) {
            return false;
         }

         same = WorldBlock.isSameBlock(this.group, that.group);
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }

      return same;
   }

   @Override
   public int hashCode() {
      return this.node.hashCode();
   }

   public SequencedTicket withPriority(long priority) {
      this.priority = priority;
      return this;
   }

   public void setRank(int rank) {
      this.rank = rank;
   }

   public int compareOrder(SequencedTicket other) {
      int guard = World.getGuardB();

      try {
         int result = this.priority < other.priority ? -1 : (this.priority == other.priority ? 0 : 1);
         // without the guard only the priority is compared
         if(guard == 0) {
            return result;
         }

         if(result < 0) {
            return -1;
         }

         if(result > 0) {
            return 1;
         }

         if(this.rank != other.rank) {
            return this.rank - other.rank;
         }

         result = this.sequence < other.sequence ? -1 : (this.sequence == other.sequence ? 0 : 1);
         if(result < 0) {
            return -1;
         }

         return result > 0 ? 1 : 0;
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(String.valueOf(WorldBlock.describeBlock(this.group)));
      String[] labels = SequencedTicket.labels;
      return builder.append(labels[1]).append(this.node).append(labels[2]).append(this.priority).append(labels[0]).append(this.rank).append(labels[0]).append(this.sequence).toString();
   }

   public WorldBlock getGroup() {
      return this.group;
   }

   @Override
   public int compareTo(Object other) {
      return this.compareOrder((SequencedTicket)other);
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
