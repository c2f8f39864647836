/*
 * Wraps one deferred call: each run passes the stored Listener4 to the stored Packet's handle
 * method.
 */
package net;

class DispatchTask implements Runnable
{
    private final Packet handler;
    private final Listener4 request;

    DispatchTask(Packet handler, Listener4 request)
    {
      this.handler = handler;
      this.request = request;
    }

    @Override
    public void run()
    {
      this.handler.handle(request);
    }
}
