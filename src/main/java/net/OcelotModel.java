/*
 * Builds a small four-legged cat model from eight boxed parts and poses it each frame.
 * setLivingAnimations resets every pivot to its base position, adds the offsets for sitting,
 * sprinting or sneaking, and records which case holds in animState. setRotationAngles then reads
 * animState to choose head, leg and tail swing, so the two must run in that order. render calls
 * setRotationAngles and draws the parts, shrinking them when visible is set. Texture names for the
 * first boxes come from a string table built once in the static initializer.
 */
package net;

public class OcelotModel extends ModelBase
{
    ModelRenderer2 frontRightLeg;
    ModelRenderer2 frontLeftLeg;
    ModelRenderer2 hindRightLeg;
    ModelRenderer2 hindLeftLeg;
    ModelRenderer2 tailBase;
    ModelRenderer2 tailTip;
    ModelRenderer2 head;
    ModelRenderer2 body;

    /** 0 = sitting, 1 = default, 2 = sprinting, 3 = sneaking */
    int animState = 1;

    public OcelotModel()
    {
        // These calls pass names from the strings table together with texture coordinates, and the
        // head boxes below reuse names from the same table.
        this.addBox(strings[7], 0, 0);
        this.addBox(strings[4], 0, 24);
        this.addBox(strings[1], 0, 10);
        this.addBox(strings[2], 6, 10);
        this.head = new ModelRenderer2(this, strings[3]);
        this.head.addBox(strings[6], -2.5F, -2.0F, -3.0F, 5, 4, 5);
        this.head.addBox(strings[5], -1.5F, 0.0F, -4.0F, 3, 2, 2);
        this.head.addBox(strings[0], -2.0F, -3.0F, 0.0F, 1, 1, 2);
        this.head.addBox(strings[8], 1.0F, -3.0F, 0.0F, 1, 1, 2);
        // The pivots set in this constructor equal the base values that setLivingAnimations
        // restores every frame, so a change to one must be made in both places.
        this.head.setRotationPoint(0.0F, 15.0F, -9.0F);
        this.body = new ModelRenderer2(this, 20, 0);
        this.body.addBox(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 12.0F, -10.0F);
        this.tailBase = new ModelRenderer2(this, 0, 15);
        this.tailBase.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        // A tail base pitch of 0.9 rad is also the value restored at the start of each
        // setLivingAnimations call.
        this.tailBase.rotateAngleX = 0.9F;
        this.tailBase.setRotationPoint(0.0F, 15.0F, 8.0F);
        this.tailTip = new ModelRenderer2(this, 4, 15);
        this.tailTip.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        this.tailTip.setRotationPoint(0.0F, 20.0F, 14.0F);
        // The front pair pivots at Y 18, Z 5 with 6-long boxes, and the hind pair at Y 13.8, Z -5
        // with 10-long boxes; the ±1.1 and ±1.2 X offsets separate right from left.
        this.frontRightLeg = new ModelRenderer2(this, 8, 13);
        this.frontRightLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        this.frontRightLeg.setRotationPoint(1.1F, 18.0F, 5.0F);
        this.frontLeftLeg = new ModelRenderer2(this, 8, 13);
        this.frontLeftLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        this.frontLeftLeg.setRotationPoint(-1.1F, 18.0F, 5.0F);
        this.hindRightLeg = new ModelRenderer2(this, 40, 0);
        this.hindRightLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        this.hindRightLeg.setRotationPoint(1.2F, 13.8F, -5.0F);
        this.hindLeftLeg = new ModelRenderer2(this, 40, 0);
        this.hindLeftLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        this.hindLeftLeg.setRotationPoint(-1.2F, 13.8F, -5.0F);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity2 entity, float anim, float swing, float x, float y, float z, float scale)
    {
        this.setRotationAngles(anim, swing, x, y, z, scale, entity);

        if (this.visible)
        {
            // With f at 2, the head is drawn at 1.5/2 = 0.75 scale and every other part at 1/2.
            float f = 2.0F;
            // Each group is wrapped in its own push/pop, so the head's scale and translate do not
            // carry over into the body group.
            GlStateManager.pushMatrix();
            GlStateManager.scale(1.5F / f, 1.5F / f, 1.5F / f);
            // The translate comes after the scale, so it acts in the shrunken frame: the 10 and 4
            // model units are scaled by 0.75 as well.
            GlStateManager.translate(0.0F, 10.0F * scale, 4.0F * scale);
            this.head.render(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.scale(1.0F / f, 1.0F / f, 1.0F / f);
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.frontRightLeg.render(scale);
            this.frontLeftLeg.render(scale);
            this.hindRightLeg.render(scale);
            this.hindLeftLeg.render(scale);
            this.tailBase.render(scale);
            this.tailTip.render(scale);
            GlStateManager.popMatrix();
        }
        else
        {
            // Otherwise every part is drawn at full size with no extra transform.
            this.head.render(scale);
            this.body.render(scale);
            this.tailBase.render(scale);
            this.tailTip.render(scale);
            this.frontRightLeg.render(scale);
            this.frontLeftLeg.render(scale);
            this.hindRightLeg.render(scale);
            this.hindLeftLeg.render(scale);
        }
    }

    /**
     * Sets the model's various rotation angles. anim drives the back-and-forth swing of the legs and swing scales
     * how far they swing.
     */
    @Override
    public void setRotationAngles(float anim, float swing, float x, float y, float z, float scale, Entity2 entity)
    {
        // Pitch comes from z and yaw from y, each converted from degrees to radians by dividing by
        // 180/π; for example, z = 90 gives about 1.5708.
        this.head.rotateAngleX = z / (180F / (float)Math.PI);
        this.head.rotateAngleY = y / (180F / (float)Math.PI);

        // While sneaking (3), no angle is written here, so the body, leg and tail poses that
        // setLivingAnimations set remain in force.
        if (this.animState != 3)
        {
            this.body.rotateAngleX = ((float)Math.PI / 2F);

            if (this.animState == 2)
            {
                // Sprinting: the front legs move almost together, 0.3 rad apart, and the hind legs
                // trail them by π. The factor 0.6662 sets the stride rate and swing the amplitude,
                // so with swing 0 all legs hang straight.
                this.frontRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F) * 1.0F * swing;
                this.frontLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + 0.3F) * 1.0F * swing;
                this.hindRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI + 0.3F) * 1.0F * swing;
                this.hindLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI) * 1.0F * swing;
            }
            else if (this.animState == 1)
            {
                // Walking: diagonal legs share a phase. At anim 0 and swing 1, the front right and
                // hind left legs reach 1 rad, and the other two reach -1.
                this.frontRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F) * 1.0F * swing;
                this.frontLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI) * 1.0F * swing;
                this.hindRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI) * 1.0F * swing;
                this.hindLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F) * 1.0F * swing;
            }
            else
            {
                // Sitting (0), and any other value, uses the same gait as walking.
                this.frontRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F) * 1.0F * swing;
                this.frontLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI) * 1.0F * swing;
                this.hindRightLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F + (float)Math.PI) * 1.0F * swing;
                this.hindLeftLeg.rotateAngleX = MathHelper.cos(anim * 0.6662F) * 1.0F * swing;
            }

            // The tail tip rests at 1.7278761 rad and sways by cos(anim)*swing, with only the
            // amplitude changing: 0.314 sprinting, 0.785 walking, 0.471 otherwise. At cos 1 and
            // swing 1, walking gives 2.5133. This overwrites the π/2 that setLivingAnimations set
            // for sitting or sprinting.
            if (this.animState == 2)
            {
                this.tailTip.rotateAngleX = 1.7278761F + 0.31415927F * MathHelper.cos(anim) * swing;
            }
            else if (this.animState == 1)
            {
                this.tailTip.rotateAngleX = 1.7278761F + 0.7853982F * MathHelper.cos(anim) * swing;
            }
            else
            {
                this.tailTip.rotateAngleX = 1.7278761F + 0.47123894F * MathHelper.cos(anim) * swing;
            }
        }
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float anim, float swing, float partialTicks)
    {
        // Any entity that is not an Ocelot makes this cast throw ClassCastException.
        Ocelot entityocelot = (Ocelot)entity;
        // Everything is reset to the base values first, because the branches below add offsets
        // with += and would otherwise pile up from frame to frame.
        this.body.rotationPointY = 12.0F;
        this.body.rotationPointZ = -10.0F;
        this.head.rotationPointY = 15.0F;
        this.head.rotationPointZ = -9.0F;
        this.tailBase.rotationPointY = 15.0F;
        this.tailBase.rotationPointZ = 8.0F;
        this.tailTip.rotationPointY = 20.0F;
        this.tailTip.rotationPointZ = 14.0F;
        // The chained assignments first give all four legs the hind pivot; the next two lines then
        // move only the front pair to Y 18, Z 5.
        this.frontRightLeg.rotationPointY = this.frontLeftLeg.rotationPointY = this.hindRightLeg.rotationPointY = this.hindLeftLeg.rotationPointY = 13.8F;
        this.frontRightLeg.rotationPointZ = this.frontLeftLeg.rotationPointZ = this.hindRightLeg.rotationPointZ = this.hindLeftLeg.rotationPointZ = -5.0F;
        this.frontRightLeg.rotationPointY = this.frontLeftLeg.rotationPointY = 18.0F;
        this.frontRightLeg.rotationPointZ = this.frontLeftLeg.rotationPointZ = 5.0F;
        this.tailBase.rotateAngleX = 0.9F;

        // The checks run in priority order: sitting wins over sprinting, and sprinting wins over
        // sneaking.
        if (entityocelot.isSitting())
        {
            // Starting from the base values, sitting puts the body at Y 13, the head at Y 17, the
            // tail base at Y 16 and the tail tip at Y 16, Z 16.
            this.body.rotationPointY += 1.0F;
            this.head.rotationPointY += 2.0F;
            this.tailBase.rotationPointY = this.tailBase.rotationPointY + 1.0F;
            this.tailTip.rotationPointY = this.tailTip.rotationPointY + -4.0F;
            this.tailTip.rotationPointZ = this.tailTip.rotationPointZ + 2.0F;
            this.tailBase.rotateAngleX = ((float)Math.PI / 2F);
            this.tailTip.rotateAngleX = ((float)Math.PI / 2F);
            this.animState = 0;
        }
        else if (entityocelot.isSprinting())
        {
            // Sprinting raises the tail tip to the tail base height of 15 and moves it back to Z
            // 16.
            this.tailTip.rotationPointY = this.tailBase.rotationPointY;
            this.tailTip.rotationPointZ = this.tailTip.rotationPointZ + 2.0F;
            this.tailBase.rotateAngleX = ((float)Math.PI / 2F);
            this.tailTip.rotateAngleX = ((float)Math.PI / 2F);
            this.animState = 2;
        }
        else if (entityocelot.isSneaking())
        {
            // Sneaking pitches the body π/4 and gives body pivot Y 8, Z -5 and head pivot Y 11.7,
            // Z -8; the front legs fold to -π/2. Setting animState to 3 keeps setRotationAngles
            // from overwriting any of these angles.
            this.body.rotateAngleX = 0.7853982F;
            this.body.rotationPointY = this.body.rotationPointY + -4.0F;
            this.body.rotationPointZ = this.body.rotationPointZ + 5.0F;
            this.head.rotationPointY = this.head.rotationPointY + -3.3F;
            this.head.rotationPointZ = this.head.rotationPointZ + 1.0F;
            this.tailBase.rotationPointY = this.tailBase.rotationPointY + 8.0F;
            this.tailBase.rotationPointZ = this.tailBase.rotationPointZ + -2.0F;
            this.tailTip.rotationPointY = this.tailTip.rotationPointY + 2.0F;
            this.tailTip.rotationPointZ = this.tailTip.rotationPointZ + -0.8F;
            this.tailBase.rotateAngleX = 1.7278761F;
            this.tailTip.rotateAngleX = 2.670354F;
            this.hindRightLeg.rotateAngleX = this.hindLeftLeg.rotateAngleX = -0.15707964F;
            this.hindRightLeg.rotationPointY = this.hindLeftLeg.rotationPointY = 15.8F;
            this.hindRightLeg.rotationPointZ = this.hindLeftLeg.rotationPointZ = -7.0F;
            this.frontRightLeg.rotateAngleX = this.frontLeftLeg.rotateAngleX = -((float)Math.PI / 2F);
            this.frontRightLeg.rotationPointY = this.frontLeftLeg.rotationPointY = 21.0F;
            this.frontRightLeg.rotationPointZ = this.frontLeftLeg.rotationPointZ = 1.0F;
            this.animState = 3;
        }
        else
        {
            // Standing or walking: leg and body angles come entirely from setRotationAngles.
            this.animState = 1;
        }
    }
    
    /**
     * Holds the nine names the constructor reads by index 0 to 8, filled once by the static
     * initializer.
     */
    private static final String[] strings;
    
    /**
     * Fills the table by cutting pieces from the source text c: the character at the cursor bb
     * gives the length ab of the next piece, and each piece's characters are XORed, interned and
     * stored in order.
     */
    static
    {
        String[] string = new String[9];
        int a = 0;
        String c = "";
        int b = "".length();
        int ab = 4;
        int bb = -1;
        outer:
        while (true) {
            // key is 21 for the first source text; once that text runs out, the loop switches to
            // the second text and uses key 26.
            int key = 21;
            bb++;
            String substring = c.substring(bb, bb + ab);
            int n = -1;
            while (true) {
                char[] charArray = substring.toCharArray();
                for (int on = 0; on < charArray.length; ++on) {
                    int mask;
                    // The mask cycles through seven constants by character position (on % 7), and
                    // each character is XORed with key ^ mask.
                    switch (on % 7) {
                        case 0: {
                            mask = 77;
                            break;
                        }
                        case 1: {
                            mask = 69;
                            break;
                        }
                        case 2: {
                            mask = 36;
                            break;
                        }
                        case 3: {
                            mask = 34;
                            break;
                        }
                        case 4: {
                            mask = 105;
                            break;
                        }
                        case 5: {
                            mask = 52;
                            break;
                        }
                        default: {
                            mask = 61;
                            break;
                        }
                    }
                    charArray[on] = (char)(charArray[on] ^ (key ^ mask));
                }
                String s = new String(charArray).intern();
                // n is -1 for the first text and 0 for the second. When the first text is used up,
                // the default case loads the second with a 9-character first piece and a reset
                // cursor; when the second is used up, case 0 publishes the array and leaves.
                switch (n) {
                    case 0: {
                        string[a++] = s;
                        if ((bb += ab) < b) {
                            ab = c.charAt(bb);
                            break;
                        }
                        strings = string;
                        break outer;
                    }
                    default: {
                        string[a++] = s;
                        if ((bb += ab) < b) {
                            ab = c.charAt(bb);
                            continue outer;
                        }
                        c = "";
                        b = "".length();
                        ab = 9;
                        bb = -1;
                        break;
                    }
                }
                key = 26;
                bb++;
                substring = c.substring(bb, bb + ab);
                n = 0;
            }
        }
    }
}
