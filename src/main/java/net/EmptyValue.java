package net;

/**
 * Implements a Null Object pattern for values
 */
class EmptyValue extends Annotation {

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

    public ChatStyle getParent() {
        return null;
    }

    @Override
    public boolean isNumber() {
        return false;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isArray() {
        return false;
    }

    @Override
    public boolean isBoolean() {
        return false;
    }

    @Override
    public boolean isMap() {
        return false;
    }

    @Override
    public ProfileKey getType() {
        return null;
    }

    @Override
    public KeyValuePair getKey() {
		return null;
    }

    @Override
    public String getText() {
		return null;
    }

    @Override
    public Annotation setParent(ChatStyle value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Annotation setFlagC(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setFlagD(final Boolean value) {
        throw new UnsupportedOperationException();
	}

    @Override
    public Annotation setFlagE(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setFlagB(final Boolean value) {
        throw new UnsupportedOperationException();
	}

    @Override
    public Annotation setFlagA(Boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
	public Annotation setMeta(final ProfileKey metaType) {
        throw new UnsupportedOperationException();
	}

    @Override
	public Annotation setKey(final KeyValuePair name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Annotation setChild(Annotation node) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return EmptyValue.text;
    }

    @Override
	public Annotation self() {
        return this;
    }

    @Override
	public Annotation unwrap() {
        return this;
    }
    
	@Override
	public String getEmptyString() {
		return "";
    }
}
