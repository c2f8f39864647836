// Stand-in for the host game engine's NBT tag wrapper (not rebuilt here).
package net;

public class Yarn {

    public Yarn getCompoundTag(String value) {
        return null;
    }

    public Iterator getKeySet() {
        return null;
    }

    public int getShort(String value) {
        return 0;
    }

    public String getString(String value) {
        return null;
    }

    public Object getTag(String value) {
        return null;
    }

    public NBTTagList getTagList(String arg0, int arg1) {
        return null;
    }

    public boolean hasKey(String arg0, int arg1) {
        return false;
    }

    public void put(String arg0, Object arg1) {
    }

    public void putShort(String arg0, short arg1) {
    }

    public void putString(String arg0, String arg1) {
    }
}
