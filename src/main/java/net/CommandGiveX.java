/*
 * Handles a command that spawns an entity by name at the sender's position or at given
 * coordinates. Arguments from the fifth on are parsed into tag data for the new entity. A name
 * matching one fixed table entry spawns a Creature directly. Otherwise nested tag entries spawn a
 * chain of further entities, each attached to the one before.
 */
package net;

import java.util.List;

public class CommandGiveX extends CommandSupport {
    @Override
    public String getName() {
        return messages16[7];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return messages16[5];
    }

    @Override
    public void update(PlayerConnection2 sender, String args[])
            throws CommandException {
        // At least the entity name is required.
        if (args.length < 1) throw new UsageException(messages16[3], new Object[0]);
        String name = args[0];
        BlockPos pos = sender.getPlayerList();
        Bounds vec3 = sender.getPositionVector();
        double x = vec3.x;
        double y = vec3.y;
        double z = vec3.z;
        // Coordinates apply only when all three are given, so with two or three arguments the
        // extra ones are ignored and the sender's position is used.
        if (args.length >= 4) {
            x = parseRelativeDouble(x, args[1], true);
            y = parseRelativeDouble(y, args[2], false);
            z = parseRelativeDouble(z, args[3], true);
            // The position is rebuilt so that the validity check below tests the parsed
            // coordinates rather than the sender's.
            pos = new BlockPos(x, y, z);
        }
        World world = sender.getRandomSource();
        if (!world.isValidPos(pos)) throw new CommandException(messages16[6], new Object[0]);
        boolean nous = messages16[11].equals(name);
        if (nous) {
            world.addEntity(new Creature(world, x, y, z));
            notifyOperators(sender, this, messages16[4], new Object[0]);
            return;
        }
        CompoundTag tag = new CompoundTag();
        boolean hasTags = false;
        // Everything from index 4 onward is turned into one component whose text is parsed as tag
        // data. A parse failure is reported with the parser's own message.
        if (args.length >= 5) {
            Element jsonComponent = buildComponentFromArgs(sender, args, 4);
            try {
                tag = ValueParser.parse(jsonComponent.getLabel());
                hasTags = true;
            } catch (LoadException3 e) {
                throw new CommandException(messages16[9], new Object[]{
                        e.getMessage()
                });
            }
        }
        // The name is written after parsing, so it replaces any value under the same key in the
        // user's data.
        tag.putString(messages16[12], name);
        Entity2 entity;
        try {
            entity = EntityList.createFromTag(tag, world);
        } catch (RuntimeException runtimeexception) {
            throw new CommandException(messages16[0], new Object[0]);
        }
        if (entity == null) throw new CommandException(messages16[10], new Object[0]);
        entity.setLocationAndAngles(x, y, z, entity.rotationYaw, entity.rotationPitch);
        // A home position is set only for entities spawned without custom tags.
        if (!hasTags && entity instanceof EntityCreature)
            ((EntityCreature) entity).setHomePosAndDistance(world.getTopBlock(new BlockPos(entity)), null);
        world.spawnEntityInWorld(entity);
        Entity2 lastEntity = entity;
        // spawn and attach the chain of nested entities described by the tag
        while (lastEntity != null && tag.hasTagType(messages16[2], 10)) {
            Entity2 child = EntityList.createFromTag(tag.getCompound(messages16[8]), world);
            if (child != null) {
                child.setLocationAndAngles(x, y, z, child.rotationYaw, child.rotationPitch);
                world.spawnEntityInWorld(child);
                lastEntity.attachTo(child);
            }
            lastEntity = child;
            tag = tag.getCompound(messages16[2]);
        }

        notifyOperators(sender, this, messages16[1], new Object[0]);
    }

    @Override
    public List collect(PlayerConnection2 sender, String args[],
                        BlockPos pos) {
        // The first argument completes entity names, arguments two to four complete coordinates,
        // and anything later gets no suggestions.
        if (args.length == 1) return matchOptions(args, EntityList.getEntityNames());
        if (args.length > 1 && args.length <= 4) return getCoordTabCompletions(args, 1, pos);
        else return null;
    }

    /**
     * Filled once by the static initializer. The command reads its entries by fixed index, so
     * their order must not change.
     */
    private static final String messages16[];

    /**
     * Decodes the obfuscated message table.
     */
    private static String[] messages16Init() {
        final String[] src = new String[13];
        int index = 0;
        String s = "";
        int length = "".length();
        int len = 22;
        int offset = -1;
        int factor = 119;
        boolean secondPart = false;
        // Each chunk is read at the current offset and combined per character with factor and a
        // key that repeats every seven positions. The character after the chunk gives the next
        // length, and the second block restarts with its own length and factor.
        for (; ; ) {
            offset++;
            char[] chars = s.substring(offset, offset + len).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int keyByte = switch (i % 7) {
                    case 0 -> 66;
                    case 1 -> 65;
                    case 2 -> 99;
                    case 3 -> 76;
                    case 4 -> 43;
                    case 5 -> 15;
                    default -> 24;
                };
                chars[i] = (char) (chars[i] ^ (factor ^ keyByte));
            }
            src[index++] = new String(chars).intern();
            offset += len;
            if (offset < length) {
                len = s.charAt(offset);
                continue;
            }
            if (secondPart) break;
            // the second block has its own data and seed
            s = "";
            length = "".length();
            len = 13;
            offset = -1;
            factor = 84;
            secondPart = true;
        }
        return src;
    }

    static {
        messages16 = messages16Init();
    }

}
