/*
 * Immutable holder for one name string, fixed at construction.
 */
package net;

public class Identifier2 {
    private final String name;

    public Identifier2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
