/*
 * Implements a paged help command. update lists the commands the sender may use, sorted and seven
 * to a page, each as a clickable line; an argument that is not a page number is looked up as a
 * command name instead. Text is decoded once into strings by the static block. getCommands gives
 * the sender's sorted list, and getCommandMap gives the full name-to-command map that tab
 * completion also uses.
 */
package net;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandHelp extends CommandSupport
{
    /**
     * Decoded text for the name, description, page header and hint, filled by the static block
     * before any instance method runs.
     */
    private static final String[] strings;

    static
    {
        String[] result = new String[4];
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0013';
        int position = -1;
        decode:
        while (true) {
            int xorBase = 30;
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int count = chars.length;
                int key = xorBase;
                int charIndex = 0;
                while (true) {
                    if (count <= charIndex) {
                        String decoded = new String(chars).intern();
                        switch (mode) {
                            case 0:
                                result[index++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    break;
                                }
                                break decode;
                            default:
                                result[index++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    continue decode;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\u0014';
                                position = -1;
                                break;
                        }
                        // following chunks use the second key
                        xorBase = 74;
                        position++;
                        chunk = encoded.substring(position, position + chunkLength);
                        mode = 0;
                        break;
                    }
                    char ch = chars[charIndex];
                    int mask;
                    switch (charIndex % 7) {
                        case 0:
                            mask = 9;
                            break;
                        case 1:
                            mask = 18;
                            break;
                        case 2:
                            mask = 117;
                            break;
                        case 3:
                            mask = 21;
                            break;
                        case 4:
                            mask = 62;
                            break;
                        case 5:
                            mask = 48;
                            break;
                        default:
                            mask = 62;
                            break;
                    }
                    // Each char is XORed with the current key combined with a mask chosen by its
                    // position modulo 7, so position 8 uses the same mask as position 1.
                    chars[charIndex] = (char) (ch ^ (key ^ mask));
                    charIndex++;
                }
            }
        }
        strings = result;
    }

    @Override
    public String getName()
    {
        return strings[3];
    }

    @Override
    public int getPermissionLevel()
    {
        return 0;
    }

    @Override
    public String describe(PlayerConnection2 sender)
    {
        return strings[0];
    }

    @Override
    public List getAll()
    {
        return Arrays.asList("");
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException
    {
        List list = getCommands(sender);
        // Zero-based index of the last page: 15 commands give (15 - 1) / 7 = 2, so three pages; an
        // empty list gives -1 / 7 = 0, so one empty page.
        int maxPageIndex = (list.size() - 1) / 7;
        int pageIndex = 0;

        try {
            if (args.length != 0) {
                // The argument is one-based and bounded to 1 through the page count, so "3" with
                // three pages becomes index 2.
                pageIndex = parseIntRange(args[0], 1, maxPageIndex + 1) - 1;
            }
        }
        catch (DefaultMessageException exception) {
            // A failed page argument is tried as a command name, and a match ends with that
            // command's description as the usage text.
            Resolvable command = (Resolvable) getCommandMap()
                    .get(args[0]);
            if (command != null) {
                throw new UsageException(command.describe(sender));
            }

            // An out-of-range number rethrows the range error; other text gets the generic error,
            // and so does "-1", since it equals the default.
            if (MathUtils.parseIntOrDefault(args[0], -1) != -1) {
                throw exception;
            }

            throw new XorStringMessageB();
        }

        int page = pageIndex;
        // The page covers indices page * 7 up to end, exclusive; page index 2 of 15 commands is
        // just index 14.
        int end = Math
                .min((page + 1) * 7, list.size());
        ChatMessage header = new ChatMessage(strings[2], page + 1,
                maxPageIndex + 1);

        header.getStyle().setColor(ChatFormat.DARK_GREEN);
        sender.sendMessage(header);
        for (int i = page * 7; i < end; i++) {
            Resolvable command = (Resolvable) list.get(i);
            ChatMessage message = new ChatMessage(command.describe(sender));
            // Clicking suggests the command name plus a space in the chat input, ready for
            // arguments.
            message.getStyle().setClickAction(
                    new ClickEvent(ClickAction.SUGGEST_COMMAND, ""
                            + command.getName() + " "));
            sender.sendMessage(message);
        }

        // The hint goes only to LivingEntity2 senders on the first page.
        if (page == 0 && (sender instanceof LivingEntity2)) {
            ChatMessage message = new ChatMessage(strings[1]);

            message.getStyle().setColor(ChatFormat.GREEN);
            sender.sendMessage(message);
        }
    }

    protected List getCommands(PlayerConnection2 sender)
    {
        List list = Server.getInstance().getLookupSource()
                .findAll(sender);

        Collections.sort(list);
        return list;
    }

    protected Map getCommandMap()
    {
        return Server.getInstance().getLookupSource().getIndex();
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos)
    {
        // Only the first argument is completed, against every registered name; other positions get
        // null.
        if (args.length == 1) {
            Set commandNames = getCommandMap().keySet();
            return matchOptionsArray(args,
                    (String[]) commandNames.toArray(new String[commandNames.size()]));
        }
        else {
            return null;
        }
    }
}
