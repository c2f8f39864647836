/*
 * Holds the chat commands, built once in the constructor, and sends an input line to the first
 * command whose alias matches the line's first word. executeCommand drops a one-character prefix
 * and splits the rest on single spaces. It passes the whole word array to the matching command,
 * alias included. Reply and log text come from a four-entry string table that the static
 * initializer fills before any instance exists. An exception from a command is printed to standard
 * output, and an unmatched word is reported through ChatUtil.
 */
package net;

import java.util.ArrayList;
import java.util.Iterator;

public class CommandRegistry
{

    /**
     * Registration order is search order, so when two commands share an alias the one registered
     * earlier always wins.
     */
    private final ArrayList commands = new ArrayList();
    /**
     * Entries 1 and 2 frame the error line printed when a command throws; entries 0 and 3 frame
     * the unknown-command reply.
     */
    private static final String[] messages;

    public CommandRegistry()
    {
        this.registerCommand(new PluginCommand());
        this.registerCommand(new SpeedCommand());
        this.registerCommand(new BindKeyCommand());
        this.registerCommand(new LevelCommand());
        this.registerCommand(new FolderOpenAction());
        boolean save = ModuleManager.isBypassed();
        this.registerCommand(new CommandHandler());
        this.registerCommand(new ConfigCommand());
        this.registerCommand(new StartupHook());
        this.registerCommand(new CacheCommand());
        this.registerCommand(new HelpCommand());
        this.registerCommand(new SelectByNameAction());
        this.registerCommand(new ListCommand());
        this.registerCommand(new FriendCommand());
        boolean old = save;
        this.registerCommand(new JoinServerAction());
        this.registerCommand(new ChatCommandHandler());
        if (Entity2.flowMarker() == null)
        {
            ModuleManager.setBypassed(!old);
        }
    }

    /**
     * Only the constructor calls this, so the set of commands is fixed once construction ends.
     */
    private void registerCommand(Command command)
    {
        this.commands.add(command);
    }

    public ArrayList getCommands()
    {
        // Returns the field itself rather than a copy, so a caller that changes this list changes
        // what executeCommand searches.
        return this.commands;
    }

    public void executeCommand(String s)
    {
        boolean old = ModuleManager.canRun();
        // Drops the first character, taken as the command prefix: ".speed 2" becomes "speed 2". An
        // empty input throws StringIndexOutOfBoundsException here.
        s = s.substring(1);
        Iterator iterator = this.getCommands().iterator();
        while (old || iterator.hasNext())
        {
            Command command = (Command) iterator.next();
            String[] aliases = command.getAliases();
            int i = aliases.length;
            int index = 0;
            while (old || index < i)
            {
                String alias = aliases[index];
                if (old)
                {
                    return;
                }
                // The match ignores case, so "Speed" finds alias "speed"; splitting on a single
                // space means "a  b" gives an empty second token.
                if (alias.equalsIgnoreCase(s.split(" ")[0]))
                {
                    try
                    {
                        // The argument array keeps the typed alias at index 0, so command
                        // arguments start at index 1.
                        command.execute(s.split(" "));
                    }
                    catch (Exception exception)
                    {
                        System.out.println(messages[1] + alias + messages[2] + exception.getMessage());
                    }
                    // Dispatch stops at the first matching alias whether the command succeeded or
                    // threw.
                    return;
                }
                ++index;
            }
        }
        // no alias matched
        ChatUtil.sendChat(messages[0] + s.split(" ")[0] + messages[3]);
    }

    static
    {
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 2;
        int index = -1;
        int key = 76;
        boolean secondPart = false;
        // decodes the message table from two packed parts
        while (true)
        {
            ++index;
            // Each chunk is the next chunkLength characters after index, and the character just
            // after a chunk gives the length of the following chunk.
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; ++k)
            {
                int l;
                // Each character is XORed with the pass key and one of seven values picked by its
                // position modulo 7, so position 7 reuses the value of position 0.
                switch (k % 7)
                {
                    case 0:
                        l = 21;
                        break;
                    case 1:
                        l = 8;
                        break;
                    case 2:
                        l = 23;
                        break;
                    case 3:
                        l = 110;
                        break;
                    case 4:
                        l = 6;
                        break;
                    case 5:
                        l = 63;
                        break;
                    default:
                        l = 22;
                }
                chars[k] = (char) (chars[k] ^ key ^ l);
            }
            decoded[count++] = (new String(chars)).intern();
            index += chunkLength;
            // More packed text remains, so the character at index is read as the next chunk's
            // length.
            if (index < packedLength)
            {
                chunkLength = packed.charAt(index);
                continue;
            }
            if (secondPart)
            {
                messages = decoded;
                break;
            }
            // The first pass is done; the second restarts with its own key and a first chunk
            // length of 17, and still appends to the same table.
            packed = "";
            packedLength = packed.length();
            chunkLength = 17;
            index = -1;
            key = 22;
            secondPart = true;
        }
    }
}
