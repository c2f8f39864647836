package net;

public class IntHashMap
{
    /**
     * The hash table data.
     */
    private transient KeyValueNode[] table;

    /**
     * The number of elements in the hash table.
     */
    private transient int size;

    /**
     * The next size value at which to resize (capacity * load factor).
     */
    private int threshold;

    /**
     * The load factor for the hash table.
     */
    private final float loadFactor;

    public IntHashMap()
    {
        this.table = new KeyValueNode[16];
        this.threshold = 12;
        this.loadFactor = 0.75F;
    }

    /**
     * Computes the hash value of the given key.
     *  
     * @param key
     */
    private static int hash(int key)
    {
        int i = key;
        i ^= i >>> 20 ^ i >>> 12;
        return i ^ i >>> 7 ^ i >>> 4;
    }

    private static int indexFor(int h, int length)
    {
        return h & length - 1;
    }

    /**
     * Returns the value associated with the given key, or null if there is none.
     */
    public Object get(int key)
    {
        String[] curClass = StringTable.getStrings();
        int i = hash(key);

        for (KeyValueNode IntHash = this.table[indexFor(i, this.table.length)]; IntHash != null; IntHash = IntHash.next)
        {
            if (curClass != null)
            {
                if (IntHash.key == key)
                {
                    return ((KeyValueNode)IntHash).value;
                }
            }
        }

        return null;
    }

    /**
     * Checks whether the hash table contains the given key.
     *  
     * @param key
     */
    public boolean containsKey(int key)
    {
        return this.getEntry(key) != null;
    }

    final KeyValueNode getEntry(int key)
    {
        String[] curClass = StringTable.getStrings();
        int i = hash(key);

        for (KeyValueNode IntHash = this.table[indexFor(i, this.table.length)]; IntHash != null; IntHash = IntHash.next)
        {
            if (curClass != null)
            {
                if (IntHash.key == key)
                {
                    return IntHash;
                }
            }
        }

        return null;
    }

    /**
     * Associates the specified value with the specified key in this map.
     * @param key 
     * @param value 
     */
    public void put(int key, Object value)
    {
        String[] curClass = StringTable.getStrings();
        int i = hash(key);
        int j = indexFor(i, this.table.length);
        KeyValueNode IntHash = this.table[j];

        while (IntHash != null)
        {
            if (curClass != null)
            {
                if (IntHash.key == key)
                {
                    IntHash.value = value;
                    return;
                }
            }

            IntHash = IntHash.next;
        }

        this.addEntry(i, key, value, j);
    }

    /**
     * Resizes the table.
     *  
     * @param newCapacity
     */
    private void resize(int newCapacity)
    {
        String[] astring = StringTable.getStrings();
        KeyValueNode[] IntHash = this.table;
        int i = IntHash.length;

        if (astring != null)
        {
            if (i == 1073741824)
            {
                this.threshold = Integer.MAX_VALUE;
                return;
            }

            i = newCapacity;
        }

        KeyValueNode[] IntHashTable = new KeyValueNode[i];
        this.transfer(IntHashTable);
        this.table = IntHashTable;
        this.threshold = (int)((float)newCapacity * this.loadFactor);
    }

    /**
     * Transfers all entries from current table to newTable.
     *  
     * @param newTable
     */
    private void transfer(KeyValueNode[] newTable)
    {
        String[] curClass = StringTable.getStrings();
        KeyValueNode[] IntHash = this.table;
        int i = newTable.length;

        for (int j = 0; j < IntHash.length; ++j)
        {
            KeyValueNode IntHash1 = IntHash[j];

            if (IntHash1 != null)
            {
                IntHash[j] = null;

                while (true)
                {
                    KeyValueNode IntHash2 = ((KeyValueNode)IntHash1).next;
                    int k = indexFor(((KeyValueNode)IntHash1).hash, i);
                    ((KeyValueNode)IntHash1).next = newTable[k];
                    newTable[k] = IntHash1;
                    IntHash1 = IntHash2;

                    if (IntHash2 == null)
                    {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the key-value mapping for the specified key and returns its value.
     *  
     * @param key
     */
    public Object remove(int key)
    {
        String[] curClass = StringTable.getStrings();
        KeyValueNode IntHash = this.removeEntryForKey(key);
        return curClass != null && IntHash == null ? null : IntHash.value;
    }

    /**
     * Removes and returns the key-value mapping for the specified key. Used by the remove() method.
     *  
     * @param key
     */
    final KeyValueNode removeEntryForKey(int key)
    {
        int index = indexFor(hash(key), this.table.length);
        KeyValueNode IntHash = this.table[index];
        KeyValueNode prevIntHash = IntHash;
        String[] curClass = StringTable.getStrings();

        while (IntHash != null)
        {
            KeyValueNode IntHash2 = IntHash.next;

            if (curClass != null)
            {
                if (IntHash.key == key)
                {
                    --this.size;

                    if (prevIntHash == IntHash)
                    {
                        this.table[index] = IntHash2;
                    }
                    else
                    {
                        prevIntHash.next = IntHash2;
                    }

                    return IntHash;
                }

                prevIntHash = IntHash;
            }

            IntHash = IntHash2;
        }

        return IntHash;
    }

    /**
     * Clears the hash table.
     */
    public void clear()
    {
        String[] curClass = StringTable.getStrings();
        KeyValueNode[] IntHash = this.table;

        for (int i = 0; i < IntHash.length; ++i)
        {
            IntHash[i] = null;
        }

        this.size = 0;
    }

    private void addEntry(int hash, int key, Object value, int bucketIndex)
    {
        String[] curClass = StringTable.getStrings();
        KeyValueNode IntHash = this.table[bucketIndex];
        this.table[bucketIndex] = new KeyValueNode(hash, key, value, IntHash);

        if (curClass == null)
        {
            this.resize(this.size);
            return;
        }

        if (this.size++ >= this.threshold)
        {
            this.resize(2 * this.table.length);
        }
    }

    /**
     * Exposes the hash function to other classes of the package.
     */
    static int hashOf(int key)
    {
        return hash(key);
    }
}
