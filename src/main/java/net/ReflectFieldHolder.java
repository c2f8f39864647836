/*
 * Holds a reflective Field that has already been resolved and hands back that same instance to
 * each caller.
 */
package net;

import java.lang.reflect.Field;

public class ReflectFieldHolder implements FieldAccessor2 {
   private Field field;

   public ReflectFieldHolder(Field field) {
      this.field = field;
   }

   @Override
   public Field findField() {
      return this.field;
   }
}
