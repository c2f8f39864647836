/*
 * Sets up the per-structure lists of piece entries: each entry from the two registry sources has
 * its count reset to zero and is added to pieces or roomPieces. A non-null key from BoundedPiece
 * breaks each loop before its first add, leaving both lists empty.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class MansionStart
        extends StructureStart3 {
    public FlaggedEntry startPiece;
    public List pieces;
    public List roomPieces;
    public List unusedPieces = Lists.newArrayList();

    public MansionStart() {
    }

    public MansionStart(Random random, int by, int bx) {
        super(random, by, bx);
        String key = BoundedPiece.getStringKey();

        this.pieces = Lists.newArrayList();
        for (FlaggedEntry pieceType : StructureRegistry.getPieceTypesA()) {
            if (key == null) {
                pieceType.count = 0;
                this.pieces.add(pieceType);
                if (key == null) continue;
            }
            break;
        }
        this.roomPieces = Lists.newArrayList();
        for (FlaggedEntry roomType : StructureRegistry.getPieceTypesB()) {
            if (key == null) {
                roomType.count = 0;
                this.roomPieces.add(roomType);
                if (key == null) continue;
            }
            break;
        }
    }

    /**
     * Both hooks only delegate to super, so none of this class's lists are saved or restored here.
     */
    @Override
    protected void writeAdditional(CompoundTag structureNbt) {
        super.writeAdditional(structureNbt);
    }

    @Override
    protected void readAdditional(CompoundTag structureNbt) {
        super.readAdditional(structureNbt);
    }
}
