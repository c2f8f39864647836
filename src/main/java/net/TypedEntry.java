/*
 * Holds a name, value and type that never change after construction. The constructor reads
 * TaggedEntry's state first and, when ClientState.current() is null, stores that value plus one.
 */
package net;

public class TypedEntry {
    private final String name;
    private final String value;
    private final String type;

    public TypedEntry(String name, String value, String type) {
        int state = TaggedEntry.checkState();
        this.name = name;
        this.value = value;
        this.type = type;
        if (ClientState.current() == null) {
            TaggedEntry.setState(state + 1);
        }

    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getType() {
        return this.type;
    }
}
