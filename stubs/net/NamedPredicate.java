// Stand-in for the host game engine's name predicate of the target selector (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class NamedPredicate implements Predicate<Entity2> {

    private String name;
    private boolean flag;

    public NamedPredicate(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    @Override
    public boolean apply(Entity2 entity) {
        return EntityList.isEntityNamed(entity, this.name) ^ this.flag;
    }
}
