/*
 * Abstract base that forwards a context and depth to StructurePiece2.
 */
package net;

public abstract class AbstractStructurePiece extends StructurePiece2 {
   public AbstractStructurePiece() {
   }

   protected AbstractStructurePiece(StartWell context, int depth) {
      super(context, depth);
   }
}
