/*
 * A ResponseCallback that ignores every response, including data and errors.
 */
package net;

class NullFetchCallback implements ResponseCallback
{
   @Override
   public void onResponse(String path, byte[] data, Throwable exception)
   {
   }
}
