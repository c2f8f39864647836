/*
 * Narrows ClassSlot.hasFlag: flags up to 4 also need BoundedPiece.getStringKey() to be non-null,
 * while higher flags depend only on the superclass.
 */
package net;

class BoundedSlotCheck extends ClassSlot {

  BoundedSlotCheck(Class clazz, int priority, int level) {
    super(clazz, priority, level);
  }

  @Override
  public boolean hasFlag(int flag) {
    String key = BoundedPiece.getStringKey();
    return super.hasFlag(flag) && (flag > 4 || key != null);
  }

}
