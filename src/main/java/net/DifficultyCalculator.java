/*
 * Computes a local difficulty once, at construction, from a Difficulty, the world time, the
 * inhabited time and a moon factor. getDifficultyFactor turns that value into a 0-to-1 factor when
 * asked. Both steps branch on World flags read at the moment they run.
 */
package net;

public class DifficultyCalculator {
    private final Difficulty difficulty;
    private final float localDifficulty;

    public DifficultyCalculator(Difficulty difficulty, long totalWorldTime, long inhabitedTime, float moonFactor) {
        this.difficulty = difficulty;
        localDifficulty = computeLocalDifficulty(difficulty, totalWorldTime, inhabitedTime, moonFactor);
    }

    public float getLocalDifficulty() {
        return localDifficulty;
    }

    public float getDifficultyFactor() {
        int sc = World.getStateFlag();
        if (sc == 0) {
            return localDifficulty <= 2.0F ? (localDifficulty - 2.0F) / 2.0F : 1.0F;
        }
        // With a nonzero state flag the factor is (local - 2) / 2 clamped to 0..1, so a local
        // difficulty of 3 gives 0.5.
        return localDifficulty < 2.0F ? 0.0F : (localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F);
    }

    private float computeLocalDifficulty(Difficulty difficulty, long l, long l2, float moonFactor) {
        int sc = World.getModeFlag();
        if (sc == 0 && difficulty == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean isHardcore = difficulty == (sc == 0 ? Difficulty.HARD : Difficulty.PEACEFUL);
        // Example with mode flag 0, a difficulty that is neither easy nor hard, world time 792000,
        // inhabited time 1800000 and moon factor 1: the time factor is 0.125 and combined is
        // 0.875; the extra is 0.5 × 0.75 = 0.375 plus the moon term clamped to 0.125, so 0.5. The
        // result is getId() × 1.375.
        float timeFactor = MathHelper.clamp((l + -72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float combinedDifficulty = 0.75F + timeFactor;
        float inhabitedFactor = l2 / 3600000.0F;
        float inhabitedScale = 0.0F;
        if (sc == 0) {
            inhabitedFactor = MathHelper.clamp(inhabitedFactor, 0.0F, 1.0F);
            inhabitedScale = isHardcore ? 1.0F : 0.75F;
        }
        float extraDifficulty = 0.0F + inhabitedFactor * inhabitedScale + MathHelper.clamp(moonFactor * 0.25F, 0.0F, timeFactor);

        if (sc == 0) {
            if (difficulty == Difficulty.EASY) {
                extraDifficulty *= 0.5F;
            }
            combinedDifficulty += extraDifficulty;
        }

        return difficulty.getId() * combinedDifficulty;
    }
}
