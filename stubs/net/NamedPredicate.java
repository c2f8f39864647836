// Stand-in for the host game engine's name predicate of the target selector (not rebuilt here).
package net;

public class NamedPredicate {

    private String name;
    private boolean flag;

    public NamedPredicate(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }
}
