/*
 * Acts as a TextSink whose only active method is setLevel, which writes the decoded prefix
 * followed by the level number to the server logger. The other sink methods do nothing. When
 * Server.getFlag() returns non-null, setLevel logs at most one message per second.
 */
package net;

class ThrottledLogger implements TextSink {

    final Server owner;
    private static final String logPrefix;
    private long lastLogTime;

    ThrottledLogger(Server server) {
        this.owner = server;
        // The clock starts at construction, so when the flag is present, calls in the first second
        // are dropped.
        this.lastLogTime = System.currentTimeMillis();
    }

    @Override
    public void warn(String message) {

    }

    @Override
    public void info2(String message) {

    }

    @Override
    public void setLevel(int level) {
        String flag = Server.getFlag();
        if (flag != null) {
            // A dropped call leaves lastLogTime as it was, so the one-second window counts from
            // the last message actually logged.
            if (System.currentTimeMillis() - lastLogTime < 1000L) return;
            lastLogTime = System.currentTimeMillis();
        }
        Server.getLogger().info(new StringBuilder(logPrefix).append(level).append("").toString());
    }

    @Override
    public void clear() {

    }

    @Override
    public void error(String message) {

    }

    // Decodes the log prefix.
    static {
        // Each char is XORed with 97 ^ mask, and the mask repeats every seven chars. The first
        // char uses 97 ^ 85 = 52.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 85;
                    break;
                case 1:
                    mask = 20;
                    break;
                case 2:
                    mask = 105;
                    break;
                case 3:
                    mask = 28;
                    break;
                case 4:
                    mask = 93;
                    break;
                case 5:
                    mask = 33;
                    break;
                default:
                    mask = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (97 ^ mask));
        }
        logPrefix = new String(chars).intern();
    }
}
