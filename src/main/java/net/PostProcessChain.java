package net;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class PostProcessChain {
   public RenderTarget framebuffer;
   private EntryRegistry resourceManager;
   private String location;
   private final List layers = Lists.newArrayList();
   private final Map framebuffersByName = Maps.newHashMap();
   private final List visibleFramebuffers = Lists.newArrayList();
   private Matrix4f projection;
   private int width;
   private int height;
   private float scroll;
   private float previousScroll;
   private static final String[] strings;

   public PostProcessChain(ResourceManager manager, EntryRegistry registry, RenderTarget framebuffer, ResourceKey2 location) throws DetailedException, IOException, JsonSyntaxException {
      this.resourceManager = registry;
      this.framebuffer = framebuffer;
      this.scroll = 0.0F;
      this.previousScroll = 0.0F;
      this.width = framebuffer.viewWidth;
      this.height = framebuffer.viewHeight;
      this.location = location.toString();
      this.updateProjection();
      this.loadFromLocation(manager, location);
   }

   public void loadFromLocation(ResourceManager manager, ResourceKey2 location) throws DetailedException, IOException, JsonSyntaxException {
      JsonParser parser = new JsonParser();
      InputStream stream = null;

      try {
         stream = this.resourceManager.openEntry(location).getInputStream();
         JsonObject root = parser.parse(IOUtils.toString(stream, Charsets.UTF_8)).getAsJsonObject();

         if (JsonHelper2.isArrayProperty(root, strings[23])) {
            JsonArray asJsonArray = root.getAsJsonArray(strings[5]);
            int n = 0;

            for (JsonElement element : asJsonArray) {
               try {
                  this.loadFramebuffer(element);
                  ++n;
               } catch (Exception exception) {
                  DetailedException detailedexception = DetailedException.wrap(exception);
                  detailedexception.addText(strings[10] + n + "");
                  throw detailedexception;
               }
            }
         }

         if (JsonHelper2.isArrayProperty(root, strings[7])) {
            JsonArray asJsonArray = root.getAsJsonArray(strings[0]);
            int n = 0;

            for (JsonElement element : asJsonArray) {
               try {
                  this.loadLayer(manager, element);
                  ++n;
               } catch (Exception exception) {
                  DetailedException detailedexception = DetailedException.wrap(exception);
                  detailedexception.addText(strings[22] + n + "");
                  throw detailedexception;
               }
            }
         }
      } catch (Exception exception) {
         DetailedException detailedexception = DetailedException.wrap(exception);
         detailedexception.prependSegment(location.getPath());
         throw detailedexception;
      } finally {
         IOUtils.closeQuietly(stream);
      }
   }

   public List getLayers() {
      return this.layers;
   }

   private void loadFramebuffer(JsonElement element) throws DetailedException {
      if (JsonHelper2.isStringElement(element)) {
         this.addFramebuffer(element.getAsString(), this.width, this.height);
         return;
      }

      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[32]);
      String s = JsonHelper2.getString(object, strings[30]);
      int i = JsonHelper2.getIntOrDefault(object, strings[36], this.width);
      int j = JsonHelper2.getIntOrDefault(object, strings[11], this.height);

      if (this.framebuffersByName.containsKey(s)) {
         throw new DetailedException(s + strings[15]);
      }

      this.addFramebuffer(s, i, j);
   }

   private void loadLayer(ResourceManager manager, JsonElement element) throws DetailedException, IOException {
      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[27]);
      String s = JsonHelper2.getString(object, strings[31]);
      String s1 = JsonHelper2.getString(object, strings[1]);
      String s2 = JsonHelper2.getString(object, strings[14]);
      RenderTarget framebuffer = this.findFramebuffer(s1);
      RenderTarget framebuffer1 = this.findFramebuffer(s2);

      if (framebuffer == null) {
         throw new DetailedException(strings[18] + s1 + strings[25]);
      }

      if (framebuffer1 == null) {
         throw new DetailedException(strings[13] + s2 + strings[3]);
      }

      ScreenRenderer layer = this.createLayer(s, framebuffer, framebuffer1);
      JsonArray samplers = JsonHelper2.getJsonArrayOrDefault(object, strings[9], (JsonArray) null);

      if (samplers != null) {
         int n = 0;

         for (JsonElement sampler : samplers) {
            try {
               JsonObject samplerObject = JsonHelper2.getJsonObjectElement(sampler, strings[29]);
               String samplerName = JsonHelper2.getString(samplerObject, strings[30]);
               String targetName = JsonHelper2.getString(samplerObject, strings[26]);
               RenderTarget framebuffer2 = this.findFramebuffer(targetName);

               if (framebuffer2 == null) {
                  // Not a known framebuffer, so the sampler refers to a texture file
                  ResourceKey2 textureLocation = new ResourceKey2(strings[4] + targetName + strings[12]);

                  try {
                     this.resourceManager.openEntry(textureLocation);
                  } catch (FileNotFoundException missing) {
                     throw new DetailedException(strings[28] + targetName + strings[3]);
                  }

                  manager.load(textureLocation);
                  Texture2 texture = manager.get(textureLocation);
                  int textureWidth = JsonHelper2.getInt(samplerObject, strings[17]);
                  int textureHeight = JsonHelper2.getInt(samplerObject, strings[19]);
                  boolean bilinear = JsonHelper2.getBoolean(samplerObject, strings[24]);

                  if (bilinear) {
                     GL11.glTexParameteri(3553, 10241, 9729);
                     GL11.glTexParameteri(3553, 10240, 9729);
                  } else {
                     GL11.glTexParameteri(3553, 10241, 9728);
                     GL11.glTexParameteri(3553, 10240, 9728);
                  }

                  layer.addEntry(samplerName, Integer.valueOf(texture.getTextureId()), textureWidth, textureHeight);
               } else {
                  layer.addEntry(samplerName, framebuffer2, framebuffer2.width, framebuffer2.height);
               }
            } catch (Exception exception) {
               DetailedException detailedexception = DetailedException.wrap(exception);
               detailedexception.addText(strings[20] + n + "");
               throw detailedexception;
            }

            n++;
         }
      }

      JsonArray uniforms = JsonHelper2.getJsonArrayOrDefault(object, strings[16], (JsonArray) null);

      if (uniforms != null) {
         int n = 0;

         for (JsonElement uniform : uniforms) {
            try {
               this.applyProperty(uniform);
               n++;
            } catch (Exception exception) {
               DetailedException detailedexception = DetailedException.wrap(exception);
               detailedexception.addText(strings[35] + n + "");
               throw detailedexception;
            }
         }
      }
   }

   private void applyProperty(JsonElement element) throws DetailedException {
      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[33]);
      String s = JsonHelper2.getString(object, strings[30]);
      UniformValue uniform = ((ScreenRenderer) this.layers.get(this.layers.size() - 1)).getProgram().getUniform(s);

      if (uniform == null) {
         throw new DetailedException(strings[6] + s + strings[3]);
      }

      float[] afloat = new float[4];
      int i = 0;

      for (JsonElement value : JsonHelper2.getJsonArray(object, strings[8])) {
         try {
            afloat[i] = JsonHelper2.getFloatElement(value, strings[34]);
            i++;
         } catch (Exception exception) {
            DetailedException detailedexception = DetailedException.wrap(exception);
            detailedexception.addText(strings[2] + i + "");
            throw detailedexception;
         }
      }

      switch (i) {
         case 1:
            uniform.set(afloat[0]);
            break;
         case 2:
            uniform.set(afloat[0], afloat[1]);
            break;
         case 3:
            uniform.set(afloat[0], afloat[1], afloat[2]);
            break;
         case 4:
            uniform.set(afloat[0], afloat[1], afloat[2], afloat[3]);
            break;
         default:
            return;
      }
   }

   public RenderTarget getFramebuffer(String name) {
      return (RenderTarget) this.framebuffersByName.get(name);
   }

   public void addFramebuffer(String name, int w, int h) {
      RenderTarget framebuffer = new RenderTarget(w, h, true);
      framebuffer.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      this.framebuffersByName.put(name, framebuffer);

      if (w == this.width && h == this.height) {
         this.visibleFramebuffers.add(framebuffer);
      }
   }

   public void destroy() {
      Iterator framebuffers = this.framebuffersByName.values().iterator();

      while (framebuffers.hasNext()) {
         RenderTarget framebuffer = (RenderTarget) framebuffers.next();
         framebuffer.destroy();
      }

      Iterator layerIterator = this.layers.iterator();

      while (layerIterator.hasNext()) {
         ScreenRenderer layer = (ScreenRenderer) layerIterator.next();
         layer.flush();
      }

      this.layers.clear();
   }

   public ScreenRenderer createLayer(String name, RenderTarget input, RenderTarget output) throws DetailedException, IOException {
      ScreenRenderer layer = new ScreenRenderer(this.resourceManager, name, input, output);
      this.layers.add(this.layers.size(), layer);
      return layer;
   }

   private void updateProjection() {
      this.projection = new Matrix4f();
      this.projection.setIdentity();
      this.projection.m00 = 2.0F / this.framebuffer.width;
      this.projection.m11 = 2.0F / -this.framebuffer.height;
      this.projection.m22 = -0.0020001999F;
      this.projection.m33 = 1.0F;
      this.projection.m03 = -1.0F;
      this.projection.m13 = 1.0F;
      this.projection.m23 = -1.0001999F;
   }

   public void resize(int newWidth, int newHeight) {
      this.width = this.framebuffer.width;
      this.height = this.framebuffer.height;
      this.updateProjection();
      Iterator layerIterator = this.layers.iterator();

      while (layerIterator.hasNext()) {
         ScreenRenderer layer = (ScreenRenderer) layerIterator.next();
         layer.setProjection(this.projection);
      }

      Iterator framebuffers = this.visibleFramebuffers.iterator();

      while (framebuffers.hasNext()) {
         RenderTarget framebuffer = (RenderTarget) framebuffers.next();
         framebuffer.resize(newWidth, newHeight);
      }
   }

   public void setScroll(float amount) {
      if (amount < this.previousScroll) {
         this.scroll += 1.0F - this.previousScroll;
         this.scroll += amount;
      } else {
         this.scroll += amount - this.previousScroll;
      }

      this.previousScroll = amount;

      while (this.scroll > 20.0F) {
         this.scroll -= 20.0F;
      }

      Iterator layerIterator = this.layers.iterator();

      while (layerIterator.hasNext()) {
         ScreenRenderer layer = (ScreenRenderer) layerIterator.next();
         layer.render(this.scroll / 20.0F);
      }
   }

   public final String getLocation() {
      return this.location;
   }

   private RenderTarget findFramebuffer(String name) {
      if (name == null) {
         return null;
      }

      if (name.equals(strings[21])) {
         return this.framebuffer;
      }

      return (RenderTarget) this.framebuffersByName.get(name);
   }

   static {
      // Decodes the obfuscated string table in two passes
      String[] decoded = new String[37];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\u0006';
      int position = -1;
      int mask = 70;
      boolean secondPass = false;

      while (true) {
         position++;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
               case 0:
                  key = 47;
                  break;
               case 1:
                  key = 40;
                  break;
               case 2:
                  key = 125;
                  break;
               case 3:
                  key = 35;
                  break;
               case 4:
                  key = 22;
                  break;
               case 5:
                  key = 61;
                  break;
               default:
                  key = 60;
                  break;
            }

            chars[index] = (char) (chars[index] ^ (mask ^ key));
         }

         decoded[count++] = new String(chars).intern();

         if ((position += chunkLength) < sourceLength) {
            chunkLength = source.charAt(position);
            continue;
         }

         if (secondPass) {
            break;
         }

         source = "";
         sourceLength = "".length();
         chunkLength = '\t';
         position = -1;
         mask = 50;
         secondPass = true;
      }

      strings = decoded;
   }
}
