package net;

public class ModelSerpent extends BaseModel
{
    private ModelRenderer2 head;
    private ModelRenderer2 chest;
    private ModelRenderer2 jaw;
    private ModelRenderer2 body;
    private ModelRenderer2 frontLeg;
    private ModelRenderer2 hindLeg;
    private ModelRenderer2 frontLowerLeg;
    private ModelRenderer2 hindLowerLeg;
    private ModelRenderer2 frontHoof;
    private ModelRenderer2 hindHoof;
    private ModelRenderer2 tail;
    private ModelRenderer2 tailTip;
    private float partialTicks;
    private static final String[] partNames;

    static
    {
        String[] names = new String[46];
        int count = 0;
        String data = "";
        int length = "".length();
        char chunkLength = '\u000f';
        int key = 101;
        boolean lastPart = false;
        int index = -1;

        // The first chunk has a fixed length; every later chunk is preceded by its length.
        while (true)
        {
            index++;
            char[] chars = data.substring(index, index + chunkLength).toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int mask;

                switch (pos % 7)
                {
                    case 0:
                        mask = 99;
                        break;
                    case 1:
                        mask = 66;
                        break;
                    case 2:
                        mask = 21;
                        break;
                    case 3:
                        mask = 25;
                        break;
                    case 4:
                        mask = 50;
                        break;
                    case 5:
                        mask = 67;
                        break;
                    default:
                        mask = 57;
                        break;
                }

                chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            }

            names[count++] = new String(chars).intern();
            index += chunkLength;

            if (index < length)
            {
                chunkLength = data.charAt(index);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            data = "";
            length = "".length();
            chunkLength = '\f';
            index = -1;
            key = 39;
            lastPart = true;
        }

        partNames = names;
    }

    public ModelSerpent(float scaleFactor)
    {
        this.textureWidth = 256;
        this.textureHeight = 256;
        String part = partNames[38];
        this.addBox(part, 0, 0);
        part = partNames[9];
        this.addBox(part, -56, 88);
        part = partNames[44];
        this.addBox(part, -56, 144);
        part = partNames[12];
        this.addBox(part, 0, 0);
        part = partNames[3];
        this.addBox(part, 112, 0);
        part = partNames[0];
        this.addBox(part, 196, 0);
        part = partNames[1];
        this.addBox(part, 112, 30);
        part = partNames[35];
        this.addBox(part, 112, 88);
        part = partNames[21];
        this.addBox(part, 176, 44);
        part = partNames[14];
        this.addBox(part, 176, 65);
        part = partNames[31];
        this.addBox(part, 112, 104);
        part = partNames[32];
        this.addBox(part, 112, 136);
        part = partNames[36];
        this.addBox(part, 144, 104);
        part = partNames[13];
        this.addBox(part, 192, 104);
        part = partNames[30];
        this.addBox(part, 226, 138);
        part = partNames[7];
        this.addBox(part, 220, 53);
        part = partNames[23];
        this.addBox(part, 0, 0);
        part = partNames[33];
        this.addBox(part, 48, 0);
        part = partNames[25];
        this.addBox(part, 112, 0);
        float zOffset = -16.0F;
        this.head = new ModelRenderer2(this, partNames[40]);
        part = partNames[43];
        this.head.addBox(part, -6.0F, -1.0F, -8.0F + zOffset, 12, 5, 16);
        part = partNames[41];
        this.head.addBox(part, -8.0F, -8.0F, 6.0F + zOffset, 16, 16, 16);
        this.head.mirror = true;
        part = partNames[37];
        this.head.addBox(part, -5.0F, -12.0F, 12.0F + zOffset, 2, 4, 6);
        part = partNames[2];
        this.head.addBox(part, -5.0F, -3.0F, -6.0F + zOffset, 2, 2, 4);
        this.head.mirror = false;
        part = partNames[26];
        this.head.addBox(part, 3.0F, -12.0F, 12.0F + zOffset, 2, 4, 6);
        part = partNames[24];
        this.head.addBox(part, 3.0F, -3.0F, -6.0F + zOffset, 2, 2, 4);
        this.jaw = new ModelRenderer2(this, partNames[10]);
        this.jaw.setRotationPoint(0.0F, 4.0F, 8.0F + zOffset);
        part = partNames[42];
        this.jaw.addBox(part, -6.0F, 0.0F, -16.0F, 12, 4, 16);
        this.head.addChild(this.jaw);
        this.chest = new ModelRenderer2(this, partNames[45]);
        part = partNames[17];
        this.chest.addBox(part, -5.0F, -5.0F, -5.0F, 10, 10, 10);
        part = partNames[26];
        this.chest.addBox(part, -1.0F, -9.0F, -3.0F, 2, 4, 6);
        this.body = new ModelRenderer2(this, partNames[28]);
        this.body.setRotationPoint(0.0F, 4.0F, 8.0F);
        part = partNames[18];
        this.body.addBox(part, -12.0F, 0.0F, -16.0F, 24, 24, 64);
        part = partNames[26];
        this.body.addBox(part, -1.0F, -6.0F, -10.0F, 2, 6, 12);
        part = partNames[26];
        this.body.addBox(part, -1.0F, -6.0F, 10.0F, 2, 6, 12);
        part = partNames[26];
        this.body.addBox(part, -1.0F, -6.0F, 30.0F, 2, 6, 12);
        this.tail = new ModelRenderer2(this, partNames[20]);
        this.tail.setRotationPoint(-12.0F, 5.0F, 2.0F);
        part = partNames[27];
        this.tail.addBox(part, -56.0F, -4.0F, -4.0F, 56, 8, 8);
        part = partNames[22];
        this.tail.addBox(part, -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.tailTip = new ModelRenderer2(this, partNames[15]);
        this.tailTip.setRotationPoint(-56.0F, 0.0F, 0.0F);
        part = partNames[29];
        this.tailTip.addBox(part, -56.0F, -2.0F, -2.0F, 56, 4, 4);
        part = partNames[8];
        this.tailTip.addBox(part, -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.tail.addChild(this.tailTip);
        this.hindLeg = new ModelRenderer2(this, partNames[4]);
        this.hindLeg.setRotationPoint(-12.0F, 20.0F, 2.0F);
        part = partNames[5];
        this.hindLeg.addBox(part, -4.0F, -4.0F, -4.0F, 8, 24, 8);
        this.hindLowerLeg = new ModelRenderer2(this, partNames[19]);
        this.hindLowerLeg.setRotationPoint(0.0F, 20.0F, -1.0F);
        part = partNames[34];
        this.hindLowerLeg.addBox(part, -3.0F, -1.0F, -3.0F, 6, 24, 6);
        this.hindLeg.addChild(this.hindLowerLeg);
        this.hindHoof = new ModelRenderer2(this, partNames[39]);
        this.hindHoof.setRotationPoint(0.0F, 23.0F, 0.0F);
        part = partNames[34];
        this.hindHoof.addBox(part, -4.0F, 0.0F, -12.0F, 8, 4, 16);
        this.hindLowerLeg.addChild(this.hindHoof);
        this.frontLeg = new ModelRenderer2(this, partNames[16]);
        this.frontLeg.setRotationPoint(-16.0F, 16.0F, 42.0F);
        part = partNames[34];
        this.frontLeg.addBox(part, -8.0F, -4.0F, -8.0F, 16, 32, 16);
        this.frontLowerLeg = new ModelRenderer2(this, partNames[6]);
        this.frontLowerLeg.setRotationPoint(0.0F, 32.0F, -4.0F);
        part = partNames[34];
        this.frontLowerLeg.addBox(part, -6.0F, -2.0F, 0.0F, 12, 32, 12);
        this.frontLeg.addChild(this.frontLowerLeg);
        this.frontHoof = new ModelRenderer2(this, partNames[11]);
        this.frontHoof.setRotationPoint(0.0F, 31.0F, 4.0F);
        part = partNames[34];
        this.frontHoof.addBox(part, -9.0F, 0.0F, -20.0F, 18, 6, 24);
        this.frontLowerLeg.addChild(this.frontHoof);
    }

    @Override
    public void setLivingAnimations(LivingEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        this.partialTicks = partialTicks;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        GlStateHelper.pushMatrix();
        EntitySerpent entityhydra = (EntitySerpent)entity;
        float phase = entityhydra.prevWingPhase + (entityhydra.wingPhase - entityhydra.prevWingPhase) * this.partialTicks;
        this.jaw.rotateAngleX = (float)(Math.sin((double)(phase * 3.1415927F * 2.0F)) + 1.0D) * 0.2F;
        float bob = (float)(Math.sin((double)(phase * 3.1415927F * 2.0F - 1.0F)) + 1.0D);
        bob = (bob * bob * 1.0F + bob * 2.0F) * 0.05F;
        GlStateHelper.translate(0.0F, bob - 2.0F, -3.0F);
        GlStateHelper.rotate(bob * 2.0F, 1.0F, 0.0F, 0.0F);
        float neckStart = -30.0F;
        float partX = 0.0F;
        float angleScale = 1.5F;
        double[] baseOffsets = entityhydra.getHistoricalPos(6, this.partialTicks);
        float bodyTwist = this.wrapAngle(entityhydra.getHistoricalPos(5, this.partialTicks)[0] - entityhydra.getHistoricalPos(10, this.partialTicks)[0]);
        float bodyYaw = this.wrapAngle(entityhydra.getHistoricalPos(5, this.partialTicks)[0] + (double)(bodyTwist / 2.0F));
        neckStart += 2.0F;
        float wavePhase = phase * 3.1415927F * 2.0F;
        float partY = 20.0F;
        float partZ = -12.0F;

        for (int i = 0; i < 5; ++i)
        {
            double[] offsets = entityhydra.getHistoricalPos(5 - i, this.partialTicks);
            float wave = (float)Math.cos((double)(i * 0.45F + wavePhase)) * 0.15F;
            this.chest.rotateAngleY = this.wrapAngle(offsets[0] - baseOffsets[0]) * 3.1415927F / 180.0F * angleScale;
            this.chest.rotateAngleX = wave + (float)(offsets[1] - baseOffsets[1]) * 3.1415927F / 180.0F * angleScale * 5.0F;
            this.chest.rotateAngleZ = -this.wrapAngle(offsets[0] - bodyYaw) * 3.1415927F / 180.0F * angleScale;
            this.chest.rotationPointY = partY;
            this.chest.rotationPointZ = partZ;
            this.chest.rotationPointX = partX;
            partY = (float)((double)partY + Math.sin((double)this.chest.rotateAngleX) * 10.0D);
            partZ = (float)((double)partZ - Math.cos((double)this.chest.rotateAngleY) * Math.cos((double)this.chest.rotateAngleX) * 10.0D);
            partX = (float)((double)partX - Math.sin((double)this.chest.rotateAngleY) * Math.cos((double)this.chest.rotateAngleX) * 10.0D);
            this.chest.render(scale);
        }

        this.head.rotationPointY = partY;
        this.head.rotationPointZ = partZ;
        this.head.rotationPointX = partX;
        double[] headOffsets = entityhydra.getHistoricalPos(0, this.partialTicks);
        this.head.rotateAngleY = this.wrapAngle(headOffsets[0] - baseOffsets[0]) * 3.1415927F / 180.0F * 1.0F;
        this.head.rotateAngleZ = -this.wrapAngle(headOffsets[0] - bodyYaw) * 3.1415927F / 180.0F * 1.0F;
        this.head.render(scale);
        GlStateHelper.pushMatrix();
        GlStateHelper.translate(0.0F, 1.0F, 0.0F);
        GlStateHelper.rotate(-bodyTwist * angleScale * 1.0F, 0.0F, 0.0F, 1.0F);
        GlStateHelper.translate(0.0F, -1.0F, 0.0F);
        this.body.rotateAngleZ = 0.0F;
        this.body.render(scale);

        // The second pass draws the mirrored side.
        for (int j = 0; j < 2; ++j)
        {
            GlStateHelper.enableCull();
            float wingAngle = phase * 3.1415927F * 2.0F;
            this.tail.rotateAngleX = 0.125F - (float)Math.cos((double)wingAngle) * 0.2F;
            this.tail.rotateAngleY = 0.25F;
            this.tail.rotateAngleZ = (float)(Math.sin((double)wingAngle) + 0.125D) * 0.8F;
            this.tailTip.rotateAngleZ = -((float)(Math.sin((double)(wingAngle + 2.0F)) + 0.5D)) * 0.75F;
            this.frontLeg.rotateAngleX = 1.0F + bob * 0.1F;
            this.frontLowerLeg.rotateAngleX = 0.5F + bob * 0.1F;
            this.frontHoof.rotateAngleX = 0.75F + bob * 0.1F;
            this.hindLeg.rotateAngleX = 1.3F + bob * 0.1F;
            this.hindLowerLeg.rotateAngleX = -0.5F - bob * 0.1F;
            this.hindHoof.rotateAngleX = 0.75F + bob * 0.1F;
            this.tail.render(scale);
            this.hindLeg.render(scale);
            this.frontLeg.render(scale);
            GlStateHelper.scale(-1.0F, 1.0F, 1.0F);

            if (j == 0)
            {
                GlStateHelper.cullFace(1028);
            }
        }

        GlStateHelper.popMatrix();
        GlStateHelper.cullFace(1029);
        GlStateHelper.disableCull();
        float tailWave = -(float)Math.sin((double)(phase * 3.1415927F * 2.0F)) * 0.0F;
        float tailY = 10.0F;
        float tailZ = 60.0F;
        float tailX = 0.0F;
        double[] tailBase = entityhydra.getHistoricalPos(11, this.partialTicks);

        for (int k = 0; k < 12; ++k)
        {
            double[] segmentOffsets = entityhydra.getHistoricalPos(12 + k, this.partialTicks);
            tailWave = (float)((double)tailWave + Math.sin((double)(k * 0.45F + wavePhase)) * 0.05000000074505806D);
            this.chest.rotateAngleY = (this.wrapAngle(segmentOffsets[0] - tailBase[0]) * angleScale + 180.0F) * 3.1415927F / 180.0F;
            this.chest.rotateAngleX = tailWave + (float)(segmentOffsets[1] - tailBase[1]) * 3.1415927F / 180.0F * angleScale * 5.0F;
            this.chest.rotateAngleZ = this.wrapAngle(segmentOffsets[0] - bodyYaw) * 3.1415927F / 180.0F * angleScale;
            this.chest.rotationPointY = tailY;
            this.chest.rotationPointZ = tailZ;
            this.chest.rotationPointX = tailX;
            tailY = (float)((double)tailY + Math.sin((double)this.chest.rotateAngleX) * 10.0D);
            tailZ = (float)((double)tailZ - Math.cos((double)this.chest.rotateAngleY) * Math.cos((double)this.chest.rotateAngleX) * 10.0D);
            tailX = (float)((double)tailX - Math.sin((double)this.chest.rotateAngleY) * Math.cos((double)this.chest.rotateAngleX) * 10.0D);
            this.chest.render(scale);
        }

        GlStateHelper.popMatrix();
    }

    private float wrapAngle(double d)
    {
        while (d >= 180.0D)
        {
            d -= 360.0D;
        }

        while (d < -180.0D)
        {
            d += 360.0D;
        }

        return (float)d;
    }
}
