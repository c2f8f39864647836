package net;

public class KeyStrings
{
    private static final String keyFirst;
    private static final String keyThird;
    private static final String keySecond;
    private static final String[] keys;

    static
    {
        String[] values = new String[6];
        int valueIndex = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0004';
        int position = -1;

        outer:
        while (true)
        {
            int key2 = 10;
            ++position;
            String chunk = encoded.substring(position, position + chunkLength);
            int mode = -1;

            while (true)
            {
                char[] chars = chunk.toCharArray();
                int k = chars.length;
                int i = 0;

                while (k > i)
                {
                    char current = chars[i];
                    int key1 = 0;

                    switch (i % 7)
                    {
                        case 0:
                            key1 = 111;
                            break;

                        case 1:
                            key1 = 119;
                            break;

                        case 2:
                            key1 = 117;
                            break;

                        case 3:
                            key1 = 27;
                            break;

                        case 4:
                            key1 = 102;
                            break;

                        case 5:
                            key1 = 122;
                            break;

                        default:
                            key1 = 115;
                    }

                    chars[i] = (char) (current ^ key2 ^ key1);
                    ++i;
                }

                chunk = (new String(chars)).intern();

                switch (mode)
                {
                    case 0:
                        values[valueIndex++] = chunk;
                        position += chunkLength;

                        if (position < encodedLength)
                        {
                            chunkLength = encoded.charAt(position);
                            break;
                        }

                        break outer;

                    default:
                        values[valueIndex++] = chunk;
                        position += chunkLength;

                        if (position < encodedLength)
                        {
                            chunkLength = encoded.charAt(position);
                            continue outer;
                        }

                        // first block exhausted, move on to the second one
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\u0004';
                        position = -1;
                        break;
                }

                key2 = 74;
                ++position;
                chunk = encoded.substring(position, position + chunkLength);
                mode = 0;
            }
        }

        keys = values;
        keyFirst = keys[1];
        keySecond = keys[0];
        keyThird = keys[2];
    }

    public static String getKeySix()
    {
        return keys[5];
    }

    public static String getKeyFive()
    {
        return keys[4];
    }

    public static String getEmptyKey()
    {
        return "";
    }
}
