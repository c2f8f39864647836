/*
 * A ConfigEntry2 that carries a mutable node name alongside the tag and module passed to the
 * superclass.
 */
package net;

public class TaggedNode extends ConfigEntry2 {

   private String nodeName;


   public TaggedNode(String tag, Module3 module, String nodeName) {
      super(tag, module);
      this.nodeName = nodeName;
   }

   public String getNodeName() {
      return nodeName;
   }

   public void setName(String v) {
      this.nodeName = v;
   }

}
