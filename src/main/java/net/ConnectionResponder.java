/*
 * Handles the player's yes-or-no answer to a server resource-pack prompt. Acceptance enables the
 * current server's pack status, reports ACCEPTED and asks the disk cache for the pack with a
 * DownloadCallback2 attached; refusal disables it and reports DECLINED. Every branch then saves
 * the current server entry and closes the open screen.
 */
package net;

import com.google.common.util.concurrent.Futures;

class ConnectionResponder implements ValueListener {
   final ShowDialogTask owner;
   private final String serverIdResponse;
   private final String originServerAddr;

   ConnectionResponder(ShowDialogTask owner, String serverIdResponse, String originServerAddr) {
      this.owner = owner;
      this.serverIdResponse = serverIdResponse;
      this.originServerAddr = originServerAddr;
   }

   @Override
   public void accept(boolean accepted, int id) {
      boolean flag = ConnectionInfo.getFlag();
      ConnectionInfo handler = ShowDialogTask.getOwner(this.owner);
      if (!flag) {
         // The handler's client reference is refreshed before the current-server lookups below use
         // it.
         handler.minecraft = Minecraft2.getInstance();
         if (accepted) {
            // The status is recorded only when a current server entry exists; the response packet
            // is sent either way.
            if (ShowDialogTask.getOwner(this.owner).minecraft.getCurrentServer() != null) {
               ShowDialogTask.getOwner(this.owner).minecraft.getCurrentServer().setResourcePackStatus(ResourcePackStatus.ENABLED);
            }

            ShowDialogTask.getOwner(this.owner).connection.sendPacket(new NamedRef(this.serverIdResponse, LoadStatus.ACCEPTED));
            Futures.addCallback(ShowDialogTask.getOwner(this.owner).minecraft.getDiskCache().requestFile(this.originServerAddr, this.serverIdResponse),
                  new DownloadCallback2(this, this.serverIdResponse));
         } else {
            if (ShowDialogTask.getOwner(this.owner).minecraft.getCurrentServer() != null) {
               ShowDialogTask.getOwner(this.owner).minecraft.getCurrentServer().setResourcePackStatus(ResourcePackStatus.DISABLED);
            }

            ShowDialogTask.getOwner(this.owner).connection.sendPacket(new NamedRef(this.serverIdResponse, LoadStatus.DECLINED));
         }
      } else {
         // With the flag set the reply is always DECLINED, and the server entry's status is left
         // as it was.
         handler.connection.sendPacket(new NamedRef(this.serverIdResponse, LoadStatus.DECLINED));
      }

      ServerStore.saveSingle(ShowDialogTask.getOwner(this.owner).minecraft.getCurrentServer());
      ShowDialogTask.getOwner(this.owner).minecraft.displayScreen((GuiScreen) null);
   }

   static ShowDialogTask getOwner(ConnectionResponder responder) {
      return responder.owner;
   }
}
