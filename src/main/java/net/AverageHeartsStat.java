package net;

import java.util.Iterator;
import java.util.List;

public class AverageHeartsStat extends IntType {
   public AverageHeartsStat(String name) {
      super(name);
   }

   @Override
   public int evaluate(List hearts) {
      Entity2[] entities = AbstractElement.getRegistry();
      float average = 0.0F;
      Iterator iterator = hearts.iterator();

      try {
         // with a non-null registry the first element is taken without a hasNext check
         boolean checkNext = entities == null;
         while(true) {
            Object next;
            if(checkNext) {
               if(iterator.hasNext()) {
                  checkNext = false;
                  continue;
               }

               // with a non-null registry the list itself is cast below
               next = hearts;
               if(entities == null) {
                  if(hearts.size() > 0) {
                     average /= (float)hearts.size();
                  }

                  return MathHelper.ceil(average);
               }
            } else {
               next = iterator.next();
            }

            LivingEntity2 livingEntity = (LivingEntity2)next;
            average += livingEntity.getHealth() + livingEntity.getAbsorptionAmount();
            checkNext = true;
         }
      } catch(WrappedReportException e) {
         throw wrap(e);
      }
   }

   @Override
   public boolean isOptional() {
      return true;
   }

   @Override
   public Category3 getCategory() {
      return Category3.HEARTS;
   }

   private static WrappedReportException wrap(WrappedReportException n) {
      return n;
   }
}
