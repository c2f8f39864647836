/*
 * Renders a creature drawn with a serpent model and two extra layers. Rendering goes through
 * render, then renderWithEffects, which runs the superclass pass and, only while the entity has a
 * healing crystal, draws a scrolling beam tube toward it. The superclass calls back into
 * setupRotations for orientation and the death tilt, and into renderModel for the model passes:
 * the death flash, the base texture and the hurt tint. The three texture keys are built once in
 * the static initializer.
 */
package net;

public class MobRenderer extends LivingRenderer2<EntityCreature> {
   private static final ResourceKey2 glowTexture;
   private static final ResourceKey2 flashTexture;
   private static final ResourceKey2 defaultTexture;

   static {
      // Each character is XORed with 30 ^ mask, where mask cycles through seven values by index
      // mod 7; every string after the first is prefixed by its length character.
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '0';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 67;
               break;
            case 1:
               mask = 40;
               break;
            case 2:
               mask = 97;
               break;
            case 3:
               mask = 63;
               break;
            case 4:
               mask = 76;
               break;
            case 5:
               mask = 92;
               break;
            default:
               mask = 97;
               break;
            }
            chars[j] = (char)(chars[j] ^ (30 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }
         // each following string is prefixed with its length
         chunkLength = packed.charAt(offset);
      }
      // Decoded index 1 is the beam texture, index 0 the death flash and index 2 the body texture,
      // so reordering the strings breaks these bindings.
      glowTexture = new ResourceKey2(decoded[1]);
      flashTexture = new ResourceKey2(decoded[0]);
      defaultTexture = new ResourceKey2(decoded[2]);
   }
   
   /**
    * Field initializers run after super(), so mainModel already holds the ModelSerpent passed in
    * the constructor and this cast succeeds.
    */
   protected ModelSerpent model = (ModelSerpent)this.mainModel;

   public MobRenderer(EntityRenderDispatcher rv) {
      super(rv, new ModelSerpent(0.0F), 0.5F);
      this.addLayer(new ScreenRenderer3(this));
      this.addLayer(new ExplosionRenderer());
   }

   /**
    * Yaw comes from element 0 of historical entry 7. Pitch is the difference in element 1 between
    * entries 5 and 10, times 10.
    */
   protected void setupDeathRotation(EffectEntity t, float limbSwing, float limbSwingAmount, float partialTicks) {
      //yaw
      GlStateManager.rotate(-(float)t.getHistoricalPos(7, partialTicks)[0], 0.0F, 1.0F, 0.0F);
      //pitch
      GlStateManager.rotate((float)(t.getHistoricalPos(5, partialTicks)[1] - t.getHistoricalPos(10, partialTicks)[1]) * 10.0F, 1.0F, 0.0F, 0.0F);
      GlStateManager.translate(0.0F, 0.0F, 1.0F);
      // tilt the body over while dying
      if (t.deathTime > 0) {
         // For example, deathTime 10 with partialTicks 0 gives sqrt(9/20*1.6) = sqrt(0.72) ≈ 0.85
         // of the maximum angle. The factor reaches 1 once deathTime + partialTicks - 1 reaches
         // 12.5.
         float swingDeg = MathHelper.sqrt(((float)t.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F);
         swingDeg = Math.min(swingDeg, 1.0F);
         swingDeg *= getDeathMaxRotation((LivingEntity)t);
         
         GlStateManager.rotate(swingDeg, 0.0F, 0.0F, 1.0F);
      }

   }

   protected void renderHurtOverlay(EffectEntity t, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
         if (t.deathTicks > 0) {
            // With GL_GREATER (516), only texels whose alpha exceeds deathTicks/200 are drawn, so
            // fewer flash pixels pass as deathTicks rises toward 200.
            float blinkRate = (float)t.deathTicks / 200.0F;
            GlStateManager.depthFunc(515);
            GlStateManager.enableAlpha();
            GlStateManager.alphaFunc(516, blinkRate);
            this.bindTexture(flashTexture);
            this.mainModel.render(t, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            // The alpha test returns to 0.1 and the depth test switches to GL_EQUAL (514) before
            // the base pass that follows.
            GlStateManager.alphaFunc(516, 0.1F);
            GlStateManager.depthFunc(514);
         }
         
         this.bindEntityTexture((Entity2)t);
         this.mainModel.render(t, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
         // red tint while hurt
         if (t.hurtTime > 0) {
            // GL_EQUAL makes the untextured red pass land only on surfaces already drawn. Blend
            // 770/771 (source alpha, one minus source alpha) with alpha 0.5 gives a half-strength
            // tint, and the lines after undo each change.
            GlStateManager.depthFunc(514);
            GlStateManager.disableTexture2D();
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(770, 771);
            GlStateManager.color(1.0F, 0.0F, 0.0F, 0.5F);
            this.mainModel.render(t, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlStateManager.enableTexture2D();
            GlStateManager.disableBlend();
            GlStateManager.depthFunc(515);
         }

   }

   public void renderWithEffects(EffectEntity t, double x, double y, double z, float entityYaw, float partialTicks) {
      WindowState.update(t, false);
      // The beam is drawn after the superclass pass, so it appears on top of the body.
      super.render(t, x, y, z, entityYaw, partialTicks);
      if (t.healingCrystal != null) {
         this.renderTrail(t, x, y, z, partialTicks);
      }

   }

   // draws the beam from the healing crystal to this entity
   protected void renderTrail(EffectEntity t, double x, double y, double z, float partialTicks) {
      // sin*0.5 + 0.5 keeps scaleFactor in [0, 1], so the (s² + s)*0.2 term added to deltaY bobs
      // the target between 0 and 0.4.
      float scaleFactor = MathHelper.sin(((float)t.healingCrystal.innerRotation + partialTicks) * 0.2F);
      
      scaleFactor /= 2.0F;
      scaleFactor += 0.5F;
      
      // Subtracting (prev - pos)*(1 - partialTicks) measures from the entity's interpolated
      // position: prevPos at partialTicks 0 and pos at partialTicks 1.
      float deltaX = (float)(t.healingCrystal.posX - t.posX - (t.prevPosX - t.posX) * (double)(1.0F - partialTicks));
      float deltaY = (float)((double)((scaleFactor * scaleFactor + scaleFactor) * 0.2F) + t.healingCrystal.posY - 1.0D - t.posY - (t.prevPosY - t.posY) * (double)(1.0F - partialTicks));
      float deltaZ = (float)(t.healingCrystal.posZ - t.posZ - (t.prevPosZ - t.posZ) * (double)(1.0F - partialTicks));
      float dst2d = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ);
      float dst3d = MathHelper.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y + 2.0F, (float)z);
      // The two rotations, converted from radians to degrees and offset by 90, turn local +Z
      // toward the crystal, so the tube is later built along Z with length dst3d.
      GlStateManager.rotate((float)(-Math.atan2((double)deltaZ, (double)deltaX)) * 180.0F / 3.1415927F - 90.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate((float)(-Math.atan2((double)dst2d, (double)deltaY)) * 180.0F / 3.1415927F - 90.0F, 1.0F, 0.0F, 0.0F);
      SharedBuffer tes = SharedBuffer.getInstance();
      BufferBuilder bb = tes.getBuffer();
      GlUtil.disableLighting();
      GlStateManager.disableCull();
      this.bindTexture(glowTexture);
      // GL_SMOOTH (7425) interpolates the black-to-white vertex colours along the tube. It is
      // reset to GL_FLAT (7424) after the flush.
      GlStateManager.shadeModel(7425);
      // vMax - vMin = dst3d/32, so the texture repeats every 32 units and scrolls by 0.01 per
      // tick.
      float vMin = 0.0F - ((float)t.ticksExisted + partialTicks) * 0.01F;
      float vMax = MathHelper.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / 32.0F - ((float)t.ticksExisted + partialTicks) * 0.01F;
      // Mode 5 is a triangle strip. Loop values 0 to 8 give 18 vertices, and i % 8 makes the last
      // pair repeat the first to close the tube. Each pair is one point of radius 0.15 at the
      // entity and one of radius 0.75 at distance dst3d.
      bb.begin(5, VertexFormats3.colorUv);

      for(int i = 0; i <= 8; ++i) {
         float xOffset = MathHelper.sin((float)(i % 8) * 3.1415927F * 2.0F / 8.0F) * 0.75F;
         float zOffset = MathHelper.cos((float)(i % 8) * 3.1415927F * 2.0F / 8.0F) * 0.75F;
         float vertUvX = (float)(i % 8) * 1.0F / 8.0F;
         bb.pos((double)(xOffset * 0.2F), (double)(zOffset * 0.2F), 0.0D).tex((double)vertUvX, (double)vMax).color(0, 0, 0, 255).endVertex();
         bb.pos((double)xOffset, (double)zOffset, (double)dst3d).tex((double)vertUvX, (double)vMin).color(255, 255, 255, 255).endVertex();
      }

      tes.flush();
      GlStateManager.enableCull();
      GlStateManager.shadeModel(7424);
      GlUtil.enableLighting();
      GlStateManager.popMatrix();
   }

   /**
    * Returns the same key for every entity.
    */
   protected ResourceKey2 getTexture(EffectEntity t) {
      return defaultTexture;
   }

/**
 * These overrides cast to EffectEntity, so an entity of any other type throws ClassCastException.
 */
@Override
protected ResourceKey2 getEntityTexture(Entity2 entity) {
    return getTexture((EffectEntity)entity);
}

@Override
protected void renderModel(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    renderHurtOverlay((EffectEntity)entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
}



@Override
public void render(EntityCreature entity, double x, double y, double z, float entityYaw, float partialTicks) {
	renderWithEffects((EffectEntity)entity, x, y, z, entityYaw, partialTicks);
}

@Override
protected void setupRotations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
	setupDeathRotation((EffectEntity)entity, limbSwing, limbSwingAmount, partialTicks);
}

}
