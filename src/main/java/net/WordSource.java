package net;

import java.util.Random;

public class WordSource
{
    private static final WordSource instance;
    private static final String wordList;
    private Random random;
    private String[] words;

    public WordSource() {
        this.random = new Random();
        this.words = WordSource.wordList.split(" ");
    }

    public static WordSource getInstance() {
        return WordSource.instance;
    }

    public String generateText() {
        final String[] b = StringArrayHolder.getArray();
        final int n = 3 + this.random.nextInt(2);
        String s = "";
        int n2 = 0;
        // alternates between the length check and appending one random word
        boolean checking = b != null;
        while (true) {
            if (checking) {
                if (n2 < n) {
                    checking = false;
                    continue;
                }
                if (b != null) {
                    return s;
                }
            }
            else {
                try {
                    if (n2 > 0) {
                        s = s + " ";
                    }
                }
                catch (WrappedReportException ex) {
                    throw unwrap(ex);
                }
                s = s + this.words[this.random.nextInt(this.words.length)];
            }
            ++n2;
            checking = true;
        }
    }

    public void setSeed(final long seed) {
        this.random.setSeed(seed);
    }

    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }

    static {
        // XOR-decodes the word list constant
        final char[] charArray = "".toCharArray();
        int n = 0;
        final int length = charArray.length;
        int n2 = 83;
        char[] array = charArray;
        int n4;
        for (int n3 = 0; length > n3; array[n4] ^= (char)(n2 ^ n)) {
            n4 = n3;
            n = "sD1\u0018yzy".charAt(n3 % "sD1\u0018yzy".length());
            ++n3;
        }
        wordList = new String(array.clone()).intern();
        instance = new WordSource();
    }
}
