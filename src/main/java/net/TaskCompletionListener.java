package net;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * A Netty future listener that asks the stored Connection2 to close the channel for the stored
 * ResourceName key once the watched future completes. operationComplete never inspects the future,
 * so success, failure and cancellation all lead to the close.
 */
class TaskCompletionListener implements GenericFutureListener {
   final NetworkServer owner;
   private final Connection2 handler;
   private final ResourceName key;

   TaskCompletionListener(NetworkServer owner, Connection2 handler, ResourceName key) {
      this.owner = owner;
      this.handler = handler;
      this.key = key;
   }

   @Override
   public void operationComplete(Future future) throws Exception {
      this.handler.closeChannel(this.key);
   }
}
