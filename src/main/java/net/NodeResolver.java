package net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

public class NodeResolver {

    private static Map cache;

    private static TickContext tickContext;

    private static boolean ready;

    private static java.util.Random random;

    private static boolean resolving;

    public static final String PREFIX; private static final String[] knownSuffixes;

    public static final String SUFFIX;

    public static final String CLASS_SUFFIX;

    public static final String MARKER;

    private static final String[] strings;

    static {
        // Decodes the string table.
        String[] table = new String[69];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u000e';
        int position = -1;
        decode:
        while (true) {
            int mask = 64;
            ++position;
            String chunk = encoded.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int index = 0;
                while (true) {
                    if (chars.length <= index) {
                        String decoded = new String(chars).intern();
                        switch (currentStage) {
                            case 0: {
                                table[count++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    break;
                                }
                                break decode;
                            }
                            default: {
                                table[count++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    continue decode;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\u0013';
                                position = -1;
                                break;
                            }
                        }
                        mask = 42;
                        ++position;
                        chunk = encoded.substring(position, position + chunkLength);
                        stage = 0;
                        break;
                    }

                    int key;
                    switch (index % 7) {
                        case 0: {
                            key = 61;
                            break;
                        }
                        case 1: {
                            key = 17;
                            break;
                        }
                        case 2: {
                            key = 107;
                            break;
                        }
                        case 3: {
                            key = 98;
                            break;
                        }
                        case 4: {
                            key = 77;
                            break;
                        }
                        case 5: {
                            key = 116;
                            break;
                        }
                        default: {
                            key = 10;
                            break;
                        }
                    }

                    chars[index] = (char)(chars[index] ^ (mask ^ key));
                    ++index;
                }
            }
        }

        strings = table;
        PREFIX = strings[12];
        MARKER = strings[26];
        CLASS_SUFFIX = strings[47];
        SUFFIX = strings[1];
        cache = new HashMap();
        tickContext = null;
        ready = false;
        random = new Random();
        resolving = false;
        knownSuffixes = new String[]{strings[55], strings[2], strings[68], strings[4], strings[9], strings[44], strings[66], strings[49], strings[36], strings[15]};
    }

    public static void initEntity(Entity2 entity, World world) {
        if (entity instanceof EntityCreature && world != null) {
            EntityCreature creature = (EntityCreature)entity;
            creature.spawnPosition = creature.getPosition();
            creature.spawnBiome = world.getBiome(creature.spawnPosition);
            ServerWorld handle = ArrayUtils2.getServerWorld();
            if (handle != null) {
                Entity2 tracked = handle.getEntityById(entity.getEntityId());
                if (tracked instanceof EntityCreature) {
                    creature.randomId = (int)(((EntityCreature)tracked).getUniqueId().getLeastSignificantBits() & 0x7F_FF_FF_FFL);
                }
            }
        }
    }

    public static void initEntities(World oldWorld, World world) {
        if (world != null) {
            int index = 0;
            List entities = world.getEntities();
            while (index < entities.size()) {
                NodeResolver.initEntity((Entity2)entities.get(index), world);
                ++index;
            }
        }
    }

    public static ResourceKey2 remapName(ResourceKey2 key) {
        if (NodeResolver.resolving) {
            return key;
        }
        try {
            NodeResolver.resolving = true;
            if (!NodeResolver.ready) {
                NodeResolver.loadRegistry();
            }
            if (NodeResolver.tickContext != null && NodeResolver.tickContext.entity instanceof EntityCreature) {
                EntityCreature creature = (EntityCreature)NodeResolver.tickContext.entity;
                if (!key.getPath().startsWith(NodeResolver.PREFIX)) {
                    return key;
                }
                RuleSet ruleSet = NodeResolver.getMapping(key);
                if (ruleSet != null) {
                    return ruleSet.select(key, creature);
                }
                return key;
            }
            return key;
        }
        finally {
            NodeResolver.resolving = false;
        }
    }

    private static RuleSet getMapping(ResourceKey2 key) {
        String path = key.getPath();
        RuleSet ruleSet = (RuleSet)NodeResolver.cache.get(path);
        if (ruleSet == null) {
            ruleSet = NodeResolver.createMapping(key);
            NodeResolver.cache.put(path, ruleSet);
        }

        return ruleSet;
    }

    private static RuleSet createMapping(ResourceKey2 key) {
        String path = key.getPath();
        ResourceKey2 mappingKey = NodeResolver.findMappingName(key);
        RuleSet loaded = mappingKey != null ? NodeResolver.loadMapping(mappingKey, key) : null;
        return loaded != null ? loaded : new RuleSet(path, NodeResolver.collectCandidates(key));
    }

    private static RuleSet loadMapping(ResourceKey2 mappingKey, ResourceKey2 key) {
        try {
            String mappingPath = mappingKey.getPath();
            ArrayUtils2.log(new StringBuilder().append(NodeResolver.strings[28]).append(key.getPath()).append(NodeResolver.strings[58]).append(mappingPath).toString());
            InputStream stream = ArrayUtils2.getResourceStream(mappingKey);
            if (stream == null) {
                ArrayUtils2.warn(new StringBuilder().append(NodeResolver.strings[14]).append(mappingPath).toString());
                return null;
            }

            Properties properties = new Properties();
            properties.load(stream);
            stream.close();
            RuleSet ruleSet = new RuleSet(properties, mappingPath, key);
            return !ruleSet.matches(mappingPath) ? null : ruleSet;
        }
        catch(FileNotFoundException notFound) {
            ArrayUtils2.warn(new StringBuilder().append(NodeResolver.strings[8]).append(key.getPath()).toString());
        }
        catch(IOException ioError) {
            ioError.printStackTrace();
        }

        return null;
    }

    private static ResourceKey2 findMappingName(ResourceKey2 key) {
        ResourceKey2 itemKey = NodeResolver.replacePrefix(key);
        if (itemKey == null) {
            return null;
        }
        String namespace = itemKey.getNamespace();
        String basePath = itemKey.getPath();
        if (basePath.endsWith(NodeResolver.strings[57])) {
            basePath = basePath.substring(0, basePath.length() - NodeResolver.SUFFIX.length());
        }
        String propertiesPath = new StringBuilder().append(basePath).append(NodeResolver.strings[63]).toString();
        ResourceKey2 candidate = new ResourceKey2(namespace, propertiesPath);
        if (ArrayUtils2.hasResource(candidate)) {
            return candidate;
        }
        String strippedPath = NodeResolver.stripKnownSuffix(basePath);
        if (strippedPath == null) {
            return null;
        }
        strippedPath = new StringBuilder().append(strippedPath).append(NodeResolver.CLASS_SUFFIX).toString();
        candidate = new ResourceKey2(namespace, strippedPath);
        return !ArrayUtils2.hasResource(candidate) ? null : candidate;
    }

    public static ResourceKey2 replacePrefix(ResourceKey2 key) {
        String path = key.getPath();
        if (!path.startsWith(NodeResolver.strings[18])) {
            return null;
        }
        path = new StringBuilder().append(NodeResolver.strings[0]).append(path.substring(NodeResolver.PREFIX.length())).toString();
        return new ResourceKey2(key.getNamespace(), path);
    }

    public static ResourceKey2 withIndex(ResourceKey2 key, int index) {
        if (key == null) {
            return null;
        }
        String path = key.getPath();
        int dotIndex = path.lastIndexOf(46);
        if (dotIndex < 0) {
            return null;
        }

        String base = path.substring(0, dotIndex);
        path = path.substring(dotIndex);
        path = new StringBuilder().append(base).append(index).append(path).toString();
        return new ResourceKey2(key.getNamespace(), path);
    }

    private static String stripKnownSuffix(String path) {
        String[] suffixes = NodeResolver.knownSuffixes;
        int suffixCount = suffixes.length;
        int index = 0;
        while (true) {
            if (index >= suffixCount) {
                return null;
            }

            String suffix = suffixes[index];
            if (path.endsWith(suffix)) {
                return path.substring(0, path.length() - suffix.length());
            }

            ++index;
        }
    }

    private static ResourceKey2[] collectCandidates(ResourceKey2 key) {
        List candidates = new ArrayList();
        candidates.add(key);
        ResourceKey2 itemKey = NodeResolver.replacePrefix(key);
        if (itemKey == null) {
            return null;
        }
        int index = 1;
        while(true) {
            if(index >= candidates.size() + 10) {
                if (candidates.size() <= 1) {
                    return null;
                }
                ResourceKey2[] result = (ResourceKey2[])candidates.toArray(new ResourceKey2[candidates.size()]);
                ArrayUtils2.log(new StringBuilder().append(NodeResolver.strings[17]).append(key.getPath()).append(NodeResolver.strings[60]).append(result.length).toString());
                return result;
            }

            ResourceKey2 candidate = NodeResolver.withIndex(itemKey, index + 1);
            if (ArrayUtils2.hasResource(candidate)) {
                candidates.add(candidate);
            }

            ++index;
        }
    }

    public static void clearCache() {
        NodeResolver.cache.clear();
        if (ArrayUtils2.isEnabled()) {
            NodeResolver.loadRegistry();
        }
    }

    private static void loadRegistry() {
        NodeResolver.tickContext = ArrayUtils2.getTickContext();
        if (NodeResolver.tickContext == null) {
            return;
        }

        NodeResolver.ready = true;
        List names = new ArrayList();
        names.add(NodeResolver.strings[25]);
        names.add(NodeResolver.strings[48]);
        names.add(NodeResolver.strings[32]);
        names.add(NodeResolver.strings[59]);
        names.add(NodeResolver.strings[30]);
        names.add(NodeResolver.strings[45]);
        names.add(NodeResolver.strings[23]);
        names.add(NodeResolver.strings[42]);
        names.add(NodeResolver.strings[62]);
        names.add(NodeResolver.strings[7]);
        names.add(NodeResolver.strings[52]);
        names.add(NodeResolver.strings[46]);
        names.add(NodeResolver.strings[56]);
        names.add(NodeResolver.strings[50]);
        names.add(NodeResolver.strings[24]);
        names.add(NodeResolver.strings[10]);
        names.add(NodeResolver.strings[39]);
        names.add(NodeResolver.strings[53]);
        names.add(NodeResolver.strings[54]);
        names.add(NodeResolver.strings[5]);
        names.add(NodeResolver.strings[31]);
        names.add(NodeResolver.strings[13]);
        names.add(NodeResolver.strings[40]);
        names.add(NodeResolver.strings[34]);
        names.add(NodeResolver.strings[33]);
        names.add(NodeResolver.strings[22]);
        names.add(NodeResolver.strings[16]);
        names.add(NodeResolver.strings[37]);
        names.add(NodeResolver.strings[41]);
        names.add(NodeResolver.strings[35]);
        names.add(NodeResolver.strings[64]);
        names.add(NodeResolver.strings[11]);
        names.add(NodeResolver.strings[20]);
        names.add(NodeResolver.strings[21]);
        names.add(NodeResolver.strings[29]);
        names.add(NodeResolver.strings[67]);
        names.add(NodeResolver.strings[3]);
        names.add(NodeResolver.strings[65]);
        names.add(NodeResolver.strings[61]);
        names.add(NodeResolver.strings[43]);
        names.add(NodeResolver.strings[6]);
        names.add(NodeResolver.strings[27]);
        names.add(NodeResolver.strings[19]);
        names.add(NodeResolver.strings[38]);
        int index = 0;
        while(true) {
            if(index >= names.size()) {
                return;
            }

            String path = new StringBuilder().append(NodeResolver.PREFIX).append(names.get(index)).append(NodeResolver.SUFFIX).toString();
            ResourceKey2 key = new ResourceKey2(path);
            if (!ArrayUtils2.hasResource(key)) {
                ArrayUtils2.warn(new StringBuilder().append(NodeResolver.strings[51]).append(key).toString());
            }

            NodeResolver.getMapping(key);
            ++index;
        }
    }
}
