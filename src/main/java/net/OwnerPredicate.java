/*
 * Guava predicate that accepts a LivingEntity whose chat color is the very same ChatColor instance
 * given at construction, compared with ==.
 */
package net;

import com.google.common.base.Predicate;

class OwnerPredicate implements Predicate
{
    private final ChatColor owner;

    OwnerPredicate(ChatColor players)
    {
        owner = players;
    }

    public boolean matches(LivingEntity playerEntity)
    {
        return playerEntity.getChatColor() == owner;
    }

    @Override
    public boolean apply(Object object)
    {
        return matches((LivingEntity)object);
    }
}
