// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>() { };
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder<>() { };
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>() { };
    public static final Holder<Attribute> FOLLOW_RANGE = new Holder<>() { };
}
