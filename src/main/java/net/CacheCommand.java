package net;

public class CacheCommand extends Command
{
    private static final String[] strings = initStrings(new String[9], "", '\n', "", '\u0007');

    @Override
    public String getName()
    {
        return strings[3];
    }

    @Override
    public String[] getAliases()
    {
        return new String[]{strings[1], "", strings[7]};
    }

    @Override
    public void execute(String[] args) throws Exception
    {
        String action = args[1].toLowerCase();
        String chatResult;

        switch (action.hashCode())
        {
            case 94746189:

                if (!action.equals(strings[2]))
                {
                    return;
                }

                GameBootstrap.getInstance().getNetworkHandler().getEntries().clear();
                chatResult = strings[5];

                ChatUtil.sendChat(chatResult);

                return;

            case 96417:

                if (!action.equals(strings[8]))
                {
                    return;
                }

                GameBootstrap.getInstance().getNetworkHandler().add(args[2]);
                chatResult = strings[4] + args[2];

                ChatUtil.sendChat(chatResult);

                return;

            case -934610812:

                if (!action.equals(strings[6]))
                {
                    return;
                }

                GameBootstrap.getInstance().getNetworkHandler().remove(args[2]);
                chatResult = strings[0] + args[2];

                ChatUtil.sendChat(chatResult);

                return;
        }
    }

    private static String[] initStrings(String[] result, String firstBlock, char firstLength, String secondBlock, char secondLength)
    {
        int count = decodeBlock(result, 0, firstBlock, firstLength, 70);
        decodeBlock(result, count, secondBlock, secondLength, 42);
        return result;
    }

    // A block holds encoded segments; the char following a segment gives the length of the next one.
    private static int decodeBlock(String[] result, int count, String block, char segmentLength, int key)
    {
        int length = block.length();
        int index = 0;

        while (true)
        {
            String segment = block.substring(index, index + segmentLength);
            result[count++] = decode(segment, key);
            index += segmentLength;

            if (index >= length)
            {
                return count;
            }

            segmentLength = block.charAt(index);
            index++;
        }
    }

    private static String decode(String segment, int key)
    {
        char[] chars = segment.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 27;
                    break;

                case 1:
                    mask = 25;
                    break;

                case 2:
                    mask = 94;
                    break;

                case 3:
                    mask = 86;
                    break;

                case 4:
                    mask = 79;
                    break;

                case 5:
                    mask = 73;
                    break;

                default:
                    mask = 38;
                    break;
            }

            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }

        return new String(chars).intern();
    }
}
