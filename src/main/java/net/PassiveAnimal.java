/*
 * Defines a passive, breedable animal that avoids water, can be tempted and follows its parent.
 * The constructor sets its size and goals, and applyAttributes sets health and speed. The sound
 * getters and playStepSound read a four-entry name table built once by the static initializer.
 * Using an empty container on it outside creative mode swaps one container for a filled one.
 * Breeding goes through createChild to createBaby, which returns a fresh instance.
 */
package net;

public class PassiveAnimal extends Animal {

    public PassiveAnimal(World worldIn) {
        super(worldIn);
        // The hitbox is 0.9 wide and 1.3 tall, and getEyeHeight returns this full height.
        this.setSize(0.9F, 1.3F);
        ((PathFollower)this.getNavigator()).setAvoidsWater(true);
        // The swimming goal at priority 0 keeps it afloat, while the navigator set just above is
        // asked to avoid water when planning paths.
        this.goalSelector.addTask(0, new EntityAISwimming(this));
        this.goalSelector.addTask(1, new MoveToGoal(this, 2d));
        this.goalSelector.addTask(2, new BreedGoal(this, 1d));
        // The tempt and follow-parent goals both move at 1.25 times base speed.
        this.goalSelector.addTask(3, new EntityAITempt(this, 1.25D, Items.temptItem, false));
        this.goalSelector.addTask(4, new EntityAIFollowParent(this, 1.25D));
        this.goalSelector.addTask(5, new TimedRestGoal(this, 1d));
        this.goalSelector.addTask(6, new EntityAIWatchClosest(this, LivingEntity2.class, 6.0F));
        this.goalSelector.addTask(7, new IdleWanderGoal(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // Gives 10 health points and a movement speed of 0.2.
        this.getAttribute(Attributes.maxHealth).setTotalWeight(10D);
        this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.2F);
    }

    @Override
    protected String getHurtSound2() {
        return lookupStrings[1];
    }

    @Override
    protected String getDeathSound() {
        return lookupStrings[2];
    }


    @Override
    protected String getStepSound() {
        return lookupStrings[0];
    }

    @Override
    protected void playStepSound(BlockPos pos, WorldBlock blockIn) {
        // Ignores the position and block and always plays table entry 3 at volume 0.15 and pitch
        // 1.0.
        this.playSound(lookupStrings[3], 0.15F, 1.0F);
    }

    /**
     * Returns the volume for the sounds this mob makes.
     */
    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    protected Item getLootTable() {
        return Items.animalLoot;
    }

    @Override
    protected void dropFewItems(boolean recentlyHit, int lootingModifier) {
        // In the first batch, nextInt(3) gives 0 to 2 and nextInt(1 + looting) adds 0 to looting,
        // so 0 to 2 items drop at looting 0 and 0 to 4 at looting 2. These drops happen whether or
        // not the hit was recent.
        int i = this.random.nextInt(3) + this.random.nextInt(1 + lootingModifier);
        int i1;

        for (i1 = 0; i1 < i; ++i1) {
            this.dropItem(Items.animalLoot, 1);
        }

        // The second batch always drops at least one item: 1 to 3 plus 0 to looting, for example 1
        // to 3 at looting 0.
        i = this.random.nextInt(3) + 1 + this.random.nextInt(1 + lootingModifier);

        for (i1 = 0; i1 < i; ++i1) {
            // The item is chosen per drop from canAttackEntity(), giving the special drop when it
            // returns true.
            this.dropItem(this.canAttackEntity() ? Items.specialAnimalDrop : Items.animalDrop, 1);
        }
    }

    @Override
    public boolean tryPickUpItem(LivingEntity2 livingEntityTryPickUp) {
        ItemStack itemstack = livingEntityTryPickUp.inventory.getCurrentItem();
        // Applies only when the held item is the empty container, the player is not in creative
        // mode and canInteract() is false. Any other case falls through to the inherited handling.
        if (itemstack != null && itemstack.getItem() == Items.emptyContainer && !livingEntityTryPickUp.abilities.creativeMode && !this.canInteract()) {
            // The post-decrement compares the old size, so the last container is replaced in place
            // by the filled one. With more than one, one is consumed and a filled one is added to
            // the inventory, or passed to useItem when addItem fails.
            if (itemstack.stackSize-- == 1) {
                livingEntityTryPickUp.inventory.set(livingEntityTryPickUp.inventory.currentItem, new ItemStack(Items.filledContainer));
            } else if (!livingEntityTryPickUp.inventory.addItem(new ItemStack(Items.filledContainer))) {
                livingEntityTryPickUp.useItem(new ItemStack(Items.filledContainer, 1, 0), false);
            }

            // Returns true to report the interaction as handled.
            return true;
        }

        return super.tryPickUpItem(livingEntityTryPickUp);
    }

    public PassiveAnimal createBaby(EntityAgeable ageable) {
        // The partner passed in is ignored, and the child is a new instance in this animal's
        // world.
        return new PassiveAnimal(this.world);
    }

    /**
     * Eye height equals the current hitbox height, which is 1.3 for the size set in the
     * constructor.
     */
    @Override
    public float getEyeHeight() {
        return this.height;
    }

    @Override
    public EntityAgeable createChild(EntityAgeable ageable) {
        return this.createBaby(ageable);
    }

    /**
     * Indices 0 to 2 feed the step, hurt and death getters, and index 3 feeds playStepSound. The
     * static initializer assigns the table once.
     */
    private static final String[] lookupStrings;


    // Decodes the string table.
    static {
        // i is the next slot, j the input length, k the chunk length (starting at 12) and l the
        // cursor, which starts one before the first chunk.
        String[] stringTable = new String[4];
        int i = 0;
        String encoded = "";
        int j = encoded.length();
        int k = 12;
        int l = -1;

        outer:
        while(true) {
            // First-source chunks use key 24 and mode -1. Each character is XORed with the key and
            // a mask chosen by its index modulo 7.
            int key = 24;
            ++l;
            String chunk = encoded.substring(l, l + k);

            int mode = -1;
            while(true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;

                while (length > index) {
                    char ch = chars[index];
                    char mask;

                    switch (index % 7) {
                        case 0:
                            mask = 61;
                            break;
                        case 1:
                            mask = 61;
                            break;
                        case 2:
                            mask = 77;
                            break;
                        case 3:
                            mask = 69;
                            break;
                        case 4:
                            mask = 71;
                            break;
                        case 5:
                            mask = 42;
                            break;
                        default:
                            mask = 115;
                    }

                    chars[index] = (char)(ch ^ key ^ mask);

                    ++index;
                }

                String decoded = new String(chars).intern();

                // After each chunk the cursor moves past it, and if input remains, the next
                // character gives the next chunk length. Otherwise, mode -1 switches to the second
                // source with length 12, and mode 0 publishes the table and exits.
                switch (mode) {
                    case 0:
                        stringTable[i++] = decoded;
                        l += k;
                        if (l < j) {
                            k = encoded.charAt(l);
                            break;
                        }

                        lookupStrings = stringTable;
                        break outer;
                    default:
                        stringTable[i++] = decoded;
                        l += k;
                        if (l < j) {
                            k = encoded.charAt(l);
                            continue outer;
                        }

                        encoded = "";
                        j = encoded.length();
                        k = 12;
                        l = -1;
                        break;
                }

                // Second-source chunks use key 5 and mode 0.
                key = 5;
                ++l;
                chunk = encoded.substring(l, l + k);
                mode = 0;
            }
        }
    }
}
