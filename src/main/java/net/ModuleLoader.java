/*
 * Opens a screen chosen at run time and then hands display back to a stored screen. loadModule
 * keeps the given target screen, builds an instance of the class named in the string table through
 * its constructor that takes a GuiScreen2, passing this loader, and displays that instance's
 * components. When this loader's own initGui runs, it displays the stored target instead. The
 * static block fills the two-entry string table at class load: one entry names the class, the
 * other is the message logged on failure.
 */
package net;

import java.lang.reflect.Constructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModuleLoader extends GuiScreen2
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Set only by loadModule, so initGui called before any loadModule passes null to
     * displayScreen.
     */
    private GuiScreen target;
    private static final String[] strings;

    public void loadModule(GuiScreen target)
    {
        this.target = target;

        try
        {
            Class moduleClass = Class.forName(strings[1]);
            // Only a declared constructor taking exactly one GuiScreen2 is accepted; setAccessible
            // lets a non-public one be used too.
            Constructor constructor = moduleClass.getDeclaredConstructor(new Class[] {GuiScreen2.class});
            constructor.setAccessible(true);
            GuiScreen2 module = (GuiScreen2)constructor.newInstance(new Object[] {this});
            Minecraft2.getInstance().displayScreen(module.getComponents());
        }
        catch (Exception e)
        {
            // Any failure in lookup, access or construction is logged with its exception and
            // nothing is displayed, but target has already been replaced.
            logger.error(strings[0], e);
        }
    }

    @Override
    public void initGui()
    {
        Minecraft2.getInstance().displayScreen(this.target);
    }

    static
    {
        // One slot per decoded chunk; count advances after each chunk.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0015';
        int offset = -1;

        // Decodes the packed string table chunk by chunk.
        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int mask;

                switch (pos % 7)
                {
                    case 0:
                        mask = 43;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 35;
                        break;
                    case 3:
                        mask = 70;
                        break;
                    case 4:
                        mask = 44;
                        break;
                    case 5:
                        mask = 68;
                        break;
                    default:
                        mask = 49;
                        break;
                }

                chars[pos] = (char)(chars[pos] ^ (99 ^ mask));
            }

            decoded[count++] = (new String(chars)).intern();

            // The character at the new offset gives the next chunk's length, and the ++offset at
            // the loop top steps past it before the substring is taken.
            if ((offset += chunkLength) >= packedLength)
            {
                break;
            }

            chunkLength = packed.charAt(offset);
        }

        strings = decoded;
    }
}
