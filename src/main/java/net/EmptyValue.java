/*
 * Style with no values set: each style getter returns null or false, getFormattedText gives an
 * empty string, every setter throws UnsupportedOperationException, and both copy methods return
 * the same instance because there is nothing to change.
 */
package net;

/**
 * Implements a Null Object pattern for values
 */
class EmptyValue extends Annotation {

    /**
     * Built once in the static block: each character is XOR-ed with 117 and with a mask picked by
     * its position mod 7, and the result is interned; toString returns it.
     */
    private static final String text;

    static {
        char[] chars = "".toCharArray();
        int key = 117;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
            case 0:
                mask = 90;
                break;
            case 1:
                mask = 104;
                break;
            case 2:
                mask = 102;
                break;
            case 3:
                mask = 104;
                break;
            case 4:
                mask = 91;
                break;
            case 5:
                mask = 84;
                break;
            default:
                mask = 64;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        text = new String(chars).intern();
    }

    /**
     * Null here means no colour is set, so callers have to handle a null result.
     */
    public ChatFormat getColor() {
        return null;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public boolean isStrikethrough() {
        return false;
    }

    @Override
    public boolean isUnderlined() {
        return false;
    }

    @Override
    public boolean isObfuscated() {
        return false;
    }

    @Override
    public ClickEvent getClickEvent() {
        return null;
    }

    @Override
    public KeyValuePair getHoverEvent() {
		return null;
    }

    @Override
    public String getInsertion() {
		return null;
    }

    @Override
    public Annotation setColor(ChatFormat value) {
        // Setters throw instead of returning a changed copy, so no caller can give this object any
        // value.
        throw new UnsupportedOperationException();
    }

    @Override
    public Annotation setBold(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setItalic(final Boolean value) {
        throw new UnsupportedOperationException();
	}

    @Override
    public Annotation setStrikethrough(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setUnderlined(final Boolean value) {
        throw new UnsupportedOperationException();
	}

    @Override
    public Annotation setObfuscated(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setClickEvent(final ClickEvent metaType) {
        throw new UnsupportedOperationException();
	}

    @Override
	public Annotation setHoverEvent(final KeyValuePair name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Annotation setParent(ChatStyle node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return EmptyValue.text;
    }

    @Override
	public Annotation copy() {
        // Returning this is enough because no setter can change the object; deepCopy does the
        // same.
        return this;
    }

    @Override
	public Annotation deepCopy() {
        return this;
    }
    
	@Override
	public String getFormattedText() {
		// With no values there is no formatting to emit, so the formatted text is empty.
		return "";
    }
}
