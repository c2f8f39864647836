/*
 * Delivers the outcome of an asynchronous load into a shared map and wakes any thread waiting on
 * that map. On success the response is stored under the first of two fixed keys; on failure the
 * exception is stored under the second. A waiter can then tell the outcome by which key is
 * present. Both keys are unmasked once in the static block before any callback can run.
 */
package net;

import java.util.Map;

class FutureResultHandler implements LoadCallback2
{
    /**
     * Shared with the creator. It is both the result store and the monitor that waiting threads
     * block on, so every write happens while holding its lock.
     */
    private final Map futures;
    /**
     * The two map keys: index 0 marks a result and index 1 marks a failure.
     */
    private static final String[] names;

    static
    {
        // Unmasks the stored strings; each segment's length is read from the packed text
        String[] decoded = new String[2];
        String packed = "";
        int count = 0;
        int length = packed.length();
        int segmentLength = 8;
        int index = -1;

        while (true)
        {
            // Moves past the length character read at the end of the previous pass, so the
            // substring starts at the segment's first data character.
            ++index;
            char[] chars = packed.substring(index, index + segmentLength).toCharArray();

            for (int position = 0; position < chars.length; ++position)
            {
                int key;

                switch (position % 7)
                {
                    case 0:
                        key = 54;
                        break;

                    case 1:
                        key = 50;
                        break;

                    case 2:
                        key = 121;
                        break;

                    case 3:
                        key = 104;
                        break;

                    case 4:
                        key = 54;
                        break;

                    case 5:
                        key = 37;
                        break;

                    default:
                        key = 22;
                        break;
                }

                // The key for each character cycles through seven values by position and is
                // combined with 12 before the XOR.
                chars[position] = (char)(chars[position] ^ (12 ^ key));
            }

            decoded[count++] = new String(chars).intern();

            if ((index += segmentLength) >= length)
            {
                break;
            }

            // The character just after a segment holds the length of the next segment as its
            // numeric value.
            segmentLength = packed.charAt(index);
        }

        names = decoded;
    }

    FutureResultHandler(Map m)
    {
        this.futures = m;
    }

    @Override
    public void onSuccess(Request request, AssetEntry response)
    {
        // notifyAll is only legal while holding this monitor; calling it outside would throw
        // IllegalMonitorStateException.
        synchronized (this.futures)
        {
            this.futures.put(names[0], response);
            this.futures.notifyAll();
        }
    }

    @Override
    public void onFailure(Request request, Exception ex)
    {
        synchronized (this.futures)
        {
            // The exception goes under a different key than a response, so a waiter does not
            // mistake a failure for a result.
            this.futures.put(names[1], ex);
            this.futures.notifyAll();
        }
    }
}
