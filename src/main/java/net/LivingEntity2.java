package net;
import com.mojang.authlib.GameProfile;

public abstract class LivingEntity2 extends LivingEntity {
   public PlayerInventory inventory = new PlayerInventory(this);
   private ChildHandler stats = new ChildHandler();
   public Container controller;
   public Container activeController;
   protected FoodStats foodStats = new FoodStats();
   protected int idleTicks;
   public float prevFallDistance;
   public float fallDistance;
   public int pendingCount;
   public double lastSmoothX;
   public double lastSmoothY;
   public double lastSmoothZ;
   public double serverPosX;
   public double serverPosY;
   public double serverPosZ;
   protected boolean sleeping;
   public BlockPos bedPos;
   private int sleepTimer;
   public float cameraYaw;
   public float prevCameraYaw;
   public float cameraOffsetY;
   private BlockPos lastPosition;
   private boolean seated;
   private BlockPos cachedTarget;
   public PlayerAbilities abilities = new PlayerAbilities();
   public int experienceTotal;
   public int experienceLevel;
   public float attackCooldown;
   private int enchantmentSeed;
   private ItemStack heldItem;
   private int sleepingDir;
   protected float speedInAir = 0.1F;
   public float baseMoveSpeed = 0.02F;
   private int hurtResistance;
   private final GameProfile gameProfile;
   private boolean isUsingItem = false;
   public FishingHook capabilities;

   public LivingEntity2(World worldIn, GameProfile gameProfileIn) {
      super(worldIn);
      this.uuid = getUuid(gameProfileIn);
      this.gameProfile = gameProfileIn;
      this.controller = new SurvivalController(this.inventory, !worldIn.isRemote, this);
      this.activeController = this.controller;
      BlockPos blockpos = worldIn.getSpawnPoint();
      this.setLocationAndAngles((double)blockpos.getX() + 0.5D, (double)(blockpos.getY() + 1), (double)blockpos.getZ() + 0.5D, 0.0F, 0.0F);
      this.yawOffset = 180.0F;
      this.fireResistance = 20;
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getAttributeMap().registerAttribute(EntityAttributes.attackDamage).setBaseValue(1.0D);
      this.getEntityAttribute(EntityAttributes.movementSpeed).setBaseValue((double)0.1F);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
      this.dataWatcher.addObject(17, Float.valueOf(0.0F));
      this.dataWatcher.addObject(18, Integer.valueOf(0));
      this.dataWatcher.addObject(10, Byte.valueOf((byte)0));
   }

   public ItemStack getOpenContainer() {
      return this.heldItem;
   }

   public int getWindowId() {
      return this.sleepingDir;
   }

   public boolean isContainerOpen() {
      return this.heldItem != null;
   }

   public int getContainerLifetime() {
      return isContainerOpen() ? this.heldItem.getMaxItemUseDuration() - this.sleepingDir : 0;
   }

   public void closeContainer() {
      if (this.heldItem != null) {
         this.heldItem.onPlayerStoppedUsing(this.world, this, this.sleepingDir);
      }

      this.resetContainer();
   }

   public void resetContainer() {
      this.heldItem = null;
      this.sleepingDir = 0;

      if (!this.world.isRemote) {
         this.setUsingItem(false);
      }
   }

   public boolean isBlocking() {
      return isContainerOpen() && this.heldItem.getItem().getItemUseAction(this.heldItem) == Material.BLOCK;
   }

   private static int[] cachedIndices;
   private static Marker[] markers;
   private static final String[] strings;

   // Decodes the class's string table.
   static {
      String[] table = new String[45];
      Marker[] initialMarkers = new Marker[3];
      int count = 0;
      setMarkers(initialMarkers);
      String data = "";
      int dataLength = ""
            .length();
      char chunkLength = '\u0013';
      int position = -1;
      outer: while (true) {
         int key = 32;
         position++;
         String chunk = data.substring(position, position + chunkLength);
         int mode = -1;
         while (true) {
            int currentMode = mode;
            int unusedMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            char[] buffer = chars;
            int chunkKey = key;
            int charIndex = 0;
            while (true) {
               int remaining = charCount;
               char[] bufferAlias = buffer;
               int keyAlias = chunkKey;
               charCount = remaining;
               if (remaining <= charIndex) {
                  String decoded = new String(buffer).intern();
                  int countAlias = charCount;
                  switch (currentMode) {
                     case 0:
                        table[count++] = decoded;
                        if ((position += chunkLength) < dataLength) {
                           chunkLength = data.charAt(position);
                           break;
                        }
                        strings = table;
                        break outer;
                     default:
                        table[count++] = decoded;
                        if ((position += chunkLength) < dataLength) {
                           chunkLength = data.charAt(position);
                           continue outer;
                        }
                        data = "";
                        dataLength = "".length();
                        chunkLength = '\u0005';
                        position = -1;
                        break;
                  }
                  key = 91;
                  position++;
                  chunk = data.substring(position, position + chunkLength);
                  mode = 0;
                  break;
               }
               char[] target = buffer;
               int activeKey = chunkKey;
               int slot = charIndex;
               char original = target[slot];
               int mask;
               switch (charIndex % 7) {
                  case 0:
                     mask = 82;
                     break;
                  case 1:
                     mask = 20;
                     break;
                  case 2:
                     mask = 105;
                     break;
                  case 3:
                     mask = 84;
                     break;
                  case 4:
                     mask = 99;
                     break;
                  case 5:
                     mask = 96;
                     break;
                  default:
                     mask = 52;
                     break;
               }
               target[slot] = (char) (original ^ (activeKey ^ mask));
               charIndex++;
            }
         }
      }
   }
}
