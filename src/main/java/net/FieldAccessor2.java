/*
 * Declares one operation that hands back a reflected Field.
 */
package net;

import java.lang.reflect.Field;

public interface FieldAccessor2 {

	 Field findField();
}
