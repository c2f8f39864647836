/*
 * Looks for LivingEntity2 targets for an angerable owner, but only while the owner is angry. When
 * RandomPicker.getTable() returns null, isAngry must be true and EntityTask's own shouldExecute
 * must also succeed.
 */
package net;

class NearestTargetGoal extends EntityTask {

       public NearestTargetGoal(AngerableEntity owner) {
           super(owner, LivingEntity2.class, true);
       }

       @Override
       public boolean shouldExecute() {
           int[] table = RandomPicker.getTable();
           boolean result;
           
           try {
               result = ((AngerableEntity)this.taskOwner).isAngry();
               // With a table present, the anger state alone decides the result.
               if(table != null) {
                   return result;
               }
           } catch (WrappedReportException e) {
               throw rethrow(e);
           }
            
           if(!result) {
               return false;
           }

           try {
               // The parent's target search runs only for an angry owner, so a calm owner never
               // searches.
               result = super.shouldExecute();
               if(table != null) {
                   return result;
               }
           } catch (WrappedReportException e) {
               throw rethrow(e);
           }

           if(!result) {
               return false;
           }

           return true;
       }

       private static WrappedReportException rethrow(WrappedReportException e) {
               return e;
       }
}
