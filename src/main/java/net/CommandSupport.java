package net;

import com.google.common.base.Functions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class CommandSupport implements Resolvable
{
    private static LogSink notifier;
    private static final String[] messages;
    
    public int getPermissionLevel() {
        return 4;
    }
    
    @Override
    public List getAll() {
        return Collections.emptyList();
    }
    
    @Override
    public boolean isValid(final PlayerConnection2 sender) {
        return sender.sendMessage(this.getPermissionLevel(), this.getName());
    }
    
    @Override
    public List collect(final PlayerConnection2 sender, final String[] args, final BlockPos pos) {
        return null;
    }
    
    public static int parseInt(final String s) throws DefaultMessageException {
        try {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException ex) {
            throw new DefaultMessageException(CommandSupport.messages[13], new Object[] { s });
        }
    }
    
    public static int parseIntMin(final String s, final int min) throws DefaultMessageException {
        return parseIntRange(s, min, Integer.MAX_VALUE);
    }
    
    public static int parseIntRange(final String s, final int min, final int max) throws DefaultMessageException {
        final int value = parseInt(s);
        if (value < min) {
            throw new DefaultMessageException(CommandSupport.messages[0], new Object[] { value, min });
        }
        if (value > max) {
            throw new DefaultMessageException(CommandSupport.messages[19], new Object[] { value, max });
        }
        return value;
    }
    
    public static long parseLong(final String s) throws DefaultMessageException {
        try {
            return Long.parseLong(s);
        }
        catch (NumberFormatException ex) {
            throw new DefaultMessageException(CommandSupport.messages[13], new Object[] { s });
        }
    }
    
    public static long parseLongRange(final String s, final long min, final long max) throws DefaultMessageException {
        final long value = parseLong(s);
        if (value < min) {
            throw new DefaultMessageException(CommandSupport.messages[17], new Object[] { value, min });
        }
        if (value > max) {
            throw new DefaultMessageException(CommandSupport.messages[2], new Object[] { value, max });
        }
        return value;
    }
    
    public static BlockPos parseBlockPos(final PlayerConnection2 sender, final String[] args, final int offset, final boolean requireExact) throws DefaultMessageException {
        final BlockPos origin = sender.getPlayerList();
        return new BlockPos(parseRelativeDoubleRange(origin.getX(), args[offset], -30000000, 30000000, requireExact), parseRelativeDoubleRange(origin.getY(), args[offset + 1], 0, 256, false), parseRelativeDoubleRange(origin.getZ(), args[offset + 2], -30000000, 30000000, requireExact));
    }
    
    public static double parseDouble(final String s) throws DefaultMessageException {
        try {
            final double value = Double.parseDouble(s);
            if (!Doubles.isFinite(value)) {
                throw new DefaultMessageException(CommandSupport.messages[13], new Object[] { s });
            }
            return value;
        }
        catch (NumberFormatException ex) {
            throw new DefaultMessageException(CommandSupport.messages[13], new Object[] { s });
        }
    }
    
    public static double parseDoubleMin(final String s, final double min) throws DefaultMessageException {
        return parseDoubleRange(s, min, Double.MAX_VALUE);
    }
    
    public static double parseDoubleRange(final String s, final double min, final double max) throws DefaultMessageException {
        final double value = parseDouble(s);
        if (value < min) {
            throw new DefaultMessageException(CommandSupport.messages[15], new Object[] { value, min });
        }
        if (value > max) {
            throw new DefaultMessageException(CommandSupport.messages[21], new Object[] { value, max });
        }
        return value;
    }
    
    public static boolean parseBoolean(final String s) throws CommandException {
        if (s.equals(CommandSupport.messages[12]) || s.equals("")) {
            return true;
        }
        if (s.equals(CommandSupport.messages[4]) || s.equals("")) {
            return false;
        }
        throw new CommandException(CommandSupport.messages[10], new Object[] { s });
    }
    
    public static RemotePlayer getPlayer(final PlayerConnection2 sender) throws PlayerNotFoundException {
        if (sender instanceof RemotePlayer) {
            return (RemotePlayer)sender;
        }
        throw new PlayerNotFoundException(CommandSupport.messages[8], new Object[0]);
    }
    
    public static RemotePlayer getPlayerByName(final PlayerConnection2 sender, final String name) throws PlayerNotFoundException {
        RemotePlayer player = TargetSelector2.findSingle(sender, name);
        if (player == null) {
            try {
                player = Server.getInstance().getPlayerList().getPlayerByUuid(UUID.fromString(name));
            }
            catch (IllegalArgumentException ex) {}
        }
        if (player == null) {
            player = Server.getInstance().getPlayerList().getPlayerByName(name);
        }
        if (player != null) {
            return player;
        }
        throw new PlayerNotFoundException();
    }
    
    public static Entity2 getEntity(final PlayerConnection2 sender, final String name) throws LocalizedTextException {
        return getEntityOfType(sender, name, Entity2.class);
    }
    
    public static Entity2 getEntityOfType(final PlayerConnection2 sender, final String name, final Class targetType) throws LocalizedTextException {
        Entity2 entity = TargetSelector2.findFirst(sender, name, targetType);
        final Server minecraft = Server.getInstance();
        if (entity == null) {
            entity = minecraft.getPlayerList().getPlayerByName(name);
        }
        if (entity == null) {
            try {
                final UUID uuid = UUID.fromString(name);
                entity = minecraft.getEntityByUuid(uuid);
                if (entity == null) {
                    entity = minecraft.getPlayerList().getPlayerByUuid(uuid);
                }
            }
            catch (IllegalArgumentException ex) {
                throw new LocalizedTextException(CommandSupport.messages[11], new Object[0]);
            }
        }
        if (entity == null || !targetType.isAssignableFrom(entity.getClass())) {
            throw new LocalizedTextException();
        }
        return entity;
    }
    
    public static List getEntityList(final PlayerConnection2 sender, final String name) throws LocalizedTextException {
        return TargetSelector2.isSelector(name) ? TargetSelector2.findAll(sender, name, Entity2.class) : Lists.newArrayList(getEntity(sender, name));
    }
    
    public static String getPlayerName(final PlayerConnection2 sender, final String playerName) throws PlayerNotFoundException {
        try {
            return getPlayerByName(sender, playerName).getUsername();
        }
        catch (PlayerNotFoundException ex) {
            if (TargetSelector2.isSelector(playerName)) {
                throw ex;
            }
            return playerName;
        }
    }
    
    public static String getEntityName(final PlayerConnection2 sender, final String playerName) throws LocalizedTextException {
        try {
            return getPlayerByName(sender, playerName).getUsername();
        }
        catch (PlayerNotFoundException playerEx) {
            try {
                return getEntity(sender, playerName).getUniqueId().toString();
            }
            catch (LocalizedTextException entityEx) {
                if (TargetSelector2.isSelector(playerName)) {
                    throw entityEx;
                }
                return playerName;
            }
        }
    }
    
    public static Element buildComponentFromArgs(final PlayerConnection2 sender, final String[] args, final int start) throws CommandException, PlayerNotFoundException {
        return buildComponentFromArgs(sender, args, start, false);
    }
    
    public static Element buildComponentFromArgs(final PlayerConnection2 sender, final String[] args, final int start, final boolean resolveSelectors) throws PlayerNotFoundException {
        final Element result = new ResourceName("");
        for (int index = start; index < args.length; ++index) {
            if (index > start) {
                result.withName(" ");
            }
            Element part = new ResourceName(args[index]);
            if (resolveSelectors) {
                final Element resolved = TargetSelector2.findLocations(sender, args[index]);
                if (resolved == null) {
                    if (TargetSelector2.isSelector(args[index])) {
                        throw new PlayerNotFoundException();
                    }
                }
                else {
                    part = resolved;
                }
            }
            result.addChild(part);
        }
        return result;
    }
    
    public static String buildString(final String[] args, final int start) {
        final StringBuilder builder = new StringBuilder();
        for (int index = start; index < args.length; ++index) {
            if (index > start) {
                builder.append(" ");
            }
            builder.append(args[index]);
        }
        return builder.toString();
    }
    
    public static RelativeCoordinate parseCoordinate(final double base, final String arg, final boolean centerBlock) throws DefaultMessageException {
        return parseCoordinateRange(base, arg, -30000000, 30000000, centerBlock);
    }
    
    public static RelativeCoordinate parseCoordinateRange(final double base, String arg, final int min, final int max, final boolean centerBlock) throws DefaultMessageException {
        final boolean relative = arg.startsWith("");
        if (relative && Double.isNaN(base)) {
            throw new DefaultMessageException(CommandSupport.messages[16], new Object[] { base });
        }
        double amount = 0.0;
        if (!relative || arg.length() > 1) {
            final boolean hasMarker = arg.contains("");
            if (relative) {
                arg = arg.substring(1);
            }
            amount += parseDouble(arg);
            // absolute values without the marker are shifted by half a block on request
            if (!hasMarker && !relative && centerBlock) {
                amount += 0.5;
            }
        }
        // a range of 0..0 disables the bounds check
        if (min != 0 || max != 0) {
            if (amount < min) {
                throw new DefaultMessageException(CommandSupport.messages[18], new Object[] { amount, min });
            }
            if (amount > max) {
                throw new DefaultMessageException(CommandSupport.messages[9], new Object[] { amount, max });
            }
        }
        return new RelativeCoordinate(amount + (relative ? base : 0.0), amount, relative);
    }
    
    public static double parseRelativeDouble(final double base, final String arg, final boolean centerBlock) throws DefaultMessageException {
        return parseRelativeDoubleRange(base, arg, -30000000, 30000000, centerBlock);
    }
    
    public static double parseRelativeDoubleRange(final double base, String arg, final int min, final int max, final boolean centerBlock) throws DefaultMessageException {
        final boolean relative = arg.startsWith("");
        if (relative && Double.isNaN(base)) {
            throw new DefaultMessageException(CommandSupport.messages[13], new Object[] { base });
        }
        double result = relative ? base : 0.0;
        if (!relative || arg.length() > 1) {
            final boolean hasMarker = arg.contains("");
            if (relative) {
                arg = arg.substring(1);
            }
            result += parseDouble(arg);
            // absolute values without the marker are shifted by half a block on request
            if (!hasMarker && !relative && centerBlock) {
                result += 0.5;
            }
        }
        // a range of 0..0 disables the bounds check
        if (min != 0 || max != 0) {
            if (result < min) {
                throw new DefaultMessageException(CommandSupport.messages[15], new Object[] { result, min });
            }
            if (result > max) {
                throw new DefaultMessageException(CommandSupport.messages[21], new Object[] { result, max });
            }
        }
        return result;
    }
    
    public static Item getItem(final PlayerConnection2 sender, final String id) throws DefaultMessageException {
        final ResourceKey2 location = new ResourceKey2(id);
        final Item item = (Item)Item.REGISTRY.getObject(location);
        if (item != null) {
            return item;
        }
        throw new DefaultMessageException(CommandSupport.messages[14], new Object[] { location });
    }
    
    public static WorldBlock getBlock(final PlayerConnection2 sender, final String blockName) throws DefaultMessageException {
        final ResourceKey2 location = new ResourceKey2(blockName);
        if (!WorldBlock.REGISTRY.containsKey(location)) {
            throw new DefaultMessageException(CommandSupport.messages[7], new Object[] { location });
        }
        final WorldBlock block = (WorldBlock)WorldBlock.REGISTRY.getObject(location);
        if (block != null) {
            return block;
        }
        throw new DefaultMessageException(CommandSupport.messages[5], new Object[] { location });
    }
    
    public static String joinObjects(final Object[] list) {
        final StringBuilder builder = new StringBuilder();
        for (int index = 0; index < list.length; ++index) {
            final String text = list[index].toString();
            if (index > 0) {
                if (index == list.length - 1) {
                    builder.append(CommandSupport.messages[1]);
                }
                else {
                    builder.append(CommandSupport.messages[6]);
                }
            }
            builder.append(text);
        }
        return builder.toString();
    }
    
    public static Element joinChatComponents(final List list) {
        final Element result = new ResourceName("");
        for (int index = 0; index < list.size(); ++index) {
            if (index > 0) {
                if (index == list.size() - 1) {
                    result.withName(CommandSupport.messages[20]);
                }
                else if (index > 0) {
                    result.withName(CommandSupport.messages[3]);
                }
            }
            result.addChild((Element)list.get(index));
        }
        return result;
    }
    
    public static String joinStrings(final Collection values) {
        return joinObjects(values.toArray(new String[values.size()]));
    }
    
    public static List getCoordTabCompletions(final String[] args, final int index, final BlockPos pos) {
        if (pos == null) {
            return null;
        }
        final int last = args.length - 1;
        String value;
        if (last == index) {
            value = Integer.toString(pos.getX());
        }
        else if (last == index + 1) {
            value = Integer.toString(pos.getY());
        }
        else {
            if (last != index + 2) {
                return null;
            }
            value = Integer.toString(pos.getZ());
        }
        return Lists.newArrayList(new String[] { value });
    }
    
    public static List getCoordTabCompletionsPartial(final String[] args, final int index, final BlockPos pos) {
        if (pos == null) {
            return null;
        }
        final int last = args.length - 1;
        String value;
        if (last == index) {
            value = Integer.toString(pos.getX());
        }
        else {
            if (last != index + 1) {
                return null;
            }
            value = Integer.toString(pos.getZ());
        }
        return Lists.newArrayList(new String[] { value });
    }
    
    public static boolean startsWithIgnoreCase(final String match, final String in) {
        return in.regionMatches(true, 0, match, 0, match.length());
    }
    
    public static List matchOptionsArray(final String[] args, final String... options) {
        return matchOptions(args, Arrays.asList(options));
    }
    
    public static List matchOptions(final String[] args, final Collection options) {
        final String last = args[args.length - 1];
        final List matches = Lists.newArrayList();
        Iterable candidates;
        if (!options.isEmpty()) {
            candidates = Iterables.transform(options, Functions.toStringFunction());
        }
        else {
            candidates = options;
        }
        for (final Object candidate : candidates) {
            final String option = (String)candidate;
            if (startsWithIgnoreCase(last, option)) {
                matches.add(option);
            }
        }
        if (matches.isEmpty()) {
            for (final Object option : options) {
                if (option instanceof ResourceKey2 && startsWithIgnoreCase(last, ((ResourceKey2)option).getPath())) {
                    matches.add(String.valueOf(option));
                }
            }
        }
        return matches;
    }
    
    @Override
    public boolean matches(final String[] args, final int index) {
        return false;
    }
    
    public static void notifyOperators(final PlayerConnection2 sender, final Resolvable command, final String msgFormat, final Object... msgParams) {
        notifyOperatorsFiltered(sender, command, 0, msgFormat, msgParams);
    }
    
    public static void notifyOperatorsFiltered(final PlayerConnection2 sender, final Resolvable command, final int filter, final String msgFormat, final Object... msgParams) {
        if (CommandSupport.notifier != null) {
            CommandSupport.notifier.log(sender, command, filter, msgFormat, msgParams);
        }
    }
    
    public static void setNotifier(final LogSink iNotifier) {
        CommandSupport.notifier = iNotifier;
    }
    
    public int compareByName(final Resolvable iCommand) {
        return this.getName().compareTo(iCommand.getName());
    }
    
    @Override
    public int compareTo(final Object iCommand) {
        return this.compareByName((Resolvable)iCommand);
    }
    
    // Decodes the message table.
    static {
        final String[] decoded = new String[22];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u001d';
        int offset = -1;
        outer:
        while (true) {
            int seed = 110;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int phase = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 79;
                            break;
                        case 1:
                            key = 107;
                            break;
                        case 2:
                            key = 49;
                            break;
                        case 3:
                            key = 66;
                            break;
                        case 4:
                            key = 47;
                            break;
                        case 5:
                            key = 96;
                            break;
                        default:
                            key = 66;
                            break;
                    }
                    chars[index] = (char)(chars[index] ^ (seed ^ key));
                }
                final String value = new String(chars).intern();
                switch (phase) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        messages = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            continue outer;
                        }
                        packed = "";
                        packedLength = "".length();
                        chunkLength = '\u0005';
                        offset = -1;
                        break;
                }
                seed = 54;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                phase = 0;
            }
        }
    }
}
