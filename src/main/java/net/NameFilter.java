/*
 * Holds a list of names and accepts an entity only if it is a LivingEntity2 and either
 * ModuleManager.canRun() is true or the entity's name is in the list.
 */
package net;

import java.util.ArrayList;

public class NameFilter
{
    private final ArrayList entries = new ArrayList();

    public void add(String name)
    {
        this.entries.add(name);
    }

    public void remove(String name)
    {
        this.entries.remove(name);
    }

    /**
     * Returns the live list, so changes made by callers affect accepts directly.
     */
    public ArrayList getEntries()
    {
        return this.entries;
    }

    public boolean accepts(Entity2 entity)
    {
        boolean canRun = ModuleManager.canRun();

        if (entity instanceof LivingEntity2)
        {
            if (canRun || this.entries.contains(entity.getName()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
