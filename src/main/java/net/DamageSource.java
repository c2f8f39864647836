/*
 * Describes a damage cause as a label plus boolean flags. The flags are set through chainable mark
 * methods, each of which returns this. Static factories build a DelegatingCommand or PairedMessage
 * around the entities involved, and the static block fills the label table and then builds shared
 * preset instances from it. toPacket turns the label into a ChatMessage translation key with the
 * victim's name and, when possible, the attacker's. Every factory and preset reads labels, so the
 * table must be assigned before any instance is built.
 */
package net;

public class DamageSource
{
   private boolean stacked;
   private boolean raw;
   private boolean hollow;
   /**
    * Starts at 0.3; markStacked and markHollow are the only shown code that changes it, and both
    * set it to 0.
    */
   private float fadeRatio = 0.3F;
   private boolean chained;
   private boolean terminal;
   private boolean required;
   private boolean recursive;
   private boolean reversed;

   /** The identifier for this DamageSource. */
   public String label;
   public static DamageSource plainText;
   public static DamageSource monospace;
   public static DamageSource reset;
   public static DamageSource italic;
   public static DamageSource bright;
   public static DamageSource obfuscated;
   public static DamageSource underlined;
   public static DamageSource strikethrough;
   public static DamageSource plain;
   public static DamageSource bold;
   public static DamageSource secondary;
   public static DamageSource primary;
   public static DamageSource shadowed;
   public static DamageSource dim;
   public static DamageSource flashing;
   /**
    * Filled once by the static block with 27 entries; factories, presets and toPacket pick entries
    * by fixed index.
    */
   private static final String[] labels;

   public static DamageSource create(LivingEntity entity)
   {
      // Single-entity form attributed to a LivingEntity; the same pattern with labels[0] follows
      // for LivingEntity2.
      return new DelegatingCommand(labels[1], entity);
   }

   public static DamageSource create(LivingEntity2 player)
   {
      return new DelegatingCommand(labels[0], player);
   }

   public static DamageSource create(EntityArrow source, Entity2 indirectSource)
   {
      // The arrow becomes the primary entity and indirectSource the secondary one, so getSecondary
      // can return null if indirectSource is null.
      return (new PairedMessage(labels[15], source, indirectSource)).markTerminal();
   }

   public static DamageSource create(Projectile source, Entity2 indirectSource)
   {
      // With no indirect source, the projectile fills both slots under a different label, so
      // getSecondary still returns the projectile; both branches are chained and terminal.
      return indirectSource == null ? (new PairedMessage(labels[20], source, source)).markChained().markTerminal() : (new PairedMessage(labels[2], source, indirectSource)).markChained().markTerminal();
   }

   public static DamageSource create(Entity2 ent1, Entity2 ent2)
   {
      return (new PairedMessage(labels[26], ent1, ent2)).markTerminal();
   }

   public static DamageSource createWithTarget(Entity2 sourceEntity, Entity2 target)
   {
      // markStacked here also drops fadeRatio to 0.
      return (new PairedMessage(labels[24], sourceEntity, target)).markStacked().markRecursive();
   }

   public static DamageSource create(Entity2 ent)
   {
      return (new DelegatingCommand(labels[9], ent)).enableFlag().markRecursive();
   }

   public static DamageSource create(Explosion explosion)
   {
      String[] strings = StringTable.getStrings();
      // An explosion with a known owner is attributed to that owner; a null explosion or owner
      // yields a bare DamageSource with no entity. Both results are marked required and reversed.
      return explosion != null && explosion.getExplosiveOwner() != null ? (new DelegatingCommand(labels[4], explosion.getExplosiveOwner())).markRequired().markReversed() : (new DamageSource(labels[12])).markRequired().markReversed();
   }

   public boolean isTerminal()
   {
      return this.terminal;
   }

   public DamageSource markTerminal()
   {
      this.terminal = true;
      return this;
   }

   public boolean isReversed()
   {
      return this.reversed;
   }

   public DamageSource markReversed()
   {
      this.reversed = true;
      return this;
   }

   public boolean isStacked()
   {
      return this.stacked;
   }

   public float getFadeRatio()
   {
      return this.fadeRatio;
   }

   public boolean isRaw()
   {
      return this.raw;
   }

   public boolean isHollow()
   {
      return this.hollow;
   }

   protected DamageSource(String label)
   {
      this.label = label;
   }

   /**
    * In the base class both accessors return null; PairedMessage overrides both, so primary and
    * secondary can differ there.
    */
   public Entity2 getPrimary()
   {
      return this.getSecondary();
   }

   public Entity2 getSecondary()
   {
      return null;
   }

   /**
    * Also forces fadeRatio to 0, for example from 0.3 to 0.0. It is protected, so only this class,
    * subclasses and package code can set it.
    */
   protected DamageSource markStacked()
   {
      this.stacked = true;
      this.fadeRatio = 0.0F;
      return this;
   }

   protected DamageSource markRaw()
   {
      this.raw = true;
      return this;
   }

   /**
    * Zeroes fadeRatio just as markStacked does, so applying both in either order leaves it at 0.
    */
   protected DamageSource markHollow()
   {
      this.hollow = true;
      this.fadeRatio = 0.0F;
      return this;
   }

   protected DamageSource markChained()
   {
      this.chained = true;
      return this;
   }

   public Element toPacket(LivingEntity ent)
   {
      LivingEntity entitylivingbase = ent.getAttacker();
      // Base key is labels[11] followed by the label; s1 appends labels[19] for the variant that
      // also names the attacker.
      String s = labels[11] + this.label;
      String s1 = s + labels[19];
      // The two-name message is used only when the victim has an attacker and s1 has a
      // translation. For example, a null attacker always gives the one-name message under key s.
      return entitylivingbase != null && TranslationUtil.hasTranslation(s1) ? new ChatMessage(s1, new Object[] {ent.getDisplayName(), entitylivingbase.getDisplayName()}) : new ChatMessage(s, new Object[] {ent.getDisplayName()});
   }

   public boolean isChained()
   {
      return this.chained;
   }

   public String getLabel()
   {
      return this.label;
   }

   public DamageSource markRequired()
   {
      this.required = true;
      return this;
   }

   public boolean isRequired()
   {
      return this.required;
   }

   public boolean isRecursive()
   {
      return this.recursive;
   }

   public DamageSource markRecursive()
   {
      this.recursive = true;
      return this;
   }

   /**
    * True when the secondary entity is a player in creative mode (its abilities' creativeMode flag).
    */
   public boolean isCreativePlayer()
   {
      String[] strings = StringTable.getStrings();
      Entity2 entity = this.getSecondary();
      // A null or non-LivingEntity2 secondary fails instanceof and yields false.
      return entity instanceof LivingEntity2 ? ((LivingEntity2)entity).abilities.creativeMode : false;
   }

   static
   {
      // Decodes the string table, which is stored in two encoded parts
      String[] decoded = new String[27];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int partLength = 6;
      int index = -1;
      int mask = 73;
      boolean secondPart = false;

      while (true)
      {
         // ++index moves past the length character before the segment is cut, so the substring
         // spans the partLength characters after it.
         char[] chars = data.substring(++index, index + partLength).toCharArray();

         for (int pos = 0; pos < chars.length; ++pos)
         {
            int key;

            // The key cycles through seven constants by position within the segment.
            switch (pos % 7)
            {
               case 0:
                  key = 107;
                  break;
               case 1:
                  key = 76;
                  break;
               case 2:
                  key = 7;
                  break;
               case 3:
                  key = 121;
                  break;
               case 4:
                  key = 97;
                  break;
               case 5:
                  key = 1;
                  break;
               default:
                  key = 110;
                  break;
            }

            // Each character is XORed with mask ^ key; the mask differs between the two passes.
            chars[pos] = (char)(chars[pos] ^ (mask ^ key));
         }

         decoded[count++] = (new String(chars)).intern();

         if ((index += partLength) < dataLength)
         {
            // The character right after a segment gives the next segment's length.
            partLength = data.charAt(index);
            continue;
         }

         // The loop ends only after the second pass has consumed all of its data.
         if (secondPart)
         {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = 6;
         index = -1;
         // The second pass restarts at index -1 with its own data, starting length and mask.
         mask = 63;
         secondPart = true;
      }

      labels = decoded;
      // The presets come after labels is assigned because their constructors index into it.
      underlined = new DamageSource(labels[8]);
      flashing = (new DamageSource(labels[16])).markStacked().markChained();
      strikethrough = (new DamageSource(labels[7])).markChained();
      bold = (new DamageSource(labels[3])).markStacked();
      obfuscated = (new DamageSource(labels[14])).markStacked();
      reset = (new DamageSource(labels[10])).markStacked().markHollow();
      plain = new DamageSource(labels[6]);
      primary = (new DamageSource(labels[21])).markStacked();
      secondary = (new DamageSource(labels[5])).markStacked().markRaw();
      dim = (new DamageSource(labels[18])).markStacked();
      bright = (new DamageSource(labels[13])).markStacked().markRecursive();
      shadowed = (new DamageSource(labels[25])).markStacked();
      plainText = new DamageSource(labels[17]);
      monospace = new DamageSource(labels[22]);
      italic = (new DamageSource(labels[23])).markChained();
   }
}
