// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    /**
     * Only Blocks.AIR counts here; in Minecraft, cave air and void air count too.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
