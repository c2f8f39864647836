package net;

/**
 * Mutable pair holding a key string and a value string.
 */
public class StringPair2 {
   private String key;
   private String value;

   public StringPair2(String key, String value) {
      // Construction has a side effect: it reads TextHolder's flag and increments it whenever
      // Entity2 has no current entity.
      int flag = TextHolder.getFlag();

      try {
         this.key = key;
         this.value = value;
         if (Entity2.getCurrent() == null) {
            ++flag;
            TextHolder.setFlag(flag);
         }

      } catch (WrappedReportException e) {
         // rethrow returns the exception unchanged so that it can be thrown here.
         throw rethrow(e);
      }
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getKey() {
      return this.key;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public String getValue() {
      return this.value;
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
