/*
 * Callable whose call returns the first string of the table built in the static initializer; no
 * method here reads the stored CrashReport.
 */
package net;

import java.util.concurrent.Callable;

class LabelCallable
    implements Callable
{

    LabelCallable(CrashReport crashreport)
    {
        source = crashreport;
    }

    public String getLabel()
    {
        return strings[0];
    }

    public Object call()
        throws Exception
    {
        return getLabel();
    }

    final CrashReport source;
    private static final String tag;
    private static final String strings[];

    static 
    {
        // The table is filled from s in segments. The first segment is 5 characters long, and
        // after each segment the next character gives the next segment's length. Each character is
        // XORed with 90 and with a key chosen by its position in the segment modulo 7, and the
        // result is interned into the next slot. tag takes strings[1].
        String as[] = new String[2];
        int i = 0;
        String s = "";
        int j = "".length();
        char c = '\005';
        int k = -1;
        do
        {
            // Steps over the length character read at the end of the previous pass; on the first
            // pass it moves k from -1 to 0.
            k++;
            char ac[] = s.substring(k, k + c).toCharArray();
            for(int l = 0; l < ac.length; l++)
            {
                int i1;
                switch(l % 7)
                {
                case 0: // '\0'
                    i1 = 54;
                    break;

                case 1: // '\001'
                    i1 = 113;
                    break;

                case 2: // '\002'
                    i1 = 108;
                    break;

                case 3: // '\003'
                    i1 = 55;
                    break;

                case 4: // '\004'
                    i1 = 119;
                    break;

                case 5: // '\005'
                    i1 = 32;
                    break;

                default:
                    i1 = 119;
                    break;
                }
                ac[l] = (char)(ac[l] ^ (90 ^ i1));
            }
            as[i++] = (new String(ac)).intern();
            k += c;
            if(k >= j)
            {
                break;
            }
            c = s.charAt(k);
        } while(true);
        strings = as;
        tag = strings[1];
    }
}
