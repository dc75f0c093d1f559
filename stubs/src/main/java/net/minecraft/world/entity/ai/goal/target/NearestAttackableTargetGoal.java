// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private LivingEntity target;

    /**
     * mustSee is ignored here, unlike Minecraft, where true requires line of sight to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean canUse() {
        target = mob.level().entities.stream().filter(targetType::isInstance).map(targetType::cast)
                .filter(e -> e.isAlive() && !e.isSpectator() && mob.distanceTo(e) <= mob.getAttributeValue(Attributes.FOLLOW_RANGE))
                .min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = mob.getTarget();
        return current != null && current.isAlive() && !current.isSpectator();
    }

    @Override
    public void start() { mob.setTarget(target); }

    @Override
    public void stop() { mob.setTarget(null); }
}
