/*
 * Declares a named, comparable entry that a PlayerConnection2 sender can be checked against,
 * described to, and updated with string arguments. An update may throw ArgumentedException, and
 * collect gathers a list for the given arguments and BlockPos.
 */
package net;

import java.util.List;

public abstract interface Resolvable extends Comparable
{
  public abstract String getName();

  public abstract String describe(PlayerConnection2 sender);

  public abstract List getAll();

  public abstract void update(PlayerConnection2 sender, String[] args)
    throws ArgumentedException;

  public abstract boolean isValid(PlayerConnection2 sender);

  public abstract List collect(PlayerConnection2 sender, String[] args, BlockPos pos);

  public abstract boolean matches(String[] args, int index);
}
