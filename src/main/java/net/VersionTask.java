/*
 * Callable that builds a version label: call delegates to resolveVersion, which combines a flag
 * from Minecraft2 and a text from StringConstants with a four-entry table filled by the static
 * initializer. The label is the text as is, a table entry chosen by signing, or the text behind a
 * table prefix.
 */
package net;

import java.util.concurrent.Callable;

class VersionTask implements Callable
{
    final Minecraft2 client;
    private static final String[] strings;

    VersionTask(Minecraft2 client)
    {
        this.client = client;
    }

    public String resolveVersion() throws Exception {
        final String version = Minecraft2.getFlag();
        String s = StringConstants.getText();

        // A non-null flag keeps the text and skips every table lookup.
        if (version != null)
        {
            s = s;
        }
        else if (s.equals(VersionTask.strings[3]))
        {
            // Class.getSigners returns null for an unsigned class, giving entry 0; a signed
            // Minecraft2 gives entry 2.
            s = ((Minecraft2.class.getSigners() == null) ? VersionTask.strings[0] : VersionTask.strings[2]);
        }
        else
        {
            s = VersionTask.strings[1] + s + "";
        }
        
        return s;
    }

    @Override
    public Object call() throws Exception
    {
        return this.resolveVersion();
    }

    // decodes the string table from its two packed parts
    static {
        String[] table = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '&';
        int index = -1;
        int key = 80;
        boolean lastPart = false;

        while (true)
        {
            index++;
            // A chunk starts one past index, so a 38-character first chunk spans 0 to 37, index
            // then reaches 38, that character sets the next length, and the next chunk starts at
            // 39.
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j)
            {
                int mask;

                switch (j % 7)
                {
                    case 0:
                        mask = 24;
                        break;
                    case 1:
                        mask = 4;
                        break;
                    case 2:
                        mask = 114;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 91;
                        break;
                    case 5:
                        mask = 111;
                        break;
                    default:
                        mask = 100;
                        break;
                }

                // Key and mask are combined first, so position 0 of the first part uses 80 ^ 24 =
                // 72.
                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            table[count++] = new String(chars).intern();

            if ((index += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(index);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            packed = "";
            packedLength = packed.length();
            chunkLength = 'B';
            index = -1;
            key = 106;
            lastPart = true;
        }

        strings = table;
    }
}
