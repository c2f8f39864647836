/*
 * A 125 by 50 panel showing a dark backdrop with an entity's name, a player head, a green health
 * bar and a blue armor bar. Two Animation objects start at zero and ease with cubic-out. While
 * StatsPanel's offset is nonzero, draw sets each animation's maximum from the entity's stats, and
 * each call updates both, so bar lengths glide rather than jump. reset returns both animations to
 * their start.
 */
package net;

import java.awt.Color;

public class StatusBarPanel
extends BaseGuiPanel {
    private static final String label = "".intern();
    private final Animation healthBar = new Animation();
    /**
     * Tracks the entity's armor value, mapped onto the same 118-pixel width as health.
     */
    private final Animation manaBar;

    public StatusBarPanel() {
        super(125, 50, label);
        this.healthBar.setTarget(0.0F);
        int state = StatsPanel.getState();
        this.healthBar.setMaximum(0.0F);
        this.healthBar.setSpeed(100.0F);
        this.healthBar.setEasing(Easing.CUBIC_OUT);
        this.manaBar = new Animation();
        this.manaBar.setTarget(0.0F);
        this.manaBar.setMaximum(0.0F);
        this.manaBar.setSpeed(100.0F);
        this.manaBar.setEasing(Easing.CUBIC_OUT);
        // When Entity2.getFlags() returns null, the StatsPanel state read above is advanced by
        // one.
        if (Entity2.getFlags() == null) {
            StatsPanel.setState(state + 1);
        }
    }

    @Override
    public void draw(LivingEntity o, float x, float y, int partialTicks) {
        int offset = StatsPanel.getOffset();
        this.healthBar.update();
        this.manaBar.update();
        Draw.drawRect(x, y, x + this.getWidth(), y + this.getHeight(), new Color(25, 25, 25, 175).getRGB());
        boolean isPlayer = o instanceof LivingEntity2;
        boolean drawManaBar = isPlayer;
        if (offset != 0) {
            if (isPlayer) {
                ColorHelper.drawPlayerHead((int)x + 3, (int)y + 3, 24, 24, (AbstractPlayer)o);
            }
            FontRegistry.fontRenderer.drawString(o.getName(), (float)(x + 29.0f), (float)(y + 5.0f), -1);
            // Health is clamped to its maximum and mapped from 0 to maxHealth onto 0 to 118
            // pixels, so 15 of 20 health gives 88.5. Armor maps 0 to 20 onto the same width.
            this.healthBar.setMaximum((float)MathUtil.mapRange(Math.min(o.getHealth(), o.getMaxHealth()), 0.0, o.getMaxHealth(), 0.0, 118.0));
            this.manaBar.setMaximum((float)MathUtil.mapRange(o.getArmorValue(), 0.0, 20.0, 0.0, 118.0));
            Draw.drawRect(x + 3.0f, y + 30.0f, x + 123.0f, y + 36.0f, new Color(25, 25, 25, 225).getRGB());
            Draw.drawRect(x + 4.0f, y + 31.0f, x + 4.0f + this.healthBar.getValue(), y + 35.0f, new Color(0, 255, 0).getRGB());
            // With a nonzero offset, the armor bar appears only for nonzero armor; with a zero
            // offset, only for LivingEntity2 instances.
            drawManaBar = o.getArmorValue() != 0;
        }
        if (drawManaBar) {
            Draw.drawRect(x + 3.0f, y + 39.0f, x + 123.0f, y + 45.0f, new Color(25, 25, 25, 225).getRGB());
            Draw.drawRect(x + 4.0f, y + 40.0f, x + 4.0f + this.manaBar.getValue(), y + 44.0f, new Color(0, 100, 200).getRGB());
        }
        // When the offset is zero, Entity2's flags are replaced with a new two-element array.
        if (offset == 0) {
            Entity2.setFlags(new String[2]);
        }
    }

    public void reset() {
        this.healthBar.reset();
        this.manaBar.reset();
    }
}
