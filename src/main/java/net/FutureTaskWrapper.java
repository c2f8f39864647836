/*
 * Adapts a java.util.concurrent.Future to ViaVersion's PlatformTask, exposing the future as the
 * task object.
 */
package net;

import com.viaversion.viaversion.api.platform.PlatformTask;

import java.util.concurrent.Future;

public class FutureTaskWrapper implements PlatformTask {

  private final Future future;

  public FutureTaskWrapper(Future task) {
    future = task;
  }

  public Future getFuture() {
    return future;
  }

  public void cancel() {
    // Passing false lets a task that is already running finish instead of interrupting its thread.
    future.cancel(false);
  }

  @Override
  public Object getObject() {
    return getFuture();
  }
}
