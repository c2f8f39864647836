package net;

public class XorStringMessageA extends ArgumentedException{
    private static final String message;

    static {
        // decode the message text
        int seed = 19;
        char[] chars = "".toCharArray();
        char[] buffer = chars;
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char encoded = buffer[i];
            char key;
            switch (i % 7) {
                case 0:
                    key = '\u0061';
                    break;
                case 1:
                    key = '\u0042';
                    break;
                case 2:
                    key = '\u0004';
                    break;
                case 3:
                    key = '\u0079';
                    break;
                case 4:
                    key = '\u0041';
                    break;
                case 5:
                    key = '\u0074';
                    break;
                default:
                    key = '\u0068';
                    break;
            }
            char decoded = (char) (key ^ seed ^ encoded);
            buffer[i] = decoded;
        }
        message = new String(chars).intern();
    }

    public XorStringMessageA(){
        this(message, new Object[0]);
    }

    public XorStringMessageA(String value, Object[] args) {
        super(value, args);
    }
}
