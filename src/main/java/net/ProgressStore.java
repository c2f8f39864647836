/*
 * Keeps per-achievement progress for one player in the inherited entries map, stores it as a JSON
 * file and sends updates to a connected player. load reads the file through parseEntries, and save
 * writes the same map through toJson, so the two formats must stay in step. setValue records each
 * write in the changed set and sets dirty when a hidden achievement crosses zero. sendChanges
 * drains that set through takeChanged when dirty or when more than 300 ticks have passed, while
 * sendStatus sends attached nodes and removes them from the set. Most methods read
 * Achievement.getCurrentGroup() and take their ordinary path when it returns null.
 */
package net;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProgressStore extends PropertyTable
{
  private static final Logger logger = LogManager.getLogger();
  private final Server server;
  private final File file;
  /**
   * Achievements written since the last takeChanged; setValue and markAllChanged add to it, and
   * sendStatus removes the nodes it sends.
   */
  private final Set changed = Sets.newHashSet();
  /**
   * Tick of the last timed send in sendChanges; starting at -300 lets a send happen once the tick
   * count passes zero, e.g. tick 1 gives 1 - (-300) = 301 > 300.
   */
  private int lastSaveTime = -300;
  /**
   * Set by setValue when a hidden achievement moves from zero to positive or back to zero; cleared
   * only by takeChanged.
   */
  private boolean dirty = false;
  /**
   * Filled once by the static block; chat messages, log text and JSON keys below are read from it
   * by index.
   */
  private static final String[] lookupStrings;

  static
  {
    // Decodes the obfuscated string table: two length-prefixed blocks, each XORed with its own key
    String[] decoded = new String[15];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    int partLength = 28;
    int key = 56;
    boolean secondPart = false;
    int pos = -1;
    while (true)
    {
      pos++;
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      for (int index = 0; index < chars.length; index++)
      {
        // The mask cycles with index % 7 and is combined with the block key, e.g. index 8 in the
        // first block uses 8 % 7 = 1, so mask 19 and XOR value 56 ^ 19 = 43.
        int mask;
        switch (index % 7) {
        case 0:
          mask = 25;
          break;
        case 1:
          mask = 19;
          break;
        case 2:
          mask = 91;
          break;
        case 3:
          mask = 112;
          break;
        case 4:
          mask = 89;
          break;
        case 5:
          mask = 67;
          break;
        default:
          mask = 50;
          break;
        }
        chars[index] = (char)(chars[index] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      pos += partLength;
      // While data remains, the character just past a block gives the next block's length; at the
      // end of the first block the loop switches to the second block's data and key, and the end
      // of the second block stops the loop.
      if (pos < dataLength) {
        partLength = data.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      partLength = 30;
      pos = -1;
      key = 118;
      secondPart = true;
    }
    lookupStrings = decoded;
  }

  public ProgressStore(Server server, File file)
  {
    this.server = server;
    this.file = file;
  }

  /**
   * Without a file, entries are left untouched; otherwise entries are cleared before reading, so a
   * read or parse error is logged with the path and leaves the map empty.
   */
  public void load()
  {
    String group = Achievement.getCurrentGroup();
    try
    {
      if (group == null) {
        if (!this.file.isFile()) {
          return;
        }
        this.entries.clear();
      }
      String contents = FileUtils.readFileToString(this.file);
      this.entries.putAll(parseEntries(contents));
    }
    catch (IOException e)
    {
      logger.error(lookupStrings[9] + this.file, e);
    }
    catch (JsonParseException e) {
      logger.error(lookupStrings[5] + this.file, e);
    }
  }

  /**
   * Writes the whole entries map, not just changed ones; a write failure is only logged, so
   * callers get no signal.
   */
  public void save()
  {
    try
    {
      FileUtils.writeStringToFile(this.file, toJson(this.entries));
    } catch (IOException e) {
      logger.error(lookupStrings[2], e);
    }
  }

  @Override
  public void setValue(LivingEntity2 player, Achievement achievement, int value)
  {
    String group = Achievement.getCurrentGroup();
    // previous matters only for hidden achievements; non-hidden ones get 0, and neither
    // announcement branch can fire for them.
    int previous = achievement.isHidden() ? (group == null ? getValue(achievement) : 1) : 0;
    super.setValue(player, achievement, value);
    this.changed.add(achievement);
    if (group == null) {
      // Example: a hidden achievement at 0 set to 3 marks dirty and, if announcements are on,
      // broadcasts the first message with the player's name and a chat link.
      if ((achievement.isHidden()) && (previous == 0) && (value > 0)) {
        this.dirty = true;
        if (this.server.shouldAnnounceAchievements()) {
          this.server.getPlayerList().broadcastMessage(new ChatMessage(lookupStrings[3], new Object[] { player.getDisplayName(), achievement.buildChatLink() }));
        }
      }

      // The reverse case: a hidden achievement at 3 reset to 0 marks dirty and falls through to
      // the second broadcast; every other combination returns here.
      if ((!achievement.isHidden()) || (previous <= 0) || (value != 0))
        return;
      this.dirty = true;
      if (!this.server.shouldAnnounceAchievements())
        return;
    } else if (!achievement.isHidden()) {
      return;
    }
    this.server.getPlayerList().broadcastMessage(new ChatMessage(lookupStrings[8], new Object[] { player.getDisplayName(), achievement.buildChatLink() }));
  }

  /**
   * Returns a copy so later setValue calls don't alter it, then clears the set and dirty together.
   */
  public Set takeChanged()
  {
    Set result = Sets.newHashSet(this.changed);
    this.changed.clear();
    this.dirty = false;
    return result;
  }

  /**
   * Top-level keys are achievement names resolved through Registry; unknown names are logged with
   * the file and key and skipped, and a non-object root yields an empty map.
   */
  public Map parseEntries(String json)
  {
    String group = Achievement.getCurrentGroup();
    JsonElement root = new JsonParser().parse(json);

    if ((group != null) || (root.isJsonObject()))
    {
      JsonObject rootObject = root.getAsJsonObject();
      Map result = Maps.newHashMap();
      Iterator iterator = rootObject.entrySet().iterator();

      // checkNext makes the loop alternate between testing hasNext and consuming one entry.
      boolean checkNext = group == null;

      while (true)
      {
        Object next;
        if (checkNext)
        {
          if (iterator.hasNext()) {
            checkNext = false;
            continue;
          }
          next = result;
          if (group == null) {
            return result;
          }
        }
        else {
          next = iterator.next();
        }
        Map.Entry entry = (Map.Entry)next;
        Achievement achievement = Registry.getByName((String)entry.getKey());

        if (achievement != null)
        {
          SelectionState state = new SelectionState();
          JsonElement value = (JsonElement)entry.getValue();
          boolean isObject;
          if (group != null) {
            isObject = value.isJsonPrimitive();
          } else if ((value.isJsonPrimitive()) && (value.getAsJsonPrimitive().isNumber())) {
            state.setIndex(value.getAsInt());
            isObject = false;
          } else {
            isObject = value.isJsonObject();
          }

          if (isObject)
          {
            JsonObject object = value.getAsJsonObject();

            // The index is taken from the object only if these key checks pass; otherwise the
            // state keeps the index SelectionState starts with.
            if ((object.has(lookupStrings[1])) && (object.get(lookupStrings[12]).isJsonPrimitive()) && (object.get(lookupStrings[12]).getAsJsonPrimitive().isNumber()))
            {
              state.setIndex(object.getAsJsonPrimitive(lookupStrings[12]).getAsInt());
            }

            if ((object.has(lookupStrings[11])) && (achievement.getType() != null))
            {
              try
              {
                // The achievement's type must offer a public no-argument constructor and be a
                // JsonElementHolder; any failure there or in setJson is logged, and the state is
                // kept without a value.
                JsonElementHolder persistent = (JsonElementHolder)achievement.getType().getConstructor(new Class[0]).newInstance(new Object[0]);
                persistent.setJson(object.get(lookupStrings[14]));
                state.setValue(persistent);
              }
              catch (Throwable e)
              {
                logger.warn(lookupStrings[13] + this.file, e);
              }
            }
          }

          // The state is stored even when neither form matched, so the achievement still appears
          // with default values.
          result.put(achievement, state);
          if (group == null) {
            checkNext = true;
            continue;
          }
        }
        logger.warn(lookupStrings[4] + this.file + lookupStrings[10] + (String)entry.getKey() + lookupStrings[6]);
        checkNext = true;
      }
    }

    return Maps.newHashMap();
  }

  /**
   * States with an attached value become an object holding the index and the value's JSON, all
   * others a plain number: the two forms parseEntries reads back.
   */
  public static String toJson(Map values)
  {
    String group = Achievement.getCurrentGroup();
    JsonObject root = new JsonObject();
    Iterator iterator = values.entrySet().iterator();

    boolean checkNext = group == null;

    while (true)
    {
      Object next;
      if (checkNext)
      {
        if (iterator.hasNext()) {
          checkNext = false;
          continue;
        }
        next = root.toString();
        if (group == null) {
          return (String)next;
        }
      }
      else {
        next = iterator.next();
      }
      Map.Entry entry = (Map.Entry)next;
      if (((SelectionState)entry.getValue()).getValue() != null)
      {
        JsonObject object = new JsonObject();
        object.addProperty(lookupStrings[12], Integer.valueOf(((SelectionState)entry.getValue()).getIndex()));
        try {
          object.add(lookupStrings[14], ((SelectionState)entry.getValue()).getValue().getJson());
        }
        catch (Throwable e)
        {
          // If the value cannot produce JSON, the warning is logged and the object is still
          // written with the index alone.
          logger.warn(lookupStrings[7] + ((Achievement)entry.getKey()).buildComponent() + lookupStrings[0], e);
        }
        root.add(((Achievement)entry.getKey()).name, object);
        if (group == null) {
          checkNext = true;
          continue;
        }
      }
      root.addProperty(((Achievement)entry.getKey()).name, Integer.valueOf(((SelectionState)entry.getValue()).getIndex()));
      checkNext = true;
    }
  }

  /**
   * Adds every stored achievement to changed, so the next sendChanges that passes its timing check
   * sends all of them.
   */
  public void markAllChanged() {
    String group = Achievement.getCurrentGroup();
    Iterator iterator = this.entries.keySet().iterator();

    boolean checkNext = group == null;

    while (true)
    {
      if (checkNext)
      {
        if (!iterator.hasNext()) {
          return;
        }
        checkNext = false;
        continue;
      }
      Achievement achievement = (Achievement)iterator.next();
      this.changed.add(achievement);
      checkNext = true;
    }
  }

  public void sendChanges(RemotePlayer player)
  {
    String group = Achievement.getCurrentGroup();
    int tick = this.server.getTickCount();
    Map values = Maps.newHashMap();

    // Example: last send at tick 1000, now tick 1250 and dirty false gives 250, not above 300, so
    // an empty map is sent.
    if ((group != null) || (this.dirty) || (tick - this.lastSaveTime > 300))
    {
      // Resetting lastSaveTime here restarts the 300-tick wait even when dirty caused the send.
      if (group == null) {
        this.lastSaveTime = tick;
      }
      // takeChanged also clears dirty, so one hidden change forces only one early send.
      Iterator iterator = takeChanged().iterator();

      boolean checkNext = group == null;

      while (true)
      {
        if (checkNext)
        {
          if (!iterator.hasNext()) break;
          checkNext = false;
        }
        else {
          Achievement achievement = (Achievement)iterator.next();
          values.put(achievement, getValue(achievement));
          checkNext = true;
        }
      }
    }

    // A packet goes out on every call, empty when the check above fails or nothing changed.
    player.connection.sendPacket(new IntMapPacket(values));
  }

  /**
   * Sends the value of each node in PlayerStat.nodes that isAttached accepts and removes it from
   * changed so sendChanges does not resend it; one packet follows the loop, even if empty.
   */
  public void sendStatus(RemotePlayer player)
  {
    String group = Achievement.getCurrentGroup();
    Map values = Maps.newHashMap();
    Iterator iterator = PlayerStat.nodes.iterator();

    boolean checkNext = group == null;

    while (true)
    {
      boolean proceed;
      if (checkNext)
      {
        proceed = iterator.hasNext();
      }
      else {
        GridNode node = (GridNode)iterator.next();
        proceed = isAttached(node);
        if (group == null) {
          if (proceed) {
            values.put(node, getValue((Achievement)node));
            this.changed.remove(node);
          }
          checkNext = true;
          continue;
        }
      }
      if (!proceed) {
        player.connection.sendPacket(new IntMapPacket(values));
        if (group == null) {
          return;
        }
        checkNext = true;
        continue;
      }
      checkNext = false;
    }
  }

  public boolean isDirty()
  {
    return this.dirty;
  }
}
