/*
 * Draws an entity's name, health and equipment, with animated bars for health and, on
 * LivingEntity2, level. Each draw call first eases two persistent value pairs toward the current
 * health and level, then renders filled bars up to the low value with a darker trail up to the
 * high value.
 */
package net;

import java.awt.Color;

public class StatsPanel extends BaseGuiPanel {

    public StatsPanel() {
        super(150, 45, value);
    }

    /**
     * The low values climb slowly and drop fast; the high values jump up at once and decay slowly.
     */
    private float lowA, highA, lowB, highB;

    @Override
    public void draw(LivingEntity o, float sx, float sy, int color) {
        if (o == null)
            return;

        // Keeps the fill inside the bar when max health drops.
        if (lowA > o.getMaxHealth()) lowA = o.getMaxHealth();
        if (o.getMaxHealth() >= o.getHealth()) {
            if (o.getHealth() > lowA) {
                // Climbs at most 0.4 per call: with lowA 5 and health 10 it goes 5.4, 5.8 and so
                // on, then snaps to 10.
                if (o.getHealth() > lowA + 0.4) lowA += 0.4;
                else lowA = o.getHealth();
            }
            if (o.getHealth() < lowA) {
                // From 20 toward health 10 it goes 18.18, 16.53 and so on, then snaps to 10.
                if (o.getHealth() < lowA / 1.1) lowA /= 1.1;
                else lowA = o.getHealth();
            }

            if (o.getHealth() > highA) highA = o.getHealth();
            if (o.getHealth() < highA) {
                // Slower than lowA, so the trail lingers: 20 becomes about 19.51 on the next call.
                if (o.getHealth() < highA / 1.025) highA /= 1.025;
                else highA = o.getHealth();
            }
        } else {
            // Health above max health clears the health pair.
            resetFirstPair();
        }
        if (o instanceof LivingEntity2) {
            // The level scale is fixed at 20, and levels above it clear the pair.
            if (lowB > 20) lowB = 20;

            if (20 < o.getLevel()) resetSecondPair();
            else {
                if (o.getLevel() > lowB) {
                    if (o.getLevel() > lowB + 0.4) lowB += 0.4;
                    else lowB = o.getLevel();
                }
                if (o.getLevel() < lowB) {
                    if (o.getLevel() < lowB / 1.1) lowB /= 1.1;
                    else lowB = o.getLevel();
                }

                if (o.getLevel() > highB) highB = o.getLevel();
                if (o.getLevel() < highB) {
                    if (o.getLevel() < highB / 1.025) highB /= 1.025;
                    else highB = o.getLevel();
                }
            }
        }
        // Everything below is drawn relative to sx, sy, and popMatrix at the end restores the
        // matrix.
        GlStateManager.pushMatrix();

        GlStateManager.translate(sx, sy, 0.0F);

        Draw.drawRect(-1.0, -1.0, getWidth() + 1, getHeight() + 1, new Color(20, 20, 20).getRGB()); // Border
        Draw.drawRect(0.0, 0.0, getWidth(), getHeight(), new Color(40, 40, 40).getRGB()); // Background
        // Bars are one unit tall, health at 27 and level at 20 units above the bottom, spanning
        // from x 46 to two units short of the right edge.
        Draw.drawRect(46.0, getHeight() - 7 - 20, getWidth() - 2, getHeight() - 6 - 20, 0x90000000); // Progress bar background

        if (o.getMaxHealth() >= o.getHealth()) {
            // For a width of 150, max health 20 and lowA 10, the fill ends at 46 + 10 * 102 / 20 =
            // 97.
            Draw.drawRect(46 + lowA * (getWidth() - 48) / o.getMaxHealth(), getHeight() - 7 - 20, 46 + highA * (getWidth() - 48) / o.getMaxHealth(), getHeight() - 6 - 20, new Color(color).darker().darker().getRGB()); // Progress bar trail
            Draw.drawRect(46.0, getHeight() - 7 - 20, 46 + lowA * (getWidth() - 48) / o.getMaxHealth(), getHeight() - 6 - 20, color); // Progress bar
        }

        if (o.getLevel() > 0) {
            if (o instanceof LivingEntity2) {
                Draw.drawRect(46.0, getHeight() - 7 - 13, getWidth() - 2, getHeight() - 6 - 13, 0x90000000); // Progress bar background
                // Same mapping as health, with 20 as the maximum.
                Draw.drawRect(46 + lowB * (getWidth() - 48) / 20, getHeight() - 7 - 13, 46 + highB * (getWidth() - 48) / 20, getHeight() - 6 - 13, new Color(10, 20, 190).darker().darker().getRGB()); // Progress bar trail
                Draw.drawRect(46.0, getHeight() - 7 - 13, 46 + lowB * (getWidth() - 48) / 20, getHeight() - 6 - 13, new Color(10, 20, 190).getRGB()); // Progress bar
            }
        }

        GlStateManager.color(1.0F, 1.0F, 1.0F);

        if (o instanceof AbstractPlayer)
            GuiUtils.drawPlayerHead(2, 2, 40, 40, (AbstractPlayer) o);

        Fonts.ProductSans20.getRenderer().renderString(o.getUsername().replace("", ""), 46.0F, 0.0F, 0xFFFFFFFF, true);
        // Prints health rounded to two places, skipped when it is NaN.
        if (!Float.isNaN(o.getHealth()))
            Fonts.ProductSans20.getRenderer().renderString(MathUtil.roundTo(o.getHealth(), 2) + "", 46.0F, 30.0F, color, true);

        // These positions are scaled by 0.95 after the scale call, so items land slightly nearer
        // the panel origin.
        int x = getWidth() - 57;
        int y = getHeight() - 15;

        GlStateManager.scale(0.95, 0.95, 0.0);

        GlUtil.enableState();
        // Slots 3 down to 0 are drawn left to right, 15 or 16 units apart.
        world.getItemRenderer().renderSafely(o.getStack(3), x, y);
        world.getItemRenderer().renderSafely(o.getStack(2), x + 15, y);
        world.getItemRenderer().renderSafely(o.getStack(1), x + 31, y);
        world.getItemRenderer().renderSafely(o.getStack(0), x + 47, y);
        GlUtil.disableState();
        GlStateManager.popMatrix();
    }

    public void resetFirstPair() {
        lowA = 0;
        highA = 0;
    }

    public void resetSecondPair() {
        lowB = 0;
        highB = 0;
    }
    
    private static int state = 0;
    static
    {
        if (getState() != 0)
        {
            setState(60);
        }
    }
    
    public static void setState(int s) {
        state = s;
    }

    public static int getState() {
        return state;
    }

    private static final String value;
    static
    {
        char chars[] = "".toCharArray();
        int key = 65;
        int j = chars.length;

        // Each character is XORed with key 65 and a mask picked by its index modulo 7.
        for (int i = 0; j > i; i++) {
            char c = chars[i];
            char mask = 30;
            switch (i % 7)
            {
                case 0:
                    mask = 25;
                    break;
                case 1:
                    mask = 80;
                    break;
                case 2:
                    mask = 50;
                break;
                case 3:
                    mask = 37;
                    break;
                case 4:
                    mask = 16;
                    break;
                case 5:
                    mask = 30;
                break;
                default:
                    mask = 5;
            }

            chars[i] = (char) (c ^ key ^ mask);
        }

        value = new String(chars).intern();
    }
    
    /**
     * Returns 113 while state is 0 and 0 otherwise.
     */
    public static int getOffset() {
        int x = 0;

        if (state == 0) {
            x = 113;
        }

        return x;
    }


}
