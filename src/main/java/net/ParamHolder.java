/*
 * Holds an ItemTemplate and two strings, all final and set once in the constructor, and getSource,
 * getKey and getValue return them as given.
 */
package net;

public class ParamHolder {
   private final ItemTemplate field;
   private final String fieldName;
   private final String message;

   public ParamHolder(ItemTemplate field, String fieldName, String message) {
      this.field = field;
      this.fieldName = fieldName;
      this.message = message;
   }

   public ItemTemplate getSource() {
      return this.field;
   }

   public String getKey() {
      return this.fieldName;
   }

   public String getValue() {
      return this.message;
   }
}
