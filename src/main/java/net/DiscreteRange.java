/*
 * Serves as the abstract base for a named property whose values come from getAllowedValues(),
 * keeping a name and a value class and comparing instances by both. A static int flag, set to 110
 * while the class initializes, decides which branches equals and toString take. The same static
 * block fills the strings table that supplies the three labels toString uses.
 */
package net;

import com.google.common.base.Objects;

public abstract class DiscreteRange implements Property2
{

    private final Class type;
    private final String name;

    protected DiscreteRange(String name, Class type)
    {
        this.type = type;
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Class getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        // defaultFlagValue() is 20 when flag is 0 and 0 otherwise, so FlagHolder.setFlags is
        // reached only when flag is 0.
        int flagValue = defaultFlagValue();
        String s = Objects.toStringHelper(this).add(strings[1], name).add(strings[2], type).add(strings[0], getAllowedValues()).toString();
        if(flagValue != 0)
        {
            FlagHolder.setFlags(new String[1]);
        }
        return s;
    }

    @Override
    public boolean equals(Object o)
    {
        // With a non-zero flag the steps below run the usual checks in order: identity, null,
        // exact runtime class, then type and finally name.
        int flagValue = getFlag();
        Object other = this;
        if(flagValue != 0)
        {
            if(this == o)
            {
                return true;
            }
            other = o;
        }
        if(other == null)
        {
            return false;
        }
        Object candidate = getClass();
        if(flagValue != 0)
        {
            if(candidate != o.getClass())
            {
                return false;
            }
            candidate = o;
        }
        DiscreteRange PropertyInteger = (DiscreteRange)candidate;
        boolean sameType = type.equals(PropertyInteger.type);
        if(flagValue == 0 || !sameType)
        {
            return sameType;
        }
        return name.equals(PropertyInteger.name);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares on its non-zero-flag path; a type hash
        // of 2 and a name hash of 5 give 31 * 2 + 5 = 67.
        return 31 * type.hashCode() + name.hashCode();
    }

    public static void setFlag(int i)
    {
        flag = i;
    }

    public static int getFlag()
    {
        return flag;
    }

    public static int defaultFlagValue()
    {
        return getFlag() == 0 ? 20 : 0;
    }

    private final static String strings[];
    private static int flag;

    static 
    {
        // Each pass takes the next chunk of src2, XORs every char with a key chosen by its index
        // mod 7, interns the result into the next slot of src, then reads the following chunk's
        // length from the char after it, stopping once the position passes the end.
        String src[] = new String[3];
        int dest = 0;
        String src2 = "";
        int srcl = src2.length();
        setFlag(110);
        int len = 6;
        int pos = -1;
        do
        {
            char chars[] = src2.substring(++pos, pos + len).toCharArray();
            for(int l = 0; l < chars.length; l++)
            {
                char c = chars[l];
                switch(l % 7)
                {
                default:
                    chars[l] = (char)(c ^ 0x31 ^ 0x14);
                    break;

                case 0: // '\0'
                    chars[l] = (char)(c ^ 0x31 ^ 0x4f);
                    break;

                case 1: // '\001'
                    chars[l] = (char)(c ^ 0x31 ^ 0x3d);
                    break;

                case 2: // '\002'
                    chars[l] = (char)(c ^ 0x31 ^ 0x3d);
                    break;

                case 3: // '\003'
                    chars[l] = (char)(c ^ 0x31 ^ 0x68);
                    break;

                case 4: // '\004'
                    chars[l] = (char)(c ^ 0x31 ^ 0x34);
                    break;

                case 5: // '\005'
                    chars[l] = (char)(c ^ 0x31 ^ 0x7);
                    break;
                }
            }
            src[dest++] = (new String(chars)).intern();
            pos += len;
            if(pos < srcl)
            {
                len = src2.charAt(pos);
            } else
            {
                strings = src;
                break;
            }
        } while(true);
    }
}
