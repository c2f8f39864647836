/*
 * Resolves target-selector strings into lists of entities. findAll checks the whole input against
 * selectorPattern and turns the argument part into a key/value map with parseArguments. For each
 * world chosen by buildSenders, it builds a list of Guava predicates from that map and gathers
 * matching entities with collectEntities. The merged list is then sorted and trimmed in
 * sortAndLimit. findFirst, findSingle and findLocations wrap findAll, while matches2 and
 * isSelector only inspect the string. All key names and the three patterns come from keyNames,
 * filled in the static initializer before any method can run.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless utility: every member is static and the only shared state is the read-only tables set
 * up once in the static initializer.
 */
public class TargetSelector2 {
    private static final Pattern selectorPattern;
    private static final Pattern argumentPattern;
    private static final Pattern keyPattern;
    /**
     * When the argument map holds any of these keys, buildSenders searches a single source from
     * the sender instead of every server world; it also holds the three box keys that
     * collectEntities checks.
     */
    private static final Set specialKeys;
    /**
     * Indexed by fixed position, for example keyNames[3] for the key validateWorld reads; the
     * indices must stay in step with the order the initializer fills the array.
     */
    private static final String[] keyNames;
    public static RemotePlayer findSingle(PlayerConnection2 sender, String input) {
        // The cast relies on findAll returning only instances of the requested class, here
        // RemotePlayer.
        return (RemotePlayer) findFirst(sender, input, RemotePlayer.class);
    }

    public static Entity2 findFirst(PlayerConnection2 sender, String input, Class targetClass) {
        List list = findAll(sender, input, targetClass);

        // Exactly one match is required: zero or several matches both give null, so an ambiguous
        // selector is never resolved to an arbitrary entity.
        if (list.size() != 1) {
            return null;
        }

        return (Entity2) list.get(0);
    }

    /**
     * Joins the display names of every matched entity into one chat element; returns null, not an
     * empty element, when nothing matches.
     */
    public static Element findLocations(PlayerConnection2 sender, String input) {
        List list = findAll(sender, input, Entity2.class);

        if (list.isEmpty()) {
            return null;
        } else {
            List list2 = Lists.newArrayList();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Entity2 entity = (Entity2) iterator.next();
                list2.add(entity.getDisplayName());
            }

            return (Element)((Object) CommandSupport.joinChatComponents(list2));
        }
    }

    public static List findAll(PlayerConnection2 sender, String input, Class targetClass) {
        // The pattern must cover the whole input, because matches() is used rather than find().
        // The sender call acts as a gate: when it returns false, nothing is resolved.
        Matcher matcher = selectorPattern.matcher(input);
        if (matcher.matches() && sender.sendMessage(1, "")) {
            Map map = parseArguments(matcher.group(2));
            // validateWorld has already sent its own error message when it returns false, so here
            // the method only returns an empty list.
            if (!validateWorld(sender, map)) {
                return Collections.emptyList();
            } else {
                String selectorLetter = matcher.group(1);
                // Each coordinate missing from the map, or not parsable, falls back to the
                // matching coordinate of the BlockPos from sender.getPlayerList().
                BlockPos senderPos = parsePosition(map, sender.getPlayerList());
                List senderList = buildSenders(sender, map);
                List result = Lists.newArrayList();

                Iterator senderIt = senderList.iterator();
                while (senderIt.hasNext()) {
                    World world = (World) senderIt.next();

                    // buildSenders may hand back null entries, either from getRandomSource or from
                    // the server's world array, and these are skipped.
                    if (world != null) {
                        // The filters are rebuilt for each world but read only the map and
                        // position, so every world gets equivalent predicates.
                        List filters = Lists.newArrayList();
                        filters.addAll(buildNameFilters(map, selectorLetter));
                        filters.addAll(buildRangeFilters(map));
                        filters.addAll(buildGameModeFilter(map));
                        filters.addAll(buildTeamFilters(map));
                        filters.addAll(buildScoreFilters(map));
                        filters.addAll(buildTagFilters(map));
                        filters.addAll(buildAreaFilters(map, senderPos));
                        filters.addAll(buildRotationFilters(map));
                        result.addAll(collectEntities(map, targetClass, filters, selectorLetter, world, senderPos));
                    }
                }

                // Sorting and the count limit run on the list merged across all worlds, so a limit
                // caps the overall result, not each world.
                return sortAndLimit(result, map, sender, targetClass, selectorLetter, senderPos);
            }
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns either the one source from the sender or all server worlds, never both; the caller
     * iterates whichever list results.
     */
    private static List buildSenders(PlayerConnection2 sender, Map map) {
        List senderList = Lists.newArrayList();
        if (containsSpecialKey(map)) {
            senderList.add(sender.getRandomSource());
        } else {
            Collections.addAll(senderList, Server.getInstance().worlds);
        }

        return senderList;
    }

    /**
     * Checks the value stored under keyNames[3] with EntityList.isValidEntityName. An absent key
     * passes; an unknown name sends a red message built from keyNames[23] with the name as
     * argument and returns false.
     */
    private static boolean validateWorld(PlayerConnection2 sender, Map map) {
        String entityId = getString(map, keyNames[3]);
        String trimmed = entityId == null ? null : (entityId.startsWith("") ? entityId.substring(1) : entityId);
        if (trimmed == null || EntityList.isValidEntityName(trimmed)) {
            return true;
        } else {
            ChatMessage msg = new ChatMessage(keyNames[23], new Object[]{trimmed});
            msg.getStyle().setColor(ChatFormat.RED);
            sender.sendMessage(msg);
            return false;
        }
    }

    /**
     * Yields a NamedPredicate built from the value under keyNames[16] and its negation flag, or a
     * CellTypeMatcher, or nothing, depending on the selector letter and whether that value is
     * present. When the negation prefix is found it is cut off before the value is used.
     */
    private static List buildNameFilters(Map map, String selectorLetter) {
        List filters = Lists.newArrayList();
        String typeId = getString(map, keyNames[16]);
        boolean negated = typeId != null && typeId.startsWith("");
        if (negated) {
            typeId = typeId.substring(1);
        }

        boolean wantPlayers = !selectorLetter.equals("");
        boolean wantFilter = selectorLetter.equals("") && typeId != null;
        if ((typeId == null || !selectorLetter.equals("")) && !wantFilter) {
            if (wantPlayers) {
                filters.add(new CellTypeMatcher());
            }

            return filters;
        } else {
            filters.add(new NamedPredicate(typeId, negated));
            return filters;
        }
    }

    /**
     * -1 marks a bound as unset. A filter is added when at least one bound is given, and the other
     * bound is passed on as -1; for example, only a minimum of 5 gives RangePredicate(5, -1).
     */
    private static List buildRangeFilters(Map map) {
        List filters = Lists.newArrayList();
        int minRange = getIntOrDefault(map, keyNames[15], -1);
        int maxRange = getIntOrDefault(map, "", -1);
        if (minRange > -1 || maxRange > -1) {
            filters.add(new RangePredicate(minRange, maxRange));
        }

        return filters;
    }

    /**
     * The default is the NOT_SET id, so an absent or unparsable value adds no filter.
     */
    private static List buildGameModeFilter(Map map) {
        List filters = Lists.newArrayList();
        int gameModeId = getIntOrDefault(map, "", GameMode.NOT_SET.getId());
        if (gameModeId != GameMode.NOT_SET.getId()) {
            filters.add(new FlagPredicate(gameModeId));
        }

        return filters;
    }

    private static List buildTeamFilters(Map map) {
        List filters = Lists.newArrayList();
        String teamName = getString(map, keyNames[18]);
        boolean negated = teamName != null && teamName.startsWith("");
        if (negated) {
            teamName = teamName.substring(1);
        }

        // A negated team name is still added, with the flag set so NameMatcher can invert its
        // test.
        if (teamName != null) {
            filters.add(new NameMatcher(teamName, negated));
        }

        return filters;
    }

    private static List buildScoreFilters(Map map) {
        List filters = Lists.newArrayList();
        Map scoreEntries = extractPrefixedArgs(map);
        // extractPrefixedArgs never returns null, so an empty map is the case that actually skips
        // this filter.
        if (scoreEntries != null && scoreEntries.size() > 0) {
            filters.add(new MatchingSuffixPredicate(scoreEntries));
        }

        return filters;
    }

    private static List buildTagFilters(Map map) {
        List filters = Lists.newArrayList();
        String rawTag = getString(map, keyNames[17]);
        boolean negated = rawTag != null && rawTag.startsWith("");
        if (negated) {
            rawTag = rawTag.substring(1);
        }

        // Same shape as the team filter: the prefix is stripped first, then a single predicate
        // carries the name and the negation flag.
        if (rawTag != null) {
            filters.add(new NameMatchPredicate(rawTag, negated));
        }

        return filters;
    }

    private static List buildAreaFilters(Map map, BlockPos senderPos) {
        List filters = Lists.newArrayList();
        int dx = getIntOrDefault(map, keyNames[8], -1);
        int dz = getIntOrDefault(map, "", -1);
        // With no position, or with both values negative, no area filter is built.
        if (senderPos == null || dx < 0 && dz < 0) {
            return filters;
        } else {
            // Each value is passed together with its square so the predicate can compare squared
            // distances without a square root; for example, 4 is passed as 4 and 16.
            filters.add(new RangeFilter(senderPos, dx, dx * dx, dz, dz * dz));
            return filters;
        }
    }

    private static List buildRotationFilters(Map map) {
        List filters = Lists.newArrayList();
        // Either key of the pair is enough to turn the yaw filter on; a missing bound defaults to
        // 0 or 359. For example, a maximum of 90 on its own gives the range 0..90.
        if (map.containsKey(keyNames[12]) || map.containsKey(keyNames[7])) {
            int yawMin = normalizeAngle(getIntOrDefault(map, keyNames[14], 0));
            int yawMax = normalizeAngle(getIntOrDefault(map, keyNames[4], 359));
            filters.add(new RangePredicate2(yawMin, yawMax));
        }

        // The pitch filter follows the same rule, with its own pair of keys and its own pair of
        // bounds.
        if (map.containsKey(keyNames[25]) || map.containsKey(keyNames[21])) {
            int pitchMin = normalizeAngle(getIntOrDefault(map, keyNames[0], 0));
            int pitchMax = normalizeAngle(getIntOrDefault(map, keyNames[10], 359));
            filters.add(new PitchRangePredicate(pitchMin, pitchMax));
        }

        return filters;
    }

    private static List collectEntities(Map map, Class targetClass, List filters, String selectorLetter, World world, BlockPos senderPos) {
        List entities = Lists.newArrayList();
        String typeId = getString(map, keyNames[3]);
        if (typeId != null && typeId.startsWith("")) {
            typeId = typeId.substring(1);
        }

        boolean hasType = !selectorLetter.equals("");
        boolean wantTypeFilter = selectorLetter.equals("") && typeId != null;
        int xSpacing = getIntOrDefault(map, keyNames[1], 0);
        int zSpacing = getIntOrDefault(map, keyNames[2], 0);
        int ySpacing = getIntOrDefault(map, keyNames[24], 0);
        int radius = getIntOrDefault(map, "", -1);
        // Predicates.and over an empty list accepts everything, so no filters means every entity
        // of the class passes.
        Predicate combinedFilter = Predicates.and(filters);
        // namedFilter adds EntityFilters.DEFAULT in front of the argument filters; only the first
        // fallback branch below uses combinedFilter without it.
        Predicate namedFilter = Predicates.and(EntityFilters.DEFAULT, combinedFilter);
        if (senderPos != null) {
            int totalPlayers = world.players.size();
            int totalEntities = world.loadedEntities.size();
            // few players compared to loaded entities: scanning the players is cheaper
            boolean usePlayerOnly = totalPlayers < totalEntities / 16;
            // Any of the three box keys switches to a box search built by computeBox from the
            // position and the three offsets.
            if (map.containsKey(keyNames[11]) || map.containsKey(keyNames[26]) || map.containsKey(keyNames[19])) {
                AxisAlignedBB box = computeBox(senderPos, xSpacing, zSpacing, ySpacing);
                if (hasType && usePlayerOnly && !wantTypeFilter) {
                    // getPlayers takes no box, so on the player-only route the box is applied as
                    // an extra predicate instead.
                    BoundsFilter boundsFilter = new BoundsFilter(box);
                    entities.addAll(world.getPlayers(targetClass, Predicates.and(namedFilter, boundsFilter)));
                } else {
                    entities.addAll(world.getEntitiesWithinBox(targetClass, box, namedFilter));
                }

                return entities;
            } else if (radius >= 0) {
                // A cube of side 2r+1 blocks around the position, with the upper bound exclusive;
                // for example, x=10 and r=2 give 8..13 on each axis.
                AxisAlignedBB aabb = new AxisAlignedBB(senderPos.getX() - radius, senderPos.getY() - radius, senderPos.getZ() - radius, senderPos.getX() + radius + 1, senderPos.getY() + radius + 1, senderPos.getZ() + radius + 1);
                if (hasType && usePlayerOnly && !wantTypeFilter) {
                    entities.addAll(world.getPlayers(targetClass, namedFilter));
                } else {
                    entities.addAll(world.getEntitiesWithinBox(targetClass, aabb, namedFilter));
                }

                return entities;
            }
        }

        // Reached when there is no position, or when neither box keys nor a non-negative radius
        // are present; the whole world is then scanned.
        if (selectorLetter.equals("")) {
            entities.addAll(world.getPlayers(targetClass, combinedFilter));
        } else if (selectorLetter.equals("") || selectorLetter.equals("") && !wantTypeFilter) {
            entities.addAll(world.getPlayers(targetClass, namedFilter));
        } else {
            entities.addAll(world.getEntities(targetClass, namedFilter));
        }

        return entities;
    }

    private static List sortAndLimit(List list, Map map, PlayerConnection2 sender, Class targetClass, String selectorLetter, BlockPos senderPos) {
        // The default count depends on the selector letter, 1 or 0, and a count of 0 means no cap.
        int limit = getIntOrDefault(map, "", !selectorLetter.equals("") && !selectorLetter.equals("") ? 1 : 0);
        if (!selectorLetter.equals("") && !selectorLetter.equals("") && !selectorLetter.equals("")) {
            if (selectorLetter.equals("")) {
                Collections.shuffle(list);
            }
        } else if (senderPos != null) {
            // Orders matches by distance from the resolved position using PositionComparator.
            Collections.sort(list, new PositionComparator(senderPos));
        }

        Entity2 senderEntity = sender.getCommandEntity();
        // With a count of 1, if the command's own entity is of the target class and among the
        // matches, the result becomes just that entity, whatever the sort order.
        if (senderEntity != null && targetClass.isAssignableFrom(senderEntity.getClass()) && limit == 1 && list.contains(senderEntity) && !"".equals(selectorLetter)) {
            list = Lists.newArrayList(senderEntity);
        }

        if (limit != 0) {
            // a negative count takes the entries from the end of the order
            if (limit < 0) {
                Collections.reverse(list);
            }

            // Math.min keeps the bound inside the list: with 5 entries, a count of 10 keeps all 5,
            // and a count of -2 keeps the last two of the original order. subList returns a view
            // backed by the list.
            list = list.subList(0, Math.min(Math.abs(limit), list.size()));
        }

        return list;
    }

    /**
     * A negative offset moves the lower corner and a positive one moves the upper corner, and the
     * +1 includes the far block. For example, x=5 with dx=-3 gives 2..6, and with dx=3 gives 5..9.
     */
    private static AxisAlignedBB computeBox(BlockPos senderPos, int dxArg, int dyArg, int dzArg) {
        boolean negX = dxArg < 0;
        boolean negY = dyArg < 0;
        boolean negZ = dzArg < 0;
        int minX = senderPos.getX() + (negX ? dxArg : 0);
        int minY = senderPos.getY() + (negY ? dyArg : 0);
        int minZ = senderPos.getZ() + (negZ ? dzArg : 0);
        int maxX = senderPos.getX() + (negX ? 0 : dxArg) + 1;
        int maxY = senderPos.getY() + (negY ? 0 : dyArg) + 1;
        int maxZ = senderPos.getZ() + (negZ ? 0 : dzArg) + 1;
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Java's % keeps the sign, so the steps below bring every input into 0..359. For example, 400
     * becomes 40, -90 becomes 270, and 720 becomes 0.
     */
    public static int normalizeAngle(int angle) {
        angle %= 360;
        if (angle >= 160) {
            angle -= 360;
        }

        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    private static BlockPos parsePosition(Map map, BlockPos senderPos) {
        return new BlockPos(getIntOrDefault(map, "", senderPos.getX()), getIntOrDefault(map, "", senderPos.getY()), getIntOrDefault(map, "", senderPos.getZ()));
    }

    /**
     * Returns true as soon as any special key is present in the map, and false once the set is
     * exhausted.
     */
    private static boolean containsSpecialKey(Map map) {
        Iterator sKeyIter = specialKeys.iterator();
        String key;

        do {
            if (!sKeyIter.hasNext()) {
                return false;
            }

            key = (String) sKeyIter.next();
        } while (!map.containsKey(key));

        return true;
    }

    private static int getIntOrDefault(Map map, String key, int def) {
        // An absent key gives def directly; a present value is parsed by
        // MathUtils.parseIntOrDefault with def as its fallback.
        return map.containsKey(key) ? MathUtils.parseIntOrDefault((String) map.get(key), def) : def;
    }

    private static String getString(Map map, String key) {
        // Returns null when the key is absent; the unchecked cast assumes every map value is a
        // String, as parseArguments stores them.
        return (String) map.get(key);
    }

    /**
     * Collects keys that start with keyNames[9] and are longer than keyNames[5]. Each is stored
     * under the rest of the key after keyNames[5].length() characters, with its value parsed as an
     * int that defaults to 1. HashMap order is unspecified.
     */
    public static Map extractPrefixedArgs(Map map) {
        Map result = Maps.newHashMap();
        Iterator keyIter = map.keySet().iterator();

        while (true) {
            while (true) {
                String key;
                do {
                    do {
                        if (!keyIter.hasNext()) {
                            return result;
                        }

                        key = (String) keyIter.next();
                    } while (!key.startsWith(keyNames[9]));
                } while (key.length() <= keyNames[5].length());

                // Only keys that passed both checks above get here, so the substring is never
                // empty.
                result.put(key.substring(keyNames[5].length()), MathUtils.parseIntOrDefault((String) map.get(key), 1));
            }
        }
    }

    public static boolean matches2(String input) {
        Matcher selectorMatcher = selectorPattern.matcher(input);
        if (selectorMatcher.matches()) {
            Map parsedArguments = parseArguments(selectorMatcher.group(2));
            String key = selectorMatcher.group(1);
            // The fallback count depends on the letter, as in sortAndLimit.
            int defaultValue = !"".equals(key) && !"".equals(key) ? 1 : 0;
            int targetValue = getIntOrDefault(parsedArguments, "", defaultValue);

            // Input that is not a selector gives false, as does a selector whose effective count
            // is exactly 1.
            return targetValue != 1;
        } else {
            return false;
        }
    }

    public static boolean isSelector(String param) {
        // True only when the pattern covers the whole parameter.
        return selectorPattern.matcher(param).matches();
    }

    private static Map parseArguments(String input) {
        Map result = Maps.newHashMap();
        // A selector with no argument part gives a null group, and that yields an empty map.
        if (input == null) {
            return result;
        } else {
            int cursor = 0;
            int segment = -1;

            // leading positional arguments, mapped to fixed keys by their position
            Matcher argMatcher = argumentPattern.matcher(input);
            while (argMatcher.find()) {
                String value;
                // Only the first four matches get a key; the fifth and later map to null and are
                // dropped, but segment still moves past them.
                switch (cursor++) {
                    case 0:
                        value = "";
                        break;
                    case 1:
                        value = "";
                        break;
                    case 2:
                        value = "";
                        break;
                    case 3:
                        value = "";
                        break;
                    default:
                        value = null;
                }

                // Empty captured values are skipped, so an empty positional leaves that key unset.
                if (value != null && argMatcher.group(1).length() > 0) {
                    result.put(value, argMatcher.group(1));
                }

                segment = argMatcher.end();
            }

            // The rest after the last positional match is read as key/value pairs; a segment of -1
            // means nothing positional matched, so the whole input is used. A key repeated later
            // overwrites the earlier value.
            if (segment < input.length()) {
                Matcher keyMatcher = keyPattern.matcher(segment == -1 ? input : input.substring(segment));
                while (keyMatcher.find()) {
                    result.put(keyMatcher.group(1), keyMatcher.group(2));
                }
            }

            return result;
        }
    }

    static {
        // decodes the key names and patterns: length-prefixed segments, each character xor-ed
        String[] names = new String[27];
        int index = 0;

        String currentStr = "";
        int strLen = "".length();
        int segLen = 3;
        int offset = -1;
        int xored = 95;
        boolean lastPart = false;

        while (true) {
            offset++;
            char[] charArray = currentStr.substring(offset, offset + segLen).toCharArray();

            for (int chPos = 0; chPos < charArray.length; chPos++) {
                char atPos = charArray[chPos];
                int xorKey;
                switch (chPos % 7) {
                    case 0:
                        xorKey = 79;
                        break;
                    case 1:
                        xorKey = 124;
                        break;
                    case 2:
                        xorKey = 61;
                        break;
                    case 3:
                        xorKey = 67;
                        break;
                    case 4:
                        xorKey = 9;
                        break;
                    case 5:
                        xorKey = 37;
                        break;
                    default:
                        xorKey = 47;
                }

                charArray[chPos] = (char) (atPos ^ (xored ^ xorKey));
            }

            // Entries are stored in the order they are produced, which fixes every keyNames index
            // used above.
            names[index++] = new String(charArray).intern();
            offset += segLen;
            // The character right after each segment gives the length of the next segment.
            if (offset < strLen) {
                segLen = currentStr.charAt(offset);
                continue;
            }

            // Two passes run, the second with a different base value, and the loop stops after it.
            if (lastPart) {
                break;
            }

            currentStr = "";
            strLen = "".length();
            segLen = 3;
            offset = -1;
            xored = 23;
            lastPart = true;
        }

        // keyNames must be assigned before the patterns are compiled, since entries 13, 20 and 22
        // hold the pattern texts.
        keyNames = names;
        selectorPattern = Pattern.compile(keyNames[13]);
        argumentPattern = Pattern.compile(keyNames[20]);
        keyPattern = Pattern.compile(keyNames[22]);
        specialKeys = Sets.newHashSet(new String[]{"", "", "", keyNames[11], keyNames[26], keyNames[19], keyNames[6], ""});
    }
}
