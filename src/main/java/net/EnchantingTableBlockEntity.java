/*
 * Animates an enchanting-table book once per tick and stores an optional custom name. When a
 * player is within 3 blocks of the block centre, tick turns the book toward them, opens it and
 * sometimes picks a new page target. With no player nearby, the heading drifts and the book
 * closes. Yaw eases toward the heading by the shortest turn, and the page position follows its
 * target through a capped, smoothed speed. The custom name is written to and read from NBT and
 * feeds the title and the display name.
 */
package net;

import java.util.Random;

public class EnchantingTableBlockEntity extends AbstractTileEntity implements Tickable2, PathProvider {
    /**
     * Counts calls to tick, with no upper bound.
     */
    public int ticks;
    public float pageFlip;
    public float prevPageFlip;
    public float pageFlipTarget;
    public float pageFlipSpeed;
    public float bookOpen;
    public float prevBookOpen;
    public float yaw;
    public float prevYaw;
    public float heading;
    /**
     * Static, so every table shares one random sequence.
     */
    private static Random random = new Random();
    private String customName;

    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);

        // Only a non-empty name is written, matching hasCustomName.
        if (this.hasCustomName()) {
            tag.putString(strings[1], this.customName);
        }
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        super.readFromNBT(compound);

        // Tag type 8 is the NBT string type; a missing key or one of another type leaves the name
        // unchanged.
        if (compound.hasTagType(strings[2], 8)) {
            this.customName = compound.getString(strings[2]);
        }
    }

    @Override
    public void tick() {
        // The old values are saved before any change, so each prev/current pair spans exactly one
        // tick.
        this.prevBookOpen = this.bookOpen;
        this.prevYaw = this.yaw;


        LivingEntity2 closestPlayer = this.world.getClosestPlayer((double) ((float) this.pos.getX() + 0.5F), (double) ((float) this.pos.getY() + 0.5F), (double) ((float) this.pos.getZ() + 0.5F), 3.0D);

        if (closestPlayer != null) {
            double d0 = closestPlayer.posX - ((double) ((float) this.pos.getX() + 0.5F));
            double d1 = closestPlayer.posZ - ((double) ((float) this.pos.getZ() + 0.5F));
            // atan2(dz, dx) gives the angle from the block centre to the player in the horizontal
            // plane.
            this.heading = (float) MathUtils.atan2(d1, d0);
            this.bookOpen += 0.1F;

            // A new target is picked while the book is under half open, or by a 1-in-40 chance;
            // nextInt(4) - nextInt(4) ranges from -3 to 3 and can be 0, so the loop repeats until
            // the target actually moves.
            if (this.bookOpen < 0.5F || random.nextInt(40) == 0) {
                float f1 = this.pageFlipTarget;

                do {
                    this.pageFlipTarget += (float) (random.nextInt(4) - random.nextInt(4));
                }
                while (f1 == this.pageFlipTarget);
            }
        } else {
            // With no player, the heading creeps by 0.02 each tick and the book closes by 0.1.
            this.heading += 0.02F;
            this.bookOpen -= 0.1F;
        }

        // These loops wrap yaw and heading into [-π, π) so the difference below stays within one
        // turn.
        while (this.yaw >= (float) Math.PI) {
            this.yaw -= ((float) Math.PI * 2F);
        }

        while (this.yaw < -(float) Math.PI) {
            this.yaw += ((float) Math.PI * 2F);
        }

        while (this.heading >= (float) Math.PI) {
            this.heading -= ((float) Math.PI * 2F);
        }

        while (this.heading < -(float) Math.PI) {
            this.heading += ((float) Math.PI * 2F);
        }

        float f2;

        // The difference is normalised to the shortest turn; for example heading 3.0 and yaw -3.0
        // give 6.0, which becomes about -0.283, so the yaw moves by -0.113 through π instead of
        // turning the long way.
        for (f2 = this.heading - this.yaw; f2 >= (float) Math.PI; f2 -= ((float) Math.PI * 2F)) {
            ;
        }

        while (f2 < -(float) Math.PI) {
            f2 += ((float) Math.PI * 2F);
        }

        this.yaw += f2 * 0.4F;
        // Clamping after the ±0.1 steps keeps bookOpen in [0, 1], so it rests fully open or fully
        // shut.
        this.bookOpen = MathUtils.clamp(this.bookOpen, 0.0F, 1.0F);
        ++this.ticks;
        this.prevPageFlip = this.pageFlip;
        // The desired step is 40% of the gap, capped at ±0.2, and speed moves 90% toward it; for
        // example target 3, page 0 and speed 0 give step 1.2, capped to 0.2, so speed becomes 0.18
        // and page becomes 0.18.
        float f = (this.pageFlipTarget - this.pageFlip) * 0.4F;
        f = MathUtils.clamp(f, -0.2F, 0.2F);
        pageFlipSpeed += (f - this.pageFlipSpeed) * 0.9F;
        this.pageFlip += this.pageFlipSpeed;
    }

    public String getTitle() {
        // Falls back to strings[0] when there is no non-empty custom name.
        return this.hasCustomName() ? this.customName : strings[0];
    }

    @Override
    public boolean hasCustomName() {
        // An empty string counts as no name.
        return this.customName != null && this.customName.length() > 0;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public Element getDisplayName() {
        if (this.hasCustomName()) {
            // A custom name is wrapped as a ResourceName; otherwise the default title becomes a
            // ChatMessage with no arguments.
            return new ResourceName(this.getTitle());
        }
        return new ChatMessage(this.getTitle(), new Object[0]);
    }

    @Override
    public Container findPath(PlayerInventory playerInventory, LivingEntity2 playerEntity) {
        // The container is bound to this table's world and position.
        return new EnchantingTableContainer(playerInventory, this.world, this.pos);
    }

    @Override
    public String getName() {
        return strings[3];
    }

    private static final String[] strings;

    // Decodes the string table from two packed segments of length-prefixed chunks.
    static {
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk is 17 chars long; offset starts at -1 because each pass increments it
        // before reading.
        char chunkLength = '\u0011';
        int offset = -1;
        int seed = 114;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 120;
                        break;
                    case 1:
                        mask = 48;
                        break;
                    case 2:
                        mask = 65;
                        break;
                    case 3:
                        mask = 87;
                        break;
                    case 4:
                        mask = 52;
                        break;
                    case 5:
                        mask = 103;
                        break;
                    default:
                        mask = 7;
                        break;
                }
                // Each char is XORed with seed ^ mask, where mask cycles through seven values by
                // index mod 7.
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                // The char after a chunk gives the next chunk's length, and the increment at the
                // top of the loop skips past it.
                chunkLength = packed.charAt(offset);
                continue;
            }
            // When the first segment is used up, decoding switches once to a second segment with
            // chunk length 10 and seed 112; running out again ends the loop, giving the four
            // entries.
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\n';
            offset = -1;
            seed = 112;
            secondPart = true;
        }
        strings = decoded;
    }

}
