// Stand-in for the host game engine's world renderer context: the world it draws, its grid of render sections (made
// for the view distance by the project's section factory), and the box outline drawing handed on to LWJGL GL.
package net;

import org.lwjgl.opengl.GL11;

public class TickContext {
    public Entity2 entity;
    private World world;
    private ChunkGrid grid;

    public World getWorld() {
        return this.world;
    }

    public void setWorld(final World world, final int renderDistance) {
        this.world = world;
        this.grid = world == null ? null : new ChunkGrid(world, renderDistance, this, new DefaultEntityFactory());
    }

    protected ChunkGrid getGrid() {
        return this.grid;
    }

    public Flags3 getSection(final BlockPos pos) {
        return this.grid == null ? null : this.grid.getChunk(pos);
    }

    public Flags3 getNeighbor(final Flags3 section, final Direction2 direction) {
        return this.getSection(section.getPosition().offset(direction, 16));
    }

    public static void drawOutlinedBox(final AxisAlignedBB box, final int red, final int green, final int blue, final int alpha) {
        GL11.glColor4ub((byte) red, (byte) green, (byte) blue, (byte) alpha);
        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glEnd();
        GL11.glBegin(GL11.GL_LINE_STRIP);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glEnd();
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glEnd();
    }
}
