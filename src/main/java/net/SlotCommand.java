/*
 * Lets an operator put an item stack into, or clear, a numbered slot on an entity or on a block's
 * container. update reads the arguments by position, resolves the slot name through
 * slotIndexByName, builds the stack and writes it through the entity or the tile entity, then
 * reports the amount and notifies operators. collect offers tab completions based on the mode word
 * and argument count, and matches flags argument 1 in the entity form. The static initializer must
 * fill literals before slotIndexByName, because the slot names are built from it.
 */
package net;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class SlotCommand extends CommandSupport
{
    /**
     * Maps each accepted slot name to its numeric slot index; filled once in the static
     * initializer and read by getSlotIndex and collect.
     */
    private static final Map   slotIndexByName;

    /**
     * String table read at fixed positions; every message key, mode word and slot-name prefix
     * comes from here.
     */
    private static final String[] literals;

    @Override
    public String getName()
    {
        return literals[1];
    }

    @Override
    public int getPermissionLevel()
    {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender)
    {
        return literals[20];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] argv) throws ArgumentedException
    {
        // With no arguments no mode can be chosen, so the same usage error as an unknown mode word
        // is raised.
        if (argv.length < 1)
        {
            throw new TemplatedException(literals[16], new Object[0]);
        }

        boolean usingEntity;
        // The first argument picks the mode: literals[0] selects the form that calls getEntity,
        // literals[26] the block-position form; anything else is a usage error.
        if (argv[0].equals(literals[0]))
        {
            usingEntity = true;
        }
        else if (argv[0].equals(literals[26]))
        {
            usingEntity = false;
        }
        else
        {
            throw new TemplatedException(literals[16], new Object[0]);
        }

        int argIndex;
        if (usingEntity)
        {
            // The entity form needs target, slot and item in argv[1..3], so the slot name sits at
            // index 2.
            if (argv.length < 4)
            {
                throw new TemplatedException(literals[11], new Object[0]);
            }

            argIndex = 2;
        }
        else
        {
            // The block form takes three coordinates in argv[1..3], moving the slot to index 4 and
            // the item to index 5, so six arguments are required.
            if (argv.length < 6)
            {
                throw new TemplatedException(literals[15], new Object[0]);
            }

            argIndex = 4;
        }

        // argIndex is post-incremented after each consumed argument, so the optional amount,
        // damage and tag are read in that order and only if present.
        int slot = getSlotIndex(argv[argIndex++]);
        Item item;
        try
        {
            item = getItem(sender, argv[argIndex]);
        }
        catch (DefaultMessageException e)
        {
            // An unknown item name is accepted only when it names the air block; item becomes null
            // and the stack is later set to null. Any other bad name rethrows the original error.
            if (WorldBlock.getByName(argv[argIndex]) == Blocks2.air)
            {
                item = null;
            }
            else
            {
                throw e;
            }
        }

        argIndex++;

        int amount;
        if (argv.length > argIndex)
        {
            // Amount must lie in 1..64 and defaults to 1. Example: an entity form with five
            // arguments reads argv[4] as the amount.
            amount = parseIntRange(argv[(argIndex++)], 1, 64);
        }
        else
        {
            amount = 1;
        }

        int damageValue;
        if (argv.length > argIndex)
        {
            // The damage value has no range check and defaults to 0 when absent.
            damageValue = parseInt(argv[(argIndex++)]);
        }
        else
        {
            damageValue = 0;
        }

        ItemStack stack = new ItemStack(item, amount, damageValue);
        if (argv.length > argIndex)
        {
            // Every argument from argIndex onward is joined into one text and parsed as the
            // stack's tag; a parse failure is rethrown carrying the parser message.
            String nbtString = buildComponentFromArgs(sender, argv, argIndex).getText();
            try
            {
                stack.setTagCompound(ValueParser.parse(nbtString));
            }
            catch (LoadException3 ex)
            {
                throw new ArgumentedException(literals[10], new Object[]
                { ex.getMessage() });
            }
        }

        // A stack built from a null item is replaced by null, so both branches receive null for
        // the air case.
        if (stack.getItem() == null)
        {
            stack = null;
        }

        if (usingEntity)
        {
            Entity2 ent = getEntity(sender, argv[1]);
            // The affected-items result is set to 0 before the change and set to amount only at
            // the end, after the change has gone through.
            sender.sendPacket(CommandResultType.AFFECTED_ITEMS, 0);

            boolean success;
            if ((ent instanceof LivingEntity2))
            {
                ((LivingEntity2) ent).controller.sendChanges();
            }

            // Living entities get controller.sendChanges() both before and after this call. A
            // false result becomes an error showing slot, amount and the stack text, or
            // literals[19] when the stack is null.
            success = ent.replaceItemInSlot(slot, stack);

            if (!success)
            {
                throw new ArgumentedException(literals[12],
                        new Object[]
                        {
                                slot, amount,
                                stack == null ? literals[19]
                                        : stack.getTextComponent() });
            }

            if ((ent instanceof LivingEntity2))
            {
                ((LivingEntity2) ent).controller.sendChanges();
            }
        }
        else
        {
            sender.sendPacket(CommandResultType.AFFECTED_ITEMS, 0);

            // Coordinates are parsed starting at argv[1].
            BlockPos pos = parseBlockPos(sender, argv, 1, false);
            AbstractTileEntity cont = sender.getRandomSource().getTileEntity(pos);

            // The position must hold a tile entity that is an ItemContainer2; otherwise the error
            // reports the coordinates.
            if ((cont == null) || (!(cont instanceof ItemContainer2)))
            {
                throw new ArgumentedException(literals[6], new Object[]
                { pos.getX(), pos.getY(), pos.getZ() });
            }

            ItemContainer2 container = (ItemContainer2) cont;
            // Indices outside 0..size2()-1 are skipped without error, yet the amount is still
            // reported and operators are still notified; for example, index 200 is skipped by any
            // container whose size2() is 200 or less.
            if ((slot >= 0) && (slot < container.size2()))
            {
                container.set(slot, stack);
            }
        }

        sender.sendPacket(CommandResultType.AFFECTED_ITEMS, amount);

        // Operators see slot, amount and the stack text, or literals[25] when the stack is null.
        notifyOperators(sender, this, literals[17], new Object[]
        { slot, amount,
                stack == null ? literals[25] : stack.getTextComponent() });
    }

    /**
     * Unknown names throw with the name as argument. Example: literals[14] followed by 5 maps to 9
     * + 5 = 14.
     */
    private int getSlotIndex(String name) throws ArgumentedException
    {
        int index;
        if (slotIndexByName.containsKey(name))
        {
            index = (Integer) slotIndexByName.get(name);
            return index;
        }
        else
        {
            throw new ArgumentedException(literals[21],
                    new Object[]
                    { name });
        }
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos blockCoords)
    {
        List result;
        // Completions follow the positions update reads: mode words, then player names or
        // coordinates, then slot names, then item registry names.
        if (args.length == 1)
        {
            result = matchOptionsArray(args, new String[]
            { literals[9], literals[18] });
        }
        else if ((args.length == 2)
                && (args[0].equals(literals[0])))
        {
            result = matchOptionsArray(args, getPlayerNames());
        }
        else if (((args.length >= 2) && (args.length <= 4))
                && (args[0].equals(literals[26])))
        {
            // For the block form, arguments two to four are coordinates, completed from
            // blockCoords.
            result = getCoordTabCompletions(args, 1, blockCoords);
        }
        else if (((args.length == 3) && (args[0].equals(literals[0])))
                || ((args.length == 5) && (args[0].equals(literals[26]))))
        {
            result = matchOptions(args, slotIndexByName.keySet());
        }
        else if (((args.length == 4) && (args[0].equals(literals[0])))
                || ((args.length == 6) && (args[0].equals(literals[26]))))
        {
            result = matchOptionsArray(args, Item.registry.getNames());
        }
        else
        {
            result = null;
        }

        return result;
    }

    /**
     * Supplies the names offered for the entity target; protected so a subclass can return another
     * list.
     */
    protected String[] getPlayerNames()
    {
        return Server.getInstance().getOnlinePlayerNames();
    }

    @Override
    public boolean matches(String[] args, int commandIndex)
    {
        // Only in the entity form is argument 1 flagged, the position where argv[1] holds the
        // target passed to getEntity.
        return (args.length > 0)
                && (args[0].equals(literals[0])) && (commandIndex == 1);
    }

    static
    {
        // Decode the string table: two blobs of length-prefixed parts,
        // each XORed with a per-blob key and a fixed 7-entry pattern.
        String[] decoded = new String[30];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        int partLength = 6;
        int pos = -1;
        int key = 22;
        boolean lastBlob = false;

        // pos starts at -1 so pos++ lands on the first part; after each part, pos moves past it,
        // and the character found there, if still inside the blob, gives the next part's length
        // and is skipped by the next pos++.
        while (true)
        {
            pos++;
            char[] chars = blob.substring(pos, pos + partLength).toCharArray();
            for (int idx = 0; idx < chars.length; idx++)
            {
                int mask;
                switch (idx % 7)
                {
                case 0:
                    mask = 49;
                    break;

                case 1:
                    mask = 111;
                    break;

                case 2:
                    mask = 59;
                    break;

                case 3:
                    mask = 28;
                    break;

                case 4:
                    mask = 14;
                    break;

                case 5:
                    mask = 90;
                    break;

                default:
                    mask = 67;
                    break;
                }
                chars[idx] = (char) (chars[idx] ^ (key ^ mask));
            }
            // count advances once per part; decoded holds 30 entries, and the highest index the
            // class reads is 29.
            decoded[count++] = new String(chars).intern();

            if ((pos += partLength) < blobLength)
            {
                partLength = blob.charAt(pos);
                continue;
            }

            // When the first blob runs out, the second is set up with initial length 11 and key
            // 110; lastBlob ends the loop once that one also runs out.
            if (lastBlob)
            {
                break;
            }

            blob = "";
            blobLength = "".length();
            partLength = 11;
            pos = -1;
            key = 110;
            lastBlob = true;
        }

        literals = decoded;

        // Each slot name is a prefix from literals followed by a number: literals[8] with 0..53
        // maps to 0..53, literals[22] with 0..8 to 0..8, literals[14] with 0..26 to 9..35,
        // literals[2] with 0..26 to 200..226, literals[3] with 0..7 to 300..307, and literals[7]
        // with 0..14 to 500..514.
        slotIndexByName = Maps.newHashMap();
        for (int index = 0; index < 54; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[8]).append(index).toString(), Integer.valueOf(index));
        }

        for (int index = 0; index < 9; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[22]).append(index).toString(), Integer.valueOf(index));
        }

        for (int index = 0; index < 27; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[14]).append(index).toString(), Integer.valueOf(9 + index));
        }

        for (int index = 0; index < 27; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[2]).append(index).toString(), Integer.valueOf(200 + index));
        }

        for (int index = 0; index < 8; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[3]).append(index).toString(), Integer.valueOf(300 + index));
        }

        for (int index = 0; index < 15; index++)
        {
            slotIndexByName.put(new StringBuilder().append(literals[7]).append(index).toString(),
                    Integer.valueOf(500 + index));
        }

        // Single names map to 99..103, 400, 401 and 499; a HashMap put replaces, so a name equal
        // to an earlier key keeps the later index.
        slotIndexByName.put(literals[28], Integer.valueOf(99));
        slotIndexByName.put(literals[29], Integer.valueOf(103));
        slotIndexByName.put(literals[5], Integer.valueOf(102));
        slotIndexByName.put(literals[27], Integer.valueOf(101));
        slotIndexByName.put(literals[4], Integer.valueOf(100));
        slotIndexByName.put(literals[13], Integer.valueOf(400));
        slotIndexByName.put(literals[23], Integer.valueOf(401));
        slotIndexByName.put(literals[24], Integer.valueOf(499));
    }
}
