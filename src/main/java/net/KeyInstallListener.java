/*
 * Netty future listener that installs a stored secret key on the owning connection's network once
 * the future completes, whether or not it succeeded.
 */
package net;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

class KeyInstallListener implements GenericFutureListener {
   final Connection owner;
   private final SecretKey key;

   KeyInstallListener(Connection owner, SecretKey key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   public void operationComplete(Future future) throws Exception {
      this.owner.network.setSecretKey(this.key);
   }
}
