// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, MobCategory.MISC);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC);
    private final EntityFactory<T> factory;
    private final MobCategory category;

    public EntityType(EntityFactory<T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    public T create(Level level) { return factory.create(this, level); }
    public MobCategory getCategory() { return category; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityType<T> type) {
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(new EntityType<>(factory, category));
        }

        /**
         * Both sizes are ignored here, unlike Minecraft, where they set the entity's hitbox
         * dimensions.
         */
        public Builder<T> sized(float width, float height) { return this; }
        public EntityType<T> build(String key) { return type; }
    }
}
