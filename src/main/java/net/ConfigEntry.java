package net;

public class ConfigEntry {
   private final String key;
   private final String fallback;
   private String value;
   private boolean enabled;

   public ConfigEntry(String key, String fallback, String value) {
      Entity2[] tokens = JsonEntryStore.getTokens();
      this.enabled = false;
      this.key = key;
      this.fallback = fallback;
      if(tokens != null && (value == null || value.isEmpty())) {
         value = key;
      }

      this.value = value;
      if(Entity2.getCurrent() == null) {
         JsonEntryStore.setTokens(new Entity2[1]);
      }

   }

   public ConfigEntry(String key, String fallback) {
      this(key, fallback, "");
   }

   public String getEmail() {
      return this.key;
   }

   public String getPassword() {
      return this.fallback;
   }

   public String getUsername() {
      return this.value;
   }

   public void setUsername(String value) {
      this.value = value;
   }

   public boolean isSelected() {
      return this.enabled;
   }

   public void setSelected(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean hasNoFallback() {
      Entity2[] tokens = JsonEntryStore.getTokens();
      String fallback = this.fallback;
      return tokens != null && fallback == null ? true : fallback.isEmpty();
   }
}
