// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.supplier = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, supplier::createInstance);
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    /**
     * Damage lands in full on every call, unlike Minecraft, which applies armour and a short
     * invulnerability window after each hit.
     */
    public boolean hurt(float amount) {
        if (isInvulnerable() || !isAlive()) return false;
        setHealth(health - amount);
        return true;
    }

    public void setLastHurtByMob(LivingEntity mob) { this.lastHurtByMob = mob; }

    /**
     * Moves the entity up one block at once, unlike Minecraft, which gives it upward velocity.
     */
    public void jumpFromGround() { setPos(getX(), getY() + 1, getZ()); }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() { serverAiStep(); }
    protected void serverAiStep() { }
}
