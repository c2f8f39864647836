/*
 * Single-method callback that receives an InventoryView.
 */
package net;

public interface Listener {
   void onEvent(InventoryView event);
}
