package net;

import java.util.Random;

class FaceConnectionRule implements SpawnRule {
    private FaceConnectionRule() {
    }

    @Override
    public boolean canSpawnAt(TreeNode2 node) {
        String key = BoundedPiece.getStringKey();

        try {
            if (key != null) {
                return node.present[Direction2.NORTH.getIndex()];
            }

            if (node.present[Direction2.NORTH.getIndex()] && !node.children[Direction2.NORTH.getIndex()].marked
                    && node.present[Direction2.UP.getIndex()] && !node.children[Direction2.UP.getIndex()].marked) {
                TreeNode2 north = node.children[Direction2.NORTH.getIndex()];
                return north.present[Direction2.UP.getIndex()] && !north.children[Direction2.UP.getIndex()].marked;
            }

            return false;
        } catch (WrappedReportException e) {
            throw unwrap(e);
        }
    }

    @Override
    public StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random) {
        node.marked = true;
        node.children[Direction2.NORTH.getIndex()].marked = true;
        node.children[Direction2.UP.getIndex()].marked = true;
        node.children[Direction2.NORTH.getIndex()].children[Direction2.UP.getIndex()].marked = true;
        return new HallwayPiece(direction, node, random);
    }

    FaceConnectionRule(FaceConnectionRule other) {
        this();
    }

    private static WrappedReportException unwrap(WrappedReportException e) {
        return e;
    }
}
