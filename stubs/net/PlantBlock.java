package net;

// Stand-in for the host game engine's seed (plantable) item (not rebuilt here).
public class PlantBlock extends Item {
}
