package net;

import java.lang.reflect.Field;

public class FieldByTypeLocator implements FieldAccessor2 {

    private BlockStatePredicate source = null;
    private Class targetType = null;
    private int index;
    private static final String[] messages;

    // Decodes the log message parts at class load
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u001f';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                switch (position % 7) {
                    case 0:
                        key = 29;
                        break;
                    case 1:
                        key = 98;
                        break;
                    case 2:
                        key = 73;
                        break;
                    case 3:
                        key = 92;
                        break;
                    case 4:
                        key = 92;
                        break;
                    case 5:
                        key = 30;
                        break;
                    default:
                        key = 59;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (26 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        messages = decoded;
    }

    public FieldByTypeLocator(BlockStatePredicate source, Class targetType) {
        this(source, targetType, 0);
    }

    public FieldByTypeLocator(BlockStatePredicate source, Class targetType, int index) {
        this.source = source;
        this.targetType = targetType;
        this.index = index;
    }

    @Override
    public Field findField() {
        Class sourceClass = source.getTargetClass();

        if (sourceClass == null)
            return null;

        try {
            Field[] fields = sourceClass.getDeclaredFields();
            int currentIndex = 0;
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (f.getType() == targetType) {
                    if (currentIndex == index) {
                        f.setAccessible(true);
                        return f;
                    }
                    currentIndex++;
                }
            }

            Log.warn(messages[0] + sourceClass.getName() + messages[2] + targetType + messages[1] + index + "");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
