package net;

import java.util.List;

public class CommandDifficulty extends CommandSupport
{
    private static final String[] strings;

    static
    {
        String[] result = new String[12];
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0006';
        int position = -1;
        decode:
        while (true) {
            int xorBase = 76;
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
                                chunkLength = '\u0004';
                                position = -1;
                                break;
                        }
                        // following chunks use the second key
                        xorBase = 30;
                        position++;
                        chunk = encoded.substring(position, position + chunkLength);
                        mode = 0;
                        break;
                    }
                    char ch = chars[charIndex];
                    int mask;
                    switch (charIndex % 7) {
                        case 0:
                            mask = 90;
                            break;
                        case 1:
                            mask = 79;
                            break;
                        case 2:
                            mask = 3;
                            break;
                        case 3:
                            mask = 36;
                            break;
                        case 4:
                            mask = 42;
                            break;
                        case 5:
                            mask = 98;
                            break;
                        default:
                            mask = 124;
                            break;
                    }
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
        return strings[4];
    }

    @Override
    public int getPermissionLevel()
    {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender)
    {
        return strings[3];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException
    {
        if (args.length <= 0) {
            throw new UsageException(strings[9]);
        }

        Difficulty difficulty = parseDifficulty(args[0]);
        Server.getInstance().setDifficulty(difficulty);
        notifyOperators(sender, this, strings[1],
                new ChatMessage(difficulty.getName()));
    }

    protected Difficulty parseDifficulty(String s) throws CommandException, DefaultMessageException
    {
        if (!s.equalsIgnoreCase(strings[8]) && !s.equalsIgnoreCase("")) {
            if (!s.equalsIgnoreCase(strings[10]) && !s.equalsIgnoreCase("")) {
                if (!s.equalsIgnoreCase(strings[11]) && !s.equalsIgnoreCase("")) {
                    if (!s.equalsIgnoreCase(strings[5]) && !s.equalsIgnoreCase("")) {
                        return Difficulty.fromId(parseIntRange(s, 0, 3));
                    }
                    else {
                        return Difficulty.HARD;
                    }
                }
                else {
                    return Difficulty.NORMAL;
                }
            }
            else {
                return Difficulty.EASY;
            }
        }
        else {
            return Difficulty.PEACEFUL;
        }
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos)
    {
        return args.length == 1 ? matchOptionsArray(args,
                new String[] { strings[6], strings[2], strings[0],
                        strings[7] })
                : null;
    }
}
