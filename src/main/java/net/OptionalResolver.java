/*
 * Contract that maps one Guava Optional value to another Optional.
 */
package net;

import com.google.common.base.Optional;

public abstract interface OptionalResolver
{
  public abstract Optional resolve(Optional value);
}
