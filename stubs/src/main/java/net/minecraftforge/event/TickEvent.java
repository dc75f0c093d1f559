// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {

    public static class LevelTickEvent extends TickEvent {
        public final Level level;

        protected LevelTickEvent(Level level) { this.level = level; }

        public static class Post extends LevelTickEvent {
            public Post(Level level) { super(level); }
        }
    }
}
