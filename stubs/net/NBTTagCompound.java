// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class NBTTagCompound {

    public Object getCompound(String value) {
        return null;
    }

    public ListTag getList(String arg0, int arg1) {
        return null;
    }

    public String getString(String value) {
        return null;
    }

    public boolean hasTagType(String arg0, int arg1) {
        return false;
    }

    public void put(String arg0, NBTTagList arg1) {
    }

    public void putInt(String arg0, int arg1) {
    }

    public void putString(String arg0, String arg1) {
    }
}
