// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Ignores layer; the game bakes the one requested.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return new ModelPart(null, Map.of("head", new ModelPart(new float[] { -4, -8, -4, 8, 8, 8 }, Map.of()),
                    "body", new ModelPart(new float[] { -4, 0, -2, 8, 24, 4 }, Map.of())));
        }
    }
}
