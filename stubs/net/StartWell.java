package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's village start piece: the well that holds the village's piece lists (not rebuilt here).
public class StartWell extends VillageWell {
    public TerrainLayer areaChecker;
    public List pieceTypes;
    public WeightedPieceType lastPieceType;
    public int extraDepth;
    public boolean useMirroring;
    public List buildings = Lists.newArrayList();
    public List roads = Lists.newArrayList();

    public StartWell() {
    }

    public StartWell(TerrainLayer areaChecker, int depth, Random random, int x, int z, List pieceTypes, int extraDepth) {
        super(null, depth, random, x, z);
        this.areaChecker = areaChecker;
        this.pieceTypes = pieceTypes;
        this.extraDepth = extraDepth;
    }

    public TerrainLayer getAreaChecker() {
        return this.areaChecker;
    }
}
