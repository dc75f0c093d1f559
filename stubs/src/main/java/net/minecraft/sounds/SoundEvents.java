// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent(ResourceLocation.parse("entity.lightning_bolt.thunder"));
    public static final SoundEvent ZOMBIE_AMBIENT = new SoundEvent(ResourceLocation.parse("entity.zombie.ambient"));
}
