package net;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class GameRules {

    private TreeMap entries = new TreeMap();
    private static final String name;
    private static final String[] strings;

    static {
        // decodes the string table from the packed strings
        String[] decoded = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '\n';
        int offset = -1;
        int key = 72;
        int stage = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                case 0:
                    mask = 45;
                    break;

                case 1:
                    mask = 20;
                    break;

                case 2:
                    mask = 126;
                    break;

                case 3:
                    mask = 14;
                    break;

                case 4:
                    mask = 72;
                    break;

                case 5:
                    mask = 44;
                    break;

                default:
                    mask = 3;
                    break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            offset += partLength;
            if (offset < packedLength) {
                partLength = packed.charAt(offset);
            } else if (stage == 0) {
                strings = decoded;
                name = strings[5];
                break;
            } else {
                // go on with the second packed string
                packed = "";
                packedLength = packed.length();
                partLength = '\u0005';
                offset = -1;
                key = 101;
                stage = 0;
            }
        }
    }

    public GameRules() {
        register(strings[0], strings[19], ValueType.BOOLEAN_VALUE);
        register(strings[12], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[7], strings[15], ValueType.BOOLEAN_VALUE);
        register(strings[2], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[4], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[8], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[17], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[16], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[14], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[1], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[10], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[13], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[6], "", ValueType.NUMERICAL_VALUE);
        register(strings[3], strings[11], ValueType.BOOLEAN_VALUE);
        register(strings[9], strings[18], ValueType.BOOLEAN_VALUE);
    }

    public void register(String s, String s1, ValueType valuetype) {
        entries.put(s, new ConfigValue(s1, valuetype));
    }

    public void setValue(String s, String s1) {
        int flag = World.checkFlag();

        ConfigValue configvalue = (ConfigValue) entries.get(s);
        if (flag != 0 || configvalue != null) {
            try {
                configvalue.setRawValue(s1);
                if (flag == 0) {
                    return;
                }
            } catch (WrappedReportException exception) {
                throw rethrow(exception);
            }
        }
        try {
            register(s, s1, ValueType.ANY_VALUE);
        } catch (WrappedReportException exception) {
            throw rethrow(exception);
        }
    }

    public String getString(String s) {
        int flag = World.guardFlag();

        ConfigValue configvalue = (ConfigValue) entries.get(s);
        if (flag == 0 || configvalue != null) {
            try {
                return configvalue.getRawValue();
            } catch (WrappedReportException exception) {
                throw rethrow(exception);
            }
        } else {
            return "";
        }
    }

    public boolean getBoolean(String s) {
        int flag = World.checkFlag();

        ConfigValue configvalue = (ConfigValue) entries.get(s);
        if (flag != 0 || configvalue != null) {
            try {
                return configvalue.isFlag();
            } catch (WrappedReportException exception) {
                throw rethrow(exception);
            }
        } else {
            return false;
        }
    }

    public int getInt(String s) {
        int flag = World.checkFlag();

        ConfigValue configvalue = (ConfigValue) entries.get(s);
        if (flag != 0 || configvalue != null) {
            try {
                return configvalue.getIntValue();
            } catch (WrappedReportException exception) {
                throw rethrow(exception);
            }
        } else {
            return 0;
        }
    }

    public CompoundTag copyToMap() {
        int flag = World.checkFlag();

        CompoundTag nbttagcompound = new CompoundTag();
        Iterator iterator = entries.keySet().iterator();
        boolean checkNext = flag == 0;
        while (true) {
            Object key;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                key = nbttagcompound;
                if (flag == 0) {
                    return nbttagcompound;
                }
            } else {
                try {
                    key = iterator.next();
                } catch (WrappedReportException exception) {
                    throw rethrow(exception);
                }
            }
            ConfigValue configvalue = (ConfigValue) entries.get(key);
            nbttagcompound.putString((String) key, configvalue.getRawValue());
            checkNext = true;
        }
    }

    public void putAll(CompoundTag nbttagcompound) {
        int flag = World.guardFlag();

        Iterator iterator = nbttagcompound.getKeys().iterator();
        for (boolean skipCheck = flag == 0; skipCheck || iterator.hasNext(); skipCheck = false) {
            String s = (String) iterator.next();
            setValue(s, nbttagcompound.getString(s));
        }

    }

    public String[] keys() {
        Set set = entries.keySet();
        return (String[]) set.toArray(new String[set.size()]);
    }

    public boolean contains(String s) {
        return entries.containsKey(s);
    }

    public boolean hasType(String s, ValueType valuetype) {
        int flag = World.guardFlag();

        ConfigValue configvalue = (ConfigValue) entries.get(s);
        if (flag != 0 && configvalue == null) {
            return false;
        }
        try {
            ValueType valuetype1 = configvalue.getOwner();
            if (flag == 0) {
                return valuetype1 == valuetype;
            }
            return valuetype1 == valuetype || valuetype == ValueType.ANY_VALUE;
        } catch (WrappedReportException exception) {
            throw rethrow(exception);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException exception) {
        return exception;
    }
}
