package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagRegistry {
    private final Map tagsByName;
    private final Map tagsByType;
    private final Map linksByName;
    private final Setting[] slots;
    private final Map groupsByName;
    private final Map memberGroups;
    private static String[] nameCache;
    private static final String[] strings;

    // Decodes the string table.
    static {
        String[] table = new String[20];
        int count = 0;
        String data = "";
        int length = data.length();
        char chunkLength = '\u0011';
        int pos = -1;
        outer:
        while (true) {
            int key = 120;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 33;
                        break;
                    case 3:
                        mask = 58;
                        break;
                    case 4:
                        mask = 96;
                        break;
                    case 5:
                        mask = 31;
                        break;
                    default:
                        mask = 32;
                        break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String decoded = new String(chars).intern();
                switch (stage) {
                case 0:
                    table[count++] = decoded;
                    if ((pos += chunkLength) < length) {
                        chunkLength = data.charAt(pos);
                        break;
                    }
                    strings = table;
                    nameCache = null;
                    break outer;
                default:
                    table[count++] = decoded;
                    if ((pos += chunkLength) < length) {
                        chunkLength = data.charAt(pos);
                        continue outer;
                    }
                    data = "";
                    length = data.length();
                    chunkLength = '\u000f';
                    pos = -1;
                    break;
                }
                key = 31;
                pos++;
                chunk = data.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }
    
    public TagRegistry() {
        tagsByName = Maps.newHashMap();
        tagsByType = Maps.newHashMap();
        linksByName = Maps.newHashMap();
        slots = new Setting[19];
        groupsByName = Maps.newHashMap();
        memberGroups = Maps.newHashMap();
    }
    
    public Setting findTag(String s) {
        return (Setting) tagsByName.get(s);
    }
    
    public Setting addTag(String name, DataType type) {
        if (name.length() > 16) throw new IllegalArgumentException(strings[10] + name + strings[6]);
        Setting existing;
        List typeList;
        existing = findTag(name);
        if (existing != null) throw new IllegalArgumentException(strings[1] + name + strings[15]);
        existing = new Setting(this, name, type);
        typeList = (List) tagsByType.get(type);
        if (typeList == null) {
            typeList = Lists.newArrayList();
            tagsByType.put(type, typeList);
        }
        typeList.add(existing);
        tagsByName.put(name, existing);
        onTagAdded(existing);
        return existing;
    }
    
    public Collection getTagsOfType(DataType type) {
        Collection typeList = (Collection) tagsByType.get(type);
        if (typeList == null) return Lists.newArrayList();
        return Lists.newArrayList(typeList);
    }
    
    public boolean hasLink(String name, Setting tag) {
        Map linkMap;
        CountedSlot entry;
        linkMap = (Map) linksByName.get(name);
        if (linkMap != null) {
            entry = (CountedSlot) linkMap.get(tag);
            return entry != null;
        }
        return false;
    }
    
    public CountedSlot addLink(String name, Setting tag) {
        Map linkMap;
        CountedSlot entry;
        if (name.length() <= 40) {
            linkMap = (Map) linksByName.get(name);
            if (linkMap == null) {
                linkMap = Maps.newHashMap();
                linksByName.put(name, linkMap);
            }
            entry = (CountedSlot) linkMap.get(tag);
            if (entry == null) {
                entry = new CountedSlot(this, tag, name);
                linkMap.put(tag, entry);
            }
            return entry;
        } else {
            throw new IllegalArgumentException(strings[0] + name + strings[6]);
        }
    }
    
    public Collection getLinksFor(Setting tag) {
        List result = Lists.newArrayList();
        Iterator mapIter = linksByName.values().iterator();
        while (mapIter.hasNext()) {
            Map perName = (Map) mapIter.next();
            CountedSlot entry = (CountedSlot) perName.get(tag);
            if (entry != null) result.add(entry);
        }
        Collections.sort(result, CountedSlot.comparator);
        return result;
    }
    
    public Collection getAllTags() {
        return tagsByName.values();
    }
    
    public Collection getLinkNames() {
        return linksByName.keySet();
    }
    
    public void removeLink(String name, Setting tag) {
        Map map;
        CountedSlot existing;
        if (tag == null) {
            map = (Map) linksByName.remove(name);
            if (map != null) onLinkNameRemoved(name);
            return;
        }
        map = (Map) linksByName.get(name);
        if (map != null) {
            existing = (CountedSlot) map.remove(tag);
            if (map.size() < 1) {
                map = (Map) linksByName.remove(name);
                if (map != null) onLinkNameRemoved(name);
            } else if (existing != null) {
                onLinkRemoved(name, tag);
            }
        }
    }
    
    public Collection getAllLinks() {
        Collection linkMaps = linksByName.values();
        List result = Lists.newArrayList();
        Iterator iter = linkMaps.iterator();
        while (iter.hasNext()) {
            Map map = (Map) iter.next();
            result.addAll(map.values());
        }
        return result;
    }
    
    public Map getLinksByName(String name) {
        Map map = (Map) linksByName.get(name);
        if (map == null) map = Maps.newHashMap();
        return map;
    }
    
    public void removeTag(Setting tag) {
        if (tag == null) return;
        tagsByName.remove(tag.getName());
        for (int i = 0; i < 19; i++) {
            if (getSlot(i) == tag) {
                setSlot(i, null);
            }
        }
        List typeList = (List) tagsByType.get(tag.getDefinition());
        if (typeList != null) {
            typeList.remove(tag);
        }
        Iterator linkIter = linksByName.values().iterator();
        while (linkIter.hasNext()) {
            Map map = (Map) linkIter.next();
            map.remove(tag);
        }
        onTagRemoved(tag);
    }
    
    public void setSlot(int index, Setting tag) {
        slots[index] = tag;
    }
    
    public Setting getSlot(int index) {
        return slots[index];
    }
    
    public NameFormatter findGroup(String name) {
        return (NameFormatter) groupsByName.get(name);
    }
    
    public NameFormatter addGroup(String name) {
        if (name.length() > 16) throw new IllegalArgumentException(strings[18] + name + strings[12]);
        NameFormatter existing = findGroup(name);
        if (existing == null) {
            existing = new NameFormatter(this, name);
            groupsByName.put(name, existing);
            onGroupAdded(existing);
        } else throw new IllegalArgumentException(strings[11] + name + strings[19]);
        return existing;
    }
    
    public void removeGroup(NameFormatter group) {
        if (group == null) return;
        groupsByName.remove(group.getName());
        Iterator memberIter = group.getMembers().iterator();
        while (memberIter.hasNext()) {
            String entry = (String) memberIter.next();
            memberGroups.remove(entry);
        }
        onGroupCleared(group);
    }
    
    public boolean addGroupMember(String name, String groupName) {
        if (name.length() <= 40) {
            if (groupsByName.containsKey(groupName)) {
                NameFormatter group = findGroup(groupName);
                NameFormatter existingGroup = findGroupOfMember(name);
                if (existingGroup != null) {
                    removeMember(name);
                }
                memberGroups.put(name, group);
                group.getMembers().add(name);
                return true;
            } else return false;
        } else throw new IllegalArgumentException(strings[2] + name + strings[6]);
    }
    
    public boolean removeMember(String name) {
        NameFormatter owner = findGroupOfMember(name);
        if (owner != null) {
            unlinkMember(name, owner);
            return true;
        } else {
            return false;
        }
    }
    
    public void unlinkMember(String name, NameFormatter group) {
        NameFormatter existingGroup = findGroupOfMember(name);
        if (existingGroup == group) {
            memberGroups.remove(name);
            group.getMembers().remove(name);
        } else throw new IllegalStateException(strings[7] + group.getName() + strings[16]);
    }
    
    public Collection getGroupNames() {
        return groupsByName.keySet();
    }
    
    public Collection getAllGroups() {
        return groupsByName.values();
    }
    
    public NameFormatter findGroupOfMember(String name) {
        return (NameFormatter) memberGroups.get(name);
    }
    
    public void onTagAdded(Setting tag) {
    }
    
    public void onTagUpdated(Setting tag) {
    }
    
    public void onTagRemoved(Setting tag) {
    }
    
    public void onLinkAdded(CountedSlot entry) {
    }
    
    public void onLinkNameRemoved(String name) {
    }
    
    public void onLinkRemoved(String name, Setting tag) {
    }
    
    public void onGroupAdded(NameFormatter group) {
    }
    
    public void onGroupRemoved(NameFormatter group) {
    }
    
    public void onGroupCleared(NameFormatter group) {
    }
    
    public static String modeName(int mode) {
        switch (mode) {
        case 0:
            return strings[3];
        case 1:
            return strings[9];
        case 2:
            return strings[8];
        default:
            // Modes 3..18 map to formats by their index.
            if (mode >= 3 && mode <= 18) {
                ChatFormat format = ChatFormat.byIndex(mode - 3);
                if (format != null && format != ChatFormat.RESET) {
                    return strings[5] + format.getName();
                } else return null;
            } else {
                return null;
            }
        }
    }
    
    public static int parseModeIndex(String mode) {
        if (mode.equalsIgnoreCase(strings[14])) return 0;
        else if (mode.equalsIgnoreCase(strings[13])) return 1;
        else if (mode.equalsIgnoreCase(strings[17])) return 2;
        else if (mode.startsWith(strings[4])) {
            ChatFormat format = ChatFormat.byName(mode.substring(strings[5].length()));
            if (format != null) {
                int index = format.getIndex();
                if (index >= 0) {
                    return index + 3;
                } else return -1;
            } else return -1;
        } else return -1;
    }
    
    public static String[] buildNameTable() {
        if (nameCache == null) {
            nameCache = new String[19];
            for (int i = 0; i < 19; i++) {
                nameCache[i] = modeName(i);
            }
        }
        return nameCache;
    }
    
    public void handleComponent(Entity2 component) {
        if (component != null) {
            if (component instanceof RemotePlayer) return;
            if (component.isAlive()) return;
            String name = component.getUniqueId().toString();
            removeLink(name, null);
            removeMember(name);
        }
    }
}
