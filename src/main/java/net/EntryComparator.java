/*
 * Orders TreeNode objects by name, ignoring case, through a raw Comparator whose compare casts
 * both arguments to TreeNode.
 */
package net;

import java.util.Comparator;

class EntryComparator implements Comparator {
   public int compareNames(TreeNode first, TreeNode second) {
      return first.getName().compareToIgnoreCase(second.getName());
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareNames((TreeNode)first, (TreeNode)second);
   }
}
