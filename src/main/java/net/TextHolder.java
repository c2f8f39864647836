/*
 * Mutable wrapper around one String value, plus a static int flag. checkFlag returns 113 while the
 * flag is 0 and 0 otherwise, and the initializer sets the flag to 2 only when it is already
 * non-zero.
 */
package net;

public class TextHolder {
    private String value;
    static{
        if(getFlag() != 0){
            setFlag(2);
        }
    }
    public TextHolder(String text) {
        this.value = text;
    }

    public void setValue(String text) {
        this.value = text;
    }

    public String getValue() {
        return this.value;
    }

    private static int flag;

    public static void setFlag(int flag) {
        TextHolder.flag = flag;
    }

    public static int getFlag() {
        return flag;
    }
    public static int checkFlag() {
        if(getFlag() == 0){
            return 113;
        }
        return 0;
    }
}
