/*
 * Makes the owner attack whoever it holds as its revenge target, and can pass that target on to
 * nearby entities of its own class. When Goal.branchFlag() is true, shouldExecute fires only if
 * the revenge timer differs from lastState and isSuitableTarget accepts the revenge target.
 * startExecuting sets the attack target, then stores the timer in lastState. That stops the goal
 * from firing again until the timer changes. Recruiting nearby entities runs only when
 * lookForOthers is set and Goal.controlFlag() is false. Each recruit gets the target through
 * assignTarget.
 */
package net;

import java.util.Iterator;

public class FindTargetGoal extends Helper {
        
        /**
         * When true, startExecuting also hands the revenge target to nearby entities of the
         * owner's exact class.
         */
        private boolean lookForOthers;
        /**
         * Revenge timer value stored by the last startExecuting; shouldExecute stays false while
         * the timer still equals it.
         */
        private int lastState;
        /**
         * Exact classes whose entities are never recruited; the check uses ==, so a subclass of a
         * listed class is still recruited.
         */
        private final Class[] targetClasses;

        public FindTargetGoal(EntityLiving owner, boolean lookForOthers, Class[] targetClasses) {
                super(owner, false);
                this.lookForOthers = lookForOthers;
                this.targetClasses = targetClasses;
                this.setMutexBits(1);
        }

        @Override
        public boolean shouldExecute() {
                boolean flag = Goal.branchFlag();
                
                int value;
                
                try {
                        value = this.taskOwner.getRevengeTimer();
                        // With the flag false, the result is only the low bit of the timer, and
                        // the lastState and suitability checks are skipped.
                        if(!flag) {
                                return (value & 1) != 0;
                        }
                } catch (WrappedReportException e) {
                        throw rethrow(e);
                }
                
                try {
                    // An unchanged timer means there has been no new revenge event since the last
                    // start, so the goal does not fire.
                    if(value == this.lastState) {
                        return false;
                    }
                } catch (WrappedReportException e) {
                        throw rethrow(e);
                }

                try {
                        // The suitability result is folded to 1 or 0, so the same low-bit test
                        // serves both branches.
                        value = this.isSuitableTarget(this.taskOwner.getRevengeTarget(), false) ? 1 : 0;
                        if(!flag) {
                                return (value & 1) != 0;
                        }
                } catch (WrappedReportException e) {
                    throw rethrow(e);
                }

                try {
                    if(value != 0) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (WrappedReportException e) {
                    throw rethrow(e);
                }
        }

        @Override
        public void startExecuting() {
               boolean flag = Goal.controlFlag();
               
               // The timer is read after the target is set, so the next shouldExecute treats this
               // event as already handled.
               this.taskOwner.setAttackTarget(this.taskOwner.getRevengeTarget());
               this.lastState = this.taskOwner.getRevengeTimer();

               try {
                       if(!flag && this.lookForOthers) {
                            double range = this.getFollowRange();
                            // The search box is the owner's one-block cell, grown by the follow
                            // range on x and z and by 10 on y.
                            Iterator iterator = this.taskOwner.world.getEntitiesOfClass(this.taskOwner.getClass(), (new AxisAlignedBB(this.taskOwner.posX, this.taskOwner.posY, this.taskOwner.posZ, this.taskOwner.posX + 1.0D, this.taskOwner.posY + 1.0D, this.taskOwner.posZ + 1.0D)).expand(range, 10.0D, range)).iterator();

                            while(iterator.hasNext()) {
                                    EntityLiving other = (EntityLiving)iterator.next();

                                    try {
                                        // Skips the owner itself, entities that already have a
                                        // target, and entities on the revenge target's team.
                                        if(this.taskOwner == other) {
                                                continue;
                                        }

                                        if(other.getTarget() != null) {
                                                continue;
                                        }

                                        if(other.isOnSameTeam(this.taskOwner.getRevengeTarget())) {
                                                continue;
                                        }
                                    } catch (WrappedReportException e) {
                                        throw rethrow(e);
                                    }

                                    boolean matched = false;
                                    // Linear scan by exact class; a match excludes this entity
                                    // from recruitment.
                                    for(Class targetClass : this.targetClasses) {
                                            if(other.getClass() == targetClass) {
                                                    matched = true;
                                                    break;
                                            }
                                    }

                                    try {
                                        if(matched) {
                                            continue;
                                        }
                                    } catch (WrappedReportException e) {
                                        throw rethrow(e);
                                    }

                                    // Every entity that passes all the filters gets the owner's
                                    // revenge target; subclasses can override assignTarget to
                                    // change this.
                                    this.assignTarget(other, this.taskOwner.getRevengeTarget());
                            }
                    }
                } catch (WrappedReportException e) {
                        throw rethrow(e);
                }
               
               // The parent's startExecuting runs last, after the owner and any recruits have
               // targets.
               super.startExecuting();
        }

        protected void assignTarget(EntityLiving entity, LivingEntity target) {
                entity.setAttackTarget(target);
        }

        /**
         * Returns the exception unchanged, so throw rethrow(e) rethrows the original exception as
         * it is.
         */
        private static WrappedReportException rethrow(WrappedReportException e) {
                return e;
        }
}
