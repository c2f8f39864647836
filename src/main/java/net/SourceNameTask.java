/*
 * Wraps an AbstractChunkTracker as a Callable whose result is the canonical name of the tracker's
 * runtime class. Class.getCanonicalName returns null for anonymous and local classes, so call can
 * return null. A static block fills sourceTag when the class loads.
 */
package net;

import java.util.concurrent.Callable;

class SourceNameTask implements Callable
{
    final AbstractChunkTracker source;
    private static final String sourceTag;
    
    SourceNameTask(final AbstractChunkTracker source) {
        this.source = source;
    }
    
    public String getSourceName() throws Exception {
        // The name comes from the actual runtime class, so a subclass of AbstractChunkTracker
        // reports its own name.
        return this.source.getClass().getCanonicalName();
    }
    
    @Override
    public Object call() throws Exception {
        return this.getSourceName();
    }
    
    // Decodes the single string constant
    static {
        final char[] array = "".toCharArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            final int n3 = 118;
            final char c = array[i];
            char c2 = '\0';
            // The key char is chosen by the char's position modulo 7, so the same seven keys
            // repeat across the array.
            switch (i % 7) {
                case 0: {
                    c2 = 'e';
                    break;
                }
                case 1: {
                    c2 = 'D';
                    break;
                }
                case 2: {
                    c2 = 'y';
                    break;
                }
                case 3: {
                    c2 = '!';
                    break;
                }
                case 4: {
                    c2 = '\u0019';
                    break;
                }
                case 5: {
                    c2 = '\u0010';
                    break;
                }
                default: {
                    c2 = '`';
                    break;
                }
            }
            // Each char is XORed with 118 and the key char; applying the same XOR again gives the
            // input char back.
            array[i] = (char)(c ^ (n3 ^ c2));
        }
        sourceTag = new String(array).intern();
        final String tagCopy = SourceNameTask.sourceTag;
    }
}
