/*
 * Creates a Particle with texture index 144, tinted a random shade of magenta.
 */
package net;

public class FlameParticleFactory implements ElementFactory
{
    @Override
    public Entity create(int id, World world, double x, double y, double z, double velX, double velY, double velZ, int[] numArray)
    {
        Entity entity = (new Particle(world, x, y, z, velX, velY, velZ));
        ((Particle) entity).setTextureIndex(144);
        // Scale falls in [0.35, 0.85). Red and blue take the scale and green stays zero, so each
        // particle gets an evenly dimmed magenta.
        float scale = world.random.nextFloat() * 0.5F + 0.35F;
        entity.setColor(1.0F * scale, 0.0F * scale, 1.0F * scale);
        return entity;
    }
}
