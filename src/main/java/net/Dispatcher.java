package net;

public class Dispatcher {
   public static void dispatch(Packet packet, Listener4 listener, TaskExecutor executor) throws DispatchException {
      if (executor.isOnOwnThread()) {
         return;
      }

      // hand the packet over to the executor's thread and abort the current handling
      executor.submitTask(new DispatchTask(packet, listener));
      throw DispatchException.INSTANCE;
   }
}
