package net;

public class ResourceName extends BaseComponent
{
    private final String value;
    private static final String[] strings;
    
    public ResourceName(final String value) {
        this.value = value;
    }
    
    public String getValue() {
        return this.value;
    }
    
    @Override
    public String getName() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceName)) {
            return false;
        }
        final ResourceName name = (ResourceName)other;
        return this.value.equals(name.getValue()) && super.equals(other);
    }
    
    public ResourceName deepCopy() {
        final ResourceName copy = new ResourceName(this.value);
        copy.withType(this.getType().createCopy());
        for (final Object child : this.getChildren()) {
            copy.addChild(((Element) child).copy());
        }
        return copy;
    }
    
    @Override
    public String toString() {
        final String[] strings = ResourceName.strings;
        return new StringBuilder(strings[1]).append(this.value).append('\'').append(strings[0]).append(this.children).append(strings[2]).append(this.getType()).append('}').toString();
    }
    
    @Override
    public Element copy() {
        return this.deepCopy();
    }
    
    // Decodes the class's string constants
    static {
        final String[] decoded = new String[3];
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        char chunkLength = '\u000b';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 88;
                        break;
                    case 1:
                        key = 20;
                        break;
                    case 2:
                        key = 31;
                        break;
                    case 3:
                        key = 122;
                        break;
                    case 4:
                        key = 95;
                        break;
                    case 5:
                        key = 9;
                        break;
                    default:
                        key = 41;
                        break;
                }
                chars[i] = (char)(chars[i] ^ (97 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}
