/*
 * Sound system subclass that adds a check of whether a named source is still in use, meaning it is
 * playing, paused or preloaded.
 */
package net;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class LibrarySoundSystem extends SoundSystem {
   final SoundEngine owner;

   private LibrarySoundSystem(SoundEngine owner) {
      this.owner = owner;
   }

   public boolean playing(String sourceName) {
      int[] ordinals = ResourceLoader.getOrdinalCache();
      // Holding the library's shared lock keeps the source map and the source's state from
      // changing partway through the check.
      synchronized(SoundSystemConfig.THREAD_SYNC) {
         if(ordinals != null) {
            if(this.soundLibrary == null) {
               return false;
            }
         }

         Source source = (Source)this.soundLibrary.getSources().get(sourceName);
         if(ordinals != null) {
            if(source == null) {
               return false;
            }
         }

         // When the ordinal cache is present, a missing library or source counts as not playing,
         // and a paused or preloaded source counts as playing; when it is absent, only playing()
         // decides the result.
         boolean active = source.playing();
         if(ordinals != null) {
            if(active) {
               return true;
            }

            active = source.paused();
         }

         if(ordinals != null) {
            if(active) {
               return true;
            }

            active = source.preLoad;
         }

         if(ordinals == null) {
            return active;
         } else if(active) {
            active = true;
            return active;
         } else {
            active = false;
            return active;
         }
      }
   }

   /**
    * Package-visible route to the private constructor; the second argument is ignored.
    */
   LibrarySoundSystem(SoundEngine owner, LibrarySoundSystem unused) {
      this(owner);
   }
}
