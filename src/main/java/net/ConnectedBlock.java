/*
 * Base for thin, see-through blocks whose connection state is worked out by TrackNode and which
 * count the four rail blocks as connectable. Placement needs a solid surface below. Once the block
 * is added on the server, its connection state is computed and, if propagates is set, support is
 * checked right away. updateConnections drops and removes the block when it loses support;
 * otherwise it hands off to the onConnectionChanged hook. Subclasses supply getConnectionProperty,
 * whose values are cast to HorizontalFacing everywhere, and rising facings get a taller box and
 * extra notifications.
 */
package net;

public abstract class ConnectedBlock extends WorldBlock {

  // ------------------------------------------------------------------
  // Predicate for neighbour blocks we can connect to
  // ------------------------------------------------------------------

  public static boolean canConnectAt(final World world,
      final BlockPos pos) {
    // Reads the state at pos and delegates; a block counts only if it is one of the four rail
    // blocks, compared by identity.
    return isConnectable(world.getBlockState(pos));
  }

  public static boolean isConnectable(final BlockState state) {
    final WorldBlock block = state.getBlock();
    return block == Blocks2.RAIL || block == Blocks2.POWERED_RAIL || block == Blocks2.DETECTOR_RAIL || block == Blocks2.ACTIVATOR_RAIL;
  }

  // ---------------------------------------------------------------
  // State.
  // ---------------------------------------------------------------

  protected final boolean propagates;

  // ===========================================================================
  // Construction.
  // ===========================================================================

  protected ConnectedBlock(final boolean propagates) {
    super(Material3.CIRCUITS);
    // Decides whether onBlockAdded runs updateConnections itself and whether updateNeighbours also
    // notifies this position and the one below.
    this.propagates = propagates;

    // Flat base shape.
    setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
    setMaterial(ItemType.HEAD);
  }

  // ---------------------------------------------------------------
  // Rendering and collision.
  // ---------------------------------------------------------------

  @Override
  public boolean isFullSize() {
    // Not full size and not solid on any side, with zero light opacity, so light passes and
    // neighbours render their faces.
    return false;
  }

  @Override
  public boolean isSolidOnAllSides() {
    return false;
  }

  @Override
  public int getLightOpacityValue() {
    return 0;
  }

  @Override
  public AxisAlignedBB createTileEntity(final World world, final BlockPos pos,
      final BlockState state) {
    return null;
  }

  // ---------------------------------------------------------------
  // Shape change on neighbour updates.
  // ---------------------------------------------------------------

  @Override
  public HitResult updateOnNeighborChange(final World world,
      final BlockPos pos, final Bounds mop2, final Bounds mop1) {
    // Bounds are refreshed first, so the parent call sees the box for the current state, tall for
    // slopes.
    setBlockBoundsForState(world, pos);
    return super.updateOnNeighborChange(world, pos, mop2, mop1);
  }

  @Override
  public void setBlockBoundsForState(final WorldAccess2 access,
      final BlockPos pos) {
    // Sloped pieces get a taller box than flat ones.
    final BlockState state = access.getBlockState(pos);
    // If another block now occupies pos, ramp stays null and the flat box is used instead of
    // casting a foreign property.
    final HorizontalFacing ramp = state.getBlock() == this
        ? (HorizontalFacing) state
            .getValue(getConnectionProperty())
        : null;

    if (ramp != null && ramp.isAscending()) {
      // Rising pieces are 10/16 of a block tall and flat ones are 2/16.
      setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.625f, 1.0f);
    } else {
      setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
    }
  }

  // ---------------------------------------------------------------
  // Placement rules.
  // ---------------------------------------------------------------

  @Override
  public boolean canPlaceBlockAt(final World world, final BlockPos pos) {
    // Only the block below is checked here; the side support that slopes need is checked in
    // updateConnections.
    return World.isSolidSurface(world, pos.down());
  }

  @Override
  public void onBlockAdded(final World world, final BlockPos pos,
      BlockState state) {
    // Connection state is computed only on the server.
    if (world.isRemote) {
      return;
    }

    // state is reassigned so updateConnections checks the computed connection state, not the one
    // passed in.
    state = computeConnections(world, pos, state, true);
    if (this.propagates) {
      updateConnections(world, pos, state, this);
    }
  }

  @Override
  public void updateConnections(final World world, final BlockPos pos,
      BlockState state, final WorldBlock neighbor) {
    if (world.isRemote) {
      return;
    }

    final HorizontalFacing facing = (HorizontalFacing) state
        .getValue(getConnectionProperty());
    // Example: an ASCENDING_EAST piece on solid ground with air to its east still breaks. Facings
    // that do not rise add no side check.
    boolean shouldBreak = !World.isSolidSurface(world, pos.down());

    // Sloped pieces also need a solid block on the side they rise towards.
    if (facing == HorizontalFacing.ASCENDING_EAST
        ? !World.isSolidSurface(world, pos.east())
        : facing == HorizontalFacing.ASCENDING_WEST
            ? !World.isSolidSurface(world, pos.west())
            : facing == HorizontalFacing.ASCENDING_NORTH
                ? !World.isSolidSurface(world, pos.north())
                : facing == HorizontalFacing.ASCENDING_SOUTH
                    ? !World.isSolidSurface(world, pos.south())
                    : false) {
      shouldBreak = true;
    }

    if (shouldBreak) {
      // Drops first, then removes, and returns so onConnectionChanged never runs for a block that
      // is gone.
      dropBlockAsItem(world, pos, state, 0);
      world.removeBlock(pos);
      return;
    }

    onConnectionChanged(world, pos, state, neighbor);
  }

  /**
   * Empty by default; subclasses override it to react when the block keeps its support.
   */
  protected void onConnectionChanged(final World world,
      final BlockPos pos, final BlockState state, final WorldBlock neighbor) {
  }

  // ---------------------------------------------------------------
  // Connection computation (via TrackNode).
  // ---------------------------------------------------------------

  protected BlockState computeConnections(final World world,
      final BlockPos pos, final BlockState state,
      final boolean forceUpdate) {
    // On the client the input state is returned unchanged; on the server TrackNode places the
    // piece using whether pos is powered and the forceUpdate flag.
    return world.isRemote ? state
        : new TrackNode(this, world, pos, state)
            .place(world.isBlockPowered(pos), forceUpdate)
            .getState();
  }

  // ---------------------------------------------------------------
  // Visual layer.
  // ---------------------------------------------------------------

  @Override
  public RenderLayer getRenderLayer() {
    return RenderLayer.CUTOUT;
  }

  @Override
  public void updateNeighbours(final World world, final BlockPos pos,
      final BlockState state) {
    super.updateNeighbours(world, pos, state);

    final boolean ramp = ((HorizontalFacing) state
        .getValue(getConnectionProperty())).isAscending();

    if (ramp) {
      // A rising piece also notifies around the position above it, where its raised end sits.
      world.notifyNeighbors(pos.up(), this);
    }
    if (this.propagates) {
      // Propagating variants also notify around their own position and the one below.
      world.notifyNeighbors(pos, this);
      world.notifyNeighbors(pos.down(), this);
    }
  }

  // ---------------------------------------------------------------
  // Subclass hook.
  // ---------------------------------------------------------------

  public abstract Property2 getConnectionProperty();
}
