package net;

public class IntegerCache2
{
    private static final Integer[] cache;
    
    static {
        cache = new Integer[65535];
        final int length = IntegerCache2.cache.length;
        int i = 0;
        while (i < length) {
            IntegerCache2.cache[i] = i++;
        }
    }
    
    public static Integer valueOf(final int i) {
        final String[] strings = StringTable.getStrings();
        try {
            if (strings != null && i > 0 && i < IntegerCache2.cache.length) {
                return IntegerCache2.cache[i];
            }
        }
        catch (WrappedReportException ex) {
            throw wrap(ex);
        }
        return i;
    }
    
    private static WrappedReportException wrap(final WrappedReportException ex) {
        return ex;
    }
}
