package net;

public class SettingsWrapper extends IntType {
   private final Achievement settings;

   /**
    * The name comes from the wrapped settings, so logSettings must not be null.
    */
   public SettingsWrapper(Achievement logSettings) {
      super(logSettings.name);
      this.settings = logSettings;
   }
}
