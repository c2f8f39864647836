/*
 * Links a finished task to a SettableFuture: success calls the listener's startDownload with the
 * target file, and failure passes the error into the future.
 */
package net;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

class FileTaskCallback implements FutureCallback {
   final DiskCache listener;
   private final File target;
   private final SettableFuture future;

   FileTaskCallback(DiskCache listener, File target, SettableFuture future) {
      this.listener = listener;
      this.target = target;
      this.future = future;
   }

   public void onSuccess(Object result) {
      this.listener.startDownload(this.target);
      // The future is set only after startDownload returns, so an exception there leaves it
      // incomplete.
      this.future.set((Object)null);
   }

   public void onFailure(Throwable error) {
      this.future.setException(error);
   }
}
