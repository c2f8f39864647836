package net;

import com.google.common.base.Function;

class LabelFunction implements Function
{
    private static final String[] LABELS;
    
    static {
        // decodes the packed label table
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 121;
                        break;
                    case 1:
                        key = 27;
                        break;
                    case 2:
                        key = 2;
                        break;
                    case 3:
                        key = 102;
                        break;
                    case 4:
                        key = 26;
                        break;
                    case 5:
                        key = 67;
                        break;
                    default:
                        key = 69;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (32 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        LABELS = decoded;
    }
    
    public String labelFor(final ItemStack stack) {
        try {
            if ((stack.getDamage() & 1) == 1) {
                return LabelFunction.LABELS[0];
            }
        }
        catch (InvalidIdentifierException ex) {
            throw passThrough(ex);
        }
        return LabelFunction.LABELS[1];
    }
    
    @Override
    public Object apply(final Object input) {
        return this.labelFor((ItemStack)input);
    }
    
    private static InvalidIdentifierException passThrough(final InvalidIdentifierException ex) {
        return ex;
    }
}
