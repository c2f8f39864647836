/*
 * A checked exception that carries only a message, passed to Exception.
 */
package net;

public class LoadException2 extends Exception
{
  public LoadException2(String message)
  {
    super(message);
  }
}
