/*
 * Callable that returns the text form of the entity's riddenByEntity. call delegates to toText, so
 * a null rider makes it throw NullPointerException.
 */
package net;

import java.util.concurrent.Callable;

class ToStringTask implements Callable {
   final Entity2 entity;
   
   ToStringTask(Entity2 entity) {
      this.entity = entity;
   }
   
   public String toText() throws Exception {
      return this.entity.riddenByEntity.toString();
   }
   
   @Override
   public Object call() throws Exception {
      return this.toText();
   }
}
