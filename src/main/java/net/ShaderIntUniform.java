/*
 * Caches the last integer sent to a shader uniform so repeated identical sets can skip the GL
 * call.
 */
package net;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderIntUniform extends ShaderUniform {
   /**
    * -1 marks an unknown value, which onLink restores after relinking.
    */
   private int cachedValue = -1;

   public ShaderIntUniform(String name) {
      super(name);
   }

   @Override
   protected void onLink() {
      this.cachedValue = -1;
   }

   public void setValue(int value) {
      // At depth 0 every call uploads; otherwise a negative location or an unchanged value returns
      // early.
      if (TreeNode.getDepth() != 0) {
         if (this.getLocation() < 0) {
            return;
         }

         if (this.cachedValue == value) {
            return;
         }
      }

      ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
      ConfigFlags.checkGlError(this.getName());
      this.cachedValue = value;
   }

   public int getValue() {
      return this.cachedValue;
   }
}
