package net;

import java.util.concurrent.Callable;

class SystemInfoTask implements Callable
{
    final CrashReport owner;
    
    SystemInfoTask(final CrashReport owner) {
        this.owner = owner;
    }
    
    @Override
    public Object call() throws Exception {
        return this.describeSystem();
    }
    
    public String describeSystem() {
        return String.valueOf(String.valueOf(System.getProperty(SystemInfoTask.strings[3]))) + SystemInfoTask.strings[4] + System.getProperty(SystemInfoTask.strings[2]) + SystemInfoTask.strings[1] + System.getProperty(SystemInfoTask.strings[0]);
    }
    
    private static final String[] strings;
    
    static {
        String[] strings2 = new String[6];
        int n = 0;
        String s = "";
        int length = "".length();
        char c = '\u000e';
        int n2 = -1;
        int seed = 109;
        boolean lastBlock = false;
        // Decodes two blocks of entries, each entry preceded by its length
        while (true) {
            final int n3 = n2 + 1;
            n2 = n3;
            final char[] charArray = s.substring(n3, n3 + c).toCharArray();
            for (int length2 = charArray.length, i = 0; i < length2; ++i) {
                charArray[i] ^= (char)(seed ^ "@s\u0010\u000e\u0016;#".charAt(i % "@s\u0010\u000e\u0016;#".length()));
            }
            strings2[n++] = new String(charArray).intern();
            if ((n2 += c) < length) {
                c = s.charAt(n2);
                continue;
            }
            if (lastBlock) {
                break;
            }
            s = "";
            length = "".length();
            c = '\u0002';
            n2 = -1;
            seed = 119;
            lastBlock = true;
        }
        strings = strings2;
    }
}
