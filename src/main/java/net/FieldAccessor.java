/*
 * Wraps a reflective Field that a FieldAccessor2 locator finds, either by name, by type and index,
 * or from a Field given directly. The lookup runs once and its result, including null, is cached.
 * The static read and write, and the instance write, all go through EventBus2, with a null target
 * used for static fields.
 */
package net;

import java.lang.reflect.Field;

public class FieldAccessor {
   private FieldAccessor2 source = null;
   private boolean initialized = false;
   private Field field = null;

   public FieldAccessor(BlockStatePredicate owner, String name) {
      this(new FieldByNameLocator(owner, name));
   }

   public FieldAccessor(BlockStatePredicate owner, Class type) {
      // Index 0 selects the first field of the given type.
      this(owner, type, 0);
   }

   public FieldAccessor(BlockStatePredicate owner, Class type, int index) {
      this(new FieldByTypeLocator(owner, type, index));
   }

   public FieldAccessor(Field field) {
      this(new ReflectFieldHolder(field));
   }

   public FieldAccessor(FieldAccessor2 source) {
      this.source = source;
      // Resolving here means a missing field shows up as soon as the accessor is built, not at
      // first use.
      this.getField();
   }

   public Field getField() {
      if (!this.initialized) {
         // Set before the lookup, so a null result is cached too and the locator is asked only
         // once.
         this.initialized = true;
         this.field = this.source.findField();
         if (this.field != null) {
            // Makes the field usable regardless of its access modifiers.
            this.field.setAccessible(true);
         }
      }

      return this.field;
   }

   public Object getStaticValue() {
      return EventBus2.read((Object)null, this);
   }

   public void setStaticValue(Object value) {
      EventBus2.write(null, this, value);
   }

   public void setValue(Object target, Object value) {
      EventBus2.write(target, this, value);
   }

   public boolean hasField() {
      if (this.getField() != null) {
         return true;
      } else {
         return false;
      }
   }
}
