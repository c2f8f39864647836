/*
 * Keeps a map of BaseProfile entries, keyed by a string derived from each key, and writes the
 * whole collection to one JSON file through Gson. add and remove change the map and then save at
 * once, logging an IOException rather than throwing it. get first prunes entries through
 * removeExpired. Subclasses change the key by overriding keyOf and the entry type through
 * createEntry, and they reach the shared map through getEntries.
 */
package net;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonFileStore {
    protected static final Logger LOGGER;
    protected final Gson gson;
    private final File file;
    /**
     * Keys come from keyOf. With the default key.toString(), two keys with the same text share one
     * slot, and the later add replaces the earlier entry.
     */
    private final Map entries = Maps.newHashMap();
    private boolean enabled = true;
    private static final ParameterizedType entryType;
    private static final String[] warnMessages;

    static {
        // Decodes the packed string table; every char is XORed with 9 and a key cycling over seven values
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = ',';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 118;
                        break;
                    case 1:
                        key = 70;
                        break;
                    case 2:
                        key = 94;
                        break;
                    case 3:
                        key = 77;
                        break;
                    case 4:
                        key = 109;
                        break;
                    case 5:
                        key = 67;
                        break;
                    default:
                        key = 14;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (9 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        warnMessages = decoded;
        LOGGER = LogManager.getLogger();
        entryType = new EntryListType();
    }

    public JsonFileStore(File file) {
        this.file = file;
        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
        // registerTypeHierarchyAdapter sends BaseProfile and every subclass through the wrapper,
        // so subclass entries are also handled by it when save serializes the values.
        builder.registerTypeHierarchyAdapter(BaseProfile.class, new JsonAdapterWrapper(this, null));
        this.gson = builder.create();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void add(BaseProfile entry) {
        // Each add writes out the full map, not just the new entry. A failed write is only logged,
        // and the in-memory change stays.
        this.entries.put(this.keyOf(entry.getProfile()), entry);

        try {
            this.save();
        } catch (IOException e) {
            LOGGER.warn(warnMessages[0], e);
        }
    }

    public BaseProfile get(Object key) {
        this.removeExpired();
        return (BaseProfile) this.entries.get(this.keyOf(key));
    }

    public void remove(Object key) {
        this.entries.remove(this.keyOf(key));

        try {
            this.save();
        } catch (IOException e) {
            LOGGER.warn(warnMessages[1], e);
        }
    }

    public String[] getKeys() {
        // The array holds the map's key strings, not the entries, in HashMap iteration order,
        // which is unspecified.
        return (String[]) this.entries.keySet().toArray(new String[this.entries.size()]);
    }

    protected String keyOf(Object key) {
        return key.toString();
    }

    protected boolean containsKey(Object key) {
        return this.entries.containsKey(this.keyOf(key));
    }

    /**
     * When flags is non-null, a first pass gathers the profile of every entry whose isValid()
     * returns true. The matching keys are removed in a second pass after iteration ends, because
     * removing from the map while its values iterator is live would throw
     * ConcurrentModificationException.
     */
    private void removeExpired() {
        String[] flags = PlayerList.getStrings();
        List expired = Lists.newArrayList();
        Iterator iterator = this.entries.values().iterator();
        boolean checkNext = flags != null;

        while (true) {
            boolean more;
            if (checkNext) {
                more = iterator.hasNext();
            } else {
                BaseProfile entry = (BaseProfile) iterator.next();
                more = entry.isValid();
                if (flags != null) {
                    if (more) {
                        expired.add(entry.getProfile());
                    }
                    checkNext = true;
                    continue;
                }
            }

            if (!more) {
                iterator = expired.iterator();
                if (flags != null) {
                    while (iterator.hasNext()) {
                        Object profile = iterator.next();
                        // Keys are rebuilt from each profile with keyOf, so they match how add
                        // stored them.
                        this.entries.remove(this.keyOf(profile));
                    }
                    return;
                }
                checkNext = true;
                continue;
            }

            checkNext = false;
        }
    }

    protected BaseProfile createEntry(JsonObject json) {
        return new BaseProfile(null, json);
    }

    protected Map getEntries() {
        return this.entries;
    }

    public void save() throws IOException {
        Collection values = this.entries.values();
        String json = this.gson.toJson(values);
        BufferedWriter writer = null;

        try {
            // Files.newWriter overwrites the file in UTF-8. closeQuietly in the finally block
            // closes the writer even when write fails and also accepts the null left when opening
            // throws, while the IOException itself still reaches the caller.
            writer = Files.newWriter(this.file, Charsets.UTF_8);
            writer.write(json);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }
}
