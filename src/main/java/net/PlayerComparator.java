/*
 * Sorts player entries for display. Players whose mode is not SPECTATOR come before spectators,
 * then entries are ordered by the name from their player info, then by profile name. A Guava
 * ComparisonChain carries each step and stops at the first difference.
 */
package net;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class PlayerComparator implements Comparator {
   PlayerComparator() {
   }

   public int comparePlayers(PlayerEntry first, PlayerEntry second) {
      String[] guard = Draw.guardTokens();
      NameFormatter firstInfo = first.getPlayerInfo();
      NameFormatter secondInfo = second.getPlayerInfo();
      ComparisonChain chain;
      boolean firstPlaying;
      boolean secondPlaying;

      try {
         chain = ComparisonChain.start();
         firstPlaying = first.getSkin() != GameMode.SPECTATOR;
         secondPlaying = second.getSkin() != GameMode.SPECTATOR;
         chain = chain.compareTrueFirst(firstPlaying, secondPlaying);
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }

      // Only when the guard tokens are non-null does a missing player info count as the empty
      // string, which sorts before any non-empty name.
      String firstName = guard != null && firstInfo == null ? "" : firstInfo.getName();
      String secondName = guard != null && secondInfo == null ? "" : secondInfo.getName();
      return chain.compare(firstName, secondName).compare(first.getProfile().getName(), second.getProfile().getName()).result();
   }

   @Override
   public int compare(Object first, Object second) {
      // Raw Comparator entry point; both arguments are cast, so anything other than a PlayerEntry
      // throws ClassCastException.
      return this.comparePlayers((PlayerEntry)first, (PlayerEntry)second);
   }

   PlayerComparator(PlayerComparator other) {
      this();
   }

   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }
}
