/*
 * Holds one mapping of a hash table keyed by primitive long, with a next link that chains entries
 * in the same bucket. Equality compares key and value. hashCode is recomputed from the key through
 * LongHashMap.hashOf instead of reading the stored hash field.
 */
package net;

/**
 * Entry used in the hash table.
 */
class HashEntry {
   private static final String  decoded;
    final int                          hash;
    final long                               key;

    Object                         value;

    HashEntry                     next;

    /**
     * The hash is stored as passed in; nothing here checks that it equals LongHashMap.hashOf(key).
     */
    HashEntry(int hash, long key, Object value, HashEntry next) {
        this.value = value;
        this.next  = next;
        this.key   = key;
        this.hash  = hash;
    }

    public final long getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object entry) {
        if (!(entry instanceof HashEntry)) {
            return false;
        } else {
            HashEntry entr = (HashEntry)entry;
            // Long.valueOf never returns null, so when the boxed references differ, equals on the
            // boxed values decides whether the keys match.
            Long thiskey = Long.valueOf(this.getKey());
            Long entrkey = Long.valueOf(entr.getKey());
            if (thiskey == entrkey || thiskey != null && thiskey.equals(entrkey)) {
                Object thisvalue = this.getValue();
                Object entrvalue = entr.getValue();
                // Values match when both are null, are the same object, or are equal by equals.
                if (thisvalue == entrvalue || thisvalue != null && thisvalue.equals(entrvalue)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return LongHashMap.hashOf(this.key);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.getKey()) + "" + this.getValue();
    }
    // Decodes the string constant.
    static {
         // Each char is XORed with 23 XORed with one of seven constants, picked by index modulo 7,
         // and the interned result is stored in decoded.
         char[] arr = "".toCharArray();
         int arrl = arr.length;
         for(int i=0; arrl > i;i++){
             char ch = arr[i];
             int tempi = i % 7;
            switch(tempi){
                case 0:
                    tempi=57;
                    break;
                case 1:
                    tempi=109;
                    break;
                case 2:
                    tempi=120;
                    break;
                case 3:
                    tempi=102;
                    break;
                case 4:
                    tempi=105;
                    break;
                case 5:
                    tempi=37;
                    break;
                default:
                    tempi=62;
                    break;
            }
             arr[i] = (char)(ch^(23^tempi));
         }
         decoded = new String(arr).intern();
    }

}
