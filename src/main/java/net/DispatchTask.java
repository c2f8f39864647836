package net;

class DispatchTask implements Runnable
{
    private final PacketCodec handler;
    private final Listener4 request;

    DispatchTask(PacketCodec handler, Listener4 request)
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
