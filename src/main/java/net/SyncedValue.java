/*
 * Holds one value with an id, a type code and a dirty flag; the flag changes only through
 * setDirty.
 */
package net;

public class SyncedValue {

    private final int type;

    public int getType(){
        return type;
    }

    /**
     * Leaves dirty unchanged.
     */
    public void setValue(Object value){
        this.value = value;
    }

    public Object getValue(){
        return value;
    }

    public int getId(){
        return id;
    }

    public boolean isDirty(){
        return dirty;
    }

    public void setDirty(boolean dirty){
        this.dirty = dirty;
    }

    private Object value;
    private final int id;
    private boolean dirty;

    public SyncedValue(int id, int type, Object value) {
        this.type = type;
        this.value = value;
        this.id = id;
        // A new instance reports isDirty true until setDirty(false) is called.
        this.dirty = true;
    }

}
