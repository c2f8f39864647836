/*
 * Draws the predicted flight path of the held item whenever a FloatComponent event arrives.
 * drawTrajectory picks gravity, drag, box size and launch speed by item type and aims a launch
 * vector from the player's yaw and pitch. It then steps a simulated projectile, adding each
 * position to one OpenGL line until a block ray trace or entity intercept stops it or it reaches y
 * 0. A cross and disk marker is drawn at the last position, turned to the hit face and recoloured
 * on entity hits.
 */
package net;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Cylinder;

public class TrajectoryModule extends Module3 {
	private static final String moduleName = "".intern();

	public TrajectoryModule() {
		super(moduleName, Category.VISUALS);
	}

	@EventHandler2
	public void onEvent(FloatComponent e) {
		this.drawTrajectory(-1);
	}

	public void drawTrajectory(int color) {
		boolean isBow = false;
		float pitchOffset = 0.0F;
		float velocity = 1.5F;
		float drag = 0.99F;
		float gravity;
		float size;
		if (game.player.getHeldItem() == null) {
			return;
		}

		ItemStack heldItem = game.player.getHeldItem();
		Item item = heldItem.getItem();
		if (item instanceof ToolItem) {
			isBow = true;
			gravity = 0.05F;
			size = 0.3F;
			// Charge eases in from use ticks: 10 ticks gives 0.5, then (0.25 + 1) / 3 ≈ 0.417, so
			// velocity ≈ 1.25; 20 ticks gives exactly 1 and velocity 3.
			float charge = game.player.getItemInUseCount() / 20.0F;
			charge = (charge * charge + charge * 2.0F) / 3.0F;
			// Three ticks give (0.0225 + 0.3) / 3 ≈ 0.108 and draw; two ticks give 0.07 and
			// return, so nothing shows in the first two ticks.
			if (charge < 0.1) {
				return;
			}

			if (charge > 1.0F) {
				charge = 1.0F;
			}

			velocity = charge * 3.0F;
		} else if (item instanceof Vehicle) {
			gravity = 0.04F;
			size = 0.25F;
			drag = 0.92F;
		} else if (game.player.getHeldItem().getItem() instanceof EnchantedBookItem
				&& EnchantedBookItem.isCursed(game.player.getHeldItem().getItemDamage())) {
			gravity = 0.05F;
			size = 0.25F;
			pitchOffset = -20.0F;
			velocity = 0.5F;
		} else if (item instanceof ThrowableItem || item instanceof ThrownItem
				|| item instanceof ProjectileItem) {
			gravity = 0.03F;
			size = 0.25F;
		} else {
			return;
		}

		// The start sits 0.16 sideways from the render position along the yaw and 0.1 below eye
		// height.
		double posX = this.game.getRenderPosition().x - MathUtils.cos(this.game
				.player.rotationYaw / 180.0F * 3.1415927F) * 0.16F;
		double posY = this.game.getRenderPosition().y + game.player.getEyeHeight() - 0.1F;
		double posZ = this.game.getRenderPosition().z - MathUtils.sin(this.game
				.player.rotationYaw / 180.0F * 3.1415927F) * 0.16F;
		double motionX = -MathUtils.sin(this.game.player
				.rotationYaw / 180.0F * 3.1415927F) * MathUtils.cos(this.game
				.player.rotationPitch / 180.0F * 3.1415927F) * (isBow ? 1.0D : 0.4D);
		double motionY = -MathUtils.sin((this.game.player.rotationPitch + pitchOffset)
				/ 180.0F * 3.1415927F) * (isBow ? 1.0D : 0.4D);
		double motionZ = MathUtils.cos(this.game.player.rotationYaw / 180.0F * 3.1415927F)
				* MathUtils.cos(this.game.player.rotationPitch / 180.0F * 3.1415927F)
				* (isBow ? 1.0D : 0.4D);
		// Normalising then scaling makes the speed equal velocity; pitchOffset enters only the
		// vertical part, so it tilts the direction before normalising.
		float length = MathUtils.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
		motionX /= length;
		motionY /= length;
		motionZ /= length;
		motionX *= velocity;
		motionY *= velocity;
		motionZ *= velocity;
		HitResult hit = null;
		boolean landed = false;
		boolean hitEntity = false;
		ColorHelper.beginSmoothLines(true);
		ColorHelper.setColorFromInt(color);
		GL11.glLineWidth(2.0F);
		// Every vertex up to glEnd joins the path; each is stored relative to the render position.
		GL11.glBegin(3);

		// step the projectile until it hits something or drops below the world
		while (!landed && posY > 0.0D) {
			Bounds start = new Bounds(posX, posY, posZ);
			Bounds end = new Bounds(posX + motionX, posY + motionY, posZ + motionZ);
			hit = this.game.world.rayTrace(start, end, false, true, false);
			// If a block was hit, end is clipped to the hit point, so entity tests below only
			// count intercepts before that block.
			start = new Bounds(posX, posY, posZ);
			end = new Bounds(posX + motionX, posY + motionY, posZ + motionZ);
			if (hit != null) {
				landed = true;
				end = new Bounds(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
			}

			// Candidates come from the projectile-sized cube moved one step ahead and grown by 1
			// on each side.
			List entities = this.getCollidingBoxes(
					new AxisAlignedBB(posX - size, posY - size, posZ - size,
							posX + size, posY + size, posZ + size).offset(motionX, motionY,
							motionZ).expand(1.0D, 1.0D, 1.0D));
			for (int index = 0; index < entities.size(); index++) {
				Entity2 entity = (Entity2) entities.get(index);
				// A later matching entity replaces an earlier hit, so the last intercept in list
				// order wins, not the nearest.
				if (entity.canBeCollidedWith() && entity != this.game.player) {
					HitResult entityHit = entity.getEntityBoundingBox().expand(size, size, size)
							.calculateIntercept(start, end);
					if (entityHit != null) {
						hitEntity = true;
						landed = true;
						hit = entityHit;
					}
				}
			}

			posX += motionX;
			posY += motionY;
			posZ += motionZ;
			BlockPos blockPos = new BlockPos(posX, posY, posZ);
			WorldBlock block = game.world.getBlockState(blockPos).getBlock();
			// On a SOFT block, 0.6 replaces the item's drag for that step.
			if (block.getMapColor() == Material3.SOFT) {
				motionX *= 0.6D;
				motionY *= 0.6D;
				motionZ *= 0.6D;
			} else {
				motionX *= drag;
				motionY *= drag;
				motionZ *= drag;
			}

			// Gravity follows drag: in the Vehicle branch a vertical speed of 0 becomes 0 × 0.92 −
			// 0.04 = −0.04.
			motionY -= gravity;
			GL11.glVertex3d(posX - this.game.getRenderPosition().x, posY
					- this.game.getRenderPosition().y, posZ - this.game
					.getRenderPosition().z);
		}

		GL11.glEnd();
		GL11.glPushMatrix();
		GL11.glTranslated(posX - this.game.getRenderPosition().x, posY - this.game
				.getRenderPosition().y, posZ - this.game.getRenderPosition().z);
		if (hit != null) {
			// turn the marker to lie flat on the hit face
			switch (hit.side.getAxis().ordinal()) {
			case 0:
				GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
				break;
			case 2:
				GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			}

			if (hitEntity) {
				ColorHelper.setColorFromInt(-65536);
			}
		}

		drawArrowMarker();
		GL11.glPopMatrix();
		ColorHelper.endSmoothLines(true);
	}

	private void drawArrowMarker() {
		GL11.glBegin(1);
		GL11.glVertex3d(-0.5D, 0.0D, 0.0D);
		GL11.glVertex3d(0.0D, 0.0D, 0.0D);
		GL11.glVertex3d(0.0D, 0.0D, -0.5D);
		GL11.glVertex3d(0.0D, 0.0D, 0.0D);
		GL11.glVertex3d(0.5D, 0.0D, 0.0D);
		GL11.glVertex3d(0.0D, 0.0D, 0.0D);
		GL11.glVertex3d(0.0D, 0.0D, 0.5D);
		GL11.glVertex3d(0.0D, 0.0D, 0.0D);
		GL11.glEnd();
		Cylinder cylinder = new Cylinder();
		// The rotation turns the cylinder axis from +Z to +Y, so the 0.1-high disk lies in the
		// same XZ plane as the cross lines.
		GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
		cylinder.setDrawStyle(100011);
		cylinder.draw(0.5F, 0.5F, 0.1F, 24, 1);
	}

	private List getCollidingBoxes(AxisAlignedBB box) {
		ArrayList entities = new ArrayList();
		// A 2-block margin is added before dividing by 16; minZ 30 gives floor(28 / 16) = 1.
		int chunkZ = MathUtils.floor((box.minZ - 2.0D) / 16.0D);
		int maxChunkZ = MathUtils.floor((box.maxZ + 2.0D) / 16.0D);
		int minChunkX = MathUtils.floor((box.minX - 2.0D) / 16.0D);
		int maxChunkX = MathUtils.floor((box.maxX + 2.0D) / 16.0D);

		for (; chunkZ <= maxChunkZ; ++chunkZ) {
			for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX) {
				// Each chunk adds into the same list, so the result is the union over the whole
				// chunk range.
				this.game.world.getChunk(chunkX, chunkZ).getEntitiesWithinAABB(this.game
						.player, box, entities, null);
			}
		}

		return entities;
	}
}
