package net;

public abstract class AbstractStructurePiece extends StructurePiece2 {
   public AbstractStructurePiece() {
   }

   protected AbstractStructurePiece(PieceContext context, int type) {
      super(context, type);
   }
}
