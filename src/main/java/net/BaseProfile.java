/*
 * Holds a profile object for subclasses; the JSON constructor ignores its data, writeToJson adds
 * nothing and isValid always returns false.
 */
package net;

import com.google.gson.JsonObject;

public class BaseProfile {
   private final Object profile;

   public BaseProfile(Object profile) {
      this.profile = profile;
   }

   protected BaseProfile(Object profile, JsonObject data) {
      this.profile = profile;
   }

   Object getProfile() {
      return this.profile;
   }

   protected void writeToJson(JsonObject data) {
   }

   boolean isValid() {
      return false;
   }
}
