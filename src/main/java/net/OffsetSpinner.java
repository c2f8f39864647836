/*
 * Animated sprite whose frame follows a smoothed angle. Each advanceFrame call reads a target
 * value t from the client world and steers offset toward it through a damped velocity. It then
 * maps offset onto a frame index and uploads that frame's mipmap data only when the index differs
 * from the current one. offset and velocity carry state between calls, so the result depends on
 * the sequence of calls and not just the latest target.
 */
package net;

public class OffsetSpinner extends Sprite {

    private double offset;
    private double velocity;

    private static final String decodedKey;

    static {
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        char[] work = chars;
        int mask = 127;
        int index = 0;
        while (true) {
            int count = charCount;
            char[] work2 = work;
            int mask2 = mask;
            charCount = count;
            if (count <= index) {
                String decoded = new String(work).intern();
                int mask3 = charCount;
                decodedKey = decoded;
                String s1 = OffsetSpinner.decodedKey;
                break;
            }
            char[] work3 = work;
            int mask4 = mask;
            int index2 = index;
            char c = work3[index2];
            int key;
            switch (index++ % 7) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 7;
                    break;
                case 4:
                    key = 28;
                    break;
                case 5:
                    key = 50;
                    break;
                default:
                    key = 29;
                    break;
            }
            work3[index2] = (char) (c ^ (mask4 ^ key));
        }
    }

    public OffsetSpinner(String name) {
        super(name);
    }

    @Override
    public void advanceFrame() {
        if (!frames.isEmpty()) {
            Minecraft2 client = Minecraft2.getInstance();
            double t = 0.0;
            // With no world or player loaded, the target stays at 0.0.
            if (client.world != null && client.player != null) {
                t = client.world.getCelestialAngle(1.0F);
                if (!client.world.dimension.isSkyLight()) {
                    t = Math.random();
                }
            }

            // Wraps the difference into [-0.5, 0.5) so the sprite turns the short way around the
            // cycle; e.g. t = 0.9 and offset = 0.1 give 0.8, which wraps to -0.2.
            double delta = t - offset;
            for (; delta < -0.5; ++delta) ;
            while (delta >= 0.5) --delta;

            // delta is already inside [-0.5, 0.5) after wrapping, so this clamp leaves it
            // unchanged.
            double vel = MathHelper.clamp(delta, -1.0, 1.0);
            // Adds 10% of the difference, then keeps 80% of the velocity, giving a damped
            // approach; from velocity 0 and delta -0.2, velocity becomes -0.016 and offset moves
            // by that amount.
            velocity += vel * 0.1;
            velocity *= 0.8;
            offset = offset + velocity;

            // Scales offset onto the frame list; e.g. with 64 frames and offset 0.25, idx = 1.25 *
            // 64 = 80, and 80 % 64 = 16.
            double idx = (offset + 1.0) * (double) frames.size();
            int selectedFrame = (int) idx % frames.size();
            // A negative offset below -1 gives a negative remainder, so the size is added back
            // until the index lands in range.
            while (selectedFrame < 0) {
                selectedFrame += frames.size();
                selectedFrame %= this.frames.size();
            }

            // Skipping the upload when the frame is unchanged avoids resending identical texture
            // data every tick.
            if (selectedFrame != this.frameIndex) {
                this.frameIndex = selectedFrame;
                if (Log.isDebugEnabled()) {
                    ImageLoader2.uploadMipmapChain((int[][]) this.frames.get(this.frameIndex), width, height, sourceX, sourceY, false, false);
                } else {
                    TextureUploader.uploadTextureMipmap((int[][]) this.frames.get(this.frameIndex), width, height, sourceX, sourceY, false, false);
                }
            }
        }
    }
}
