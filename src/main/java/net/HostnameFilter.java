/*
 * A Guava Predicate on host strings, tied to a server edit screen; apply casts its input to String
 * and delegates to isValidHost.
 */
package net;

import com.google.common.base.Predicate;

import java.net.IDN;

class HostnameFilter
  implements Predicate
{
  final ServerEditScreen parent;

  HostnameFilter(ServerEditScreen parent)
  {
    this.parent = parent;
  }

  public boolean isValidHost(String hostname)
  {
    String[] check = Draw.getGuard();
    String newText = hostname;
    // With the guard set, empty input is accepted at once.
    if ((check != null) && (newText.length() == 0))
      return true;
    String[] anewtext = newText.split(":");
    // without the guard only the parity of the part count decides
    if (check == null)
      return (anewtext.length & 1) != 0;
    // Input such as ":" splits into zero parts and is accepted; otherwise the text before the
    // first colon must pass IDN.toASCII, and an IllegalArgumentException means rejection.
    if (anewtext.length == 0)
      return true;
    try {
      IDN.toASCII(anewtext[0]);
      return true;
    }
    catch (IllegalArgumentException ex) {
      return false;
    }
  }

  @Override
  public boolean apply(Object input)
  {
    return isValidHost((String)input);
  }
}
