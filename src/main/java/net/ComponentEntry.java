/*
 * Immutable record that ties a type, a numeric id, a label and an action together; EMPTY is a null
 * placeholder of the type's class.
 */
package net;

public class ComponentEntry {

    public static final Direction2 EMPTY = null;

    public final Direction2 type;
    public final int id;
    public final String label;
    public final RotatableQuad action;

    public ComponentEntry(Direction2 type, int id, String label, RotatableQuad action) {
        this.type = type;
        this.id = id;
        this.label = label;
        this.action = action;
    }

}
