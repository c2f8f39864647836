/*
 * Targeting task for an enderman that picks a nearby living entity and holds it as a pending
 * target for a short delay before attacking. acquireTarget gathers entities in a box around the
 * owner, sorts them with the inherited sorter and keeps the first. While a target is pending,
 * isTargetValid keeps the enderman angry and looking at it. Each updateTask call counts down; when
 * the count runs out, the pending target becomes the real target, and the sound, screaming and
 * speed modifier switch on. After that, updates make it teleport away when the target is close, or
 * teleport to it after repeated ticks far away. stop undoes the screaming and the speed modifier.
 */
package net;

import java.util.Collections;
import java.util.List;

class NearestTargetTask2 extends EntityTask
{
    private static final String soundEvent;
    /**
     * Pending target, held here until the countdown promotes it to targetEntity.
     */
    private LivingEntity2 target;
    private Enderman controller;
    /**
     * Ticks left before a pending target is promoted. It is set to 5 by reset.
     */
    private int cooldownTicks;
    /**
     * Counts ticks spent far from a target it cannot engage, and gates the teleport to that
     * target.
     */
    private int failCount;

    static
    {
        // Unmasks the stored string with a rotating XOR key
        char[] chars = "".toCharArray();

        for (int index = 0; index < chars.length; ++index)
        {
            int key;

            switch (index % 7)
            {
                case 0:
                    key = 106;
                    break;

                case 1:
                    key = 19;
                    break;

                case 2:
                    key = 46;
                    break;

                case 3:
                    key = 112;
                    break;

                case 4:
                    key = 34;
                    break;

                case 5:
                    key = 32;
                    break;

                default:
                    key = 73;
                    break;
            }

            // The key for each character cycles by index and is combined with 116 before the XOR.
            chars[index] = (char)(chars[index] ^ (116 ^ key));
        }

        soundEvent = new String(chars).intern();
    }

    public NearestTargetTask2(Enderman controller)
    {
        super(controller, LivingEntity2.class, true);
        this.controller = controller;
    }

    @Override
    public boolean acquireTarget()
    {
        int[] table = RandomPicker.getTable();
        double range = this.getRange();
        // The search box grows by range on both horizontal axes but only by 4.0 vertically.
        List list = this.taskOwner.world.getEntitiesWithinBox(LivingEntity2.class, this.taskOwner.getBoundingBox().expand(range, 4.0D, range), this.targetEntitySelector);
        Collections.sort(list, this.sorter);

        if (table == null)
        {
            if (list.isEmpty())
            {
                return false;
            }

            // The first entry after sorting is taken as the pending target, not yet the active
            // one.
            this.target = (LivingEntity2)list.get(0);
            return true;
        }

        return list.isEmpty();
    }

    @Override
    public void reset()
    {
        // With 5 here, the fifth following updateTask call takes the count from 1 to 0 and
        // promotes the target.
        this.cooldownTicks = 5;
        this.failCount = 0;
    }

    @Override
    public void stop()
    {
        this.target = null;
        // Reverses the screaming and the speed modifier that updateTask switches on at promotion.
        this.controller.setScreaming(false);
        this.controller.getAttribute(Attributes.movementSpeed).removePlayer(Enderman.getSpeedModifier());
        super.stop();
    }

    @Override
    public boolean isTargetValid()
    {
        int[] table = RandomPicker.getTable();
        boolean valid;

        if (table == null)
        {
            if (this.target != null)
            {
                // While a target is pending, its validity depends only on canTargetPlayer, not on
                // the inherited check.
                if (!Enderman.canTargetPlayer(this.controller, this.target))
                {
                    return false;
                }
                else
                {
                    Enderman.setAngry(this.controller, true);
                    this.controller.lookAt(this.target, 10.0F, 10.0F);
                    return true;
                }
            }

            valid = super.isTargetValid();
            return valid;
        }

        valid = super.isTargetValid();
        return valid;
    }

    @Override
    public void updateTask()
    {
        int[] table = RandomPicker.getTable();

        if (table == null)
        {
            if (this.target != null)
            {
                // The count is decremented before the test, so it reaches 0 on the fifth call
                // after reset.
                if (--this.cooldownTicks <= 0)
                {
                    this.targetEntity = this.target;
                    // Clearing the pending target sends later updates into the tracking branch
                    // below.
                    this.target = null;
                    super.reset();
                    this.controller.playSound(soundEvent, 1.0F, 1.0F);
                    this.controller.setScreaming(true);
                    PlayerDirectory attributeinstance = this.controller.getAttribute(Attributes.movementSpeed);
                    attributeinstance.addPlayer(Enderman.getSpeedModifier());
                }

                return;
            }

            if (this.targetEntity != null)
            {
                if (this.targetEntity instanceof LivingEntity2 && Enderman.canTargetPlayer(this.controller, (LivingEntity2)this.targetEntity))
                {
                    // A squared distance under 16 means the target is closer than 4 units.
                    if (this.targetEntity.getDistanceSq(this.controller) < 16.0D)
                    {
                        this.controller.teleportRandomly();
                    }

                    this.failCount = 0;
                }
                else if (this.targetEntity.getDistanceSq(this.controller) > 256.0D && this.failCount++ >= 30 && this.controller.teleportToEntity(this.targetEntity))
                {
                    // Reached only when the squared distance exceeds 256, which is more than 16
                    // units. Because the conditions short-circuit, failCount rises only on such
                    // far ticks. The post-increment means teleportToEntity is first tried once the
                    // count has reached 30, and the count resets only if that teleport returns
                    // true.
                    this.failCount = 0;
                }
            }

            super.updateTask();
        }
        else
        {
            super.updateTask();
        }
    }
}
