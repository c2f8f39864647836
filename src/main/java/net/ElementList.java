/*
 * Holds IntRange2 entries in an array that grows by one element on each add. matchesAny tests a
 * number against the ranges, and toString writes them between square brackets. Both read a key
 * from ReflectiveMethodInvoker.getDecodeKey, and a zero key changes how their loops run.
 */
package net;

public class ElementList
{
    /**
     * Starts empty, so size is zero until the first add.
     */
    private IntRange2[] elements = new IntRange2[0];
    private static final String separator;
    
    public void add(final IntRange2 intRange2) {
        // ArrayUtils2.append returns a new array with the range at the end, which replaces the
        // field.
        this.elements = (IntRange2[]) ArrayUtils2.append(this.elements, intRange2);
    }
    
    /**
     * With a nonzero key, returns true at the first range that contains n and false when none does
     * or the list is empty.
     */
    public boolean matchesAny(final int n) {
        final int key = ReflectiveMethodInvoker.getDecodeKey();
        // With a zero key only the first element is consulted
        for (int i = 0; key == 0 || i < this.elements.length; ++i) {
            final boolean contains = this.elements[i].contains(n);
            if (key == 0) {
                return contains;
            }
            if (contains) {
                return true;
            }
        }
        return false;
    }
    
    public int size() {
        return this.elements.length;
    }
    
    /**
     * The index is checked only by the array itself.
     */
    public IntRange2 getElement(final int n) {
        return this.elements[n];
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        final int key = ReflectiveMethodInvoker.getDecodeKey();
        sb.append("[");
        // With a zero key the elements are visited but not written
        for (int n = 0; (key == 0 && n == 0) || n < this.elements.length; ++n) {
            final IntRange2 intRange2 = this.elements[n];
            if (key != 0) {
                // The separator goes only between entries, so the output has no leading or
                // trailing one.
                if (n > 0) {
                    sb.append(ElementList.separator);
                }
                sb.append(intRange2.toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }
    
    static {
        // Decodes the XOR-encoded separator
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 43;
                    break;
                case 4:
                    key = 76;
                    break;
                case 5:
                    key = 94;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (15 ^ key));
        }
        separator = new String(chars).intern();
    }
}
