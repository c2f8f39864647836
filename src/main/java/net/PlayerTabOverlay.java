/*
 * Draws the multiplayer player list overlay: optional header lines, a grid of player cells with
 * optional head icons, names, scoreboard values or heart rows and ping icons, then optional footer
 * lines. renderPlayerList sorts the connection's players, measures text widths, splits the entries
 * into columns of at most 20 rows, and calls getPlayerName, renderScore and drawPingIcon for each
 * cell. setVisible stamps lastUpdate when the overlay opens, and renderScore compares that stamp
 * with each entry's stored value to tell a fresh opening from continued display. Header and footer
 * are set separately and cleared together by reset.
 */
package net;

import com.google.common.collect.Ordering;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public class PlayerTabOverlay extends Draw {
    /**
     * Guava's sortedCopy returns a new sorted list, so the connection's own collection is left in
     * its order.
     */
    private static final Ordering<PlayerEntry> playerOrdering = Ordering.from(new PlayerComparator());
    private final Minecraft2 minecraft;
    private final InGameHud serverTicker;
    private Element header;
    private Element footer;
    /**
     * Time of the latest hidden-to-visible change; renderScore copies it into each entry's
     * firstSeen to detect whether the entry was already drawn during this opening.
     */
    private long lastUpdate;
    private boolean visible;
    /**
     * Four strings built by the static block; indices 0 and 1 are compared with profile names when
     * choosing the head orientation, and 2 and 3 are used by the numeric heart text.
     */
    private static final String[] lookupStrings;

    public PlayerTabOverlay(Minecraft2 minecraft, InGameHud serverTicker) {
        this.minecraft = minecraft;
        this.serverTicker = serverTicker;
    }

    /**
     * A display name takes precedence; otherwise the profile name is formatted by NameFormatter
     * together with the entry's player info.
     */
    public String getPlayerName(PlayerEntry playerEntry) {
        return playerEntry.getDisplayName() != null ? playerEntry.getDisplayName() : NameFormatter.formatPlayerName(playerEntry.getPlayerInfo(), playerEntry.getProfile().getName());
    }

    public void setVisible(boolean visible) {
        // Only a hidden-to-visible change restamps lastUpdate, so calling setVisible(true) every
        // frame keeps the original opening time.
        if (visible && !this.visible) {
            lastUpdate = Minecraft2.getSystemTime();
        }

        this.visible = visible;
    }

    /**
     * width centers the layout and caps its usable width at width - 50; the name and score widths
     * are measured over the full sorted list before it is cut to 80 entries.
     */
    public void renderPlayerList(int width, TagRegistry scoreboard, Setting objective) {
        ConnectionInfo connectioninfo = this.minecraft.getConnection();
        List<PlayerEntry> list = playerOrdering.sortedCopy(connectioninfo.getPlayerEntries());
        int i = 0; // Max username length
        int j = 0; // Max objective length

        for (Iterator<PlayerEntry> players = list.iterator(); players.hasNext(); ) {
            PlayerEntry networkplayerinfo = players.next();
            i = Math.max(i, this.minecraft.fontRenderer.getStringWidth(getPlayerName(networkplayerinfo)));

            // Hearts need no text width here because the hearts column gets a fixed 90 pixels
            // below.
            if (objective != null && objective.getRenderType() != Category3.HEARTS) {
                j = Math.max(j, this.minecraft.fontRenderer.getStringWidth(" " + scoreboard.addLink(networkplayerinfo.getProfile().getName(), objective).getCount()));
            }
        }

        list = list.subList(0, Math.min(list.size(), 80));
        int k = list.size();
        int l = k;

        int i1;
        // i1 is the column count and l the rows per column, ceil(k / i1); columns are added until
        // l is at most 20. Example: k = 45 gives l = 23 with 2 columns, then l = 15 with 3, so 3
        // columns of 15. With no players l is 0 and i1 stays 1.
        for (i1 = 1; l > 20; l = (k + i1 - 1) / i1) {
            ++i1;
        }

        // Head icons are drawn only for an integrated server or an encrypted connection, adding a
        // 9 pixel slot to every cell.
        boolean isHaxSlots = this.minecraft.isIntegratedServerRunning() || this.minecraft.getNetHandler().getNetworkManager().isEncrypted();

        int j1;

        if (objective != null) {
            if (objective.getRenderType() == Category3.HEARTS) {
                j1 = 90;
            } else {
                j1 = j;
            }
        } else {
            j1 = 0;
        }

        // Cell width is head slot + longest name + score column + 13, with the total over all
        // columns capped at width - 50. Example: 9 + 60 + 20 + 13 = 102 per cell; 3 columns give
        // 306, under the cap of 377 for width 427, so k1 = 102. l1 centers the grid including 5
        // pixel gaps between columns.
        int k1 = Math.min(i1 * ((isHaxSlots ? 9 : 0) + i + j1 + 13), width - 50) / i1;
        int l1 = width / 2 - (k1 * i1 + (i1 - 1) * 5) / 2;
        int i2 = 10;
        // j2 starts as the grid width and is widened by any longer header or footer line so every
        // background box matches the widest content.
        int j2 = k1 * i1 + (i1 - 1) * 5;
        List<String> strings = null;
        List<String> strings1 = null;

        Iterator<String> iterator;
        String s;

        if (this.header != null) {
            strings = this.minecraft.fontRenderer.listFormattedStringToWidth(this.header.getFormattedText(), width - 50);

            // The loop's update clause measures each line after the body assigns it to s.
            for (iterator = strings.iterator(); iterator.hasNext(); j2 = Math.max(j2, this.minecraft.fontRenderer.getStringWidth(s))) {
                s = iterator.next();
            }
        }

        if (this.footer != null) {
            strings1 = this.minecraft.fontRenderer.listFormattedStringToWidth(this.footer.getFormattedText(), width - 50);

            for (iterator = strings1.iterator(); iterator.hasNext(); j2 = Math.max(j2, this.minecraft.fontRenderer.getStringWidth(s))) {
                s = iterator.next();
            }
        }

        if (strings != null) {
            // Integer.MIN_VALUE is ARGB 0x80000000, a half-transparent black backdrop behind the
            // header.
            drawRect(width / 2 - j2 / 2 - 1, i2 - 1, width / 2 + j2 / 2 + 1, i2 + strings.size() * this.minecraft.fontRenderer.fontHeight, Integer.MIN_VALUE);

            for (iterator = strings.iterator(); iterator.hasNext(); i2 += this.minecraft.fontRenderer.fontHeight) {
                s = iterator.next();
                int k2 = this.minecraft.fontRenderer.getStringWidth(s);
                this.minecraft.fontRenderer.drawStringWithShadow(s, (float) (width / 2 - k2 / 2), (float) i2, -1);
            }

            // One pixel gap between the header and the grid.
            ++i2;
        }

        // Each row takes 9 pixels: an 8 pixel cell plus a 1 pixel gap.
        drawRect(width / 2 - j2 / 2 - 1, i2 - 1, width / 2 + j2 / 2 + 1, i2 + l * 9, Integer.MIN_VALUE);

        for (int l3 = 0; l3 < k; ++l3) {
            // Row and column
            int l2 = l1 + l3 / l * k1 + l3 / l * 5;
            // Entries fill a column top to bottom before moving on: column is l3 / l, row is l3 %
            // l. With l = 15, entry 17 lands in column 1, row 2.
            int i3 = i2 + l3 % l * 9;
            drawRect(l2, i3, l2 + k1, i3 + 8, 553648127); // Render the tab entry background
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.enableAlpha(); // Enable alpha test
            GlStateManager.enableBlend(); // Enable blend
            GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);

            if (l3 < list.size()) {
                PlayerEntry networkplayerinfo1 = list.get(l3);
                String s1 = getPlayerName(networkplayerinfo1);
                GameProfile gameprofile = networkplayerinfo1.getProfile();

                if (isHaxSlots) {
                    LivingEntity2 entityplayer = this.minecraft.world.getPlayerByUuid(gameprofile.getId());
                    // isHat is 1 only when the player entity is loaded, wearing Cape.CAPE, and its
                    // name matches lookupStrings[0] or [1]; the face is then sampled from v = 16
                    // with height -8, flipping it vertically.
                    int isHat = entityplayer != null && entityplayer.isWearing(Cape.CAPE) && (gameprofile.getName().equals(lookupStrings[1]) || gameprofile.getName().equals(lookupStrings[0])) ? 1 : 0;
                    this.minecraft.getTextureManager().load(networkplayerinfo1.getPrimaryTexture());
                    int hatOffset = 8 + (isHat != 0 ? 8 : 0);
                    int hatOffset2 = 8 * (isHat != 0 ? -1 : 1);
                    // Samples the 8x8 face region at u = 8 of a 64x64 skin texture and draws it
                    // 8x8 at the cell's left edge.
                    Draw.drawScaledCustomSizeModalRect(l2, i3, 8.0F, hatOffset, 8, hatOffset2, 8, 8, 64.0F, 64.0F);

                    // The overlay layer at u = 40 is drawn over the face with the same flip rule.
                    if (entityplayer != null && entityplayer.isWearing(Cape.HAT)) {
                        int l4 = 8 + (isHat != 0 ? 8 : 0);
                        int i5 = 8 * (isHat != 0 ? -1 : 1);
                        Draw.drawScaledCustomSizeModalRect(l2, i3, 40.0F, l4, 8, i5, 8, 8, 64.0F, 64.0F);
                    }

                    // Shifts the name and score right past the head slot.
                    l2 += 9;
                }

                // Spectator Mode
                if (networkplayerinfo1.getSkin() == GameMode.SPECTATOR) {
                    // Spectators get italic names in a translucent colour and no score.
                    s1 = ChatFormat.ITALIC + s1;
                    this.minecraft.fontRenderer.drawStringWithShadow(s1, (float) l2, (float) i3, -1862270977);
                } else {
                    this.minecraft.fontRenderer.drawStringWithShadow(s1, (float) l2, (float) i3, -1);
                }

                if (objective != null && networkplayerinfo1.getSkin() != GameMode.SPECTATOR) {
                    // The score column starts one pixel past the longest name, so scores line up
                    // across rows.
                    int start = l2 + i + 1;
                    int end = start + j1;

                    // A score column of 5 pixels or less is skipped.
                    if (end - start > 5) {
                        renderScore(objective, i3, gameprofile.getName(), start, end, networkplayerinfo1);
                    }
                }

                // The head offset is taken back out so the ping icon is placed against the cell's
                // right edge.
                this.drawPingIcon(k1, l2 - (isHaxSlots ? 9 : 0), i3, networkplayerinfo1);
            }
        }

        if (strings1 != null) {
            i2 = i2 + l * 9 + 1;
            drawRect(width / 2 - j2 / 2 - 1, i2 - 1, width / 2 + j2 / 2 + 1, i2 + strings1.size() * this.minecraft.fontRenderer.fontHeight, Integer.MIN_VALUE);

            for (iterator = strings1.iterator(); iterator.hasNext(); i2 += this.minecraft.fontRenderer.fontHeight) {
                s = iterator.next();
                int j3 = this.minecraft.fontRenderer.getStringWidth(s);
                this.minecraft.fontRenderer.drawStringWithShadow(s, (float) (width / 2 - j3 / 2), (float) i2, -1);
            }
        }
    }

    /**
     * i is the cell width, j the cell's left x and k its y.
     */
    protected void drawPingIcon(int i, int j, int k, PlayerEntry playerEntry) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().load(iconSheet);
        boolean b0 = false;
        int j1;

        // Negative ping selects row 5 of the icon strip; thresholds 150, 300, 600 and 1000 map to
        // rows 0 through 4, each row 8 pixels down from v = 176.
        if (playerEntry.getPing() < 0) {
            j1 = 5;
        } else if (playerEntry.getPing() < 150) {
            j1 = 0;
        } else if (playerEntry.getPing() < 300) {
            j1 = 1;
        } else if (playerEntry.getPing() < 600) {
            j1 = 2;
        } else if (playerEntry.getPing() < 1000) {
            j1 = 3;
        } else {
            j1 = 4;
        }

        // The raised zLevel draws the icon above the cell contents and is restored right after, so
        // later draws are unaffected.
        this.zLevel += 100.0F;
        this.drawTexturedModalRect(j + i - 11, k, 0 + (b0 ? 1 : 0) * 10, 176 + j1 * 8, 10, 8);
        this.zLevel -= 100.0F;
    }

    private void renderScore(Setting objective, int k, String name, int x1, int x2, PlayerEntry networkplayerinfo) {
        int score = objective.getOwner().addLink(name, objective).getCount();

        if (objective.getRenderType() == Category3.HEARTS) {
            this.minecraft.getTextureManager().load(iconSheet);

            // A score change counts as damage or healing only if the entry was last drawn in this
            // same opening; a drop blinks until update counter + 20, a rise until + 10.
            if (this.lastUpdate == networkplayerinfo.getFirstSeen()) {
                if (score < networkplayerinfo.getScore()) {
                    networkplayerinfo.setJoinTime(Minecraft2.getSystemTime());
                    networkplayerinfo.setLastSeen((long) (this.serverTicker.getUpdateCounter() + 20));
                } else if (score > networkplayerinfo.getScore()) {
                    networkplayerinfo.setJoinTime(Minecraft2.getSystemTime());
                    networkplayerinfo.setLastSeen((long) (this.serverTicker.getUpdateCounter() + 10));
                }
            }

            // After 1000 time units since the change, or on a new opening, the latency field,
            // which holds the previously shown score, catches up to the current score.
            if (Minecraft2.getSystemTime() - networkplayerinfo.getJoinTime() > 1000L || this.lastUpdate != networkplayerinfo.getFirstSeen()) {
                networkplayerinfo.setScore(score);
                networkplayerinfo.setLatency(score);
                networkplayerinfo.setJoinTime(Minecraft2.getSystemTime());
            }

            networkplayerinfo.setFirstSeen(this.lastUpdate);
            networkplayerinfo.setScore(score);
            // i1 is hearts to fill from the larger of current and previous score, halves rounded
            // up; j1 is the slot count, at least 10. Example: score 7, previous 10 gives i1 = 5.
            int i1 = MathHelper.ceil(((float) Math.max(score, networkplayerinfo.getLatency()) / 2.0F));
            int j1 = Math.max(MathHelper.ceil((float) (score / 2)), Math.max(MathHelper.ceil((float) (networkplayerinfo.getLatency() / 2)), 10));
            // Blinks while lastSeen is ahead of the counter, toggling every 3 ticks: 4 ticks left
            // gives 4 / 3 = 1, odd, so blinking.
            boolean flag = networkplayerinfo.getLastSeen() > (long) this.serverTicker.getUpdateCounter() && (networkplayerinfo.getLastSeen() - (long) this.serverTicker.getUpdateCounter()) / 3L % 2L == 1L;

            if (i1 > 0) {
                // Heart spacing is capped at 9 pixels; at 3 or less the column switches to numeric
                // text.
                float f = Math.min((float) (x2 - x1 - 4) / (float) j1, 9.0F);

                if (f > 3.0F) {
                    for (int k1 = i1; k1 < j1; ++k1) {
                        this.drawTexturedModalRectF(x1 + (float) k1 * f, (float) k, flag ? 25 : 16, 0, 9, 9);
                    }

                    for (int j2 = 0; j2 < i1; ++j2) {
                        this.drawTexturedModalRectF(x1 + (float) j2 * f, (float) k, flag ? 25 : 16, 0, 9, 9);

                        if (flag) {
                            if (j2 * 2 + 1 < networkplayerinfo.getLatency()) {
                                this.drawTexturedModalRectF(x1 + (float) j2 * f, (float) k, 70, 0, 9, 9);
                            }

                            if (j2 * 2 + 1 == networkplayerinfo.getLatency()) {
                                this.drawTexturedModalRectF(x1 + (float) j2 * f, (float) k, 79, 0, 9, 9);
                            }
                        }

                        // Heart j2 is full when 2*j2+1 is below the score and half when equal;
                        // hearts from index 10 use another texture column. Score 7: hearts 0 to 2
                        // full, heart 3 half.
                        if (j2 * 2 + 1 < score) {
                            this.drawTexturedModalRectF(x1 + (float) j2 * f, (float) k, j2 >= 10 ? 160 : 52, 0, 9, 9);
                        }

                        if (j2 * 2 + 1 == score) {
                            this.drawTexturedModalRectF(x1 + (float) j2 * f, (float) k, j2 >= 10 ? 169 : 61, 0, 9, 9);
                        }
                    }
                } else {
                    // Text colour moves from red at score 0 to green at 20 or more: red is (1 -
                    // f1) * 255 in bits 16 to 23, green f1 * 255 in bits 8 to 15.
                    float f1 = MathHelper.clamp((float) score / 20.0F, 0.0F, 1.0F);
                    int i2 = (int) ((1.0F - f1) * 255.0F) << 16 | (int) (f1 * 255.0F) << 8;
                    String s = "" + (float) score / 2.0F;

                    // lookupStrings[3] is appended only when the text plus lookupStrings[2] still
                    // fits between x1 and x2.
                    if (x2 - this.minecraft.fontRenderer.getStringWidth(s + lookupStrings[2]) >= x1) {
                        s = s + lookupStrings[3];
                    }

                    this.minecraft.fontRenderer.drawStringWithShadow(s, (float) ((x2 + x1) / 2 - this.minecraft.fontRenderer.getStringWidth(s) / 2), (float) k, i2);
                }
            }
        } else {
            // Non-heart objectives show the raw score in yellow, right-aligned at x2.
            String s1 = ChatFormat.YELLOW + "" + score;
            this.minecraft.fontRenderer.drawStringWithShadow(s1, (float) (x2 - this.minecraft.fontRenderer.getStringWidth(s1)), (float) k, 16777215);
        }
    }

    public void setHeader(Element header) {
        this.header = header;
    }

    public void setFooter(Element footer) {
        this.footer = footer;
    }

    public void reset() {
        this.footer = this.header = null;
    }
    
    static {
        // Builds the four lookupStrings from two encoded blocks, each made of length-prefixed
        // parts; every character is XORed with key ^ mask, where mask cycles through seven values
        // by position within the part.
        String[] result = new String[4];
        int resultIndex = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        char partLength = 5;
        int pos = -1;
        // The first block is decoded with key 15, the second with key 57
        int key = 15;
        for (;;) {
            pos++;
            char[] cs = encoded.substring(pos, pos + partLength).toCharArray();
            for (int i = 0; i < cs.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 74;
                        break;
                    case 1:
                        mask = 88;
                        break;
                    case 2:
                        mask = 105;
                        break;
                    case 3:
                        mask = 2;
                        break;
                    case 4:
                        mask = 102;
                        break;
                    case 5:
                        mask = 107;
                        break;
                    default:
                        mask = 125;
                }
                cs[i] = (char) (cs[i] ^ (key ^ mask));
            }
            String s2 = new String(cs).intern();
            result[resultIndex++] = s2;
            // The character after each part gives the next part's length; once the first block is
            // used up, the loop restarts on the second block with the second key.
            if ((pos += partLength) < encodedLength) {
                partLength = encoded.charAt(pos);
                continue;
            }
            if (key == 57) {
                break;
            }
            encoded = "";
            encodedLength = encoded.length();
            partLength = 2;
            pos = -1;
            key = 57;
        }
        lookupStrings = result;
    }
}
