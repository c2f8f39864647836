package net;

import java.util.concurrent.Callable;

class ClassNameCallable implements Callable {
   final Minecraft2 owner;

   ClassNameCallable(Minecraft2 owner) {
      this.owner = owner;
   }

   public String getClassName() throws Exception {
      return this.owner.currentScreen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getClassName();
   }
}
