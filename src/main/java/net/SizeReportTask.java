package net;

import java.util.concurrent.Callable;

class SizeReportTask implements Callable {
    private static final String[] labels;
    private static final String label;
    final GameClient2 owner;

    SizeReportTask(final GameClient2 owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }

    public String describe() {
        return GameClient2.getTrackedEntities(this.owner).size() + SizeReportTask.labels[1] + GameClient2.getTrackedEntities(this.owner).toString();
    }

    static {
        // XOR-decodes the length-prefixed label constants
        final String[] array = new String[2];
        int n = 0;
        final String s = "";
        final int length = s.length();
        char c = '\u000b';
        int n2 = -1;
        while (true) {
            ++n2;
            final char[] charArray = s.substring(n2, n2 + c).toCharArray();
            final int length2 = charArray.length;
            final int n4 = 43;
            for (int n5 = 0; length2 > n5; ++n5) {
                charArray[n5] ^= (char)(n4 ^ "ZW\u0006\t&o ".charAt(n5 % "ZW\u0006\t&o ".length()));
            }
            array[n++] = new String(charArray).intern();
            if ((n2 += c) >= length) {
                break;
            }
            c = s.charAt(n2);
        }
        labels = (String[])array;
        label = SizeReportTask.labels[0];
    }
}
