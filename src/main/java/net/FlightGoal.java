/*
 * Sends an entity with a PathFollower navigator to a village door at night. shouldExecute finds
 * the nearest village within 16 and stores that village's nearest door in navigator. When
 * Goal.controlFlag() is false, it succeeds only if the door's distanceFromNeighbor value is below
 * 2.25. While the goal runs, door opening and block breaking are turned off. Each tick calls
 * incrementTicks on the door. resetTask turns both abilities back on and clears the door, so
 * shouldExecute must set navigator again before continueExecuting or updateTask can use it.
 */
package net;

public class FlightGoal extends Goal {

        /**
         * The door chosen by the last successful shouldExecute; it is null after resetTask.
         */
        private EntityLiving entity;
        private PlacementTracker navigator;
        /**
         * Message for the IllegalArgumentException that the constructor throws; built once in the
         * static initializer.
         */
        private static final String typeMismatchMessage;
        
        static {
                char[] chars = "".toCharArray();
                int len = chars.length;
                int key = 62;
                int i = 0;
                while (true) {
                        if(len <= i) {
                                break;
                        }
                        
                        char current = chars[i];
                        int mask;
                        switch (i % 7) {
                        case 0:
                                mask = 8;
                                break;
                        case 1:
                                mask = 117;
                                break;
                        case 2:
                                mask = 38;
                                break;
                        case 3:
                                mask = 28;
                                break;
                        case 4:
                                mask = 116;
                                break;
                        case 5:
                                mask = 122;
                                break;
                        case 6:
                        default:
                                mask = 127;
                                break;
                        }
                        chars[i] = (char)(current ^ (key ^ mask));
                        ++i;
                }
                
                typeMismatchMessage = (new String(chars)).intern();
        }

        public FlightGoal(EntityLiving entity) {
                this.entity = entity;
                // startExecuting and resetTask cast the navigator to PathFollower, so any other
                // navigator is rejected here rather than failing later.
                if(!(entity.getNavigator() instanceof PathFollower)) {
                        throw new IllegalArgumentException(typeMismatchMessage);
                }
        }

        @Override
        public boolean shouldExecute() {
            boolean flag = Goal.controlFlag();
            
            try {
                // With the flag true, the result is just whether it is daytime; otherwise daytime
                // ends the check at once.
                boolean daytime = this.entity.world.isDaytime();
                if(flag) {
                    return daytime;
                }
                if(daytime) {
                    return false;
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }

            BlockPos pos = new BlockPos(this.entity);
            // The village lookup uses the entity's block position and a radius of 16; no village
            // means there is no door to use.
            Village village = this.entity.world.getVillages().findNearest(pos, 16);
            
            try {
                if(!flag) {
                    if(village == null) {
                        return false;
                    }
                    // The door is stored in the field so the later ticks reuse it.
                    this.navigator = village.getNearestDoor(pos);
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }

            PlacementTracker door;
            
            try {
                door = this.navigator;
                if(!flag && door == null) {
                    return false;
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }
            
            int comparison;
            
            try {
                double distance = door.distanceFromNeighbor(pos);
                // Three-way comparison against 2.25: below gives -1, equal gives 0, above gives 1.
                comparison = distance < 2.25D ? -1 : (distance == 2.25D ? 0 : 1);
                if(!flag) {
                    // Only "below" survives. For example, 2.0 becomes -1 and then 1, so the goal
                    // runs; 2.25 becomes 0 and 3.0 becomes 0, so the goal does not run.
                    comparison = comparison < 0 ? 1 : 0;
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }

            return comparison != 0;
        }

        @Override
        public boolean continueExecuting() {
            boolean flag = Goal.branchFlag();
            boolean result;
            
            try {
                // When Goal.branchFlag() is true, daytime stops the goal at once.
                result = this.entity.world.isDaytime();
                if(flag) {
                    if(result) {
                        return false;
                    }
                    // A locked door also ends the goal.
                    result = this.navigator.isLocked();
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }
            
            try {
                if(flag) {
                    if(result) {
                        return false;
                    }
                    // Otherwise the goal keeps running only while isAhead holds for the entity's
                    // current block.
                    result = this.navigator.isAhead(new BlockPos(this.entity));
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }
            
            try {
                if(!flag) {
                    return result;
                }
                if(result) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                throw rethrow(e);
            }

            return false;
        }

        /**
         * Turns off door opening and block breaking for as long as the goal runs.
         */
        @Override
        public void startExecuting() {
                ((PathFollower)this.entity.getNavigator()).setCanOpenDoors(false);
                ((PathFollower)this.entity.getNavigator()).setCanBreakBlocks(false);
        }

        /**
         * Turns door opening and block breaking back on.
         */
        @Override
        public void resetTask() {
                ((PathFollower)this.entity.getNavigator()).setCanOpenDoors(true);
                ((PathFollower)this.entity.getNavigator()).setCanBreakBlocks(true);
                // Clearing the door forces the next shouldExecute to pick a fresh one.
                this.navigator = null;
        }

        @Override
        public void updateTask() {
                // Depends on navigator having been set; it is null after resetTask.
                this.navigator.incrementTicks();
        }

        /**
         * Returns the exception unchanged, so throw rethrow(e) rethrows the original exception.
         */
        private static IllegalArgumentException rethrow(IllegalArgumentException e) {
                return e;
        }
}
