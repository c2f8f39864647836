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
      boolean flag = ClientPlayHandler.getFlag();
      ClientPlayHandler handler = ShowDialogTask.getHandler(this.owner);
      if (!flag) {
         handler.minecraft = Minecraft2.getInstance();
         if (accepted) {
            if (ShowDialogTask.getHandler(this.owner).minecraft.getCurrentServer() != null) {
               ShowDialogTask.getHandler(this.owner).minecraft.getCurrentServer().setResourceMode(ResourcePackMode.ENABLED);
            }

            ShowDialogTask.getHandler(this.owner).connection.sendPacket(new ResourcePackStatusPacket(this.serverIdResponse, PackStatus.ACCEPTED));
            Futures.addCallback(ShowDialogTask.getHandler(this.owner).minecraft.getPackRepository().downloadPack(this.originServerAddr, this.serverIdResponse),
                  new PackDownloadCallback(this, this.serverIdResponse));
         } else {
            if (ShowDialogTask.getHandler(this.owner).minecraft.getCurrentServer() != null) {
               ShowDialogTask.getHandler(this.owner).minecraft.getCurrentServer().setResourceMode(ResourcePackMode.DISABLED);
            }

            ShowDialogTask.getHandler(this.owner).connection.sendPacket(new ResourcePackStatusPacket(this.serverIdResponse, PackStatus.DECLINED));
         }
      } else {
         handler.connection.sendPacket(new ResourcePackStatusPacket(this.serverIdResponse, PackStatus.DECLINED));
      }

      ServerStore.saveSingle(ShowDialogTask.getHandler(this.owner).minecraft.getCurrentServer());
      ShowDialogTask.getHandler(this.owner).minecraft.displayScreen((Screen) null);
   }

   static ShowDialogTask getOwner(ConnectionResponder responder) {
      return responder.owner;
   }
}
