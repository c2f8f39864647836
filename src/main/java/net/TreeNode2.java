/*
 * Graph node with six neighbour slots indexed by direction; links are made in both directions, and
 * a score is flooded through neighbours marked present to find whether an enabled node can be
 * reached.
 */
package net;

class TreeNode2 {
   int level;
   TreeNode2[] children = new TreeNode2[6];
   /**
    * Records which slots were non-null at the last fillFlags call; setScore and countChildren read
    * only these flags, so fillFlags must run again after any new link.
    */
   boolean[] present = new boolean[6];
   boolean marked;
   boolean enabled;
   int score;

   public TreeNode2(int level) {
      this.level = level;
   }

   public void link(Direction2 direction, TreeNode2 other) {
      // Setting the opposite slot on the other node keeps every link symmetric, so a flood can
      // travel back the same way it came.
      this.children[direction.getIndex()] = other;
      other.children[direction.getOpposite().getIndex()] = this;
   }

   public void fillFlags() {
      String key = BoundedPiece.getStringKey();
      int index = 0;

      while(true) {
         if(index < 6) {
            this.present[index] = this.children[index] != null;
         } else if(key == null) {
            return;
         }

         ++index;
      }
   }

   public boolean setScore(int value) {
      String key = BoundedPiece.getStringKey();
      if(key != null) {
         int index = this.enabled ? 1 : 0;
         return this.children[index].present[index];
      }

      if(this.enabled) {
         return true;
      }

      // Writing the score before recursing marks this node as visited, and the score != value test
      // then stops cycles from looping; in a chain A-B-C where only C is enabled, A.setScore(5)
      // sets A and B to 5 and returns true once it reaches C.
      this.score = value;

      // spread the score to linked neighbours that do not have it yet
      for(int index = 0; index < 6; ++index) {
         if(this.children[index] != null && this.present[index] && this.children[index].score != value && this.children[index].setScore(value)) {
            return true;
         }
      }

      return false;
   }

   public boolean isFlagged() {
      String key = BoundedPiece.getStringKey();
      if(key == null) {
         // Without a string key, a node is flagged when its level is 75 or above; with a key, it
         // is flagged when its level is odd.
         if(this.level < 75) {
            return false;
         }
      } else {
         return (this.level & 1) != 0;
      }

      return true;
   }

   public int countChildren() {
      String key = BoundedPiece.getStringKey();
      int count = 0;
      int index = 0;

      while(true) {
         boolean counted;
         if(index < 6) {
            counted = this.present[index];
         } else {
            if(key == null) {
               return count;
            }

            counted = count != 0;
         }

         if(counted) {
            ++count;
         }

         ++index;
      }
   }
}
