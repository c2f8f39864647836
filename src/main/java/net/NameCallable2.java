/*
 * A Callable whose call returns the owning NetSession's getName result, through callName.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable2 implements Callable
{
    final NetSession owner;

    NameCallable2(NetSession par1NetworkManager)
    {
        this.owner = par1NetworkManager;
    }

    public String callName() throws Exception
    {
        return this.owner.getName();
    }

    @Override
    public Object call() throws Exception
    {
        return this.callName();
    }
}
