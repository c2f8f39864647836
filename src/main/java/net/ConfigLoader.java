package net;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigLoader {
    private static final Pattern headerPattern;
    private static final Pattern includePattern;
    private static final Set allowedNames;
    private static final String[] strings;

    static {
        String[] table = new String[82];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0014';
        int position = -1;
        int salt = 40;
        boolean lastTable = false;
        // two packed tables of length-prefixed chunks, each char XOR-ed with the table salt and a 7-step key
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int step;
                switch (k % 7) {
                    case 0:
                        step = 9;
                        break;
                    case 1:
                        step = 62;
                        break;
                    case 2:
                        step = 65;
                        break;
                    case 3:
                        step = 88;
                        break;
                    case 4:
                        step = 91;
                        break;
                    case 5:
                        step = 9;
                        break;
                    default:
                        step = 84;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (salt ^ step));
            }
            table[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastTable) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            salt = 18;
            lastTable = true;
        }
        strings = table;

        headerPattern = Pattern.compile(strings[18]);
        includePattern = Pattern.compile(strings[53]);
        allowedNames = buildAllowedNames();
    }

    
    public static TreeNode[] loadEntries(ResourceLoader2 resolver, String[] additionalKeys, List requestedIds) {
        if (resolver == null) {
            return new TreeNode[0];
        } else {
            Map resolved = new HashMap();
            collectKeys(resolver, strings[33], additionalKeys, resolved);
            for (Iterator it = requestedIds.iterator(); it.hasNext(); ) {
                int id = (Integer) it.next();
                collectKeys(resolver, strings[9] + id, additionalKeys, resolved);
            }

            TreeNode[] result = (TreeNode[])resolved.values().toArray(new TreeNode[resolved.size()]);
            Arrays.sort(result, new EntryComparator());
            return result;
        }
    }

    private static void collectKeys(ResourceLoader2 resolver, String base, String[] additionalKeys, Map result) {
        String[] keys = additionalKeys;
        int count = additionalKeys.length;

        for (int i = 0; i < count; ++i) {
            String key = keys[i];
            if (key.equals("")) {
                continue;
            }
            String primaryKey = base + "" + key + strings[10];
            String aliasKey = base + "" + key + strings[72];
            loadInto(resolver, primaryKey, result);
            loadInto(resolver, aliasKey, result);
        }

    }

    private static void loadInto(ResourceLoader2 resolver, String key, Map result) {
        String[] lines = readLines(resolver, key);
        int count = lines.length;

        for(int i = 0; i < count; ++i) {
            String line = lines[i];
            TreeNode entry = findEntry(line, key);
            if(entry != null) {
                if(!entry.getName().startsWith(PlatformPaths.getPrefix()) && (!entry.isConditional() || matchesAny(entry, lines))) {
                    String id = entry.getName();
                    TreeNode current = (TreeNode)result.get(id);
                    if(current != null) {
                        if(!Log.equal(current.getDefault(), entry.getDefault())) {
                            Log.info(strings[19] + entry.getName());
                            Log.info(strings[80] + Log.join(current.getAliases()) + strings[40] + current.getDefault());
                            Log.info(strings[55] + Log.join(entry.getAliases()) + strings[79] + entry.getDefault());
                            current.setEnabled(false);
                        }

                        if(current.getDescription() == null || current.getDescription().length() <= 0) {
                            current.setDescription(entry.getDescription());
                        }

                        current.addAliases(entry.getAliases());
                    } else {
                        result.put(id, entry);
                    }
                }
            }
        }

    }

    private static boolean matchesAny(TreeNode entry, String[] lines) {
        int count = lines.length;

        for(int i = 0; i < count; ++i) {
            String s = lines[i];
            if(entry.matches(s)) {
                return true;
            }
        }

        return false;
    }

    private static String[] readLines(ResourceLoader2 resolver, String key) {
        String buffer;
        try {
            buffer = readIncluded(key, resolver, 0, new ArrayList(), 0);
            if(buffer == null) {
                return new String[0];
            } else {
                ByteArrayInputStream input = new ByteArrayInputStream(buffer.getBytes());
                return Log.readAllLines(input);
            }
        } catch (IOException ioEx) {
            Log.error(ioEx.getClass().getName() + strings[79] + ioEx.getMessage());
            return new String[0];
        }
    }

    private static TreeNode findEntry(String line, String source) {
        TreeNode entry = FileEntry.create(line, source);
        if(entry == null) {
            entry = BaseSpec.parse(line, source);
        }

        // these two kinds are taken without the allowed-name check
        if(entry != null) {
            return entry;
        }

        if(entry == null) {
            entry = PatternTarget.parse(line, source);
        }

        if(entry == null) {
            entry = ParsedSpec.parse(line, source);
        }

        return entry != null && allowedNames.contains(entry.getName())?entry:null;
    }

    private static Set buildAllowedNames() {
        Set allowed = new HashSet();
        allowed.add(strings[31]);
        allowed.add(strings[30]);
        allowed.add(strings[63]);
        allowed.add(strings[0]);
        allowed.add(strings[34]);
        allowed.add(strings[6]);
        allowed.add(strings[60]);
        allowed.add(strings[25]);
        allowed.add(strings[71]);
        allowed.add(strings[43]);
        allowed.add(strings[2]);
        allowed.add(strings[45]);
        allowed.add(strings[13]);
        allowed.add(strings[28]);
        allowed.add(strings[27]);
        allowed.add(strings[46]);
        allowed.add(strings[14]);
        allowed.add(strings[11]);
        allowed.add(strings[3]);
        allowed.add(strings[35]);
        allowed.add(strings[22]);
        allowed.add(strings[68]);
        allowed.add(strings[8]);
        allowed.add(strings[62]);
        allowed.add(strings[15]);
        allowed.add(strings[12]);
        allowed.add(strings[64]);
        allowed.add(strings[67]);
        allowed.add(strings[58]);
        allowed.add(strings[5]);
        allowed.add(strings[65]);
        allowed.add(strings[20]);
        allowed.add(strings[16]);
        allowed.add(strings[7]);
        return allowed;
    }

    
    public static Module2[] loadModules(Properties config, TreeNode[] entries) {
        String marker = strings[42];
        List modules = new ArrayList();
        Iterator keys = config.keySet().iterator();

        while(keys.hasNext()) {
            String key = (String)keys.next();
            if(key.startsWith(marker)) {
                String name = key.substring(marker.length());
                config.getProperty(key);
                Module2 module = loadModule(name, config, new HashSet(), entries);
                if(module != null) {
                    modules.add(module);
                }
            }
        }

        if(modules.size() > 0) {
            return (Module2[])modules.toArray(new Module2[modules.size()]);
        } else {
            return null;
        }
    }

    private static Module2 loadModule(String name, Properties config, Set seen, TreeNode[] entries) {
        String prefix = strings[37];
        String key = prefix + name;
        if(seen.contains(key)) {
            Log.info(strings[61] + name);
            return null;
        } else {
            seen.add(key);
            Module2 module = new Module2(name);
            String value = config.getProperty(key);
            String[] tokens = Log.split(value, " ");

            for(int i = 0; i < tokens.length; ++i) {
                String token = tokens[i];
                if(token.startsWith(prefix)) {
                    String childName = token.substring(prefix.length());
                    Module2 child = loadModule(childName, config, seen, entries);
                    if(child != null) {
                        module.addChild(child);
                        module.addOptions(child.getOptions());
                    }
                    continue;
                }

                String marker = strings[69];
                String[] parts = Log.split(token, marker);
                String pick;
                if(parts.length == 1) {
                    pick = parts[0];
                    boolean plain = true;
                    if(pick.startsWith("")) {
                        plain = false;
                        pick = pick.substring(1);
                    }

                    String flagPrefix = strings[81];
                    if(!plain && pick.startsWith(strings[39])) {
                        String flag = pick.substring(flagPrefix.length());
                        if(TextFormat.isValidFlag(flag)) {
                            module.addFlag(flag);
                        } else {
                            Log.info(strings[49] + flag + strings[36] + module.getName());
                        }
                        continue;
                    }

                    TreeNode entry = NameMatcher2.findByName(pick, entries);
                    if(entry instanceof FileEntry) {
                        module.addOption(pick, String.valueOf(plain));
                        entry.setReferenced(true);
                    } else {
                        Log.info(strings[77] + pick);
                    }
                    continue;
                }

                if(parts.length == 2) {
                    pick = parts[0];
                    String condition = parts[1];
                    TreeNode entry = NameMatcher2.findByName(pick, entries);
                    if(entry != null) {
                        if(entry.hasOption(condition)) {
                            entry.setReferenced(true);
                            module.addOption(pick, condition);
                        } else {
                            Log.info(strings[29] + token);
                        }
                    } else {
                        Log.info(strings[77] + token);
                    }
                    continue;
                }

                // neither a single name nor a name/value pair
                Log.info(strings[23] + token);
            }

            return module;
        }
    }

    
    public static Map loadBindings(Properties config, Module2[] modules, TreeNode[] entries) {
        Map bindings = new HashMap();
        loadBinding(strings[4], config, bindings, modules, entries);
        return bindings.isEmpty()?null:bindings;
    }

    private static boolean loadBinding(String key, Properties config, Map bindings, Module2[] modules, TreeNode[] entries) {
        String value = config.getProperty(key);
        if(value == null) {
            return false;
        } else {
            List targets = new ArrayList();
            Set refs = new HashSet();
            String[] tokens = Log.split(value, " ");

            for(int i = 0; i < tokens.length; ++i) {
                String token = tokens[i];
                if(token.equals(strings[1])) {
                    targets.add((Object)null);
                    continue;
                }

                if(refs.contains(token)) {
                    Log.info(strings[70] + token + strings[59] + key);
                    continue;
                }

                refs.add(token);
                if(token.equals(strings[66])) {
                    if(modules == null) {
                        Log.info(strings[57] + token + strings[44] + key);
                    } else {
                        CompositeNode tree = new CompositeNode(modules, entries);
                        targets.add(tree);
                    }
                } else if(token.equals("")) {
                    StringNode node = new StringNode(strings[24]);
                    targets.add(node);
                } else if(token.startsWith("") && token.endsWith("")) {
                    String title = NameUtil.strip(token, "", "");
                    boolean ok = title.matches(strings[48]);
                    if(!ok) {
                        Log.info(strings[56] + token + strings[44] + key);
                    } else {
                        String nestedKey = strings[21] + title;
                        boolean ok2 = loadBinding(nestedKey, config, bindings, modules, entries);
                        if(!ok2) {
                            Log.info(strings[78] + token + strings[44] + key);
                        } else {
                            TitledEntry node2 = new TitledEntry(title);
                            targets.add(node2);
                        }
                    }
                } else {
                    TreeNode match = NameMatcher2.findByName(token, entries);
                    if(match == null) {
                        Log.info(strings[50] + token + strings[44] + key);
                        targets.add((Object)null);
                    } else {
                        match.setReferenced(true);
                        targets.add(match);
                    }
                }
            }

            bindings.put(key, (TreeNode[])targets.toArray(new TreeNode[targets.size()]));
            return true;
        }
    }

    
    public static BufferedReader expandIncludes(BufferedReader reader, String source, ResourceLoader2 loader, int fileIndex, List includeStack, int level) throws IOException {
        String parentPath = "";
        int slash = source.lastIndexOf("");
        if(slash >= 0) {
            parentPath = source.substring(0, slash);
        }

        CharArrayWriter buffer = new CharArrayWriter();
        int openingsPos = -1;
        Set openings = new LinkedHashSet();

        String lineCopy;
        for(int invokePos = 1; (lineCopy = reader.readLine()) != null; ++invokePos) {
            if(openingsPos < 0) {
                Matcher matcher = headerPattern.matcher(lineCopy);
                if(matcher.matches()) {
                    String header = strings[26] + Log.getJavaVersion() + "\n" +
                        strings[75] + strings[76] + " " + Log.getOsInfo().describe() + "\n" +
                        strings[75] + strings[32] + " " + Log.getJavaInfo().describe() + "\n" +
                        strings[75] + PlatformPaths.getOsDirectory() + "\n" +
                        strings[75] + PlatformPaths.getUserDirectory() + "\n" +
                        strings[75] + PlatformPaths.getAppDataDirectory() + "\n";
                    String withHeader = lineCopy + "\n" + header;
                    lineCopy = withHeader + strings[74] + (invokePos + 1) + " " + fileIndex;
                    openingsPos = buffer.size() + withHeader.length();
                }
            }

            Matcher includeMatcher = includePattern.matcher(lineCopy);
            if(includeMatcher.matches()) {
                String target = includeMatcher.group(1);
                if(target.startsWith("")) {
                    target = strings[47] + target;
                } else {
                    target = parentPath + "" + target;
                }

                if(!includeStack.contains(target)) {
                    includeStack.add(target);
                }
                int targetIndex = includeStack.indexOf(target) + 1;

                String included = readIncluded(target, loader, targetIndex, includeStack, level);
                if(included == null) {
                    throw new IOException(strings[54] + source);
                }

                if(included.endsWith("\n")) {
                    included = included.substring(0, included.length() - 1);
                }

                lineCopy = strings[38] + targetIndex + "\n" + included + "\n" + strings[73] + (invokePos + 1) + " " + fileIndex;
            }

            // after the header, collect the prefixed names each line uses
            if(openingsPos >= 0 && lineCopy.contains(PlatformPaths.getPrefix())) {
                String[] invocations = readNames(lineCopy, PlatformPaths.getPrefixedNames());

                for (String invocation : invocations) {
                    openings.add(invocation);
                }
            }

            buffer.write(lineCopy);
            buffer.write("\n");
        }

        char[] chars = buffer.toCharArray();
        if(openingsPos >= 0 && openings.size() > 0) {
            StringBuilder builder = new StringBuilder();

            for(Iterator iter = openings.iterator(); iter.hasNext(); ) {
                String name = (String)iter.next();
                builder.append(strings[41]);
                builder.append(name);
                builder.append("\n");
            }

            String headerLines = builder.toString();
            String data = new String(chars);
            data = (new StringBuilder(data)).insert(openingsPos, headerLines).toString();
            chars = data.toCharArray();
        }

        CharArrayReader outputReader = new CharArrayReader(chars);
        BufferedReader br = new BufferedReader(outputReader);
        return br;
    }

    private static String[] readNames(String buffer, String[] partialNames) {
        List names = new ArrayList();
        int count = partialNames.length;

        for(int i = 0; i < count; ++i) {
            String name = partialNames[i];
            if(buffer.contains(name)) {
                names.add(name);
            }
        }

        return (String[])names.toArray(new String[names.size()]);
    }

    private static String readIncluded(String key, ResourceLoader2 loader, int fileIndex, List includeStack, int level) throws IOException {
        if(level >= 10) {
            throw new IOException(strings[52] + level + strings[51] + key);
        } else {
            ++level;
            try (InputStream resource = loader.openStream(key)) {
                if(resource == null) {
                    return null;
                } else {
                    InputStreamReader isr = new InputStreamReader(resource, strings[17]);
                    BufferedReader reader = new BufferedReader(isr);
                    reader = expandIncludes(reader, key, loader, fileIndex, includeStack, level);
                    CharArrayWriter buffer = new CharArrayWriter();

                    String line;
                    while((line = reader.readLine()) != null) {
                        buffer.write(line);
                        buffer.write("\n");
                    }

                    return buffer.toString();
                }
            }
        }
    }
}
