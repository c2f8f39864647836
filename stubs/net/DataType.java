// Stand-in for the host game engine's type (not rebuilt here).
package net;

public interface DataType {
    DataType REGISTRY = null;

    Object getCategory();

    boolean getValueType();

    boolean isReadOnly();

    Object matches(List value);

    void put(String arg0, IntType arg1);
}
