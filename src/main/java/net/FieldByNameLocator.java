package net;

import java.lang.reflect.Field;

public class FieldByNameLocator implements FieldAccessor2 {

    private BlockStatePredicate source = null;
    private String fieldName = null;
    private static final String notFoundMessage;

    // Decodes the log message at class load
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 63;
                    break;
                case 4:
                    key = 127;
                    break;
                case 5:
                    key = 49;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (67 ^ key));
        }
        notFoundMessage = new String(chars).intern();
    }

    public FieldByNameLocator(BlockStatePredicate source, String fieldName) {
        this.source = source;
        this.fieldName = fieldName;
    }

    @Override
    public Field findField() {
        Class sourceClass = source.getTargetClass();

        if (sourceClass == null)
            return null;

        try {
            Field f = sourceClass.getDeclaredField(NameMapper.mapFieldName(sourceClass, fieldName));
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            Log.warn(notFoundMessage + sourceClass.getName() + "" + fieldName);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

}
