package net;

class ErrorInfo
{
    private final String name;
    private final String message;
    private static final String[] strings;
    
    public ErrorInfo(final String name, final Object o) {
        final boolean enabled = CrashReportCategory.isEnabled();
        this.name = name;
        Object o2 = o;
        if (!enabled || o2 != null) {
            if (enabled) {
                o2 = o;
                if (!(o2 instanceof Throwable)) {
                    this.message = o.toString();
                    return;
                }
            }
            final Throwable t = (Throwable)o2;
            this.message = new StringBuilder(ErrorInfo.strings[1]).append(t.getClass().getSimpleName()).append(ErrorInfo.strings[0]).append(t.getMessage()).toString();
        }
        else {
            this.message = ErrorInfo.strings[2];
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    // Decodes the length-prefixed string table
    static {
        final String[] decoded = new String[3];
        int index = 0;
        final String str = "";
        final int length = str.length();
        char n = 2;
        int n2 = -1;
        while (true) {
            ++n2;
            final char[] array = str.substring(n2, n2 + n).toCharArray();
            for (int length2 = array.length, i = 0; i < length2; ++i) {
                final int n3 = 9;
                final char c = array[i];
                char c2 = '\0';
                switch (i % 7) {
                    case 0: {
                        c2 = '\u0019';
                        break;
                    }
                    case 1: {
                        c2 = 'A';
                        break;
                    }
                    case 2: {
                        c2 = '\n';
                        break;
                    }
                    case 3: {
                        c2 = '\u0010';
                        break;
                    }
                    case 4: {
                        c2 = 'F';
                        break;
                    }
                    case 5: {
                        c2 = 'o';
                        break;
                    }
                    default: {
                        c2 = '\u0006';
                        break;
                    }
                }
                array[i] = (char)(c ^ (n3 ^ c2));
            }
            decoded[index++] = new String(array).intern();
            if ((n2 += n) < length) {
                n = str.charAt(n2);
            }
            else {
                break;
            }
        }
        strings = decoded;
    }
    
    private static WrappedReportException predicate(final WrappedReportException ex) {
        return ex;
    }
}
