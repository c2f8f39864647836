/*
 * Maps each block state of a block to an entry made by the subclass's createEntry, and turns
 * property maps into strings. createMap walks the state groups in order into the shared
 * LinkedHashMap entries and returns that map itself. Repeated calls therefore add to the same map,
 * and a state seen again replaces its earlier entry. serialize writes each property's name and
 * value name, and an empty map yields the separator string built in the static initializer.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public abstract class KeyedMapBuilder
  implements MapSource
{
  /**
   * Keeps insertion order, so the returned map lists states in the order the groups yield them.
   */
  protected Map entries = Maps.newLinkedHashMap();
  private static final String separator;
  private static int[] flags;

  public String serialize(Map states)
  {
    StringBuilder stringbuilder = new StringBuilder();
    Iterator iterator = states.entrySet().iterator();

    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // The joining text goes only between entries, never before the first.
      if (stringbuilder.length() != 0) {
        stringbuilder.append("");
      }
      Property2 property = (Property2)entry.getKey();
      Comparable comparable = (Comparable)entry.getValue();
      stringbuilder.append(property.getName());
      stringbuilder.append("");
      stringbuilder.append(property.getValueName(comparable));
    }

    // The separator string is used only when no property was written.
    if (stringbuilder.length() == 0)
      stringbuilder.append(separator);
    String result = stringbuilder.toString();
    // The static flags change here without affecting the returned string.
    if (Entity2.getGuard() == null)
      setFlags(new int[2]);
    return result;
  }

  protected abstract ResourceId createEntry(BlockState state);

  @Override
  public Map createMap(WorldBlock block)
  {
    Iterator iterator = block.getBlockState().getGroups().iterator();

    while (iterator.hasNext())
    {
      BlockState blockstate = (BlockState)iterator.next();
      this.entries.put(blockstate, createEntry(blockstate));
    }

    return this.entries;
  }

  public static void setFlags(int[] flags)
  {
    KeyedMapBuilder.flags = flags;
  }

  public static int[] getFlags()
  {
    return flags;
  }

  static {
    if (getFlags() != null) {
      setFlags(new int[2]);
    }
    char[] buffer = "".toCharArray();
    int length = buffer.length;
    char[] field = buffer;
    int key = 57;
    int index = 0;
    while (length > index) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 35;
          break;
        case 1:
          mask = 82;
          break;
        case 2:
          mask = 88;
          break;
        case 3:
          mask = 58;
          break;
        case 4:
          mask = 34;
          break;
        case 5:
          mask = 60;
          break;
        default:
          mask = 90;
      }
      // Each char is XORed with key ^ mask, with mask cycling by index modulo 7.
      field[index] = (char)((key ^ mask) ^ (int)field[index]);
      index = index + 1;
    }
    separator = new String(field).intern();
  }
}
