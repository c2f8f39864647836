/*
 * Keeps an owner entity's values in slots numbered 0 to 31, tags each value with a type code from
 * 0 to 7, and writes them to or reads them from a packet buffer. Values are added once with set or
 * setInt and then changed with update or replaceAll. update also marks the entry and the store
 * dirty and tells the owner which slot changed. getChanged collects the dirty entries and clears
 * their flags, and writeAll or writeTo turn entries into bytes ending with a 127 terminator. A
 * read-write lock guards the entry map.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.ObjectUtils;

public class DataStore {

   private final Entity2 owner;
   /**
    * Starts true and becomes false once any entry is added by set or setInt; it is separate from
    * the dirty flag.
    */
   private boolean clean = true;
   /**
    * True when at least one entry may be flagged dirty; getChanged and clearDirty reset it.
    */
   private boolean dirty;
   /**
    * Maps an exact value class to its type code; filled in the static block.
    */
   private static final Map<Class, Integer> dataTypes = Maps.newHashMap();
   private final Map<Integer, SyncedValue> entries = Maps.newHashMap();
   private ReadWriteLock dataStoreLock = new ReentrantReadWriteLock();
   private static final String[] messages;


   public DataStore(Entity2 owner) {
      this.owner = owner;
   }

   /**
    * Looks up the type code by the value's exact runtime class, so a subclass of a registered
    * class is rejected. For example, set(10, 5.0f) stores a Float under type 3 in slot 10. The
    * slot must be at most 31 so it fits in five header bits, and a slot that is already used
    * throws.
    */
   public <T> void set(int flags, T value) {
      Integer id;
      if((id = dataTypes.get(value.getClass())) == null) {
         throw new IllegalArgumentException(messages[0] + value.getClass());
      } else if(flags > 31) {
         throw new IllegalArgumentException(messages[6] + flags + messages[1] + 31);
      } else if(this.entries.containsKey(Integer.valueOf(flags))) {
         throw new IllegalArgumentException(messages[4] + flags);
      } else {
         SyncedValue pd = new SyncedValue(id.intValue(), flags, value);
         this.dataStoreLock.writeLock().lock();
         this.entries.put(Integer.valueOf(flags), pd);
         this.dataStoreLock.writeLock().unlock();
         this.clean = false;
      }
   }

   /**
    * Registers slot id with the given type code and a null value, replacing any entry already in
    * that slot without a check.
    */
   public void setInt(int id, int type) {
      SyncedValue pd = new SyncedValue(type, id, (Object)null);
      this.dataStoreLock.writeLock().lock();
      this.entries.put(Integer.valueOf(id), pd);
      this.dataStoreLock.writeLock().unlock();
      this.clean = false;
   }

   /**
    * Each typed getter casts the stored value, so asking for the wrong type throws
    * ClassCastException. An unregistered id makes getEntry return null, and the getValue call then
    * throws NullPointerException.
    */
   public byte getByte(int id) {
      return ((Byte)this.getEntry(id).getValue()).byteValue();
   }

   public short getShort(int id) {
      return ((Short)this.getEntry(id).getValue()).shortValue();
   }

   public int getInt(int id) {
      return ((Integer)this.getEntry(id).getValue()).intValue();
   }

   public float getFloat(int id) {
      return ((Float)this.getEntry(id).getValue()).floatValue();
   }

   public String getString(int id) {
      return (String)this.getEntry(id).getValue();
   }

   public ItemStack getObject(int id) {
      return (ItemStack)this.getEntry(id).getValue();
   }

   /**
    * Reads under the read lock; any throwable from the lookup becomes a crash report recording the
    * requested id.
    */
   private SyncedValue getEntry(int id) {
      this.dataStoreLock.readLock().lock();

      SyncedValue d;
      try {
         d = (SyncedValue)this.entries.get(Integer.valueOf(id));
      } catch (Throwable throwable) {
         CrashReport report = CrashReport.fromThrowable(throwable, messages[2]);
         CrashReportCategory category = report.addCategory(messages[5]);
         category.addDetail(messages[3], (Object)Integer.valueOf(id));
         throw new WrappedReportException(report);
      }

      this.dataStoreLock.readLock().unlock();
      return d;
   }

   public Vec33 getVector(int id) {
      return (Vec33)this.getEntry(id).getValue();
   }

   /**
    * ObjectUtils.notEqual treats two nulls as equal and otherwise uses equals, so setting an equal
    * value does nothing. Only a real change notifies the owner and flags the entry for the next
    * getChanged.
    */
   public <T> void update(int id, T object) {
      SyncedValue entry = this.getEntry(id);
      if(ObjectUtils.notEqual(object, entry.getValue())) {
         entry.setValue(object);
         this.owner.onDataChanged(id);
         entry.setDirty(true);
         this.dirty = true;
      }

   }

   /**
    * Flags an entry for resending even though its value did not change.
    */
   public void invalidate(int flags) {
      this.getEntry(flags).setDirty(true);
      this.dirty = true;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   /**
    * A null list still writes the 127 terminator, so the reader sees an empty list.
    */
   public static void writeAll(List<SyncedValue> list, PacketBuffer packetBuffer) throws IOException {
      if(list != null) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            SyncedValue dataWatcherObject = (SyncedValue)iterator.next();
            writeEntry(packetBuffer, dataWatcherObject);
         }
      }

      packetBuffer.writeByte(127);
   }

   /**
    * Returns null rather than an empty list when nothing is dirty. Each dirty flag is cleared as
    * the entry is collected, so each change is reported once. The store flag is reset on every
    * call, including when nothing was found.
    */
   public List getChanged() {
      Object list = null;
      if(this.dirty) {
         this.dataStoreLock.readLock().lock();
         Iterator iterator = this.entries.values().iterator();

         while(iterator.hasNext()) {
            SyncedValue dataWatcherObject = (SyncedValue)iterator.next();
            if(dataWatcherObject.isDirty()) {
               dataWatcherObject.setDirty(false);
               if(list == null) {
                  list = Lists.newArrayList();
               }

               ((List)list).add(dataWatcherObject);
            }
         }

         this.dataStoreLock.readLock().unlock();
      }

      this.dirty = false;
      return (List)list;
   }

   /**
    * Writes every entry, dirty or not, and then the 127 terminator.
    */
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      this.dataStoreLock.readLock().lock();
      Iterator iterator = this.entries.values().iterator();

      boolean flag = iterator.hasNext();
      while(true) {
         if(!flag) {
            this.dataStoreLock.readLock().unlock();
            packetBuffer.writeByte(127);
            break;
         }
         SyncedValue dataWatcherObject = (SyncedValue)iterator.next();

         writeEntry(packetBuffer, dataWatcherObject);
         flag = iterator.hasNext();
      }
   }

   /**
    * Returns null when the store has no entries.
    */
   public List getEntries() {
      Object list = null;
      this.dataStoreLock.readLock().lock();
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         SyncedValue dataWatcherObject = (SyncedValue)iterator.next();
         if(list == null) {
            list = Lists.newArrayList();
         }

         ((List)list).add(dataWatcherObject);
      }

      this.dataStoreLock.readLock().unlock();
      return (List)list;
   }

   /**
    * Writes one header byte and then a payload whose format is chosen by pd.getId(). Example: type
    * 2 and id 10 give (2 & 31) | (10 << 5) = 322, and & 255 leaves 66.
    */
   private static void writeEntry(PacketBuffer buffer, SyncedValue pd) throws IOException {
      // type in the upper three bits, id in the lower five
      int i = (pd.getType() & 31) | (pd.getId() << 5);
      buffer.writeByte(i & 255);
      switch(pd.getId()) {
         case 0:
            buffer.writeByte(((Byte)pd.getValue()).byteValue());
            break;
         case 1:
            buffer.writeShort(((Short)pd.getValue()).shortValue());
            break;
         case 2:
            buffer.writeInt(((Integer)pd.getValue()).intValue());
            break;
         case 3:
            buffer.writeFloat(((Float)pd.getValue()).floatValue());
            break;
         case 4:
            buffer.writeString((String)pd.getValue());
            break;
         case 5:
            buffer.writeItemStack((ItemStack)pd.getValue());
            break;
         case 6:
            BlockPos pos = (BlockPos)pd.getValue();
            buffer.writeInt(pos.getX());
            buffer.writeInt(pos.getY());
            buffer.writeInt(pos.getZ());
            break;
         case 7:
            Vec33 vector = (Vec33)pd.getValue();
            buffer.writeFloat(vector.getX());
            buffer.writeFloat(vector.getY());
            buffer.writeFloat(vector.getZ());
            break;
      }

   }

   public static List readEntries(PacketBuffer buffer) throws IOException {
      List list = null;

      int i;
      // Reads header bytes until the 127 terminator, so an immediate terminator returns null.
      while((i = buffer.readByte()) != 127) {
         if(list == null) {
            list = Lists.newArrayList();
         }

         // The upper three bits give the type code and the lower five give the slot. Example:
         // header 74 gives type (74 & 224) >> 5 = 2 and slot 74 & 31 = 10, so an int is read next.
         int type = (i & 224) >> 5;
         i = i & 31;
         SyncedValue pd = null;
         switch(type) {
            case 0:
               pd = new SyncedValue(type, i, Byte.valueOf(buffer.readByte()));
               break;
            case 1:
               pd = new SyncedValue(type, i, Short.valueOf(buffer.readShort()));
               break;
            case 2:
               pd = new SyncedValue(type, i, Integer.valueOf(buffer.readInt()));
               break;
            case 3:
               pd = new SyncedValue(type, i, Float.valueOf(buffer.readFloat()));
               break;
            case 4:
               // Strings are limited to 32767 characters.
               pd = new SyncedValue(type, i, buffer.readString(32767));
               break;
            case 5:
               pd = new SyncedValue(type, i, buffer.readItemStack());
               break;
            case 6:
               int x = buffer.readInt();
               int y = buffer.readInt();
               int z = buffer.readInt();
               pd = new SyncedValue(type, i, new BlockPos(x, y, z));
               break;
            case 7:
               float vectorX = buffer.readFloat();
               float vectorY = buffer.readFloat();
               float vectorZ = buffer.readFloat();
               pd = new SyncedValue(type, i, new Vec33(vectorX, vectorY, vectorZ));
               break;
         }

         list.add(pd);
      }

      return list;
   }

   /**
    * Looks up each incoming value by its getType() in the entry map, copies the value across and
    * notifies the owner. Incoming values with no match are skipped. The store is marked dirty
    * afterwards, but no entry flags are set.
    */
   public void replaceAll(List<SyncedValue> values) {
      this.dataStoreLock.writeLock().lock();
      Iterator iterator = values.iterator();

      boolean flag = iterator.hasNext();
      while(true) {
         if(!flag) {
            this.dataStoreLock.writeLock().unlock();
            this.dirty = true;
            break;
         }

         SyncedValue data = (SyncedValue)iterator.next();
         SyncedValue dataValue = (SyncedValue)this.entries.get(Integer.valueOf(data.getType()));
         if(dataValue != null) {
            dataValue.setValue(data.getValue());
            this.owner.onDataChanged(data.getType());
         }

         flag = iterator.hasNext();
      }

   }

   public boolean isClean() {
      return this.clean;
   }

   /**
    * Clears only the store flag; entry flags stay set until getChanged runs.
    */
   public void clearDirty() {
      this.dirty = false;
   }

   static {
      // decode the message strings from their two encoded sources
      String[] decoded = new String[7];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      // The character after each chunk gives the length of the next chunk, and the first chunk's
      // length is set here.
      char chunkLength = '\u0013';
      int position = -1;
      int key = 107;
      boolean secondSource = false;
      while(true) {
         position++;
         String chunk = source.substring(position, position + chunkLength);
         char[] chars = chunk.toCharArray();
         for(int index = 0; index < chars.length; index++) {
            int mask;
            // Each character is XORed with the key combined with a mask chosen by the character's
            // index modulo 7.
            switch(index % 7) {
               case 0:
                  mask = 115;
                  break;
               case 1:
                  mask = 41;
                  break;
               case 2:
                  mask = 112;
                  break;
               case 3:
                  mask = 8;
                  break;
               case 4:
                  mask = 68;
                  break;
               case 5:
                  mask = 112;
                  break;
               default:
                  mask = 107;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < sourceLength) {
            chunkLength = source.charAt(position);
            continue;
         }
         if(secondSource) {
            break;
         }
         // After the first source is used up, the loop restarts once on the second source with its
         // own key, then ends.
         secondSource = true;
         source = "";
         sourceLength = "".length();
         chunkLength = '\u0013';
         position = -1;
         key = 40;
      }
      messages = decoded;
      // These codes match the cases in writeEntry and readEntries, so a value's type must agree on
      // both sides of the wire.
      dataTypes.put(Byte.class, Integer.valueOf(0));
      dataTypes.put(Short.class, Integer.valueOf(1));
      dataTypes.put(Integer.class, Integer.valueOf(2));
      dataTypes.put(Float.class, Integer.valueOf(3));
      dataTypes.put(String.class, Integer.valueOf(4));
      dataTypes.put(ItemStack.class, Integer.valueOf(5));
      dataTypes.put(BlockPos.class, Integer.valueOf(6));
      dataTypes.put(Vec33.class, Integer.valueOf(7));
   }
}
