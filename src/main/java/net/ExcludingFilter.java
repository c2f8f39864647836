/*
 * Filters grid nodes to those attached to the player's advancements, optionally rejecting one
 * excluded node; Guava reaches it through apply.
 */
package net;

import com.google.common.base.Predicate;

class ExcludingFilter implements Predicate {
   final CommandTeamMember parent;
   private final RemotePlayer predicateSource;
   private final Achievement excluded;

   ExcludingFilter(CommandTeamMember parent, RemotePlayer predicateSource, Achievement excluded) {
      this.parent = parent;
      this.predicateSource = predicateSource;
      this.excluded = excluded;
   }

   public boolean matches(GridNode node) {
      int flag = NetSession.getFlag();
      boolean matched;

      try {
         matched = this.predicateSource.getAdvancements().isAttached(node);
         // When the session flag is 0 the attachment result is returned as is, so the exclusion
         // check below runs only for a nonzero flag.
         if(flag == 0) {
            return matched;
         }
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }

      if(!matched || node == this.excluded) {
         return false;
      }

      return true;
   }

   @Override
   public boolean apply(Object node) {
      return this.matches((GridNode)node);
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
