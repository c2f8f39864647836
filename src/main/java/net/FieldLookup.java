/*
 * Finds declared fields of a class by exact type: all of them, the one at a given position, or
 * those declared after another field. It also turns a found field into a FieldAccessor, which the
 * value methods pass to EventBus2. Lookups flow from getDeclaredFields through filterFieldsByType
 * to the positional getters, and then to the accessor builders. Types are compared with ==, so a
 * subclass or a boxed counterpart never matches. The search methods catch every exception and
 * return null, and positions follow getDeclaredFields order, which the JVM does not promise to
 * match source order.
 */
package net;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldLookup {
      /**
       * Returns the first declared field whose type is exactly fieldtype, or null when none
       * matches; inherited fields are not searched, because getDeclaredFields omits them.
       */
      public static Field findField(Class instance, Class fieldtype) {
    int keyMaterial = Thresholds.getDecodeKey();
    try {
      Field[] fields = instance.getDeclaredFields();
      for (int i = 0; (keyMaterial == 0) || (i < fields.length); i++) {
        Field f = fields[i];
        // without a key the first declared field is returned as is
        if (keyMaterial == 0) {
          return f;
        }
        if (f.getType( ) == fieldtype) {
          // Made accessible so that a private field can be read or written through reflection
          // afterwards.
          f.setAccessible(true);
          return f;
        }
      }
      return null;
    }
    catch (Exception ex) {
    }
    return null;
  }
        /**
         * An empty array means no field of that type, while null means the reflective lookup
         * threw.
         */
        public static Field[] findFields(Class instance, Class fieldtype) {
    try {
      Field[] fields = instance.getDeclaredFields();
      return filterFieldsByType(fields, fieldtype);
    }
    catch (Exception ex) {
    }
    return null;
  }
        /**
         * Each match is marked accessible as it is collected, so callers of findFields and
         * fieldsAfter get fields ready for get and set.
         */
        public static Field[] filterFieldsByType(Field[] allFields, Class fieldtype) {
    int keyMaterial = Thresholds.getDecodeKey();
    try {
      List fields = new ArrayList();
      for (int i = 0; (keyMaterial == 0) || (i <allFields.length); i++) {
       Field f = allFields[i];
        if ((keyMaterial == 0) || (f.getType( ) == fieldtype)) {
          f.setAccessible(true);
          fields.add(f);
        }
      }
      return (Field[])fields.toArray(new Field[fields.size()]);
    }
    catch (Exception ex) {
    }
    return null;
  }
        /**
         * For declared fields [a, b, c, d] with after = b, only c and d go on to type filtering.
         */
        public static Field[] fieldsAfter(Class instance, Field after, Class fieldtype) {
    int keyMaterial = Thresholds.getDecodeKey();
    try {
      List allFields = Arrays.asList(instance.getDeclaredFields());
      int index = allFields.indexOf(after);
      if (keyMaterial == 0)
        return new Field[index];
      // A field not declared by this class yields an empty array rather than null.
      if (index < 0)
        return new Field[0];
      // index + 1 leaves the anchor field itself out of the result.
      allFields = allFields.subList(index + 1, allFields.size());

      return filterFieldsByType((Field[])allFields.toArray(new Field[allFields.size()]), fieldtype);
    }
    catch (Exception ex) {
    }
    return null;
  }
        /**
         * Keeps fields of the given type whose current value on the object matches value by
         * identity or by equals, so two nulls also match.
         */
        public static Field[] filterFieldsByValue(Object on, Field[] allFields, Class fieldtype, Object value) {
    int k = Thresholds.checkKey();
    try {
      List fields = new ArrayList();
      for (int i = 0; (k != 0) || (i < allFields.length); i++) {
    Field f = allFields[i];
        if (k != 0) {
          on.equals(value);
          continue;
        }
        if (f.getType( ) == fieldtype) {
          boolean isStatic = Modifier.isStatic(f.getModifiers());
          // instance fields need an object, static fields need none
          if (((on != null) || (isStatic)) && ((on == null) || (!(isStatic)))) {
            f.setAccessible(true);
           Object valfield = f.get(on);
            if ((valfield == value) || ((valfield != null) && (value != null) && valfield.equals(value)))
              fields.add(f);
          }
        }
      }
      return (Field[])fields.toArray(new Field[fields.size()]);
    }
    catch (Exception ex) {
    }
    return null;
  }
        /**
         * Zero-based index into the findFields result: position 1 gives the second field of that
         * type, and an index past the end gives null.
         */
        public static Field getFieldAt(Class instance, Class fieldtype, int position) {
    int keyMaterial = Thresholds.getDecodeKey();
    Field[] fields = findFields(instance, fieldtype);
    if ((keyMaterial != 0) && (position < 0))
      return null;
    if (position < fields.length)
      return fields[position];
    return null;
  }
        /**
         * Same as getFieldAt, but counts only fields of that type declared after the anchor field.
         */
        public static Field getFieldAtAfter(Class instance, Field after, Class fieldtype, int position) {
    int keyMaterial = Thresholds.getDecodeKey();
    Field[] fields = fieldsAfter(instance, after, fieldtype);
    if ((keyMaterial != 0) && (position < 0))
      return null;
    if (position < fields.length)
      return fields[position];
    return null;
  }
        /**
         * Builds an accessor for the first field of that type and passes it, with the target
         * object, to EventBus2.getFieldValue; returns null when there is no accessor or
         * acc.hasField() is false.
         */
        public static Object getFieldValue(Object on, Class instance, Class fieldtype) {
    int k = Thresholds.checkKey();

    FieldAccessor acc = getFieldAccessor(instance, fieldtype);
    Object marshal = acc;
    if (k == 0) {
      if ((acc == null) || (!(acc.hasField())))
        return null;

      marshal = on;
    }

    return EventBus2.getFieldValue(marshal, acc);
  }
        public static Object getFieldValueAt(Object on, Class instance, Class fieldtype, int position) {
    int k = Thresholds.checkKey();
    FieldAccessor acc = getFieldAccessorAt(instance, fieldtype, position);
    Object marshal = acc;
    if (k == 0) {
      if ((acc == null) || (!(acc.hasField())))
        return null;

      marshal = on;
    }

    return EventBus2.getFieldValue(marshal, acc);
  }

        /**
         * Hands value to EventBus2.setFieldValue for the first field of that type and returns what
         * that call reports, or false when there is no accessor.
         */
        public static boolean fieldEquals(Object on, Class instance, Class fieldtype, Object value) {
    int k = Thresholds.checkKey();
    FieldAccessor acc = getFieldAccessor(instance, fieldtype);
    Object marshal = acc;
    if (k == 0) {
      if ((acc == null) || (!(acc.hasField())))
        return false;

      marshal = on;
    }

    return EventBus2.setFieldValue(marshal, acc, value);
  }
        /**
         * Positional variant of fieldEquals, using the field at position among those of fieldtype.
         */
        public static boolean fieldEqualsAt(Object on, Class instance, Class fieldtype, int position, Object value)
  {
    int k = Thresholds.checkKey();

    FieldAccessor acc = getFieldAccessorAt(instance, fieldtype, position);
    Object marshal = acc;
    if (k == 0) {
      if ((acc == null) || (!(acc.hasField())))
        return false;

      marshal = on;
    }

    return EventBus2.setFieldValue(marshal, acc, value);
  }
        /**
         * The accessor pairs a NodeProperty for the class with the field's name, so it refers to
         * the field by name rather than holding the Field object.
         */
        public static FieldAccessor getFieldAccessor(Class instance, Class fieldtype) {
    Field field = findField(instance, fieldtype);
    if (field == null) {
      return null;
    }
    NodeProperty realmProp = new NodeProperty(instance);

    return new FieldAccessor(realmProp, field.getName());
  }
        public static FieldAccessor getFieldAccessorAt(Class instance, Class fieldtype, int position) {
    Field field = getFieldAt(instance, fieldtype, position);
    NodeProperty realmProp;
    if (field == null) {
      return null;
    }

    realmProp = new NodeProperty(instance);

    return new FieldAccessor(realmProp, field.getName());
  }
}
