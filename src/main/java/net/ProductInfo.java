package net;

public class ProductInfo {
   public static final ProductInfo INSTANCE;
   private String name;
   private String version;
   private String license;
   private String website;
   private String description;

   public ProductInfo(String name, String version, String license, String website, String description) {
      this.name = name;
      this.version = version;
      this.license = license;
      this.website = website;
      this.description = description;
   }

   public String getName() {
      return this.name;
   }

   public String getVersion() {
      return this.version;
   }

   public String getLicense() {
      return this.license;
   }

   public String getWebsite() {
      return this.website;
   }

   public String getDescription() {
      return this.description;
   }

   static {
      // Decodes the string table in two passes and builds the shared instance.
      String[] decoded = new String[5];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\f';
      int pos = -1;
      int key = 107;
      int stage = -1;
      while(true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 36;
               break;
            case 1:
               mask = 94;
               break;
            case 2:
               mask = 33;
               break;
            case 3:
               mask = 30;
               break;
            case 4:
               mask = 63;
               break;
            case 5:
               mask = 21;
               break;
            default:
               mask = 57;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }

         if(stage == 0) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = '\b';
         pos = -1;
         key = 38;
         stage = 0;
      }

      INSTANCE = new ProductInfo(decoded[0], decoded[1], decoded[3], decoded[2], decoded[4]);
   }
}
