package net;

import java.util.Properties;

// Stand-in for the host client's connected-texture properties of one texture set (not rebuilt here).
// Nothing is parsed here, so a set is never valid and keeps no tiles.
public class Block3 {
    public TileSprite[] tiles;
    public Sprite[] matchTiles;
    public Sprite[] cells;
    public Sprite[] slots;
    public MatchBlock[] matchBlocks;
    public Biome[] biomeFilter;
    public int[] weights;
    public int[] weightBounds;
    public int weightSum;
    public int kind;
    public int mode;
    public int width;
    public int height;
    public int symmetry = 1;
    public int allowedMask = 0x3F;
    public int minLevel;
    public int maxLevel = 255;
    private final Properties properties;
    private final String path;

    public Block3(Properties properties, String path) {
        this.properties = properties;
        this.path = path;
    }

    public boolean isValid(String path) {
        return this.tiles != null && this.tiles.length > 0;
    }

    public void updateIcons(TextureAtlas atlas) {
    }

    public int getRotationCount() {
        return this.symmetry;
    }

    public boolean matchesHash(int hash) {
        return this.matchesHash(hash, 0);
    }

    public boolean matchesHash(int hash, int limit) {
        if (this.matchBlocks == null) {
            return true;
        }
        for (final MatchBlock block : this.matchBlocks) {
            if (block.getId() == hash) {
                return true;
            }
        }
        return false;
    }

    public boolean accepts(Sprite sprite) {
        if (this.matchTiles == null) {
            return true;
        }
        for (final Sprite tile : this.matchTiles) {
            if (tile == sprite) {
                return true;
            }
        }
        return false;
    }

    public boolean acceptsBiome(Biome biome) {
        if (this.biomeFilter == null) {
            return true;
        }
        for (final Biome each : this.biomeFilter) {
            if (each == biome) {
                return true;
            }
        }
        return false;
    }

    // One block id that a texture set applies to.
    public static class MatchBlock {
        private final int id;

        public MatchBlock(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
