/*
 * A targeting goal that picks the first living entity, after sorting, that passes a predicate
 * within the owner's follow range, and makes it the owner's attack target. shouldExecute queries
 * the owner's world for candidates and stores the first one in target. startExecuting hands that
 * target to the owner, and continueExecuting re-checks the owner's current attack target each time
 * it is called. Branches depend on flags read from Goal.readFlagA and Goal.readFlagB.
 */
package net;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Context extends Goal {
   private static final Logger LOGGER;
   private EntityCreature owner;
   /**
    * Filters candidates inside the world query; the constructor builds it with this goal as its
    * argument.
    */
   private Predicate selector;
   private ScoreComparator distanceComparator;
   private LivingEntity target;
   private static final String warningMessage;

   /**
    * When readFlagA is false the constructor returns right after storing the owner, so selector
    * and distanceComparator stay null.
    */
   public Context(EntityCreature owner) {
      boolean flag = Goal.readFlagA();
      this.owner = owner;
      if (!flag) {
         return;
      }

      if (owner instanceof EntityLiving) {
         LOGGER.warn(warningMessage);
      }

      this.selector = new TargetPredicate(this);
      this.distanceComparator = new ScoreComparator(owner);
   }

   @Override
   public boolean shouldExecute() {
      double range = this.getFollowRange();
      boolean flag = Goal.readFlagB();
      // The box grows by the follow range horizontally but only 4.0 vertically, so a range of 16
      // searches 16 blocks sideways and 4 up or down.
      List candidates = this.owner
         .world
         .getEntitiesOfClass(
            LivingEntity2.class, this.owner.getBoundingBox().expand(range, 4.0, range), this.selector
         );
      // Sorting happens before the empty check, so the element taken at index 0 below is the one
      // the comparator ranks first.
      Collections.sort(candidates, this.distanceComparator);
      boolean empty = candidates.isEmpty();
      // With flag B set, the result is true only when no candidate was found, and target is left
      // unchanged.
      if (flag) {
         return empty;
      }

      if (empty) {
         return false;
      } else {
         this.target = (LivingEntity)candidates.get(0);
         return true;
      }
   }

   @Override
   public boolean continueExecuting() {
      boolean flag = Goal.readFlagB();
      LivingEntity attackTarget = this.owner.getAttackTarget();
      if (flag) {
         return attackTarget.isAlive();
      }

      // The checks run in a fixed order, and each one ends the goal on its own.
      if (attackTarget == null) {
         return false;
      }

      if (!attackTarget.isAlive()) {
         return false;
      }

      if (attackTarget instanceof LivingEntity2 && ((LivingEntity2)attackTarget).abilities.invulnerable) {
         return false;
      }

      AbstractElement ownerTeam = this.owner.getTeam();
      AbstractElement targetTeam = attackTarget.getTeam();
      // The non-null test on ownerTeam keeps two entities that have no team from counting as
      // teammates.
      if (ownerTeam != null && targetTeam == ownerTeam) {
         return false;
      }

      double range = this.getFollowRange();
      // Squared distances are compared: with a range of 16, the goal ends once distanceSq exceeds
      // 256.
      if (this.owner.getDistanceSq(attackTarget) > range * range) {
         return false;
      }

      return !(attackTarget instanceof RemotePlayer && ((RemotePlayer)attackTarget).interactionManager.isCreative());
   }

   @Override
   public void startExecuting() {
      this.owner.setAttackTarget(this.target);
      super.startExecuting();
   }

   @Override
   public void resetTask() {
      this.owner.setAttackTarget(null);
      super.startExecuting();
   }

   protected double getFollowRange() {
      boolean flag = Goal.readFlagA();
      PlayerDirectory attribute = this.owner.getAttribute(Attributes.followRange);
      // Returns the attribute's rate when the flag is clear or the attribute exists; 16.0 is used
      // only when the flag is set and the attribute is null.
      return !flag || attribute != null ? attribute.getRate() : 16.0;
   }

   /**
    * Package-level static access to a given goal's owner.
    */
   static EntityCreature getOwner(Context context) {
      return context.owner;
   }

   static {
      // decode the XOR-encoded warning message
      char[] chars = "".toCharArray();

      // Each char is XORed with 42 combined with one of seven masks, chosen by position modulo 7.
      // Running the same step twice gives back the input.
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 97;
               break;
            case 1:
               mask = 51;
               break;
            case 2:
               mask = 56;
               break;
            case 3:
               mask = 108;
               break;
            case 4:
               mask = 88;
               break;
            case 5:
               mask = 39;
               break;
            default:
               mask = 8;
               break;
         }

         chars[index] = (char)(chars[index] ^ (42 ^ mask));
      }

      warningMessage = new String(chars).intern();
      LOGGER = LogManager.getLogger();
   }
}
