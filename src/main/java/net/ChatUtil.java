/*
 * Writes messages into the in-game chat, either prefixed with the first entry of a static string
 * table or exactly as given. It also removes from a message every character that appears in the
 * table's second entry. The static initializer fills the table when the class loads.
 */
package net;

public class ChatUtil implements ConstantHolder
{

    public static void sendChat(String s)
    {
        // The prefix is joined directly in front of s, with no separator added.
        Minecraft2.getInstance().ingameGui.getChat().addMessage(new ResourceName(strings[0] + s));
    }

    public static void sendRaw(String s)
    {
        Minecraft2.getInstance().ingameGui.getChat().addMessage(new ResourceName(s));
    }

    public static String stripChars(String message)
    {

		int[] flags = MillisTimer.getFlags();
		char[] caught = strings[1].toCharArray();
		int length = caught.length;
		int i = 0;
		// without flags the length is checked before the first character
		if (flags == null && i >= length)
		{
			return message;
		}
		do
		{
			char char1 = caught[i];
			// Each pass removes every occurrence of one character, so with hypothetical characters
			// "ab" the message "abcab" becomes "bcb" and then "c".
			message = message.replaceAll(new StringBuilder("").append(char1).toString(), "");
			i++;
		}
		while (i < length);
        return message;
    }

    // decodes the obfuscated string table
    static 
    {
        String[] s = new String[2];
        int a = 0;
        String c = "";
        int i = c.length();
        char f = '\013';
        int g = -1;
        // Each segment's length is read from the character that follows the previous segment, and
        // the first length is the initial char. Every character is XORed with 122 combined with a
        // mask that repeats every seven positions.
        while (true)
        {
            g++;
            char[] ac1 = c.substring(g, g + f).toCharArray();
            for (int o = 0; o < ac1.length; o++)
            {
                int y4;
                switch (o % 7) {
                case 0:
                    y4 = 95;
                    break;
                case 1:
                    y4 = 38;
                    break;
                case 2:
                    y4 = 15;
                    break;
                case 3:
                    y4 = 58;
                    break;
                case 4:
                    y4 = 50;
                    break;
                case 5:
                    y4 = 43;
                    break;
                default:
                    y4 = 121;
                    break;
                }
                ac1[o] = (char)(ac1[o] ^ (122 ^ y4));
            }
            s[a++] = new String(ac1).intern();
            if ((g += f) < i)
            {
                f = c.charAt(g);
                continue;
            }
            break;
        } 
        strings = s;
    }

    private static final String[] strings;
}
