/*
 * Holds a name, a title and a StringPair3 type, set once in the constructor. A static string array
 * is shared by all instances through getCache and setCache.
 */
package net;

public class LabeledValue
{
    private String name;
    private String title;
    private StringPair3 type;
    private static String[] cache;
    
    public LabeledValue(final String name, final String title, final StringPair3 type) {
        final String[] previous = getCache();
        this.name = name;
        this.title = title;
        this.type = type;
        // Each construction while Entity2.current() returns null replaces the shared cache with a
        // new five-slot array.
        if (Entity2.current() == null) {
            setCache(new String[5]);
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public StringPair3 getType() {
        return this.type;
    }
    
    public static void setCache(final String[] cache) {
        LabeledValue.cache = cache;
    }
    
    public static String[] getCache() {
        return LabeledValue.cache;
    }
    
    static {
        // A non-null cache is replaced with a one-slot array; a null cache is left as it is.
        if (getCache() != null) {
            setCache(new String[1]);
        }
    }
}
