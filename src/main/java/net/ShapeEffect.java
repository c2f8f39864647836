package net;

public class ShapeEffect extends Entity {
    private static final String[] strings;
    private int tickCounter;
    private final ParticleManager particleManager;
    private ListTag shapePattern;
    boolean hasSpecialFlag;

    public ShapeEffect(World world, double x, double y, double z, double motionX, double motionY, double motionZ, ParticleManager particleManager, CompoundTag compoundTag) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        super.motionX = motionX;
        super.motionY = motionY;
        super.motionZ = motionZ;
        this.particleManager = particleManager;
        super.maxAge = 8;

        if (compoundTag != null) {
            this.shapePattern = compoundTag.getList(strings[9], 10);

            if (this.shapePattern.size() == 0) {
                this.shapePattern = null;
            } else {
                super.maxAge = this.shapePattern.size() * 2 - 1;

                for (int index = 0; index < this.shapePattern.size(); ++index) {
                    CompoundTag tag = this.shapePattern.getCompound(index);
                    if (tag.getBoolean(strings[5])) {
                        this.hasSpecialFlag = true;
                        super.maxAge += 15;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void update() {
        if (this.tickCounter == 0 && this.shapePattern != null) {
            boolean isFar = this.isFarFromViewer();
            boolean hasLargeShape = false;

            if (this.shapePattern.size() >= 3) {
                hasLargeShape = true;
            } else {
                for (int index = 0; index < this.shapePattern.size(); ++index) {
                    byte shapeType = this.shapePattern.getCompound(index).getByte(strings[10]);
                    if (shapeType == 1) {
                        hasLargeShape = true;
                        break;
                    }
                }
            }

            String particleType = strings[8] + (hasLargeShape ? strings[3] : strings[11]) + (isFar ? strings[14] : "");
            super.world.playSound(super.posX, super.posY, super.posZ, particleType, 20.0F, 0.95F + super.random.nextFloat() * 0.1F, true);
        }

        // every second tick one explosion of the pattern is spawned
        if (this.tickCounter % 2 == 0 && this.shapePattern != null && this.tickCounter / 2 < this.shapePattern.size()) {
            int yOffset = this.tickCounter / 2;
            CompoundTag compoundTag = this.shapePattern.getCompound(yOffset);
            byte shapeType = compoundTag.getByte(strings[6]);
            boolean flag1 = compoundTag.getBoolean(strings[0]);
            boolean flag2 = compoundTag.getBoolean(strings[1]);
            int[] colors = compoundTag.getIntArray(strings[7]);
            int[] fadeColors = compoundTag.getIntArray(strings[4]);
            if (colors.length == 0) {
                colors = new int[]{DyeItem.DYE_COLORS[0]};
            }

            if (shapeType == 1) {
                this.spawnSphere(0.5D, 4, colors, fadeColors, flag1, flag2);
            } else if (shapeType == 2) {
                double[][] points = new double[][]{
                    {0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}
                };
                this.spawnOutline(0.5D, points, colors, fadeColors, flag1, flag2, false);
            } else if (shapeType == 3) {
                double[][] points = new double[][]{
                    {0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}
                };
                this.spawnOutline(0.5D, points, colors, fadeColors, flag1, flag2, true);
            } else if (shapeType == 4) {
                this.spawnBurst(colors, fadeColors, flag1, flag2);
            } else {
                this.spawnSphere(0.25D, 2, colors, fadeColors, flag1, flag2);
            }

            int trailColor = colors[0];
            float red = ((trailColor & 16711680) >> 16) / 255.0F;
            float green = ((trailColor & '\uff00') >> 8) / 255.0F;
            float blue = ((trailColor & 255) >> 0) / 255.0F;
            ColorParticle trailParticle = new ColorParticle(super.world, super.posX, super.posY, super.posZ);
            trailParticle.setColor(red, green, blue);
            this.particleManager.addEffect(trailParticle);
        }

        ++this.tickCounter;
        if (this.tickCounter > super.maxAge) {
            if (this.hasSpecialFlag) {
                boolean isFar = this.isFarFromViewer();
                String particleType = strings[2] + (isFar ? strings[13] : strings[12]);
                super.world.playSound(super.posX, super.posY, super.posZ, particleType, 20.0F, 0.9F + super.random.nextFloat() * 0.15F, true);
            }

            this.setDead();
        }
    }

    private boolean isFarFromViewer() {
        Minecraft2 minecraft = Minecraft2.getInstance();
        if (minecraft != null) {
            Entity2 viewer = minecraft.getViewEntity();
            if (viewer != null) {
                viewer = minecraft.getViewEntity();
                double distanceSq = viewer.getDistanceSq(super.posX, super.posY, super.posZ);
                if (!(distanceSq >= 256.0D)) {
                    return false;
                }
            }
        }

        return true;
    }

    private void spawnParticle(double x, double y, double z, double motionX, double motionY, double motionZ, int[] colors, int[] fadeColors, boolean fadeToW, boolean has180Color) {
        EntityBurstParticle particle = new EntityBurstParticle(super.world, x, y, z, motionX, motionY, motionZ, this.particleManager);
        particle.setAlpha(0.99F);
        particle.setTrail(fadeToW);
        particle.setTwinkle(has180Color);
        int colorIndex = super.random.nextInt(colors.length);
        particle.setColor(colors[colorIndex]);
        if (fadeColors != null && fadeColors.length > 0) {
            particle.setFadeColor(fadeColors[super.random.nextInt(fadeColors.length)]);
        }

        this.particleManager.addEffect(particle);
    }

    private void spawnSphere(double radius, int segments, int[] colors, int[] fadeColors, boolean fadeToW, boolean has180Color) {
        double x = super.posX;
        double y = super.posY;
        double z = super.posZ;

        for (int i = -segments; i <= segments; ++i) {
            for (int j = -segments; j <= segments; ++j) {
                for (int k = -segments; k <= segments; ++k) {
                    double dx = j + (super.random.nextDouble() - super.random.nextDouble()) * 0.5D;
                    double dy = i + (super.random.nextDouble() - super.random.nextDouble()) * 0.5D;
                    double dz = k + (super.random.nextDouble() - super.random.nextDouble()) * 0.5D;
                    double length = MathHelper.sqrt(dx * dx + dy * dy + dz * dz) / radius + super.random.nextGaussian() * 0.05D;
                    dx /= length;
                    dy /= length;
                    dz /= length;
                    this.spawnParticle(x, y, z, dx, dy, dz, colors, fadeColors, fadeToW, has180Color);

                    // only the outer shell of the cube is sampled, the inner points are skipped
                    if (i != -segments && i != segments && j != -segments && j != segments) {
                        k += segments * 2 - 1;
                    }
                }
            }
        }

    }

    private void spawnOutline(double scale, double[][] points, int[] colors, int[] fadeColors, boolean fadeToW, boolean has180Color, boolean rotate) {
        double startX = points[0][0];
        double startY = points[0][1];
        this.spawnParticle(super.posX, super.posY, super.posZ, startX * scale, startY * scale, 0.0D, colors, fadeColors, fadeToW, has180Color);
        float initialRotation = super.random.nextFloat() * (float) Math.PI;
        double rotationIncrement = rotate ? 0.034D : 0.34D;

        for (int i = 0; i < 3; ++i) {
            double rotation = initialRotation + (double) ((float) i * 3.1415927F) * rotationIncrement;
            double prevX = startX;
            double prevY = startY;

            for (int j = 1; j < points.length; ++j) {
                double currX = points[j][0];
                double currY = points[j][1];

                for (double t = 0.25D; t <= 1.0D; t += 0.25D) {
                    double pointX = (prevX + (currX - prevX) * t) * scale;
                    double pointY = (prevY + (currY - prevY) * t) * scale;
                    double radius = pointX * Math.sin(rotation);
                    double distance = pointX * Math.cos(rotation);

                    for (double sign = -1.0D; sign <= 1.0D; sign += 2.0D) {
                        this.spawnParticle(super.posX, super.posY, super.posZ, distance * sign, pointY, radius * sign, colors, fadeColors, fadeToW, has180Color);
                    }
                }

                prevX = currX;
                prevY = currY;
            }
        }

    }

    private void spawnBurst(int[] colors, int[] fadeColors, boolean fadeToW, boolean has180Color) {
        double gaussianX = super.random.nextGaussian() * 0.05D;
        double gaussianZ = super.random.nextGaussian() * 0.05D;

        for (int i = 0; i < 70; ++i) {
            double dx = super.motionX * 0.5D + super.random.nextGaussian() * 0.15D + gaussianX;
            double dz = super.motionZ * 0.5D + super.random.nextGaussian() * 0.15D + gaussianZ;
            double dy = super.motionY * 0.5D + super.random.nextDouble() * 0.5D;
            this.spawnParticle(super.posX, super.posY, super.posZ, dx, dy, dz, colors, fadeColors, fadeToW, has180Color);
        }

    }

    @Override
    public int getRenderPass() {
        return 0;
    }

    @Override
    public void render(BufferBuilder buffer, Entity2 camera, float tickDelta, float cameraYaw, float cameraPitch, float prevYaw, float prevPitch, float cameraRoll) {
    }

    // decodes the string table
    static {
        String[] decoded = new String[15];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0005';
        int position = -1;
        int key = 104;
        boolean lastPart = false;

        while (true) {
            position++;
            char[] cipherChars = data.substring(position, position + chunkLength).toCharArray();

            for (int index = 0; index < cipherChars.length; ++index) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 69;
                        break;
                    case 1:
                        mask = 55;
                        break;
                    case 2:
                        mask = 98;
                        break;
                    case 3:
                        mask = 60;
                        break;
                    case 4:
                        mask = 115;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 67;
                        break;
                }

                cipherChars[index] = (char) (cipherChars[index] ^ (key ^ mask));
            }

            decoded[count++] = new String(cipherChars).intern();

            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }

            if (lastPart) {
                break;
            }

            data = "";
            dataLength = "".length();
            chunkLength = '\u000b';
            position = -1;
            key = 25;
            lastPart = true;
        }

        strings = decoded;
    }
}
