/*
 * Base for a named shader uniform that caches its GL program and location. bindProgram looks up
 * the location with glGetUniformLocationARB when the program changes, then calls the subclass's
 * onLink hook.
 */
package net;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniform {
   private String name;
   /**
    * -1 means not yet bound. GL also returns -1 for a name it cannot find, which isLinked treats
    * as unlinked.
    */
   private int program = -1;
   private int location = -1;

   public ShaderUniform(String name) {
      this.name = name;
   }

   public void bindProgram(int program) {
      int guard = Guard.getDepth();
      if (guard != 0) {
         // Rebinding the same program skips both the lookup and onLink.
         if (this.program == program) {
            return;
         }
         this.program = program;
         this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
      }

      this.onLink();
   }

   protected abstract void onLink();

   public String getName() {
      return this.name;
   }

   public int getProgram() {
      return this.program;
   }

   public int getLocation() {
      return this.location;
   }

   public boolean isLinked() {
      int guard = Guard.guardValue();
      int location = this.location;
      if (guard != 0) {
         return (location & 1) != 0;
      }
      return location >= 0;
   }
}
