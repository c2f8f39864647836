/*
 * Keeps a map from keys to values behind KeyValueIterable. put rejects a null key or value before
 * storing, get and contains look up by key, keys returns a read-only view, and iterator walks the
 * values. When ControlState.current() returns a state, overwriting an existing key is logged at
 * debug level before the new value replaces the old one.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectStore implements KeyValueIterable {
   private static final Logger logger = LogManager.getLogger();
   /**
    * Built by createMap while the fields are initialized, so a subclass override runs before that
    * subclass's own fields are set.
    */
   protected final Map map = this.createMap();

   protected Map createMap() {
      return Maps.newHashMap();
   }

   @Override
   public Object get(Object key) {
      return this.map.get(key);
   }

   @Override
   public void put(Object key, Object value) {
      // Both null checks run before any change, so a null key or value throws and leaves the map
      // untouched.
      Validate.notNull(key);
      String[] state = ControlState.current();
      Validate.notNull(value);

      // the existing-key check and its log only run while a state is present
      if (state != null && this.map.containsKey(key)) {
         logger.debug(new StringBuilder().append(MESSAGES[0]).append(key).append(MESSAGES[1]).toString());
      }

      // A repeated key replaces its old value, so the map keeps one entry per key.
      this.map.put(key, value);
   }

   public Set keys() {
      // The view reflects later puts but rejects removal through it.
      return Collections.unmodifiableSet(this.map.keySet());
   }

   public boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   public Iterator iterator() {
      return this.map.values().iterator();
   }

   /**
    * Filled by the static initializer below and read only by the debug line in put.
    */
   private static final String[] MESSAGES = new String[2];

   static {
      // Decodes the message strings; each later chunk is prefixed by its length.
      int idx = 0;
      for (int start = 0, len = "".length(), count = 22; ; ) {
         final char[] chunk = "".substring(start, start + count).toCharArray();
         for (int i = 0, n = chunk.length, key = 36; n > i; i++) {
            chunk[i] = (char) (chunk[i] ^ (key ^ switch (i % 7) {
               case 0 -> 106;
               case 1 -> 53;
               case 2 -> 22;
               case 3 -> 104;
               case 4 -> 116;
               case 5 -> 64;
               default -> 39;
            }));
         }
         MESSAGES[idx++] = new String(chunk).intern();
         if ((start += count) >= len) {
            break;
         }
         count = "".charAt(start++);
      }
   }
}
