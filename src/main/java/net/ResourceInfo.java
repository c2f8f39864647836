/*
 * Holds an element and an index fixed at construction, exposing them read-only as AnimationMeta.
 */
package net;

public class ResourceInfo implements AnimationMeta {
   private final Element resource;
   private final int index;

   public ResourceInfo(Element resource, int index) {
      this.resource = resource;
      this.index = index;
   }

   public Element getResource() {
      return this.resource;
   }

   public int getIndex() {
      return this.index;
   }
}
