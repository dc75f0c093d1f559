// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();
    /**
     * Priority is ignored here, unlike Minecraft, where lower numbers take precedence.
     */
    public void addGoal(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.canContinueToUse() && running.remove(goal)) goal.stop();
        }
        for (Goal goal : goals) {
            if (!running.contains(goal) && goal.canUse() && running.add(goal)) goal.start();
        }
        for (Goal goal : goals) { if (running.contains(goal)) goal.tick(); }
    }
}
