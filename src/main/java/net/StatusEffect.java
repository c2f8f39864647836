/*
 * Builds a fixed registry of status effects in the static initializer and stores each one twice:
 * in an array indexed by numeric id and in a map keyed by resource key, read through BY_ID and
 * byName. Each effect holds a harmful flag, colour, icon slot, scale and a map of attribute
 * modifiers. addAttributeModifiers and removeAttributeModifiers push those modifiers into a
 * caller's attribute manager, scaled by amplifier. Periodic behaviour is split: isTickDue decides
 * whether a given tick fires and applyTick does the heal, damage or food change. The static
 * initializer fills the string table first, because every key and description id is read from it.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StatusEffect {

    /**
     * Indexed by effect id; the constructor writes its own slot, so an id of 32 or more throws
     * ArrayIndexOutOfBoundsException and a reused id silently replaces the earlier effect.
     * Registered ids run 1 to 23, so slot 0 and slots 24 to 31 stay null.
     */
    public static final StatusEffect[] BY_ID = new StatusEffect[32];
    /**
     * Raw map from ResourceKey2 to effect; a duplicate key overwrites the earlier registration.
     */
    private static final Map BY_KEY = Maps.newHashMap();

    /**
     * Null placeholder that the reserved fields at the end of the static initializer point to.
     */
    public static final StatusEffect NONE = null;

    public static final StatusEffect SPEED;
    public static final StatusEffect SLOWNESS;
    public static final StatusEffect HASTE;
    public static final StatusEffect MINING_FATIGUE;
    public static final StatusEffect STRENGTH;
    public static final StatusEffect INSTANT_HEALTH;
    public static final StatusEffect INSTANT_DAMAGE;
    public static final StatusEffect JUMP_BOOST;
    public static final StatusEffect NAUSEA;
    public static final StatusEffect REGENERATION;
    public static final StatusEffect RESISTANCE;
    public static final StatusEffect FIRE_RESISTANCE;
    public static final StatusEffect WATER_BREATHING;
    public static final StatusEffect INVISIBILITY;
    public static final StatusEffect BLINDNESS;
    public static final StatusEffect NIGHT_VISION;
    public static final StatusEffect HUNGER;
    public static final StatusEffect WEAKNESS;
    public static final StatusEffect POISON;
    public static final StatusEffect WITHER;
    public static final StatusEffect HEALTH_BOOST;
    public static final StatusEffect ABSORPTION;
    public static final StatusEffect SATURATION;
    public static final StatusEffect reservedU;
    public static final StatusEffect reservedK;
    public static final StatusEffect reservedX;
    public static final StatusEffect reservedR;
    public static final StatusEffect reservedA;
    public static final StatusEffect reservedI;
    public static final StatusEffect reservedD;
    public static final StatusEffect reservedP;

    public final int id;
    private final Map attributeModifiers = Maps.newHashMap();
    private final boolean harmful;
    private final int color;
    /**
     * Stays empty until setDescriptionId runs, and addAttributeModifier copies whatever value it
     * holds at call time into the modifier name.
     */
    private String descriptionId = "";
    /**
     * -1 marks "no icon" for hasIcon; the instant and saturation effects never call setIcon, so
     * they keep it.
     */
    private int iconIndex = -1;
    private double scale;
    private boolean enabled;

    /**
     * Registers itself in BY_ID and BY_KEY before the remaining fields are set, so the registry
     * holds the object while it is still being built. Harmful effects start at scale 0.5 and
     * others at 1.0, and setScale may later override this.
     */
    protected StatusEffect(int id, ResourceKey2 key, boolean harmful, int color) {
        this.id = id;
        BY_ID[id] = this;
        BY_KEY.put(key, this);
        this.harmful = harmful;
        if (harmful) {
            this.scale = 0.5D;
        } else {
            this.scale = 1.0D;
        }
        this.color = color;
    }

    /**
     * Wraps the name in a fresh ResourceKey2, so a match depends on that class's equals and
     * hashCode; returns null when nothing is registered under it.
     */
    public static StatusEffect byName(String id) {
        return (StatusEffect) BY_KEY.get(new ResourceKey2(id));
    }

    /**
     * Returns the map's live key view rather than a copy.
     */
    public static Set registeredKeys() {
        return BY_KEY.keySet();
    }

    protected StatusEffect setIcon(int x, int y) {
        // Icons sit on a grid eight columns wide: setIcon(2, 1) gives index 10.
        this.iconIndex = x + y * 8;
        return this;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Runs only on ticks that isTickDue accepts. Regeneration heals 1 only below max health.
     * Poison deals 1 only while health is above 1. Wither deals 1 unconditionally. Hunger passes
     * 0.025 × (amplifier + 1) to the food data, so amplifier 1 gives 0.05. Saturation adds
     * amplifier + 1 only when the world is not remote.
     */
    public void applyTick(LivingEntity entity, int amplifier) {
        if (this.id == REGENERATION.id) {
            if (entity.getHealth() < entity.getMaxHealth()) {
                entity.heal(1.0F);
            }
        } else if (this.id == POISON.id) {
            if (entity.getHealth() > 1.0F) {
                entity.damageEntity(DamageSource.bright, 1.0F);
            }
        } else if (this.id == WITHER.id) {
            entity.damageEntity(DamageSource.shadowed, 1.0F);
        } else if (this.id == HUNGER.id && entity instanceof LivingEntity2) {
            ((LivingEntity2) entity).updateFoodData(0.025F * (float) (amplifier + 1));
        } else if (this.id == SATURATION.id && entity instanceof LivingEntity2) {
            if (!entity.world.isRemote) {
                ((LivingEntity2) entity).getFoodData().addStats(amplifier + 1, 1.0F);
            }
        } else if ((this.id != INSTANT_HEALTH.id || entity.isOnGround()) && (this.id != INSTANT_DAMAGE.id || !entity.isOnGround())) {
            // Reached by every other effect. Instant health off the ground, or instant damage on
            // the ground, fails the outer test and goes to the heal branch. Instant damage off the
            // ground, or instant health on the ground, reaches the damage call. All remaining ids
            // do nothing here.
            if (this.id == INSTANT_DAMAGE.id && !entity.isOnGround() || this.id == INSTANT_HEALTH.id && entity.isOnGround()) {
                // Damage doubles per amplifier level: 6, 12, 24 for amplifiers 0, 1, 2.
                entity.damageEntity(DamageSource.bright, 6 << amplifier);
            }
        } else {
            // Heal is 4 << amplifier, e.g. 8 at amplifier 1; Math.max clamps a shift that turns
            // negative (4 << 29 is Integer.MIN_VALUE) to 0.
            entity.heal((float) Math.max(4 << amplifier, 0));
        }
    }

    /**
     * Uses the same branch selection as the instant cases in applyTick, but scales the amount by
     * multiplier and rounds by adding 0.5 before truncating. With multiplier 0.5 at amplifier 0,
     * damage is (int) 3.5 = 3 and heal is (int) 2.5 = 2. A null source falls back to the generic
     * damage source.
     */
    public void applyInstant(Entity2 source, Entity2 indirectSource, LivingEntity entity, int amplifier, double multiplier) {
        int amount;

        if ((this.id != INSTANT_HEALTH.id || entity.isOnGround()) && (this.id != INSTANT_DAMAGE.id || !entity.isOnGround())) {
            if (this.id == INSTANT_DAMAGE.id && !entity.isOnGround() || this.id == INSTANT_HEALTH.id && entity.isOnGround()) {
                amount = (int) (multiplier * (double) (6 << amplifier) + 0.5D);

                if (source == null) {
                    entity.damageEntity(DamageSource.bright, amount);
                } else {
                    entity.damageEntity(DamageSource.createWithTarget(source, indirectSource), amount);
                }
            }
        } else {
            amount = (int) (multiplier * (double) (4 << amplifier) + 0.5D);
            entity.heal((float) amount);
        }
    }

    public boolean isInstant() {
        return false;
    }

    /**
     * The interval halves with each amplifier level through a right shift. Regeneration fires
     * every 50, 25, 12 ticks for amplifiers 0, 1, 2. Once the shift reaches 0 (amplifier 6 for 50,
     * 5 for 25 and 40), the effect fires every tick, which also avoids a modulo by zero.
     */
    public boolean isTickDue(int tick, int amplifier) {
        if (this.id == REGENERATION.id) {
            int interval = 50 >> amplifier;

            if (interval <= 0) {
                return true;
            }

            // A tick is due when it is a multiple of the interval: at amplifier 0, regeneration
            // fires at 0, 50, 100 and so on.
            return tick % interval == 0;
        } else if (this.id == POISON.id) {
            int interval = 25 >> amplifier;

            if (interval <= 0) {
                return true;
            }

            return tick % interval == 0;
        } else if (this.id == WITHER.id) {
            int interval = 40 >> amplifier;

            if (interval <= 0) {
                return true;
            }

            return tick % interval == 0;
        } else {
            // Hunger is due on every tick; every other effect without a branch above never is.
            return this.id == HUNGER.id;
        }
    }

    public StatusEffect setDescriptionId(String string) {
        this.descriptionId = string;
        return this;
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    public boolean hasIcon() {
        return this.iconIndex >= 0;
    }

    public int getIconIndex() {
        return this.iconIndex;
    }

    public boolean isHarmful() {
        return this.harmful;
    }

    /**
     * Returns the fixed table entry at index 44 when the effect reports dirty; otherwise passes
     * the amplifier to TextUtil.formatDuration.
     */
    public static String getCategoryName(PotionEffect effect) {
        int i;

        if (effect.isDirty()) {
            return strings[44];
        } else {
            i = effect.getAmplifier();
            return TextUtil.formatDuration(i);
        }
    }

    protected StatusEffect setScale(double value) {
        this.scale = value;
        return this;
    }

    public double getScale() {
        return this.scale;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * The UUID text is parsed with UUID.fromString, which throws IllegalArgumentException on
     * malformed input. The map holds one modifier per attribute, so a second call for the same
     * attribute replaces the first.
     */
    public StatusEffect addAttributeModifier(AttributeDefinition attribute, String morphology, double amount, int operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(morphology), this.getDescriptionId(), amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
        return this;
    }

    /**
     * Returns the internal map itself, so callers can change this effect's modifiers through it.
     */
    public Map getAttributeModifiers() {
        return this.attributeModifiers;
    }

    /**
     * Removes each stored modifier from the matching attribute instance and skips attributes the
     * manager does not know.
     */
    public void removeAttributeModifiers(LivingEntity entity, ModifierListener attributeManager, int amplifier) {
        Iterator iterator = this.attributeModifiers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PlayerDirectory attributeinstance = attributeManager.getByKey((AttributeDefinition) entry.getKey());

            if (attributeinstance != null) {
                attributeinstance.removePlayer((AttributeModifier) entry.getValue());
            }
        }
    }

    /**
     * Removes the old modifier before adding the new one, so reapplying at a different amplifier
     * replaces rather than stacks. The replacement keeps the UUID and operation, appends " " plus
     * the amplifier to the name, and takes its amount from getModifierAmount.
     */
    public void addAttributeModifiers(LivingEntity entity, ModifierListener attributeManager, int amplifier) {
        Iterator iterator = this.attributeModifiers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PlayerDirectory attributeinstance = attributeManager.getByKey((AttributeDefinition) entry.getKey());

            if (attributeinstance != null) {
                AttributeModifier attributemodifier = (AttributeModifier) entry.getValue();
                attributeinstance.removePlayer(attributemodifier);
                attributeinstance.addPlayer(new AttributeModifier(attributemodifier.getId(), this.getDescriptionId() + " " + amplifier, this.getModifierAmount(amplifier, attributemodifier), attributemodifier.getOperation()));
            }
        }
    }

    /**
     * Scales linearly with level: SPEED's 0.2 becomes 0.4 at amplifier 1, and STRENGTH's 2.5
     * becomes 7.5 at amplifier 2.
     */
    public double getModifierAmount(int amplifier, AttributeModifier modifier) {
        return modifier.getAmount() * (double) (amplifier + 1);
    }

    static {
        // Two encoded blobs of length-prefixed chunks; the first chunk of each is 10 chars long.
        String[] decoded = new String[52];
        // count keeps running across both loops, so the second blob's strings follow the first
        // blob's strings in the array.
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char chunkLength = '\n';
        int pos = -1;

        // pos starts at -1 so the first increment lands on 0. After each chunk, pos points at the
        // char that holds the next chunk's length, and the next increment steps past it. The loop
        // ends when that position reaches the blob length.
        while (true) {
            pos++;
            // Each chunk goes through transform with key 18; the second blob uses 119.
            decoded[count++] = transform(blob.substring(pos, pos + chunkLength), 18);
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            break;
        }

        // Resets the cursor state for the second blob but not count.
        blob = "";
        blobLength = "".length();
        chunkLength = '\n';
        pos = -1;

        while (true) {
            pos++;
            decoded[count++] = transform(blob.substring(pos, pos + chunkLength), 119);
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            break;
        }

        // Must be assigned before the effects are built, because getCategoryName and the keys
        // below read from this table.
        strings = decoded;

        String[] stations = decoded;

        // Each chain registers the effect in its constructor and then sets the description id
        // before addAttributeModifier, so the modifier name takes that id.
        SPEED = new StatusEffect(1, new ResourceKey2(stations[46]), false, 8171462).setDescriptionId(stations[3]).setIcon(0, 0).addAttributeModifier(Attributes.movementSpeed, stations[19], 0.20000000298023224D, 2);
        SLOWNESS = new StatusEffect(2, new ResourceKey2(stations[36]), true, 5926017).setDescriptionId(stations[13]).setIcon(1, 0).addAttributeModifier(Attributes.movementSpeed, stations[30], -0.15000000596046448D, 2);
        HASTE = new StatusEffect(3, new ResourceKey2(stations[43]), false, 14270531).setDescriptionId(stations[48]).setIcon(2, 0).setScale(1.5D);
        MINING_FATIGUE = new StatusEffect(4, new ResourceKey2(stations[9]), true, 4866583).setDescriptionId(stations[15]).setIcon(3, 0);
        STRENGTH = new ModifyingEffect(5, new ResourceKey2(stations[2]), false, 9643043).setDescriptionId(stations[8]).setIcon(4, 0).addAttributeModifier(Attributes.attackDamage, stations[24], 2.5D, 2);
        // The instant and saturation effects set no icon, so hasIcon is false for them.
        INSTANT_HEALTH = new RangeCheck(6, new ResourceKey2(stations[4]), false, 16262179).setDescriptionId(stations[32]);
        INSTANT_DAMAGE = new RangeCheck(7, new ResourceKey2(stations[21]), true, 4393481).setDescriptionId(stations[51]);
        JUMP_BOOST = new StatusEffect(8, new ResourceKey2(stations[0]), false, 2293580).setDescriptionId(stations[45]).setIcon(2, 1);
        NAUSEA = (new StatusEffect(9, new ResourceKey2(stations[47]), true, 5578058)).setDescriptionId(stations[33]).setIcon(3, 1).setScale(0.25D);
        REGENERATION = new StatusEffect(10, new ResourceKey2(stations[35]), false, 13458603).setDescriptionId(stations[39]).setIcon(7, 0).setScale(0.25D);
        RESISTANCE = new StatusEffect(11, new ResourceKey2(stations[17]), false, 10044730).setDescriptionId(stations[37]).setIcon(6, 1);
        FIRE_RESISTANCE = new StatusEffect(12, new ResourceKey2(stations[10]), false, 14981690).setDescriptionId(stations[20]).setIcon(7, 1);
        WATER_BREATHING = new StatusEffect(13, new ResourceKey2(stations[29]), false, 3035801).setDescriptionId(stations[41]).setIcon(0, 2);
        INVISIBILITY = new StatusEffect(14, new ResourceKey2(stations[34]), false, 8356754).setDescriptionId(stations[18]).setIcon(0, 1);
        BLINDNESS = (new StatusEffect(15, new ResourceKey2(stations[40]), true, 2039587)).setDescriptionId(stations[22]).setIcon(5, 1).setScale(0.25D);
        NIGHT_VISION = (new StatusEffect(16, new ResourceKey2(stations[11]), false, 2039713)).setDescriptionId(stations[49]).setIcon(4, 1);
        HUNGER = new StatusEffect(17, new ResourceKey2(stations[25]), true, 5797459).setDescriptionId(stations[6]).setIcon(1, 1);
        WEAKNESS = (new ModifyingEffect(18, new ResourceKey2(stations[16]), true, 4738376)).setDescriptionId(stations[14]).setIcon(5, 0).addAttributeModifier(Attributes.attackDamage, stations[42], 2.0D, 0);
        POISON = (new StatusEffect(19, new ResourceKey2(stations[27]), true, 5149489)).setDescriptionId(stations[38]).setIcon(6, 0).setScale(0.25D);
        WITHER = (new StatusEffect(20, new ResourceKey2(stations[31]), true, 3484199)).setDescriptionId(stations[23]).setIcon(1, 2).setScale(0.25D);
        // HEALTH_BOOST and ABSORPTION both use icon index 18 (2 + 2 × 8).
        HEALTH_BOOST = (new ForwardStepModifier(21, new ResourceKey2(stations[12]), false, 16284963)).setDescriptionId(stations[5]).setIcon(2, 2).addAttributeModifier(Attributes.maxHealth, stations[28], 4.0D, 0);
        ABSORPTION = (new ReverseStepModifier(22, new ResourceKey2(stations[50]), false, 2445989)).setDescriptionId(stations[26]).setIcon(2, 2);
        SATURATION = new RangeCheck(23, new ResourceKey2(stations[1]), false, 16262179).setDescriptionId(stations[7]);

        // The reserved fields are all null, matching the empty BY_ID slots above id 23.
        reservedU = NONE;
        reservedK = NONE;
        reservedX = NONE;
        reservedR = NONE;
        reservedA = NONE;
        reservedI = NONE;
        reservedD = NONE;
        reservedP = NONE;
    }

    /**
     * XORs each char with key ^ mask, where mask cycles through seven fixed values by position mod
     * 7. Running it twice with the same key returns the input. Results are interned so equal
     * strings share one instance.
     */
    private static String transform(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 91;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 43;
                    break;
                case 3:
                    mask = 68;
                    break;
                case 4:
                    mask = 49;
                    break;
                case 5:
                    mask = 3;
                    break;
                default:
                    mask = 40;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    /**
     * Filled once by the static initializer with 52 entries; getCategoryName indexes into it.
     */
    private static final String[] strings;
}
