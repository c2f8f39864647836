package net;

public class VariantTextureRenderer extends LivingRenderer2 {
   private static final ResourceKey2 defaultTexture;
   private static final ResourceKey2 variant1Texture;
   private static final ResourceKey2 variant2Texture;
   private static final ResourceKey2 variant4Texture;
   private static final ResourceKey2 variant5Texture;
   private static final ResourceKey2 variant3Texture;
   private static final ResourceKey2 namedTexture;
   private static final ResourceKey2 variant99Texture;
   
   private static final String[] texturePaths;

   static {
      String[] decoded = new String[9];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0005';
      int key = 73;
      boolean secondBlock = false;
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 88;
               break;
            case 1:
               mask = 86;
               break;
            case 2:
               mask = 17;
               break;
            case 3:
               mask = 104;
               break;
            case 4:
               mask = 106;
               break;
            case 5:
               mask = 53;
               break;
            default:
               mask = 44;
               break;
            }
            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            // each following string is prefixed with its length
            chunkLength = packed.charAt(offset);
            continue;
         }
         if (secondBlock) {
            break;
         }
         // the remaining strings are packed in a second block with another key
         secondBlock = true;
         packed = "";
         packedLength = "".length();
         chunkLength = ' ';
         key = 89;
         offset = -1;
      }
      texturePaths = decoded;
      defaultTexture = new ResourceKey2(texturePaths[7]);
      variant1Texture = new ResourceKey2(texturePaths[8]);
      variant2Texture = new ResourceKey2(texturePaths[2]);
      variant4Texture = new ResourceKey2(texturePaths[3]);
      variant5Texture = new ResourceKey2(texturePaths[4]);
      variant3Texture = new ResourceKey2(texturePaths[5]);
      namedTexture = new ResourceKey2(texturePaths[1]);
      variant99Texture = new ResourceKey2(texturePaths[6]);
   }

	public VariantTextureRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	   protected ResourceKey2 selectTexture(LegacyEntity101 entity) {
	      String s = ChatFormat.stripFormatting(entity.getName());
	      if(s == null) {
	    	  switch(entity.getVariant()) {
	    	  case 1:
	    		 return variant1Texture;
	    	  case 2:
	    	     return variant2Texture;
	    	  case 3:
	    	     return variant3Texture;
	    	  case 4:
	    	     return variant4Texture;
	    	  case 5:
	    	     return variant5Texture;
	    	  case 99:
	    		 return variant99Texture;
	    	  default:
	    		 return defaultTexture;
	    	  }
	      }
	      if (s.equals(texturePaths[0])) {
	         return namedTexture;
	      } else {
	         switch(entity.getVariant()) {
	         case 1:
	            return variant1Texture;
	         case 2:
	            return variant2Texture;
	         case 3:
	            return variant3Texture;
	         case 4:
	            return variant4Texture;
	         case 5:
	            return variant5Texture;
	         case 99:
	        	return variant99Texture;
	         default:
	            return defaultTexture;
	         }
	      }
	   }

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return this.selectTexture((LegacyEntity101) entity);
	}

}
